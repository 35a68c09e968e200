/*
 * Checks the homework panel and the notepad, each on a freshly opened main window. The homework
 * test stores a subject, a lesson tomorrow and homework for it, and expects the panel to start on
 * tomorrow. The notepad test expects the text to reach note.txt once focus leaves, and a new
 * window to read it back.
 */
package diario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

/** Il pannello dei compiti del giorno e il blocco note. */
public class PannelliTest {

	@BeforeClass
	public static void prepara() {
		Ambiente.prepara();
	}

	@Test
	public void compitiDelleLezioniDelGiornoMostrato() {
		Data domani = new Data(true);
		// Moves the date to tomorrow, matching the label checked below.
		domani.aggiungi(1, 1);
		DBManager dbm = new DBManager();
		dbm.saveMateria(0, "Inglese", "", "", "", "", "");
		Ambiente.orario(domani, "Prima ora", 8, 0, 9, 0, "Inglese");
		Ambiente.registra(dbm.getLezione(null, "lezSucc"),
				id -> new CompitoPerCasa(0, id, id, "Leggere il capitolo 3", "Compiti 1"));
		dbm.closeConn();

		Compiti pannello = Ambiente.apri(null).compitiTA;
		assertEquals("Compiti per domani " + domani, pannello.etichetta.getText());
		assertEquals("Inglese\nLeggere il capitolo 3\n\n", pannello._editArea.getText());
		// One day back is today, which has no homework.
		Ambiente.suEdt(() -> pannello.muoviGiorno(-1));
		assertEquals("Compiti per oggi " + new Data(true), pannello.etichetta.getText());
		assertFalse(pannello._editArea.getText().contains("capitolo 3"));
	}

	@Test
	public void bloccoNoteSalvatoQuandoPerdeIlFuocoERiletto() {
		NutPad note = Ambiente.apri(null).noteTA;
		note._editArea.setText("Portare il libro di storia");
		Ambiente.lasciaFuoco(note._editArea);
		assertEquals("Portare il libro di storia",
				new String(Ambiente.leggi(new File(Principale.getUserPath(), "note.txt"))));
		assertEquals("Portare il libro di storia", Ambiente.apri(null).noteTA._editArea.getText());
	}
}
