/*
 * Models one position in an utterance: a written letter or digraph, its SAMPA symbol, a partner
 * symbol and a bitmask of articulation flags. It also carries the matching state (fon, poziom,
 * koncowy) that FonChooser fills in. init builds the sampaLang table of prototypes keyed by
 * spelling, and getFonem hands out fresh copies from it, so init must run first.
 */
import java.util.HashMap;

/*
 Klasa fonem
 */
class Fonem
{
	String gloska;
	String sampa;	
	/**
	 * Partner entry: null for vowels, the same symbol for nasals and sonorants, and # for
	 * punctuation.
	 */
	String odpowiednik;
	int flagi;
	/**
	 * Starts at score 0, so any matched run of one or more fonems beats it in FonChooser.
	 */
	Poziom poziom = new Poziom (0);
	Fon fon;
	/**
	 * Set by FonChooser on the fonem where a matched run ends.
	 */
	boolean koncowy=false;
	static HashMap sampaLang;
	/**
	 * Bit values for flagi; entries combine them with |, and the predicates below test single
	 * bits.
	 */
	static final int SAMOGLOSKA=1;
	static final int DZWIECZNA=2;
	static final int TRACA=4;
	static final int ZWARTA=8;
	static final int ZWARTO_TRACA=16;
	static final int NOSOWA=32;
	static final int TRANZJENTOWA=64;
	static final int BOCZNA=128;
	static final int DRZACA=256;

	static final int ZNAK_PRZESTANKOWY=512;
	private Fonem (String gloska, String sampa, String odpowiednik, int flagi)
	{
		this.gloska=gloska;
		this.sampa=sampa;
		this.odpowiednik=odpowiednik;
		this.flagi=flagi;
	}
	@Override
	public String toString ()
	{
		return sampa;
	}
	static Fonem getFonem (String k)
	{
		// Unknown keys fall back to the space entry, which FonChooser later removes. The copy
		// starts with its own Poziom and an empty fon, so no matching state leaks between
		// positions.
		Fonem f=(Fonem)sampaLang.get(k);
		if (f==null)
			f=(Fonem)sampaLang.get(" ");
		return  new Fonem (f.gloska, f.sampa, f.odpowiednik, f.flagi);
	}
	public boolean samogloska ()
	{
		return (flagi&SAMOGLOSKA)!=0;
	}
	public boolean dzwieczna ()
	{
		return (flagi&DZWIECZNA)!=0;
	}
	public boolean traca ()
	{
		return (flagi&TRACA)!=0;
	}
	public boolean zwarta ()
	{
		return (flagi&ZWARTA)!=0;
	}
	public boolean zwarto_traca ()
	{
		return (flagi&ZWARTO_TRACA)!=0;
	}
	public boolean nosowa ()
	{
		return (flagi&NOSOWA)!=0;
	}
	public boolean tranzjentowa ()
	{
		return (flagi&TRANZJENTOWA)!=0;
	}
	public boolean boczna ()
	{
		return (flagi&BOCZNA )!=0;
	}
	public boolean drzaca ()
	{
		return (flagi&DRZACA)!=0;
	}
	public boolean znak_przestankowy ()
	{
		return (flagi&ZNAK_PRZESTANKOWY)!=0;
	}
	static void init ()
	{
		sampaLang=new HashMap();
		//wokale
		sampaLang.put("i", new Fonem ("i","i",null,3));
		sampaLang.put("y", new Fonem ("y","I",null,3));
		sampaLang.put("e", new Fonem ("e","e",null,3));
		sampaLang.put("a", new Fonem ("a","a",null,3));
		sampaLang.put("o", new Fonem ("o","o",null,3));
		sampaLang.put("u", new Fonem ("u","u",null,3));
		sampaLang.put("ę", new Fonem ("ę","e~",null,3|NOSOWA));
		sampaLang.put("ą", new Fonem ("ą","o~",null,3|NOSOWA));
		//czynne
		sampaLang.put("f", new Fonem ("f","f","v",TRACA));
		// 6 = DZWIECZNA|TRACA marks voiced fricatives; the voiceless ones carry only TRACA.
		sampaLang.put("w", new Fonem ("w","v","f",6));
		sampaLang.put("s", new Fonem ("s","s","z",TRACA));
		sampaLang.put("z", new Fonem ("z","z","s",6));
		sampaLang.put("sz", new Fonem ("sz","S","ż",TRACA));
		sampaLang.put("ż", new Fonem ("ż","Z","sz",6));
		sampaLang.put("ś", new Fonem ("ś","s'","ź",TRACA));
		sampaLang.put("ź", new Fonem ("ź","z'","ś",6));
		sampaLang.put("h", new Fonem ("h","x","h",TRACA));
		//zwarte
		sampaLang.put("p", new Fonem ("p","p","b",ZWARTA));
		// 10 = DZWIECZNA|ZWARTA.
		sampaLang.put("b", new Fonem ("b","b","p",10));
		sampaLang.put("t", new Fonem ("t","t","d",ZWARTA));
		sampaLang.put("d", new Fonem ("d","d","t",10));
		sampaLang.put("k", new Fonem ("k","k","g",ZWARTA));
		sampaLang.put("g", new Fonem ("g","g","k",10));
		//zwartotracze
		sampaLang.put("c", new Fonem ("c","ts","dz",ZWARTO_TRACA));
		// 18 = DZWIECZNA|ZWARTO_TRACA.
		sampaLang.put("dz", new Fonem ("dz","dz","c",18));
		sampaLang.put("cz", new Fonem ("cz","tS","dż",ZWARTO_TRACA));
		sampaLang.put("dż", new Fonem ("dż","dZ","cz",18));
		sampaLang.put("ć", new Fonem ("ć","ts'","dź",ZWARTO_TRACA));
		sampaLang.put("dź", new Fonem ("dź","dz'","ć",18));
		//nosowki
		sampaLang.put("m", new Fonem ("m","m","m",34));
		sampaLang.put("n", new Fonem ("n","n","n",34));
		sampaLang.put("ń", new Fonem ("ń","n'","ń",34));
		sampaLang.put("nk", new Fonem ("nk","N","nk",34));
		//tranzjenty
		sampaLang.put("ł", new Fonem ("ł","w","ł",66));
		sampaLang.put("j", new Fonem ("j","j","j",66));
		//boczne
		sampaLang.put("l", new Fonem ("l","l","l",130));
		//drzace
		sampaLang.put("r", new Fonem ("r","r","r",258));
		// Punctuation and newline share SAMPA #, while the space keeps its own symbol and is the
		// fallback for getFonem.
		sampaLang.put(" ", new Fonem (" "," "," ",ZNAK_PRZESTANKOWY));
		sampaLang.put(",", new Fonem (",","#","#",ZNAK_PRZESTANKOWY));
		sampaLang.put(";", new Fonem (";","#","#",ZNAK_PRZESTANKOWY));
		sampaLang.put(".", new Fonem (".","#","#",ZNAK_PRZESTANKOWY));
		sampaLang.put("?", new Fonem ("?","#","#",ZNAK_PRZESTANKOWY));
		sampaLang.put("!", new Fonem ("!","#","#",ZNAK_PRZESTANKOWY));
		sampaLang.put("\n", new Fonem ("\n","#","#",ZNAK_PRZESTANKOWY));
	}
}
