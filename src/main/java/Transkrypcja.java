/*
 * Converts a line of text into a Vector of Fonem objects in three chained stages. lsd rewrites
 * each space-separated word into spelled-out form by trying, in turn, an abbreviation lookup, a
 * date, an all-capital word and finally a reading of its digits. naGloski splits the result into
 * letter and digraph strings, and naFonemy maps those to Fonem objects and adjusts them for their
 * neighbours. The static maps skroty and duze are filled by init from two text files and read
 * during lsd, so init must run before the first transkrypcja call. getLiczba builds number words
 * from the small tables getJedn to getTys.
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

// konwerter tekstu (w formacie unicode) na sekwencję fonemów
public class Transkrypcja
{
  // słowniki skrótów i wielkich liter
  static HashMap skroty, duze;

  // główna metoda - odpowiada za cały proces konwersji
  public static Vector<Fonem> transkrypcja(String tekst)
  {
    // An empty input still yields Fonem entries: lsd returns an empty string and naGloski's
    // padding gives four dot entries.
    return naFonemy(naGloski(lsd(tekst)));
  }

  // czytanie słowników i inne czynności inicjalizacyjne
  public static void init()
  {
    Fonem.init();
    // Each map is created empty before its file is read, so calling init again drops earlier
    // entries and reloads both files; a missing file leaves its map empty and only prints the
    // stack trace.
    skroty = new HashMap();
    try
    {
      BufferedReader is = new BufferedReader(new FileReader("skroty.txt"));
      String wiersz;
      String[] pair;
      while((wiersz = is.readLine())!=null)
      {
        // A line without ":=" gives a one-element array, so pair[1] throws and the catch stops
        // reading this file, keeping the entries read so far; a repeated key keeps the last value.
        pair = wiersz.split(":=");
        skroty.put(pair[0],pair[1]);
      }
      is.close();
    }
    catch(Exception e) {e.printStackTrace();}
    // Same format and failure handling; getDuzeLitery looks these keys up one character at a time.
    duze = new HashMap();
    try
    {
      BufferedReader is = new BufferedReader(new FileReader("litery.txt"));
      String wiersz;
      String[] pair;
      while((wiersz = is.readLine())!=null)
      {
        pair = wiersz.split(":=");
        duze.put(pair[0],pair[1]);
      }
      is.close();
    }
    catch(Exception e) {e.printStackTrace();}
  }

  // konwerter słów na ich pełne postacie
  public static String lsd(String tekst)
  {
    char[] znaki = tekst.toCharArray();
    String wyraz;
    String wynik = "";

    // StringTokenizer skips runs of spaces, and each expansion is followed by one space, so the
    // result ends with a space and empty or all-space input gives an empty string.
    StringTokenizer tokenizer = new StringTokenizer(tekst, " ");
    while(tokenizer.hasMoreTokens())
    {
      wyraz = tokenizer.nextToken();
      wynik+=getRozwiniecie(wyraz) + " ";
    }

    return wynik;
  }

  // konwerter poszczególnych słów w tekście
  public static String getRozwiniecie(String tekst)
  {
    String rozwiniecie = null;

    // The first non-null result wins, and getLiczbyOpis never returns null, so every word gets
    // text back; "12.05.2003" is thus read as a date before any number rule, and an all-capital
    // word is looked up in skroty before being spelled.
    if((rozwiniecie = getSkrot(tekst))!=null)
      return rozwiniecie;
    else if((rozwiniecie = getData(tekst))!=null)
      return rozwiniecie;
    else if((rozwiniecie = getDuzeLitery(tekst))!=null)
      return rozwiniecie;
    else
      return getLiczbyOpis(tekst);
  }

  // przegląd słownika skrótów
  public static String getSkrot(String tekst)
  {
    return (String) skroty.get(tekst);
  }

// konwerter zestawu: litera-wyraz
  public static String getDuzeLitery(String tekst)
  {
    String wynik = "";
    boolean czywielkie = false;

    // Only a word equal to its own upper-case form is considered; each A to Z letter is replaced
    // by its duze entry and other characters are kept. With no A to Z letter the result is null,
    // so "123", "-" or a lone "Ą" fall through to the later rules.
    if(tekst.toUpperCase().equals(tekst))
    {
      char[] z = tekst.toCharArray();
      for(int i=0;i<z.length;i++)
      {
        if(z[i]>='A'&&z[i]<='Z')
        {
          czywielkie = true;
          wynik+=duze.get(""+z[i]);
        }
        else wynik+=z[i];
      }
    }

    if(czywielkie)
      return wynik;
    else
      return null;
  }

  // konwerter dat (trzy liczby oddzielone kropka lub myslnikiem)
  public static String getData(String tekst)
  {
    // Both '.' and '-' split the word and empty pieces are skipped, so "1.2.2003" and "1-2-2003"
    // both give three tokens. Each piece is read as a whole number, "2003" giving dwa tysiące
    // trzy, and one unparsable piece rejects the whole word.
    StringTokenizer tok = new StringTokenizer(tekst,".-");
    String wynik = "";
    String liczba = null;

    if(tok.countTokens()==3)
    {
      for(int i=0;i<3;i++)
      {
        liczba = tok.nextToken();
        if((liczba = getLiczba(liczba, false))!=null)
        {
          wynik+=liczba+" ";
        }
        else return null;
      }
      // getLiczba results carry their own spaces, so the pieces are joined with extra spaces; only
      // the last added space is cut, and naGloski merges the runs later.
      return wynik.substring(0,wynik.length()-1);
    }
    else
      return null;
  }

  // konwerter postaci liczb (przecinek, minus itp.)
  public static String getLiczbyOpis(String tekst)
  {
    // Reads the word once as a small state machine: czyliczba means digits are being collected in
    // liczba, czyminus and czyprzecinek mean the previous character was '-' or ',', and udzielnik
    // marks digits after a comma, to be read one by one. Characters outside numbers are copied
    // unchanged.
    String wynik = "";
    char znak;
    String liczba;
    boolean czyminus = false;
    boolean czyprzecinek = false;
    boolean czyliczba = false;
    boolean udzielnik = false;
    // The added space ends a number still being collected at the end of the word so its words get
    // written; it also stays as the last character of the result.
    tekst = tekst+" ";

    liczba = "";

    for(int i=0;i<tekst.length();i++)
    {
      znak = tekst.charAt(i);
      if(czyliczba)
      {
        if(znak>='0'&&znak<='9')
        {
          liczba+=znak;
        }
        else
        {
          // Example "-3,25": '-' sets czyminus, '3' adds "minus " and starts a number, ',' writes
          // " trzy " and sets czyprzecinek, '2' adds "koma " and starts a fraction, '5' extends
          // it, and the final space writes "dwa pięć " from getLiczba("25", true) plus the space.
          if(znak==',')
          {
            czyprzecinek = true;
            wynik+=getLiczba(liczba, udzielnik);
          }
          else
            wynik+=getLiczba(liczba, udzielnik)+znak;
          // A comma right after digits is held back, not echoed; any other ending character is
          // written after the number words.
          czyliczba = false;
        }
        continue;
      }

      if(czyminus)
      {
        // Only a digit 1 to 9 starts a negative number; "-0" is spoken at once as minus zero, and
        // a '-' before anything else is written back together with that character.
        if(znak>'0'&&znak<='9')
        {
          wynik+="minus ";
          liczba=""+znak;
          czyliczba = true;
          udzielnik = false;
        }
        else if(znak=='0')
        {
          wynik+="minus "+(getLiczba(""+znak, false));
        }
        else
          wynik+="-"+znak;
        czyminus = false;
        continue;
      }

      if(czyprzecinek)
      {
        // A '0' right after the comma is written as "koma zero" and starts no number, so the
        // digits after it are collected as a new number without setting udzielnik.
        if(znak>'0'&&znak<='9')
        {
          wynik+="koma ";
          liczba=""+znak;
          czyliczba = true;
          udzielnik = true;
        }
        else if(znak == '0')
          wynik+="koma "+(getLiczba(""+znak, false));
        else
          wynik+=","+znak;

        czyprzecinek = false;
        continue;
      }

      // A lone '0' is not collected but spoken at once, so "05" gives "zero" followed by the words
      // for 5.
      if(znak>'0'&&znak<='9')
      {
        liczba = ""+znak;
        czyliczba = true;
      }
      else
      {
        // Each non-digit character outside a number clears udzielnik, and '-' or ',' waits for the
        // next character to decide between sign or comma and plain text.
        if(znak=='0')
          wynik+=(getLiczba(""+znak, false));
        else
        if(znak=='-')
        {
          czyminus = true;
          udzielnik = false;
        }
        else
        if(znak==',')
        {
          czyprzecinek=true;
          udzielnik = false;
        }
        else
        {
          wynik+=""+znak;
          udzielnik = false;
        }
      }
    }

    return wynik;
  }

  // konwerter liczb do postaci częściowo pełnej
  public static String getLiczba(String liczba, boolean udzielnik)
  {
    // Returns "zero" for a zero value. Above 999999999, or when udzielnik is set, every digit is
    // named on its own; otherwise the value is split into three groups of three digits (units,
    // thousands, millions). Words are prepended so they come out in spoken order, and every
    // non-null result except "zero" ends with a space.
    String wynik = "";
    int reszta = 0;

    try
    {
      // Non-numeric text makes BigInteger throw, and the method returns null. getData uses that
      // null to reject a token. Digit runs of any length are read.
      BigInteger duza = new BigInteger(liczba);
      // intValue is used only in the grouped path, where the value is at most 999999999 and fits
      // in an int.
      int poziom = duza.intValue();
      if(duza.signum()==0)
          return "zero";

      if(duza.compareTo(BigInteger.valueOf(999999999))>0 || udzielnik)
      {
        // Digits are taken from the low end with mod and divide and each is prepended, so "25"
        // with udzielnik gives "dwa pięć "; leading zeros are lost since the text is parsed as a
        // number.
        while(duza.signum()!=0)
        {
          reszta = duza.mod(BigInteger.TEN).intValue();
          if(reszta==0)
            wynik = "zero "+wynik;
          else
            wynik = getJedn(reszta)+" "+wynik;

          duza=duza.divide(BigInteger.TEN);
        }
      }
      else
      {
        // Example 2345: group 0 is 345, giving "czterdzieści pięć " and then "trzysta " in front;
        // group 1 is 2, giving getTys(2) and then "dwa"; its hundreds word is empty, so the result
        // is " dwa tysiące trzysta czterdzieści pięć ".
        for(int k=0;k<3;k++)
        {
          reszta = poziom%1000;
          if(reszta!=0)
          {
            switch(k)
            {
              // The multiplier word goes in first so the group's number words, prepended next,
              // stand before it; reszta is the whole group, e.g. 345 for 345000, and getTys or
              // getMilion pick the form from its last two digits.
              case 1:wynik=getTys(reszta)+" "+wynik;break;
              case 2:wynik=getMilion(reszta)+" "+wynik;break;
            }

            // The last two digits choose between a unit, getNascie for 10 to 19, or getDzies plus
            // a unit; a unit of 0 adds an empty word, so 40 gives "czterdzieści" and two spaces.
            reszta = reszta%100;
            if(reszta<10)
            {
              if(reszta!=0)
                wynik = getJedn(reszta)+" "+wynik;
            }
            else
            if(reszta<20)
            {
              wynik = getNascie(reszta)+" "+wynik;
            }
            else
              wynik = getDzies(reszta/10)+" "+getJedn(reszta%10)+" "+wynik;

            // reszta was cut to two digits above, so the hundreds digit is taken again from
            // poziom.
            wynik = getSet(poziom%1000/100)+" "+wynik;
          }

          poziom=poziom/1000;
        }
      }
    }
    catch(Exception e) {return null;}

    return wynik;
  }

  // podstawowe liczby od 0 do 9
  public static String getJedn(int liczba)
  {
    // 0 and values outside 1 to 9 give the empty string, which drops the unit word for tens such
    // as 40.
    switch(liczba)
    {
      case 0:break;
      case 1:return "jeden";
      case 2:return "dwa";
      case 3:return "trzy";
      case 4:return "cztery";
      case 5:return "pi\u0119\u0107";
      case 6:return "sze\u015b\u0107";
      case 7:return "siedem";
      case 8:return "osiem";
      case 9:return "dziewi\u0119\u0107";
    }
    return "";
  }

  // liczby od 10 do 19
  public static String getNascie(int liczba)
  {
    // Values outside 10 to 19 give the empty string.
    switch(liczba)
    {
      case 10:return "dziesi\u0119\u0107";
      case 11:return "jedena\u015bcie";
      case 12:return "dwana\u015bcie";
      case 13:return "trzyna\u015bcie";
      case 14:return "czterna\u015bcie";
      case 15:return "pi\u0119tna\u015bcie";
      case 16:return "szesna\u015bcie";
      case 17:return "siedemna\u015bcie";
      case 18:return "osiemna\u015bcie";
      case 19:return "dziewi\u0119tna\u015bcie";
    }
    return "";
  }

  // liczby np. 20
  public static String getDzies(int liczba)
  {
    // Takes the tens digit, not the value; 0 and 1 give the empty string, as getLiczba sends 10 to
    // 19 to getNascie.
    switch(liczba)
    {
      case 0:break;
      case 1:break;
      case 2:return "dwadzie\u015bcia";
      case 3:return "trzydzie\u015bci";
      case 4:return "czterdzie\u015bci";
      case 5:return "pi\u0119\u0107dziesi\u0105t";
      case 6:return "sze\u015b\u0107dziesi\u0105t";
      case 7:return "siedemdziesi\u0105t";
      case 8:return "osiemdziesi\u0105t";
      case 9:return "dziewi\u0119\u0107dziesi\u0105t";
    }
    return "";
  }

  // liczby np. 300
  public static String getSet(int liczba)
  {
    // Takes the hundreds digit; 0 gives the empty string, so groups under 100 get no hundreds
    // word.
    switch(liczba)
    {
      case 0:break;
      case 1:return "sto";
      case 2:return "dwie\u015bcie";
      case 3:return "trzysta";
      case 4:return "czterysta";
      case 5:return "pi\u0119\u0107set";
      case 6:return "sze\u015b\u0107set";
      case 7:return "siedemset";
      case 8:return "osiemset";
      case 9:return "dziewi\u0119\u0107set";
    }
    return "";
  }

  // liczby np. milion
  public static String getMilion(int liczba)
  {
    // Group value 1 gives milion; a last digit of 2 to 4 with a tens digit other than 1 gives
    // miliony, so 2, 24 and 103 give miliony, while 12, 25 and 0 give milionów.
    int j = liczba%10;

    if(liczba==1)
      return "milion";
    if(j>1&&j<5&&liczba%100/10!=1)
      return "miliony";
    else return "milion\u00f3w";
  }

  // tysiac, tysiace, tysiecy
  public static String getTys(int liczba)
  {
    // A group value of 1 gives the singular. Otherwise a last digit of 2 to 4, outside 12 to 14,
    // gives tysiące, else tysięcy: 3 gives tysiące, 7, 10, 12 and 21 give tysięcy.
    int j = liczba%10;

    if(liczba==1)
      return "tysi\u0105c";
    if(j>1&&j<5&&liczba%100/10!=1)
      return "tysi\u0105ce";
    else return "tysi\u0119cy";
  }

  // aproksymacja symboli głoskowych (litery + dwuliterowe symbole oznaczające jeden fonem np. "sz")
  public static Vector naGloski(String tekst)
  {
    tekst = ".."+tekst+"..";
    // z is the lower-case copy used for matching, while tekst keeps the original case and is what
    // wyjatek reads. The two dots on each side keep one- and two-character look-aheads and
    // wyjatek's look-backs inside the string.
    char[] z = tekst.toLowerCase().toCharArray();
    Vector vgloski = new Vector();

    boolean czyZ = false;

    // A digraph used in full advances i once more, while ci, si, zi, dzi and ni (outside the
    // exception) leave the 'i' to be added on its own next step, where naFonemy reads it.
    for(int i=0;i<z.length;i++)
    {
      czyZ = false;
      switch(z[i])
      {
        // ch is written as h; a 'c' before any other letter is added unchanged below.
        case 'c':
          if(okIndex(i+1,tekst))
          {
            if(z[i+1]=='z'){vgloski.add("cz");i++;czyZ = true;break;}
            if(z[i+1]=='i'){vgloski.add("\u0107");czyZ = true;break;}
            if(z[i+1]=='h'){vgloski.add("h");i++;czyZ = true;break;}
          }
          break;
        case 'd':
          if(okIndex(i+1,tekst))
          {
            if(z[i+1]=='\u017c'){vgloski.add("d\u017c");i++;czyZ = true;break;}
            else if(z[i+1]=='\u017a'){vgloski.add("d\u017a");i++;czyZ = true;break;}
            // dzi gives dź with the 'i' kept; otherwise dz is one unit unless wyjatek finds "odz"
            // opening a word, where d and z are added separately.
            if(z[i+1]=='z')
            {
              if(okIndex(i+2,tekst))
              {
                if(z[i+2]=='i')
                {
                  vgloski.add("d\u017a");i++;czyZ = true;break;
                }
              }
              if(wyjatek("dz", tekst, i))
              {
                vgloski.add("d"); vgloski.add("z");
              }
              else
              {
                vgloski.add("dz");
              }
              i++; czyZ = true;break;
            }
          }
          break;
        case 'n':
          if(okIndex(i+1,tekst))
          {

            // ni adds ń and keeps the 'i', except in "Dania" (matched case-sensitively on the
            // original text), where j is added and the 'i' skipped. Before k or g the n becomes
            // "nk" and the k or g is still added next.
            if(z[i+1]=='i')
            {
              vgloski.add("\u0144");
              if(wyjatek("n", tekst, i))
              {
                vgloski.add("j"); i++;
              }
              czyZ = true;
              break;
            }
            if(z[i+1]=='k'||(z[i+1]=='g'))
            {
              vgloski.add("nk");
              czyZ = true;
            }
          }
          break;
        case 'r':
          if(okIndex(i+1,tekst))
          {
            if(z[i+1]=='z')
            {
              // rz is ż, except inside marzn, zmarz or zamarza, compared ignoring case, where r
              // and z stay separate.
              if(wyjatek("rz", tekst, i))
              {
                vgloski.add("r");vgloski.add("z");i++;czyZ = true;
              }
              else
              {
                vgloski.add("\u017c");i++;czyZ = true;
              }
            }
          }
          break;
        case 's':
          if(okIndex(i+1,tekst))
          {
            if(z[i+1]=='z'){vgloski.add("sz");i++;czyZ = true;break;}
            if(z[i+1]=='i'){vgloski.add("\u015b");czyZ = true;break;}
          }
          break;
        // Both u and ó become u.
        case 'u': case '\u00f3':
          czyZ = true;
          vgloski.add("u");
          break;
        case 'z':
          if(okIndex(i+1,tekst))
          {
            if(z[i+1]=='i'){vgloski.add("\u017a");czyZ = true;break;}
          }
          break;
      }
      // czyZ marks that the case already added something for this position; otherwise the
      // character itself is added.
      if(!czyZ)
        vgloski.add(""+z[i]);
    }

    // Runs of space entries, such as those around getLiczba results, are cut to one; i-- rechecks
    // the same position after a removal.
    for(int i=0;i<vgloski.size()-1;i++)
    {
      if(vgloski.elementAt(i).equals(" ")&&vgloski.elementAt(i+1).equals(" "))
      {
        vgloski.removeElementAt(i);
        i--;
      }
    }

    return vgloski;
  }

  // wyjątki dla przypadków aproksymacji głoskowej (z _rz_ => r, z_)
  public static boolean wyjatek(String cos,  String zrodlo, int ii)
  {
    // ii is the index of the 'r', 'd' or 'n' in the padded text, and each pattern sits at a fixed
    // offset from it: in "zamarza" the 'r' is the fifth letter, so the span runs from ii-4 to
    // ii+2.
    if(cos.equalsIgnoreCase("rz"))
    {
      if(okIndex(ii-2,ii+2,zrodlo))
      if(zrodlo.substring(ii-2,ii+1+2).equalsIgnoreCase("marzn"))
        return true;

      if(okIndex(ii-3,ii+1,zrodlo))
      if(zrodlo.substring(ii-3,ii+1+1).equalsIgnoreCase("zmarz"))
        return true;

      if(okIndex(ii-4,ii+2,zrodlo))
      if(zrodlo.substring(ii-4,ii+1+2).equalsIgnoreCase("zamarza"))
        return true;
    }
    else
    if(cos.equalsIgnoreCase("dz"))
    {
      if(okIndex(ii-1,ii+1,zrodlo))
      {
        // The 'o' must open a word: ii-2 equal to 1, the second padding dot, means it is the first
        // character of the text; otherwise the character before it must be a space.
        if(zrodlo.substring(ii-1,ii+1+1).equalsIgnoreCase("odz")&&(ii-2==1||zrodlo.charAt(ii-2)==' '))
          return true;
      }
    }
        else
    if(cos.equalsIgnoreCase("n"))
    {
      if(okIndex(ii-2,ii+2,zrodlo))
      {
        if(zrodlo.substring(ii-2,ii+1+2).equals("Dania"))
          return true;
      }
    }

    return false;
  }

  // sprawdzanie czy dany indeks tekstu nie jest wartością niedozowolną (np. < 0 lub > długości)
  public static boolean okIndex(int i, int j, String tekst)
  {
    // i and j are the first and last indexes to be read, both inclusive, so callers pass the last
    // index, not the substring end.
    if(i>-1&&j<tekst.length())
      return true;
    else
      return false;
  }

  /**
   * Single-index form for a character position in a string.
   */
  public static boolean okIndex(int i, String tekst)
  {
    if(i>-1&&i<tekst.length())
      return true;
    else
      return false;
  }

  /**
   * Same check against a Vector size, used before reading a neighbouring Fonem.
   */
  public static boolean okIndex(int i, Vector<Fonem> v)
  {
    if(i>-1&&i<v.size())
      return true;
    else
      return false;
  }

  // bardziej zaawansowana konwersja - aproksymacja jednostek fonetycznych
  public static Vector<Fonem> naFonemy(Vector vgloski)
  {
    // Each grapheme string is replaced one to one by Fonem.getFonem, so all later steps work on
    // Fonem objects and their sampa, gloska and odpowiednik fields.
    Vector<Fonem> vfonemy = new Vector<Fonem>();
    for(int i=0;i<vgloski.size();i++)
    {
      vfonemy.add(Fonem.getFonem((String) vgloski.elementAt(i)));
    }

    // korekcja pierwotnych jednostek
    for(int i=vfonemy.size()-1;i>-1;i--)
    {
      // The pass runs from the end to the start, so replacing, inserting or removing at i or after
      // it never shifts indexes still to be visited.
      if(!vfonemy.elementAt(i).znak_przestankowy())
      {
        // An 'i' after a Fonem and before a vowel becomes j after a zwarta Fonem, after a traca
        // one with sampa f, v or x, or after sampa m, l or r; after anything else it is removed.
        // An 'i' not followed by a vowel stays.
        if(vfonemy.elementAt(i).sampa.equals("i"))
        {
          if(okIndex(i-1,vfonemy))
          {
            Fonem poprzedni = vfonemy.elementAt(i-1);

            if(vfonemy.elementAt(i+1).samogloska())
              if(poprzedni.zwarta()||(poprzedni.traca()&&(poprzedni.sampa.equals("f")||poprzedni.sampa.equals("v")||poprzedni.sampa.equals("x")))||poprzedni.sampa.equals("m")||poprzedni.sampa.equals("l")||poprzedni.sampa.equals("r"))
                vfonemy.setElementAt(Fonem.getFonem("j"),i);
              else
              if(vfonemy.elementAt(i+1).samogloska())
                vfonemy.removeElementAt(i);
          }
        }
        // samogloska nosowa przed spolgloska: samogloska ustna + spolgloska nosowa
        else if(vfonemy.elementAt(i).sampa.equals("e~"))
        {
          // e~ is split by the next sound: before p or b into e and m, before t, d, ts, tS, dz or
          // dZ into e and n, before ts' or dz' into e and ń, before k or g into e and nk, before l
          // or w into plain e; otherwise, punctuation included, it stays. The insert at i+1 is
          // never visited by the backward loop.
          if(okIndex(i+1,vfonemy))
          {
            Fonem nastepny = vfonemy.elementAt(i+1);
            if(nastepny.sampa.equals("p")||nastepny.sampa.equals("b"))
            {
              vfonemy.setElementAt(Fonem.getFonem("e"),i);
              vfonemy.add(i+1,Fonem.getFonem("m"));
            }
            else if(nastepny.sampa.equals("t")||nastepny.sampa.equals("d")||nastepny.sampa.equals("ts")||nastepny.sampa.equals("tS")||nastepny.sampa.equals("dz")||nastepny.sampa.equals("dZ"))
            {
              vfonemy.setElementAt(Fonem.getFonem("e"),i);
              vfonemy.add(i+1,Fonem.getFonem("n"));
            }
            else if(nastepny.sampa.equals("ts'")||nastepny.sampa.equals("dz'"))
            {
              vfonemy.setElementAt(Fonem.getFonem("e"),i);
              vfonemy.add(i+1,Fonem.getFonem("\u0144"));
            }
            else if(nastepny.sampa.equals("k")||nastepny.sampa.equals("g"))
            {
              vfonemy.setElementAt(Fonem.getFonem("e"),i);
              vfonemy.add(i+1,Fonem.getFonem("nk"));
            }
            else if(nastepny.sampa.equals("l")||nastepny.sampa.equals("w"))
              vfonemy.setElementAt(Fonem.getFonem("e"),i);
          }
        }
        else if(vfonemy.elementAt(i).sampa.equals("o~"))
        {
          // Same rules for o~, giving o plus the matching nasal consonant.
          if(okIndex(i+1,vfonemy))
          {
            Fonem nastepny = vfonemy.elementAt(i+1);
            if(nastepny.sampa.equals("p")||nastepny.sampa.equals("b"))
            {
              vfonemy.setElementAt(Fonem.getFonem("o"),i);
              vfonemy.add(i+1,Fonem.getFonem("m"));
            }
            else if(nastepny.sampa.equals("t")||nastepny.sampa.equals("d")||nastepny.sampa.equals("ts")||nastepny.sampa.equals("tS")||nastepny.sampa.equals("dz")||nastepny.sampa.equals("dZ"))
            {
              vfonemy.setElementAt(Fonem.getFonem("o"),i);
              vfonemy.add(i+1,Fonem.getFonem("n"));
            }
            else if(nastepny.sampa.equals("ts'")||nastepny.sampa.equals("dz'"))
            {
              vfonemy.setElementAt(Fonem.getFonem("o"),i);
              vfonemy.add(i+1,Fonem.getFonem("\u0144"));
            }
            else if(nastepny.sampa.equals("k")||nastepny.sampa.equals("g"))
            {
              vfonemy.setElementAt(Fonem.getFonem("o"),i);
              vfonemy.add(i+1,Fonem.getFonem("nk"));
            }
            else if(nastepny.sampa.equals("l")||nastepny.sampa.equals("w"))
              vfonemy.setElementAt(Fonem.getFonem("o"),i);
          }
        }

        // Only for a consonant right before a vowel: j walks back over consonants whose
        // odpowiednik equals their own gloska to the nearest one with a distinct odpowiednik, and
        // nothing changes if a vowel or punctuation comes first. propaguj then gives every
        // consonant before that one its voicing, back to a vowel or punctuation.
        if(!vfonemy.elementAt(i).samogloska())
        {
            Fonem aktualny = vfonemy.elementAt(i);
            Fonem nastepny = vfonemy.elementAt(i+1);
            if(nastepny.samogloska())//zakładam, że po '^' nie ma samogłoski
            {
              int j = i;
              while(okIndex(j,vfonemy)&&!(aktualny=vfonemy.elementAt(j)).znak_przestankowy()&&(aktualny.gloska.equals(aktualny.odpowiednik)&&!aktualny.samogloska()))
              {
                j--;
              }
              if(aktualny.znak_przestankowy()||aktualny.samogloska())
              {
                continue;
              }

              // Z and v do not pass their own voicing back: after a voiceless non-punctuation
              // Fonem they are swapped for their odpowiednik and voicelessness spreads back;
              // otherwise the sounds before them are made voiced.
              if(!(aktualny.sampa.equals("Z")||aktualny.sampa.equals("v")))
              {
                propaguj(aktualny.dzwieczna(),j-1,vfonemy);
              }
              // delikatna jakaś tam aproksymacja
              else
              {
                if(okIndex(j-1,vfonemy))
                {
                  if(!(vfonemy.elementAt(j-1).znak_przestankowy())&&vfonemy.elementAt(j-1).dzwieczna()==false)
                  {
                    vfonemy.setElementAt(Fonem.getFonem(aktualny.odpowiednik),j);
                    propaguj(false,j-1,vfonemy);
                  }
                  else propaguj(true, j-1, vfonemy);
                }
              }

          }
        }
      }
      else
      //głoski '^' '+'
      {
          // At a space, the last consonants of a word take the voicing of the next word's first
          // consonant, but only when it has a distinct odpowiednik; before a vowel, a self-paired
          // consonant or punctuation nothing changes. Any other punctuation makes the consonants
          // before it voiceless.
          if(vfonemy.elementAt(i).gloska.equals(" "))
          {
              if(!okIndex(i+1,vfonemy))
                continue;
              Fonem nastepny = vfonemy.elementAt(i+1);
              if(!(nastepny.znak_przestankowy()||nastepny.samogloska()||nastepny.gloska.equals(nastepny.odpowiednik)))
                propaguj(nastepny.dzwieczna(),i-1,vfonemy);
          }
          else
          propaguj(false,i-1,vfonemy);
      }
    }

    // korekcja ostateczna
    for(int i=0;i<vfonemy.size();i++)
    {
      // In the forward final pass, u right after a is replaced by the Fonem for ł, so "au" is read
      // as a and ł.
      if((vfonemy.elementAt(i)).sampa.equals("a")&&(vfonemy.elementAt(i+1)).sampa.equals("u"))
      {
        vfonemy.setElementAt(Fonem.getFonem("\u0142"),i+1);
      }

      // usuwanie fonemów przełotowych
      if((vfonemy.elementAt(i).tranzjentowa()||vfonemy.elementAt(i).boczna())&&!(vfonemy.elementAt(i-1).znak_przestankowy())&&!(vfonemy.elementAt(i-1).samogloska())&&!(vfonemy.elementAt(i+1).znak_przestankowy())&&!(vfonemy.elementAt(i+1).samogloska()))
      {
        // A tranzjentowa or boczna Fonem is dropped when neither neighbour is a vowel or
        // punctuation; i-- makes the loop check the element that moved into position i.
        vfonemy.removeElementAt(i);
        i--;
      }
    }

    return vfonemy;
  }

  // aproksymacja dźwięczności
  static  void propaguj(boolean dz,int j,Vector<Fonem> vfonemy)
  {
    Fonem aktualny;
    // Walks from j towards the start until a vowel, punctuation or the beginning, swapping each
    // Fonem whose voicing differs from dz for getFonem of its odpowiednik; a j below 0 does
    // nothing.
    while(j>-1&&!((aktualny = vfonemy.elementAt(j)).samogloska())&&!aktualny.znak_przestankowy())
    {
        if(dz)
        {
          if(!aktualny.dzwieczna())
            vfonemy.setElementAt(Fonem.getFonem(aktualny.odpowiednik),j);
        }
        else
        {
          if(aktualny.dzwieczna())
            vfonemy.setElementAt(Fonem.getFonem(aktualny.odpowiednik),j);
        }

        j--;
    }
  }
}
