/*
 * Exercises the activity tabs of the main window against a home and database shared by all tests.
 * prepara creates two subjects and gives today and tomorrow one timetable slot each, so a lookup
 * by today's date and the next-lesson lookup find different subjects. Tests open windows on those
 * lessons and add tabs through the menus. Before each click that asks for a title they queue the
 * answer in Ambiente, then reopen with the refresh item to check what was stored.
 */
package diario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Nuove attività, il loro salvataggio con la riapertura (F5) e la testata. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // attivitaSalvateSiRivedonoConF5 conta le schede della lezione
public class AttivitaTest {

	@BeforeClass
	public static void prepara() {
		Ambiente.prepara();
		DBManager dbm = new DBManager();
		dbm.saveMateria(0, "Storia", "Mario", "Rossi", "", "", "");
		dbm.saveMateria(0, "Fisica", "Anna", "Bianchi", "", "", "");
		dbm.closeConn();
		// From 0:00 to 23:59, so getLezione(new Data()) finds this lesson whenever the tests run.
		Ambiente.orario(new Data(), "Tutto il giorno", 0, 0, 23, 59, "Storia");
		Data domani = new Data();
		// aggiungi(1, 1) moves one day forward; the tests expect this slot's subject from the
		// next-lesson lookup.
		domani.aggiungi(1, 1);
		Ambiente.orario(domani, "Prima ora", 8, 0, 9, 0, "Fisica");
	}

	/**
	 * Sets the text, then calls focusLost on every focus listener, as a user leaving the field
	 * would.
	 */
	private static void scrivi(JTextArea area, String testo) {
		area.setText(testo);
		Ambiente.lasciaFuoco(area);
	}

	private static List<JTextArea> aree(java.awt.Component c) {
		return Ambiente.tutti(c, JTextArea.class, new ArrayList<JTextArea>());
	}

	@Test
	public void nuoveAttivitaRegistranoLaLezione() {
		// The disabled state is checked on every button in the activity panel, found in
		// depth-first order.
		Interfaccia senza = Ambiente.apri(null); // senza lezione i pulsanti sono spenti come le voci
		for (JButton b : Ambiente.tutti(senza.pannelloAttivita, JButton.class, new ArrayList<JButton>()))
			assertFalse(b.isEnabled());
		Ambiente.suEdt(() -> senza.dispose());
		Interfaccia f = Ambiente.apri(new DBManager().getLezione(null, "lezSucc"));
		Ambiente.suEdt(() -> f.compitoItem.doClick());
		assertEquals("Compiti 1", f.tabbedPane.getTitleAt(0));
		Ambiente.suEdt(() -> f.appuntiItem.doClick()); // Annulla sul titolo
		assertEquals(1, f.tabbedPane.getTabCount());
		// This string becomes the title typed into the next text prompt; the earlier prompt had
		// nothing queued and so was cancelled.
		Ambiente.risposte.add("Uscita al museo");
		Ambiente.suEdt(() -> f.comunicazioneItem.doClick());
		assertEquals("Uscita al museo", f.tabbedPane.getTitleAt(1));
		// Adding activities must have stored the lesson, so its id now finds a recorded lesson
		// with tomorrow's subject.
		Lezione registrata = new DBManager().getLezioneEffettuata(f.lezioneCorrente.getId());
		assertNotNull(registrata);
		assertEquals("Fisica", registrata.getMateria().toString());
		assertFalse(Ambiente.errore());
	}

	@Test
	public void attivitaSalvateSiRivedonoConF5() {
		Interfaccia f = Ambiente.apri(new DBManager().getLezione(new Data()));
		Ambiente.suEdt(() -> f.compitoItem.doClick());
		scrivi(f.attivita.descrizioneBreveTA, "Esercizi a pagina 12");
		Ambiente.risposte.add("Introduzione");
		Ambiente.suEdt(() -> f.appuntiItem.doClick());
		// The new note tab holds two text areas, in the order they were added; index 0 and index 1
		// get the two texts.
		scrivi(aree(f.attivita).get(0), "Le cause della guerra");
		scrivi(aree(f.attivita).get(1), "Appunti presi in classe");
		Ambiente.suEdt(() -> f.salvaAttivitaItem.doClick());
		assertTrue(Ambiente.visto(Principale.TP.getTesto("attSalvCorr")));

		// Refresh opens a new main window; finestra returns the last one still displayable, which
		// must be a different object.
		Ambiente.suEdt(() -> f.aggiornaItem.doClick());
		Interfaccia riaperta = Ambiente.finestra();
		assertTrue(riaperta != f);
		assertEquals(2, riaperta.tabbedPane.getTabCount());
		assertEquals("Compiti 1", riaperta.tabbedPane.getTitleAt(0));
		assertEquals("Esercizi a pagina 12", aree(riaperta.tabbedPane.getComponentAt(0)).get(0).getText());
		assertEquals("Introduzione", riaperta.tabbedPane.getTitleAt(1));
		List<JTextArea> appunto = aree(riaperta.tabbedPane.getComponentAt(1));
		assertEquals("Le cause della guerra", appunto.get(0).getText());
		assertEquals("Appunti presi in classe", appunto.get(1).getText());
		assertFalse(Ambiente.errore());
	}

	private static void scegli(JComboBox<?> combo, String materia) {
		Ambiente.suEdt(() -> {
			for (int k = 0; k < combo.getItemCount(); k++)
				if (combo.getItemAt(k).toString().equals(materia))
					combo.setSelectedIndex(k);
		});
	}

	@Test
	public void laMateriaSceltaDopoLaPrimaAttivitaVieneSalvata() {
		Interfaccia f = Ambiente.apri(new DBManager().getLezione(new Data()));
		Ambiente.suEdt(() -> f.compitoItem.doClick());
		// Changes the subject after the first activity exists; the reopened window's title and
		// header must then show the new subject.
		scegli(Ambiente.trova(f.testata, JComboBox.class), "Fisica");
		Ambiente.suEdt(() -> f.salvaAttivitaItem.doClick());
		Ambiente.suEdt(() -> f.aggiornaItem.doClick());
		Interfaccia riaperta = Ambiente.finestra();
		assertTrue(riaperta.getTitle().startsWith("Diario - Tutto il giorno - Fisica"));
		assertTrue(Ambiente.trova(riaperta.testata, JTextArea.class).getText().contains("Anna Bianchi"));
	}

	@Test
	public void laMateriaSceltaNellaTestataCambiaLaLezione() {
		Interfaccia f = Ambiente.apri(new DBManager().getLezione(null, "lezSucc"));
		JComboBox<?> combo = Ambiente.trova(f.testata, JComboBox.class);
		JTextArea info = Ambiente.trova(f.testata, JTextArea.class);
		// The header label is tied to the combo, and choosing in the combo also changes the
		// subject of the current lesson and the header text.
		assertSame(combo, Ambiente.trova(f.testata, JLabel.class).getLabelFor());
		assertTrue(info.getText().contains("Anna Bianchi"));
		scegli(combo, "Storia");
		assertEquals("Storia", f.lezioneCorrente.getMateria().toString());
		assertTrue(info.getText().startsWith("Prima ora: Storia"));
		assertTrue(info.getText().contains("Mario Rossi"));
	}

	@Test
	public void salvareUnaLezioneTieneICompitiDaConsegnareInQuella() {
		Ora recupero = new Ora(0, "Recupero", 15, 0, 16, 0, Principale.TP.getTesto("Domenica"));
		Lezione consegna = new Lezione(0, new DBManager().getMateria("Storia"), recupero);
		consegna.setData(new Data("2026-03-08 00:00:00.0"));
		// Two lessons on the same Sunday slot, a week apart; the later one is stored first and
		// holds only a notice.
		int idConsegna = Ambiente.registra(consegna, id -> new Comunicazione(0, id, "", "Avviso"));
		Lezione data = new Lezione(0, new DBManager().getMateria("Storia"), recupero);
		data.setData(new Data("2026-03-01 00:00:00.0"));
		// The earlier lesson's homework names the later lesson's id as the one it is due at.
		int idData = Ambiente.registra(data, id -> new CompitoPerCasa(0, id, idConsegna, "Esercizi", "Compiti 1"));
		DBManager dbm = new DBManager();
		// Saving the later lesson again must leave the earlier lesson's single homework in place.
		dbm.setLezione(dbm.getLezioneEffettuata(idConsegna));
		assertEquals(1, dbm.getLezioneEffettuata(idData).getAttivita().size());
		dbm.closeConn();
	}
}
