/*
 * init counts which letters and letter pairs from KorpusLotek.txt occur, with index 26 standing
 * for a boundary, and prints those that never do. main turns the sentence label files into
 * clusters, and getWypowiedz is the synthesis entry that joins audio for fonems already matched.
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Vector;

public class Korpus {
	static String dir="Korpus/";
	static String zdanieDir="zdanie";
	static int ileZdan=0;
	static boolean difony[][];
	static boolean fonemy[];
	static int max=26;
	public static byte [] getWypowiedz (Vector<Fonem> v)
	{
		return FonChooser.getAudio(v);
	}
	/**
	 * Narzedzie korpusu: raport braków, potem z etykiet zdanieNN.lab jeden klaster na zdanie,
	 * zapisany do Fons.ser.
	 */
	public static void main (String[] args)
	{
		init();
		for (int nr=1; nr<=22; nr++)
		{
			FonCluster c=new FonCluster();
			try{
				BufferedReader in=new BufferedReader(new FileReader(dir+zdanieDir+((nr<10)?"0":"")+nr+".lab"));
				String s;
				while ((s=in.readLine())!=null)
				{
					// sampa poczatek polowa koniec, w probkach
					String p[]=s.split(" ");
					// c.add returns the position that setCluster stores as nwk, which
					// FonChooser.getAudio uses to find the next recorded phone.
					Fon f=new Fon(p[0],Integer.parseInt(p[1]),Integer.parseInt(p[2]),Integer.parseInt(p[3]),nr);
					f.setCluster(c,c.add(f));
				}
				in.close();
			}
			catch (Exception e)
			{e.printStackTrace();}
		}
		FonCluster.save();
	}
	public static void init ()
	{
		difony=new boolean[27][27];
		fonemy=new boolean[max];
		try{
			BufferedReader in=new BufferedReader(new FileReader(dir+"KorpusLotek.txt"));
			String s;
			while ((s=in.readLine())!=null)
			{
				// Drops the first three characters of each line; any exception ends reading, but
				// the report below still prints.
				analyze (s.substring(3));
			}
			in.close();
		}
		catch (Exception e)
		{e.printStackTrace();}
		System.out.println("Brakuje fonemów:");
		for (int i=0; i<fonemy.length; i++)
		{
			if (fonemy[i]==false)
			{
				System.out.print((char)(i+97)+" ");
			}
		}
		System.out.println("\nBrakuje difonów:");
		// Row or column 26 is the boundary and prints as {, since 26 + 97 is 123.
		for (int i=0; i<difony.length; i++)
		{
			for (int j=0; j<difony[0].length; j++)
			{
				if (difony[i][j]==false)
					System.out.print((char)(i+97)+""+(char)(j+97)+" ");
			}
		}
	}
	public static void analyze (String s)
	{
		// Only a to z count; other characters, Polish letters included, act as boundaries. For "ab
		// c": a-b, b-boundary, boundary-c, c-boundary.
		char c[]=s.toLowerCase().toCharArray();
		char pierwszaLitera=c[0];
		char ostatniaLitera=c[c.length-1];
		if (litera(pierwszaLitera))
			difony[max][pierwszaLitera-97]=true;
		if (litera(ostatniaLitera))
		{
			difony[ostatniaLitera-97][max]=true;
			fonemy[ostatniaLitera-97]=true;
		}
		for (int i=0; i<c.length-1; i++)
		{
			char l1=c[i];
			char l2=c[i+1];
			if (litera(l1))
			{
				fonemy[l1-97]=true;
				if (litera(l2))
					difony[l1-97][l2-97]=true;
				else
					difony[l1-97][max]=true;
			}
			else if (litera(l2))
				difony[max][l2-97]=true;
		}
	}
	public static boolean litera (char c)
	{
		return c>='a'&&c<='z';
	}
}
