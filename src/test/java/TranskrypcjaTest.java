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
}
