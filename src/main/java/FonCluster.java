/*
 * Keeps every cluster of consecutive labelled phones in the static extension, which each
 * constructed cluster joins. szukajDifonu searches it for neighbouring phones, and save and load
 * move it to and from Fons.ser by Java serialization.
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/*
 Klaster kolejnych fonow; wszystkie klastry sa zbierane w extension
 */
class FonCluster implements Serializable
{
	static Vector<FonCluster> extension=new Vector<FonCluster>();
	Vector<Fon> fony;
	static Fon wynik1;
	static Fon wynik2;
	public FonCluster ()
	{
		fony=new Vector<Fon>();
		extension.add(this);
	}
	public int add(Fon f)
	{
		fony.add(f);
		return fony.size()-1;
	}
	public int size ()
	{
		if (fony!=null)
		{
			return fony.size();
		}
		else return 0;
	}
	/**
	 * Returns true at the first adjacent pair, in cluster order, whose symbols are s1 then s2, and
	 * leaves the pair in wynik1 and wynik2; read them right after a true return.
	 */
	public static boolean szukajDifonu (String s1, String s2)
	{
		for (int i=0; i<extension.size(); i++)
		{
			FonCluster c=extension.elementAt(i);
			for (int j=0; j<c.fony.size()-1; j++)
			{
				Fon f1=c.fony.elementAt(j);
				Fon f2=c.fony.elementAt(j+1);
				if (s1.equals(f1.sampa) && s2.equals(f2.sampa)){
					wynik1=f1;
					wynik2=f2;
					return true;
				}
			}
		}
		return false;
	}
	public static void save ()
	{
		try{
			ObjectOutputStream os=new ObjectOutputStream(new FileOutputStream("Fons.ser"));
			os.writeObject(extension);
			os.close();
		}
		catch (IOException e) {e.printStackTrace();}
	}
	
	public static void load ()
	{
		try{
			ObjectInputStream is=new ObjectInputStream(new FileInputStream("Fons.ser"));
			// Deserialization does not run the FonCluster constructor, so loaded clusters are not
			// added to extension twice.
			extension=(Vector<FonCluster>)is.readObject();
			is.close();
		}
		catch (Exception e)
		{e.printStackTrace();}
	}
}
