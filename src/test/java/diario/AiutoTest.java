/*
 * Drives the help browser through the menus of one window opened with no lesson. One test clicks a
 * link inside the online help page by sending a synthetic mouse click at its on-screen position,
 * waits for the target page, then presses the browser's only button to go back. The other opens
 * the shortcut page and checks the text shown by the news and about dialogs. Both rely on Ambiente
 * for running on the EDT, polling and the record of dialog texts.
 */
package diario;

import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.text.BadLocationException;

import org.junit.BeforeClass;
import org.junit.Test;

/** Il browser dell'aiuto (F1, F4, i link e Indietro), le novità e le informazioni. */
public class AiutoTest {

	private static Interfaccia f;

	@BeforeClass
	public static void prepara() {
		Ambiente.prepara();
		f = Ambiente.apri(null);
	}

	/**
	 * Matches on the localized title suffix, so the browser is found whatever prefix it adds; the
	 * test fails at once if no such frame is showing.
	 */
	private static Frame browser(String titolo) {
		for (Frame b : Frame.getFrames())
			if (b.isShowing() && b.getTitle().endsWith(Principale.TP.getTesto(titolo)))
				return b;
		throw new AssertionError("browser non aperto: " + titolo);
	}

	private static String testo(JEditorPane jep) {
		try {
			return jep.getDocument().getText(0, jep.getDocument().getLength());
		} catch (BadLocationException e) {
			throw new RuntimeException(e);
		}
	}

	@Test
	public void aiutoInLineaSegueILinkETornaIndietro() throws Exception {
		Ambiente.suEdt(() -> f.jMenuAiutoLinea.doClick());
		Frame b = browser("AiutoInLinea");
		JEditorPane jep = Ambiente.trova(b, JEditorPane.class);
		Ambiente.attendi(() -> testo(jep).contains("allo sviluppatore")); // pagina caricata tutta

		// Offset of the link text in the plain document text; two characters in, modelToView gives
		// a rectangle inside the link, and the click lands at its vertical middle.
		int link = testo(jep).indexOf("tasti rapidi");
		Ambiente.suEdt(() -> {
			try {
				Rectangle r = jep.modelToView(link + 2);
				jep.dispatchEvent(new MouseEvent(jep, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
						InputEvent.BUTTON1_DOWN_MASK, r.x + 1, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
			} catch (BadLocationException e) {
				throw new RuntimeException(e);
			}
		});
		Ambiente.attendi(() -> testo(jep).contains("Alt+C"));
		// The browser's label shows the address of the loaded page, so its ending tells which page
		// is open.
		assertTrue(Ambiente.trova(b, JLabel.class).getText().endsWith("tasti.htm"));

		Ambiente.suEdt(() -> Ambiente.trova(b, JButton.class).doClick());
		Ambiente.attendi(() -> testo(jep).contains("allo sviluppatore"));
		assertTrue(Ambiente.trova(b, JLabel.class).getText().endsWith("help.htm"));
	}

	@Test
	public void tastiRapidiNovitaEInformazioni() throws Exception {
		Ambiente.suEdt(() -> f.jMenuTastiRapidi.doClick());
		JEditorPane jep = Ambiente.trova(browser("TastiRapidi"), JEditorPane.class);
		Ambiente.attendi(() -> testo(jep).contains("Salva questo giorno"));

		Ambiente.suEdt(() -> f.novitaItem.doClick());
		// The news dialog must show this file's content, trimmed, read with the platform's default
		// charset.
		String novita = new String(Files.readAllBytes(Paths.get("Other", "novita.txt")), Charset.defaultCharset());
		assertTrue(Ambiente.visto(novita.trim()));

		Ambiente.suEdt(() -> f.jMenuHelpAbout.doClick());
		assertTrue(Ambiente.visto("Diario Scolastico Elettronico\nVersione 1.2.00"));
	}
}
