/*
 * Tests the subject window opened from the main window's menu, and DBManager's subject rules
 * called directly. The window part covers saving, browsing with buttons and the F2 and F3 keys,
 * deleting after a confirmation, and stopping at both ends of the list. The database part covers
 * saving by name with id 0, and what deleting a subject removes from the timetable, from recorded
 * lessons and from activities.
 */
package diario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.junit.BeforeClass;
import org.junit.Test;

/** La finestra delle materie, e le regole di saveMateria, delMateria e dei suoi limiti. */
public class MaterieTest {

	@BeforeClass
	public static void prepara() {
		Ambiente.prepara();
	}

	/**
	 * Clicks the menu item on the EDT, then keeps the last showing subject window; null if none
	 * appeared.
	 */
	private static SettaggioMaterie apriMaterie() {
		Interfaccia f = Ambiente.apri(null);
		Ambiente.suEdt(() -> f.impostazioneMaterie.doClick());
		SettaggioMaterie sm = null;
		for (Frame w : Frame.getFrames())
			if (w instanceof SettaggioMaterie && w.isShowing())
				sm = (SettaggioMaterie) w;
		return sm;
	}

	/**
	 * Sends a raw key press to the name field, where the test expects F2 and F3 to move between
	 * subjects.
	 */
	private static void tasto(SettaggioMaterie sm, int codice) {
		Ambiente.suEdt(() -> sm.denominazioneField.dispatchEvent(new KeyEvent(sm.denominazioneField,
				KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, codice, KeyEvent.CHAR_UNDEFINED)));
	}

	@Test
	public void nuovaSalvaScorriEliminaChiudi() {
		SettaggioMaterie sm = apriMaterie();
		Ambiente.suEdt(() -> {
			sm.denominazioneField.setText("Zoologia");
			sm.nomeIns1Field.setText("Paola");
			// Save, then New clears the form, so the second save creates a separate subject.
			sm.salvaPulsante.doClick();
			sm.nuovaPulsante.doClick();
			sm.denominazioneField.setText("Botanica");
			sm.salvaPulsante.doClick();
		});
		assertTrue(Ambiente.visto(Principale.TP.getTesto("matSalvCorr")));
		assertEquals("Paola", new DBManager().getMateria("Zoologia").getNomeIns1());
		assertTrue(new DBManager().getMaterie().toString().contains("Botanica"));

		// Names of the first two subjects in the window's list order, read before moving.
		String primo = sm.materie.get(0).toString(), secondo = sm.materie.get(1).toString();
		Ambiente.suEdt(() -> sm.nextPulsante.doClick());
		assertEquals(secondo, sm.denominazioneField.getText());
		// F2 goes back to the first subject and F3 forward to the second, like the buttons.
		tasto(sm, KeyEvent.VK_F2);
		assertEquals(primo, sm.denominazioneField.getText());
		tasto(sm, KeyEvent.VK_F3);
		assertEquals(secondo, sm.denominazioneField.getText());
		Ambiente.suEdt(() -> {
			sm.noteField.setText("Laboratorio il martedì");
			sm.salvaPulsante.doClick();
		});
		// Saving while on the second subject updates that subject, not a new one.
		assertEquals("Laboratorio il martedì", new DBManager().getMateria(secondo).getNote());

		int quante = new DBManager().getMaterie().size();
		Ambiente.suEdt(() -> sm.eliminaPulsante.doClick()); // No: resta
		assertEquals(quante, new DBManager().getMaterie().size());
		// Yes is queued for the confirmation, so this time the subject is deleted.
		Ambiente.risposte.add(JOptionPane.YES_OPTION);
		Ambiente.suEdt(() -> sm.eliminaPulsante.doClick());
		assertTrue(Ambiente.visto(Principale.TP.getTesto("matElimLung")));
		assertNull(new DBManager().getMateria(secondo));
		// After deletion the form shows the subject now at curIndex, and the window's list is one
		// shorter.
		assertEquals(new DBManager().getMaterie().get(sm.curIndex).toString(), sm.denominazioneField.getText());
		assertEquals(quante - 1, sm.materie.size());

		Ambiente.suEdt(() -> sm.chiudiPulsante.doClick());
		assertFalse(sm.isDisplayable());
		assertFalse(Ambiente.errore());
	}

	@Test
	public void allePrimaEAllUltimaMateriaLaFinestraNonVaOltre() {
		// Two more subjects guarantee at least two, so both ends can be tested.
		DBManager dbm = new DBManager();
		dbm.saveMateria(0, "Astronomia", "", "", "", "", "");
		dbm.saveMateria(0, "Astrologia", "", "", "", "", "");
		SettaggioMaterie sm = apriMaterie();
		String prima = sm.denominazioneField.getText();
		// Previous at index 0 leaves the form and the index unchanged.
		Ambiente.suEdt(() -> sm.previousPulsante.doClick());
		assertEquals(prima, sm.denominazioneField.getText());
		assertEquals(0, sm.curIndex);
		int ultima = dbm.getMaterie().size() - 1;
		// One click more than the steps needed: with 5 subjects, 5 clicks from index 0 must stop
		// at index 4.
		for (int k = 0; k <= ultima; k++)
			Ambiente.suEdt(() -> sm.nextPulsante.doClick());
		assertEquals(ultima, sm.curIndex);
		assertEquals(dbm.getMaterie().lastElement().toString(), sm.denominazioneField.getText());
		dbm.closeConn();
	}

	@Test
	public void salvareConIdZeroUnNomeGiaPresenteAggiornaQuellaMateria() {
		DBManager dbm = new DBManager();
		int id = dbm.saveMateria(0, "Geografia", "Anna", "", "", "", "");
		int quante = dbm.getMaterie().size();
		// Saving with id 0 and an existing name returns that subject's id and overwrites it
		// without adding a row.
		assertEquals(id, dbm.saveMateria(0, "Geografia", "Bruno", "", "", "", ""));
		assertEquals(quante, dbm.getMaterie().size());
		assertEquals("Bruno", dbm.getMateria("Geografia").getNomeIns1());
		dbm.closeConn();
	}

	@Test
	public void eliminareUnaMateriaTogliOrarioLezioniEAttivita() throws Exception {
		DBManager dbm = new DBManager();
		dbm.saveMateria(0, "Musica", "", "", "", "", "");
		dbm.saveMateria(0, "Ginnastica", "", "", "", "", "");
		String giorno = Principale.TP.getTesto("Sabato");
		Vector<Lezione> orario = new Vector<Lezione>();
		// Saturday timetable: the first and third slots are Musica, the second Ginnastica.
		orario.add(new Lezione(0, dbm.getMateria("Musica"), new Ora(0, "Prima", 8, 0, 9, 0, giorno)));
		orario.add(new Lezione(0, dbm.getMateria("Ginnastica"), new Ora(0, "Seconda", 9, 0, 10, 0, giorno)));
		orario.add(new Lezione(0, dbm.getMateria("Musica"), new Ora(0, "Terza", 10, 0, 11, 0, giorno)));
		dbm.setLezioniDelGiorno(orario, giorno);
		int id = Ambiente.registra(orario.get(0), lezione -> new Comunicazione(0, lezione, "Concerto", "Avviso"));
		Ambiente.registra(orario.get(2), lezione -> new Comunicazione(0, lezione, "Coro", "Avviso"));
		// un'altra settimana la prima ora è stata di Ginnastica
		Lezione cambiata = new Lezione(0, dbm.getMateria("Ginnastica"), orario.get(0).getOra());
		// Same slot a week earlier, so this recorded lesson is Ginnastica and survives the
		// deletion.
		Data primaSettimana = new Data(true);
		primaSettimana.aggiungi(1, -7);
		cambiata.setData(primaSettimana);
		int idGinnastica = Ambiente.registra(cambiata, lezione -> new Comunicazione(0, lezione, "Corsa", "Avviso"));

		// Deleting Musica must leave only the Ginnastica slot and remove the recorded Musica
		// lesson.
		assertTrue(dbm.delMateria(dbm.getMateria("Musica").getId()));
		assertNull(dbm.getMateria("Musica"));
		Vector<Lezione> rimaste = dbm.getLezioniDelGiorno(giorno);
		assertEquals(1, rimaste.size());
		assertEquals("Ginnastica", rimaste.get(0).getMateria().toString());
		assertNull(dbm.getLezioneEffettuata(id));
		// The first slot's Ora remains because the surviving Ginnastica lesson still uses it.
		assertEquals("Prima", dbm.getLezioneEffettuata(idGinnastica).getOra().getNome());
		dbm.closeConn();
		try (Connection c = DriverManager.getConnection("jdbc:derby:" + Principale.getUserPath() + "/db/diario")) {
			// The deleted lesson's activities must be gone too, counted straight in the table.
			PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM Attivita WHERE id_lezione_corrente=?");
			ps.setInt(1, id);
			ResultSet rs = ps.executeQuery();
			rs.next();
			assertEquals(0, rs.getInt(1));
			// l'ora che usavano solo l'orario e la lezione di Musica non c'è più
			ps = c.prepareStatement("SELECT COUNT(*) FROM Ora WHERE nome=?");
			ps.setString(1, "Terza");
			rs = ps.executeQuery();
			rs.next();
			assertEquals(0, rs.getInt(1));
		}
	}
}
