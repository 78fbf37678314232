/*
 * Turns a vector of fonems into audio in two stages. A dopasujMax method drops spaces, then slides
 * every cluster in FonCluster.extension over the sequence. Each fonem gets the recorded phone from
 * the best matching run, a Poziom score shared by that run, and a koncowy mark for the run's end.
 * getAudio then joins phone halves and prefers continuations recorded in the same cluster, so a
 * dopasujMax call must come first.
 */
import java.util.Vector;

public class FonChooser {
	/**
	 * Ties between equal scores go to the earlier cluster in extension, unless the new run covers
	 * a whole cluster. A run shorter than a fonem's current score never overwrites it.
	 */
	public static void dopasujMax1 (Vector<Fonem> v) //usuniecie spacji z vektora
	{
		// After a removal, i steps back so the element shifted into slot i is still checked.
		for (int i=0; i<v.size(); i++){
			if (v.elementAt(i).gloska.equals(" "))
			{
				v.removeElementAt(i);
				i--;
				continue;
			}
			// Default phone for fonems that no run matches: the first phone of the first cluster.
			v.elementAt(i).fon=FonCluster.extension.elementAt(0).fony.elementAt(0); 
		}
		
		
		Vector<FonCluster> fc=FonCluster.extension; 
		int dop=0; //ilosc dopasowan danego fonemu
		int max=0; // maxymalna ilosc dopasowan;
for (int g=0; g<fc.size(); g++) 
		{
			FonCluster c=fc.elementAt(g);
			// i is where cluster position 0 falls in v, so from 1-size the cluster enters on the
			// left and leaves on the right. start and skip together make the v index start+j-skip
			// equal i+j.
			for (int i=1-c.size(); i<v.size(); i++)
			{
				int start; // indeks v do startu
				int stop;
				int skip; 
				int len; 
				if (i<0)
					start=0;
				else
					start=i;

				if (i+c.size()>v.size())
					stop=v.size();
				else 
					stop=i+c.size();

				if (i<0)
					skip=-i;
				else
					skip=0;

				if (i+c.size()<v.size())
					len=c.size();
				else 
					len=v.size()-i; 

				dop=0;
				// j runs to len inclusive so a run reaching the window end is still closed.
				// Example: v a,b,c against cluster x,a,b at i=-1 gives skip 1 and len 3, matches
				// at j=1 and 2, and a run of 2 closed at j=3.
				for (int j=skip; j<=len; j++) 
				{
					if (j<len && v.elementAt(start+j-skip).sampa.equals(c.fony.elementAt(j).sampa))
					{
						dop++;
					}
					else if (dop!=0) //koniec ciagu zgodnych fonow
					{
						// A mismatch or the end of the window closes a run over cluster positions
						// j-dop to j-1. One Poziom object is shared by every fonem the run takes.
						Poziom poziom = new Poziom(dop);
						boolean m=false;
						for (int k=j-1; k>j-dop-1; k--)
						{

							if ((v.elementAt(start+k-skip).poziom.dopasowanie < poziom.dopasowanie)
									||(v.elementAt(start+k-skip).poziom.dopasowanie == poziom.dopasowanie  && poziom.dopasowanie==c.fony.size())
							)
							{
								v.elementAt(start+k-skip).fon=c.fony.elementAt(k);
								v.elementAt(start+k-skip).poziom= poziom;
								// Going backwards, the first fonem taken is marked koncowy,
								// normally the run's last; getAudio starts its joins there.
								if (m==false)
								{
									v.elementAt(start+k-skip).koncowy=true;
									m=true;
								}
								else
									v.elementAt(start+k-skip).koncowy=false;
							}
						}
						dop=0;
					}
				}
			}
		}

	}
	/**
	 * Same search as dopasujMax1, but each run's shared score drops by one for every fonem it
	 * failed to take, so a partly overridden run weighs less against later clusters.
	 */
	public static void dopasujMax2 (Vector<Fonem> v) //usuniecie spacji z vektora
	{
		for (int i=0; i<v.size(); i++){
			if (v.elementAt(i).gloska.equals(" "))
			{
				v.removeElementAt(i);
				i--;
				continue;
			}
			v.elementAt(i).fon=FonCluster.extension.elementAt(0).fony.elementAt(0); 
		}
		Vector<FonCluster> fc=FonCluster.extension; 
		int dop=0; //ilosc dopasowan danego fonemu
		int max=0; // maxymalna ilosc dopasowan;
		for (int g=0; g<fc.size(); g++) 
		{
			FonCluster c=fc.elementAt(g);
			for (int i=1-c.size(); i<v.size(); i++)
			{
				int start; // indeks v do startu
				int stop;
				int skip; 
				int len; 
				if (i<0)
					start=0;
				else
					start=i;

				if (i+c.size()>v.size())
					stop=v.size();
				else 
					stop=i+c.size();

				if (i<0)
					skip=-i;
				else
					skip=0;

				if (i+c.size()<v.size())
					len=c.size();
				else 
					len=v.size()-i; 

				dop=0;
				for (int j=skip; j<=len; j++) 
				{
					if (j<len && v.elementAt(start+j-skip).sampa.equals(c.fony.elementAt(j).sampa))
					{
						dop++;
					}
					else if (dop!=0) //koniec ciagu zgodnych fonow
					{
						
						Poziom poziom = new Poziom(dop);
						int dop0=dop;
						boolean m=false;
						for (int k=j-1; k>j-dop-1; k--)
						{

							if ((v.elementAt(start+k-skip).poziom.dopasowanie < poziom.dopasowanie)
									||(v.elementAt(start+k-skip).poziom.dopasowanie == poziom.dopasowanie  && poziom.dopasowanie==c.fony.size())
							)
							{
								v.elementAt(start+k-skip).fon=c.fony.elementAt(k);
								v.elementAt(start+k-skip).poziom= poziom;
								if (m==false)
								{
									v.elementAt(start+k-skip).koncowy=true;
									m=true;
								}
								else
									v.elementAt(start+k-skip).koncowy=false;
							}
							else {dop0--;}
						}
						// Set after the loop so the comparisons above used the full run length;
						// every fonem holding this Poziom sees the reduced value. A run of 3 that
						// loses one fonem scores 2.
						poziom.dopasowanie=dop0;
						dop=0;
					}
				}
			}
		}

	}
	/**
	 * Runs the same steps as dopasujMax2.
	 */
	public static void dopasujMax3 (Vector<Fonem> v) //usuniecie spacji z vektora
	{
		for (int i=0; i<v.size(); i++){
			if (v.elementAt(i).gloska.equals(" "))
			{
				v.removeElementAt(i);
				i--;
				continue;
			}
			v.elementAt(i).fon=FonCluster.extension.elementAt(0).fony.elementAt(0); 
		}
		Vector<FonCluster> fc=FonCluster.extension; 
		int dop=0; //ilosc dopasowan danego fonemu
		int max=0; // maxymalna ilosc dopasowan;
		for (int g=0; g<fc.size(); g++) 
		{
			FonCluster c=fc.elementAt(g);
			for (int i=1-c.size(); i<v.size(); i++)
			{
				int start; // indeks v do startu
				int stop;
				int skip; 
				int len; 
				if (i<0)
					start=0;
				else
					start=i;

				if (i+c.size()>v.size())
					stop=v.size();
				else 
					stop=i+c.size();

				if (i<0)
					skip=-i;
				else
					skip=0;

				if (i+c.size()<v.size())
					len=c.size();
				else 
					len=v.size()-i; 

				dop=0;
				for (int j=skip; j<=len; j++) 
				{
					if (j<len && v.elementAt(start+j-skip).sampa.equals(c.fony.elementAt(j).sampa))
					{
						dop++;
					}
					else if (dop!=0) //koniec ciagu zgodnych fonow
					{
						
						Poziom poziom = new Poziom(dop);
						int dop0=dop;
						boolean m=false;
						for (int k=j-1; k>j-dop-1; k--)
						{
							if ((v.elementAt(start+k-skip).poziom.dopasowanie < poziom.dopasowanie)
									||(v.elementAt(start+k-skip).poziom.dopasowanie == poziom.dopasowanie  && poziom.dopasowanie==c.fony.size())
							)
							{
								v.elementAt(start+k-skip).fon=c.fony.elementAt(k);
								v.elementAt(start+k-skip).poziom= poziom;
								if (m==false)
								{
									v.elementAt(start+k-skip).koncowy=true;
									m=true;
								}
								else
									v.elementAt(start+k-skip).koncowy=false;
							}
							else {dop0--;}
						}
						poziom.dopasowanie=dop0;
						dop=0;
					}
				}
			}
		}

	}
	/**
	 * Returns one byte array of two-byte samples. When skip is set, the current fonem's left half
	 * was already added with the previous fonem, so only its right half is added now.
	 */
	public static byte[] getAudio (Vector<Fonem> v) //skleja nagrania fonow w jedna wypowiedz
	{
		int dop=0;
		Vector<byte []> y=new Vector<byte []>();
		int audioLength=0;
		boolean skip=false; //skip==true mowi ze wiekszy fonem byl obsluzony i trza go zostawic w spokoju
		for (int g=0; g<v.size()-1; g++)
		{
			Fonem f=v.elementAt(g);
			byte b[];
			if (f.koncowy)
			{
				// The cluster recorded this phone followed by one with the next fonem's symbol.
				// This phone goes in, then that recorded neighbour's left half. For fonems x,y the
				// order is x whole, the neighbour's left half, then y's right half.
				if ((f.fon.nwk+1<f.fon.klaster.size()) && f.fon.klaster.fony.elementAt(f.fon.nwk+1).sampa.equals(v.elementAt(g+1).sampa))
				{
					byte b2[];
					if (skip==false)
					{
						b=f.fon.getAudio(Fon.BOTH);
						audioLength+=b.length;
						y.add(b);
					}
					else
					{
						b=f.fon.getAudio(Fon.RIGHT);
						audioLength+=b.length;
						y.add(b);
					}
					
					skip=true;
					b2=f.fon.klaster.fony.elementAt(f.fon.nwk+1).getAudio(Fon.LEFT);
					audioLength+=b2.length;
					y.add(b2);	
					
				}
				else if (FonCluster.szukajDifonu(f.sampa, v.elementAt(g+1).sampa)==true)
				{
					// Any cluster holding the pair supplies the boundary: this fonem's left half
					// comes from its own fon, its right half from wynik1, and the next fonem's
					// left half from wynik2.
					Fon fx1=FonCluster.wynik1;
					Fon fx2=FonCluster.wynik2;
					if (skip==false)
					{
						b=f.fon.getAudio(Fon.LEFT);
						audioLength+=b.length;
						y.add(b);
					}
					skip=true;
					byte b2[]=fx1.getAudio(Fon.RIGHT);

					audioLength+=b2.length;
					y.add(b2);
					
					byte b2r[]=fx2.getAudio(Fon.LEFT);

					audioLength+=b2r.length;
					y.add(b2r);	

					
				}
				else
				{
					if (skip==false)					{
					b=f.fon.getAudio(Fon.BOTH);
					audioLength+=b.length;
					y.add(b);
					}
					else
					{
						b=f.fon.getAudio(Fon.RIGHT);
						audioLength+=b.length;
						y.add(b);
					}
					
					skip=false;
				}
			}
			else
			{
				// Inside a run, the phone goes in whole unless its left half is already in.
				if (skip==false)
					b=f.fon.getAudio(Fon.BOTH);
				else
					b=f.fon.getAudio(Fon.RIGHT);
				audioLength+=b.length;
				y.add(b);
				skip=false;
			}
		}
		byte x[]=new byte[audioLength];
		System.out.println(audioLength);
		int a=0;
		for (int i=0; i<y.size(); i++)
		{
			byte b[]=y.elementAt(i);
			for (int j=0; j<b.length; j++)
			{
				x[a]=b[j];
				a++;
			}
		}
		return x;
	}

}
