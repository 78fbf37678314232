import static org.junit.Assert.assertArrayEquals;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class OdtwarzaczTest
{
	// Grane bajty trafiaja bez zmian do pliku zastepczej karty (stubs/asound.conf),
	// a ich probki do oscylogramu.
	@Test
	public void graIPokazuje () throws Exception
	{
		byte b[]={(byte)0xff,0,0,1,16,(byte)0xff,0,(byte)0x80};
		Odtwarzacz o=new Odtwarzacz();
		o.play(b);
		assertArrayEquals(new int[]{255,256,-240,-32768},o.oscylogram.label.amplituda);
		o.linia.close();
		assertArrayEquals(b,Files.readAllBytes(Paths.get("odtworzone.raw")));
	}
}
