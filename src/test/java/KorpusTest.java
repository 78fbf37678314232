import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class KorpusTest
{
	// Narzedzie korpusu: klaster na zdanie wedlug etykiet, fon zna swoj klaster i miejsce,
	// a FonCluster.load oddaje to samo z Fons.ser.
	@Test
	public void bazaZEtykiet () throws Exception
	{
		FonCluster.extension=new Vector<FonCluster>();
		Korpus.main(null);
		List<String> etykiety=Files.readAllLines(Paths.get("Korpus/zdanie22.lab"));
		for (int n=0; n<2; n++)
		{
			assertEquals(22,FonCluster.extension.size());
			FonCluster c=FonCluster.extension.elementAt(21);
			assertEquals(etykiety.size(),c.size());
			for (int i=0; i<c.size(); i++)
			{
				Fon f=c.fony.elementAt(i);
				assertEquals(etykiety.get(i),f.sampa+" "+f.startSample+" "+f.halfSample+" "+f.endSample);
				assertEquals(22,f.nrZdania);
				assertSame(c,f.klaster);
				assertEquals(i,f.nwk);
			}
			FonCluster.load();
		}
	}

	// Raport pokrycia: litery, pary liter i granice slow (indeks max, drukowany jako '{').
	@Test
	public void analizaTekstu ()
	{
		Korpus.difony=new boolean[27][27];
		Korpus.fonemy=new boolean[26];
		Korpus.analyze("Ab c");
		String litery="", pary="";
		for (int i=0; i<27; i++)
		{
			if (i<26 && Korpus.fonemy[i])
				litery+=(char)(i+97);
			for (int j=0; j<27; j++)
				if (Korpus.difony[i][j])
					pary+=(char)(i+97)+""+(char)(j+97)+" ";
		}
		assertEquals("abc",litery);
		assertEquals("ab b{ c{ {a {c ",pary);
	}
}
