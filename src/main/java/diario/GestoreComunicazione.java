/*
 * Sends the message, URL-encoded, as a query parameter to a server script on a background thread.
 * It reads the first line of the reply and shows a thank-you dialog when that line is exactly
 * "OK", or an error dialog otherwise.
 */
package diario;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import javax.swing.JOptionPane;

public class GestoreComunicazione extends Thread {

	/**
	 * A null message leaves the empty default, so the request is sent with an empty parameter.
	 */
	public GestoreComunicazione(int direzione, String messaggio) {
		if (messaggio != null) {
			this.messaggio = messaggio;
		}
	}

	public static int INVIO = 0;

	public static int RICEZIONE = 1;

	private String messaggio = "";

	private BufferedReader inBR;

	/**
	 * Stays "NO" when the reply cannot be read, so a failed read ends in the error dialog.
	 */
	private String risposta = "NO";

	@Override
	public void run() {
		URL url = null;
		URLConnection connection = null;
		try {
			// Encoding as UTF-8 escapes spaces and line breaks, so multi-line report text fits in
			// one parameter.
			url = new URL(
					"http://www.updates.example/diario/gestione/messaggi.php?messaggio="
							+ URLEncoder.encode(messaggio, "UTF-8"));
			connection = url.openConnection();
		} catch (MalformedURLException ex) {
			System.out.println(ex.toString());
			showMessaggioErrore();
		} catch (IOException ioex) {
			System.out.println(ioex.toString());
			showMessaggioErrore();
		}
		connection.setDoInput(true);
		connection.setUseCaches(false);
		try {
			inBR = new BufferedReader(new InputStreamReader(connection
					.getInputStream()));
			// readLine returns null on an empty reply, which also fails the "OK" test below.
			risposta = inBR.readLine();
		} catch (MalformedURLException ex) {
			System.out.println(ex.toString());
		} catch (IOException ex) {
			System.out.println(ex.toString());
		} finally {
			try {
				if (inBR != null) {
					inBR.close();
				}
			} catch (IOException ex) {
			}
		}
		if ("OK".equals(risposta)) {
			(new Info(Principale.TP.getTesto("infoInviate"),
					Principale.TP.getTesto("infoInviateText") + ". " + "\n"
							+ Principale.TP.getTesto("Grazie") + ".")).setVisible(true);
		} else {
			showMessaggioErrore();
		}
	}

	private void showMessaggioErrore() {
		(new Info(null, Principale.TP.getTesto("infoNonInv"), Principale.TP.getTesto("errInv")
				+ ". " + "\n" + Principale.TP.getTesto("verConn"), JOptionPane.ERROR_MESSAGE)).setVisible(true);
	}

}
