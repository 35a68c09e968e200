/*
 * Builds a timetable with Storia then Arte tomorrow and Storia alone the day after, and records
 * tomorrow's Arte lesson with a notice. The test then starts the program and moves between lessons
 * with the menu items. vai clicks an item, asserts that the old window is no longer displayable
 * and returns the newest one, so each step gives a fresh window whose title names the slot,
 * subject and date.
 */
package diario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/** Lezione precedente e successiva, della stessa materia, e aggiorna (F2, F3, Ctrl+F2/F3, F5). */
public class NavigazioneTest {

	/**
	 * Shifted once by prepara and shared by both tests and by the expected titles.
	 */
	private static Data domani = new Data(true), dopodomani = new Data(true);

	@BeforeClass
	public static void prepara() {
		Ambiente.prepara();
		domani.aggiungi(1, 1);
		dopodomani.aggiungi(1, 2);
		DBManager dbm = new DBManager();
		dbm.saveMateria(0, "Storia", "", "", "", "", "");
		dbm.saveMateria(0, "Arte", "", "", "", "", "");
		String g = domani.getGiornoSettimana();
		Vector<Lezione> orario = new Vector<Lezione>();
		orario.add(new Lezione(0, dbm.getMateria("Storia"), new Ora(0, "Prima ora", 8, 0, 9, 0, g)));
		orario.add(new Lezione(0, dbm.getMateria("Arte"), new Ora(0, "Seconda ora", 9, 0, 10, 0, g)));
		dbm.setLezioniDelGiorno(orario, g);
		dbm.closeConn();
		// The day after tomorrow's only slot, reached by the moves within the same subject.
		Ambiente.orario(dopodomani, "Prima ora", 8, 0, 9, 0, "Storia");

		// la lezione di Arte di domani è registrata, con una comunicazione
		orario.get(1).setData(domani);
		Ambiente.registra(orario.get(1), id -> new Comunicazione(0, id, "Uscita anticipata", "Avviso"));
	}

	private static Interfaccia vai(Interfaccia f, javax.swing.JMenuItem voce) {
		Ambiente.suEdt(() -> voce.doClick());
		assertFalse(f.isDisplayable());
		return Ambiente.finestra();
	}

	@Test
	public void spostamentiTraLeLezioni() {
		Principale.main(new String[0]);
		Ambiente.attendi(() -> Ambiente.finestra() != null && Ambiente.finestra().isShowing());
		Interfaccia f = Ambiente.finestra();
		assertEquals("Diario - Prima ora - Storia - " + domani, f.getTitle());

		f = vai(f, f.lezSuccItem);
		assertEquals("Diario - Seconda ora - Arte - " + domani, f.getTitle());
		// The recorded Arte lesson reopens with its notice as the first tab.
		assertEquals("Avviso", f.tabbedPane.getTitleAt(0));
		f = vai(f, f.lezPrecItem);
		assertEquals("Diario - Prima ora - Storia - " + domani, f.getTitle());
		f = vai(f, f.lezMatSuccItem);
		assertEquals("Diario - Prima ora - Storia - " + dopodomani, f.getTitle());
		f = vai(f, f.lezMatPrecItem);
		assertEquals("Diario - Prima ora - Storia - " + domani, f.getTitle());
		f = vai(f, f.lezSuccItem);
		// Refresh from the Arte lesson is expected to show tomorrow's first Storia lesson again.
		f = vai(f, f.aggiornaItem);
		assertEquals("Diario - Prima ora - Storia - " + domani, f.getTitle());
		assertFalse(Ambiente.errore());
	}

	@Test
	public void laLezioneRegistrataSiTrovaAllaSuaDataEOra() {
		Data domaniAlleDieci = new Data(true);
		domaniAlleDieci.aggiungi(1, 1);
		domaniAlleDieci.aggiungi(2, 10); // fine della seconda ora
		// A lookup by date and time must find the recorded Arte lesson, together with its notice.
		Lezione l = new DBManager().getLezione(domaniAlleDieci);
		assertEquals("Arte", l.getMateria().toString());
		assertEquals("Avviso", l.getAttivita().get(0).toString());
	}
}
