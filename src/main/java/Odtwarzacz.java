import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

/*
 Odtwarzacz gra bajty nagran (16 bitow ze znakiem, little-endian, mono, 22050 Hz)
 i pokazuje je w oscylogramie
 */
class Odtwarzacz
{
	SourceDataLine linia;
	Oscylogram oscylogram;
	public Odtwarzacz ()
	{
		AudioFormat format=new AudioFormat(22050,16,1,true,false);
		try{
			linia=AudioSystem.getSourceDataLine(format);
			linia.open(format);
			linia.start();
		}
		catch (Exception e){e.printStackTrace();}
	}
	/**
	 * Wraca, gdy bajty zostaly zagrane.
	 */
	public void play (byte[] b)
	{
		if (oscylogram==null)
			oscylogram=new Oscylogram(b);
		else
			oscylogram.setAudio(b,0,b.length);
		linia.write(b,0,b.length);
		linia.drain();
	}
	/**
	 * Konczy program: watki AWT okien i dialogow trzymalyby go przy zyciu.
	 */
	public void end ()
	{
		linia.drain();
		linia.close();
		System.exit(0);
	}
}
