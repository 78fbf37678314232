import java.util.Vector;

import javax.swing.JOptionPane;

public class Start
{
  public static void main(String[] args)
  {
    Fon.loadAudioData();
    FonCluster.load();
    Odtwarzacz odtwarzacz = new Odtwarzacz();
    Transkrypcja.init();

    String tekst = "";

    while(tekst!=null)
    {
      tekst = JOptionPane.showInputDialog("Podaj tekst:");

      if(tekst==null)
        continue;

      Vector transkrypcja = Transkrypcja.transkrypcja(tekst);

      tekst = JOptionPane.showInputDialog("Wybierz metod\u0119 doboru jednostek:(1,2,3)");

      // Cancelling this dialog gives null, which still plays with dopasujMax1 and then ends the
      // loop. Any choice other than "2" or "3" also uses dopasujMax1.
      if(tekst==null||tekst.equals("")||tekst.equals("1"))
        FonChooser.dopasujMax1(transkrypcja);
      else if(tekst.equals("2"))
        FonChooser.dopasujMax2(transkrypcja);
      else if(tekst.equals("3"))
        FonChooser.dopasujMax3(transkrypcja);
      else
        FonChooser.dopasujMax1(transkrypcja);

      odtwarzacz.play(FonChooser.getAudio(transkrypcja));
    }

    odtwarzacz.end();
  } 
}
