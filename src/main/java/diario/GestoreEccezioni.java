/*
 * Builds an error report from the failing class name, a number and the exception text, adding the
 * program version, the date and every Java system property. It then asks the user whether to send
 * the report and, on Yes, posts it through a GestoreComunicazione thread.
 */
package diario;

import java.util.Enumeration;
import java.util.Properties;

import javax.swing.JOptionPane;

public class GestoreEccezioni {

  public GestoreEccezioni(String classe, int numero, String testoEccezione) {
    eccezione = Principale.TP.getTesto("eccProg") + ".\n\n" +
        Principale.TP.getTesto("Classe") + ": " + classe + "\n" +
        Principale.TP.getTesto("numClass") + ": " + numero + "\n" +
        Principale.TP.getTesto("versProg") + ": " + Principale.versione + "\n\n" +
        Principale.TP.getTesto("testoEcc") + ": \n" + testoEccezione + "\n" +
        Principale.TP.getTesto("Data") + ": " + new Data() + "\n\n" +
        Principale.TP.getTesto("datiSist") + ":\n";
    // Printed before the system properties are appended, so the console shows only the header
    // part.
    System.out.println(eccezione);
    Properties sysprops = System.getProperties();
    // Each key=value pair is appended on its own line.
    Enumeration<?> e = sysprops.propertyNames(); // This gets all the key
    // names as
    // a enumeration
    while (e.hasMoreElements()) { // Until there are more items...
      String key = (String) e.nextElement(); // Get the next key...
      String value = sysprops.getProperty(key); // Get the value
      // associated
      // with the key
      eccezione += key + "=" + value + "\n";
    }
  }

  private String eccezione = "";

  public void handle() {
	  String titolo = Principale.TP.getTesto("pError");
	  String messaggio = Principale.TP.getTesto("pErrorExt") + "." + "\n"
		+ Principale.TP.getTesto("possPerd") + "." + "\n" + Principale.TP.getTesto("invPoss")
		+ ". " + "\n" + Principale.TP.getTesto("progMigl") + "." + "\n"
		+ Principale.TP.getTesto("noInvInf") + "." + "\n"
		+ Principale.TP.getTesto("scegliereSiNo") + ".";
	  // Only YES_OPTION sends; any other choice drops the report.
	  if ((new Info(null, titolo, messaggio,
				 JOptionPane.ERROR_MESSAGE, JOptionPane.YES_NO_OPTION))
		  .getChoice() == JOptionPane.YES_OPTION) {
		  send();
	  }
  }

  private void send() {
    GestoreComunicazione gc = new GestoreComunicazione(GestoreComunicazione.INVIO,
        eccezione);
    // start runs the upload on a new thread, so handle returns without waiting for the server
    // reply.
    gc.start();
  }
}
