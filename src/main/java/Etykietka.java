/*
 * Draws int samples as a red line on a white 800 by 600 label, with ten marked ticks on the middle
 * axis; setAmpl must supply the samples and their peak before a repaint.
 */
import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JLabel;

class Etykietka extends JLabel
{
	int amplituda [];
	int w,h,max;
	public Etykietka ()
	{
		super(" ");
		setBounds(0,0,800,600);
		w=800;h=600;
	}
	public void setAmpl (int a[], int max)
	{
		amplituda=a;
		this.max=max;
	}
	@Override
	public void paintComponent (Graphics g)
	{
		super.paintComponent(g);
		g.setColor(Color.white);
		g.fillRect(0,0,w,h);
		g.setColor(Color.red);
		int x1 = 0, x2 =0, y1 =0, y2 =0, y3 =0;
		for (int i=1;i<amplituda.length; i++)
		{
			x1 = (i-1) * w / amplituda.length;
			x2 = (i) * w / amplituda.length;
			// The peak lands 300 pixels from the middle line: with max 1000, a sample of 1000
			// gives y 0 and -1000 gives 600.
			y1 = h/2 - amplituda[i-1] * 300 / max;
			y2 = h/2 - amplituda[i] * 300 / max;
			g.drawLine(x1,y1,x2,y2);
		}
		g.setColor(Color.black);
		for (int i=1; i<11; i++)
		{
			g.drawLine(i*w/10,290,i*w/10,310);
			g.drawString(""+i*amplituda.length/10,-50+i*w/10,300);
		}
	}
}
