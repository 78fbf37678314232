import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Oscylogram extends JFrame {
	Etykietka label;
	public Oscylogram (byte[] audioBytes)
	{
		super("HEHE:)");
		setBounds(0,0,810,620);
		Container cp=getContentPane();
		cp.setLayout(null);
		cp.setBounds(0,0,802,602);
		
		JPanel p=new JPanel();
		p.setLayout(null);
		p.setBounds(0,0,801,601);
		
		label=new Etykietka();
		setAudio(audioBytes,0,audioBytes.length);
		p.add(label);
		cp.add(p);
		setVisible(true);
	}
	public void setAudio (byte [] audioBytes, int start, int end)
	{
		// end is cut to an even length when it passes the array.
		if (end>audioBytes.length)
			end=audioBytes.length/2*2;
		int audioData[]=new int[(end-start)/2];
		int max=0;
		for (int i=0; i<(end-start)/2; i++)
		{

			// Little-endian pairs: low byte unsigned, high byte signed; bytes 16, 1 give 16 + 256
			// = 272.
			audioData[i]=(audioBytes[start+2*i]&0xff)+audioBytes[start+2*i+1]*256;
			if (max<Math.abs(audioData[i]))
				max=Math.abs(audioData[i]);
		}
		label.setAmpl(audioData,max);
		label.repaint();
	}
}
