import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class FonChooserTest
{
	// Jak przy starcie programu: Fons.ser z narzedzia korpusu, nagrania, slowniki.
	@BeforeClass
	public static void baza ()
	{
		FonCluster.extension=new Vector<FonCluster>();
		Korpus.main(null);
		Fon.loadAudioData();
		FonCluster.load();
		Transkrypcja.init();
	}

	// Zdanie korpusu wraca kazda metoda w calosci z wlasnego klastra, czyli z calego nagrania.
	@Test
	public void zdanieKorpusuZWlasnegoNagrania ()
	{
		String nagranie=new String(Fon.audioData[1],StandardCharsets.ISO_8859_1);
		for (int metoda=1; metoda<=3; metoda++)
		{
			Vector<Fonem> v=Transkrypcja.transkrypcja("Ala ma kota, a kot ma psa.");
			if (metoda==1)
				FonChooser.dopasujMax1(v);
			else if (metoda==2)
				FonChooser.dopasujMax2(v);
			else
				FonChooser.dopasujMax3(v);
			String audio=new String(FonChooser.getAudio(v),StandardCharsets.ISO_8859_1);
			assertTrue("metoda "+metoda,audio.contains(nagranie));
		}
	}

	// Po fonemie koncowym lewa polowa nastepnego juz zabrzmiala z klastra: idzie tylko prawa.
	@Test
	public void poSkipieTylkoPrawaPolowa () throws Exception
	{
		FonCluster c=FonCluster.extension.elementAt(1); // # m a m a ...
		Fon a=FonCluster.extension.elementAt(0).fony.elementAt(1); // a z innego zdania
		Vector<Fonem> v=new Vector<Fonem>();
		v.add(Fonem.getFonem("m"));
		v.add(Fonem.getFonem("a"));
		v.add(Fonem.getFonem("."));
		v.elementAt(0).fon=c.fony.elementAt(1);
		v.elementAt(0).koncowy=true;
		v.elementAt(1).fon=a;
		ByteArrayOutputStream oczekiwane=new ByteArrayOutputStream();
		oczekiwane.write(c.fony.elementAt(1).getAudio(Fon.BOTH));
		oczekiwane.write(c.fony.elementAt(2).getAudio(Fon.LEFT));
		oczekiwane.write(a.getAudio(Fon.RIGHT));
		assertArrayEquals(oczekiwane.toByteArray(),FonChooser.getAudio(v));
	}
}
