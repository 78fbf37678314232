/*
 klasa pomocnicza do przechowywania kolejnosci dopasowania fonemu
 najlepszy fonem ma najwieksza wartosc dopasowania
 */
class Poziom {
	/**
	 * Shared by all fonems of one matched run, so a change reaches them all.
	 */
	int dopasowanie;
	public Poziom (int i)
	{
		dopasowanie=i;
	}
}
