import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TranskrypcjaTest
{
	// Nosowe a przed zwarta: samogloska ustna o i spolgloska nosowa tej zwartej.
	@Test
	public void aNosowePrzedZwarta ()
	{
		Transkrypcja.init();
		assertEquals("[#, #, d, o, m, b,  , #, #]",Transkrypcja.transkrypcja("dąb").toString());
		assertEquals("[#, #, m, o, N, k, a,  , #, #]",Transkrypcja.transkrypcja("mąka").toString());
	}

	// Liczebniki: tysiecy i milionow po 0, 1 i 12-14 na koncu grupy, tysiace po 2-4; liczba spoza
	// zakresu int cyfra po cyfrze.
	@Test
	public void liczby ()
	{
		Transkrypcja.init();
		assertEquals("dwadzieścia jeden tysięcy dwanaście tysięcy dwadzieścia dwa tysiące dziesięć milionów"
				+" jeden dwa trzy cztery pięć sześć siedem osiem dziewięć zero jeden",
				Transkrypcja.lsd("21000 12000 22000 10000000 12345678901").trim().replaceAll(" +"," "));
	}
}
