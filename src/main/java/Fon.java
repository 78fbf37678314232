/*
 * Holds one labelled phone: its SAMPA symbol, its start, middle and end sample in a numbered
 * corpus sentence, and its place in a FonCluster. Audio for all sentences sits in the static
 * audioData, which loadAudioData fills. getAudio then cuts from it the left half, the right half
 * or the whole phone, as two bytes per sample.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;

/*
 Fon przechowuje polozenie gloski w nagraniu zdania:
 poczatek, srodek i koniec (w probkach)
 */

class Fon implements Serializable
{
	FonCluster klaster;
	int nwk=0; //numer w klastrze
	int nrZdania;
	int startSample;
	int endSample;
	int halfSample;
	String sampa;
	/**
	 * Indexed by sentence number, so slot 0 stays empty; being static, it is not serialized with
	 * the clusters and must be loaded on its own.
	 */
	static byte[][] audioData;
	static final int LEFT=1;
	static final int RIGHT=2;
	static final int BOTH=4;
	public Fon (String sampa, int startSample, int halfSample, int endSample, int nr)
	{
		this.startSample=startSample;
		this.halfSample=halfSample;
		this.endSample=endSample;
		this.sampa=sampa;
		this.nrZdania=nr;
		System.out.println(this.sampa+" "+startSample+" "+halfSample+" "+endSample+"  "+nr);
	}
	public void setCluster (FonCluster c, int n)
	{
		this.klaster=c;
		this.nwk=n;
	}
	public byte[] getAudio (int poloKsiezyca)
	{
		byte b[]=null;
		if (poloKsiezyca==LEFT)
		{b=new byte[2*(halfSample-startSample)];
		for (int i=0; i<b.length; i++)
		{
			b[i]=audioData[nrZdania][2*startSample+i];
		}
		}
		else if (poloKsiezyca==RIGHT){
			b=new byte[2*(endSample-halfSample)];
			for (int i=0; i<b.length; i++)
			{
				b[i]=audioData[nrZdania][2*halfSample+i];
			}
		}
		else{
			b=new byte[2*(endSample-startSample)];
			for (int i=0; i<b.length; i++)
			{
				b[i]=audioData[nrZdania][2*startSample+i];
			}
		}
		return b;
	}
	public static void loadAudioData ()
	{
		audioData=new byte[23][];
		final String sciezka="Korpus/";
		final String nazwa="zdanie";
		final String kon=".raw";
		for (int i=1; i<=22; i++)
		{
			// Sentence numbers 1 to 22 map to zdanie01.raw through zdanie22.raw, zero-padded below
			// 10.
			File f=new File(sciezka+nazwa+((i<10)?"0":"")+i+kon);
			int length=(int)f.length();
			audioData[i]=new byte[length];
			try{
				FileInputStream input=new FileInputStream(f);
				input.read(audioData[i]);
				input.close();
			}
			catch (Exception e){e.printStackTrace();}
		}
	}
}
