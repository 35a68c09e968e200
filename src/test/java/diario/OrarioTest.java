/*
 * Exercises the weekly timetable window through its Swing controls. A one-time setup stores two
 * subjects, opens the main window, clicks the timetable menu item and finds the showing
 * SettaggioOre frame. The helper riga fills a new lesson row of a GiornoTab on the event thread,
 * and salvate reads back what the database holds for that day, so each check compares UI actions
 * with stored rows. Both tests share the one static window: the first works on Monday, the second
 * on Tuesday and Wednesday.
 */
package diario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.BeforeClass;
import org.junit.Test;

/** L'orario settimanale, e le regole con cui GiornoTab accetta o rifiuta un giorno. */
public class OrarioTest {

	/**
	 * Shared by both tests; it stays null if no showing SettaggioOre frame is found.
	 */
	private static SettaggioOre ore;

	@BeforeClass
	public static void prepara() {
		Ambiente.prepara();
		// Stored before the window opens, so the subject list that riga searches by text can offer
		// them.
		DBManager dbm = new DBManager();
		dbm.saveMateria(0, "Arte", "", "", "", "", "");
		dbm.saveMateria(0, "Storia", "", "", "", "", "");
		dbm.closeConn();
		Interfaccia f = Ambiente.apri(null);
		// The click runs on the event thread; the frame it opens is then looked up among all AWT
		// frames.
		Ambiente.suEdt(() -> f.impostaOreMenu.doClick());
		for (Frame w : Frame.getFrames())
			if (w instanceof SettaggioOre && w.isShowing())
				ore = (SettaggioOre) w;
	}

	/** Aggiunge una riga al giorno: nome, ora di inizio e di fine (i minuti restano 0), materia. */
	private static void riga(GiornoTab g, String nome, int inizio, int fine, String materia) {
		Ambiente.suEdt(() -> {
			g.nuovo.doClick();
			// Relies on nuovo appending the new lesson at the end of g.ore.
			Lezione l = g.ore.lastElement();
			l.showingName.setText(nome);
			// Focus is moved away after typing, as after the subject choice below, so focus-lost
			// handling runs before any save.
			Ambiente.lasciaFuoco(l.showingName);
			List<JComboBox> combo = Ambiente.tutti(g.tabellaOre, JComboBox.class, new ArrayList<JComboBox>());
			// The last five combos in the table belong to the new row: start at offset 0, end at
			// 2, subject at 4. With ten combos, primo is 5, the end is combo 7 and the subject
			// combo 9.
			int primo = combo.size() - 5;
			// The hour is chosen by index; index 8 is later stored as 8 * 60 minutes.
			combo.get(primo).setSelectedIndex(inizio);
			combo.get(primo + 2).setSelectedIndex(fine);
			JComboBox<?> materie = combo.get(primo + 4);
			// Matches on toString; with no match the selection is left unchanged, and with
			// duplicates the last match wins.
			for (int k = 0; k < materie.getItemCount(); k++)
				if (materie.getItemAt(k).toString().equals(materia))
					materie.setSelectedIndex(k);
			Ambiente.lasciaFuoco(materie);
		});
	}

	private static Vector<Lezione> salvate(GiornoTab g) {
		// A fresh DBManager reads by the day's name, so only saved lessons are seen.
		return new DBManager().getLezioniDelGiorno(g.getNome());
	}

	@Test
	public void giorniLezioniSalvataggioEdEliminazione() {
		// Seven tabs, one per day; going back from index 0 wraps to 6, forward from 6 wraps to 0.
		assertEquals(7, ore.giorniTab.getTabCount());
		Ambiente.suEdt(() -> ore.giorniTab.setSelectedIndex(0));
		Ambiente.suEdt(() -> ore.giornoIndietro.doClick()); // Ctrl+F2 dal lunedì: domenica
		assertEquals(6, ore.giorniTab.getSelectedIndex());
		Ambiente.suEdt(() -> ore.giornoAvanti.doClick()); // Ctrl+F3
		assertEquals(0, ore.giorniTab.getSelectedIndex());

		GiornoTab lunedi = (GiornoTab) ore.giorniTab.getSelectedComponent();
		riga(lunedi, "Prima ora", 8, 9, "Storia");
		riga(lunedi, "Seconda ora", 9, 10, "Arte"); // una dopo l'altra: accettate
		Ambiente.suEdt(() -> lunedi.salva.doClick());
		assertTrue(Ambiente.visto(Principale.TP.getTesto("confermaSalvataggio")));
		Vector<Lezione> giorno = salvate(lunedi);
		assertEquals(2, giorno.size());
		// Stored order is not relied on, so the first lesson is picked by name.
		Lezione prima = giorno.get(0).getOra().getNome().equals("Prima ora") ? giorno.get(0) : giorno.get(1);
		assertEquals("Storia", prima.getMateria().toString());
		// Times are stored in minutes from midnight: hour 8 gives 480.
		assertEquals(8 * 60, prima.getOra().getOrarioInizio());
		assertEquals(9 * 60, prima.getOra().getOrarioFine());

		Ambiente.suEdt(() -> ore.lezioneAvanti.doClick()); // F3
		// oraCorrente is the index of the selected lesson in the day.
		assertEquals(1, lunedi.oraCorrente);
		Ambiente.suEdt(() -> ore.lezioneIndietro.doClick()); // F2
		assertEquals(0, lunedi.oraCorrente);

		// The queued YES answers the confirmation that elimina asks for.
		Ambiente.risposte.add(JOptionPane.YES_OPTION);
		Ambiente.suEdt(() -> lunedi.elimina.doClick());
		assertTrue(Ambiente.visto(Principale.TP.getTesto("sonoStateEliminate")));
		assertEquals(0, salvate(lunedi).size());
		Ambiente.suEdt(() -> lunedi.salva.doClick()); // le lezioni eliminate non tornano
		assertEquals(0, salvate(lunedi).size());
		riga(lunedi, "Terza ora", 10, 11, "Arte");
		// With one fresh row, the table starts with a JLabel and its grid has two rows.
		assertTrue(lunedi.tabellaOre.getComponent(0) instanceof JLabel);
		assertEquals(2, lunedi.grigliaOre.getRows());
		assertFalse(Ambiente.errore());
	}

	@Test
	public void unaLezioneAlRovescioODueSovrapposteNonSiSalvano() {
		GiornoTab martedi = (GiornoTab) ore.giorniTab.getComponentAt(1);
		// A start later than the end is refused with the antecOUguale message and nothing is
		// stored.
		riga(martedi, "Rovescio", 11, 10, "Arte");
		Ambiente.suEdt(() -> martedi.salva.doClick());
		assertTrue(Ambiente.visto(Principale.TP.getTesto("antecOUguale")));
		assertEquals(0, salvate(martedi).size());

		GiornoTab mercoledi = (GiornoTab) ore.giorniTab.getComponentAt(2);
		riga(mercoledi, "Prima", 8, 10, "Arte");
		// 8-10 and 9-11 overlap from 9 to 10; the whole day is refused, so neither lesson is
		// saved.
		riga(mercoledi, "Seconda", 9, 11, "Storia");
		Ambiente.suEdt(() -> mercoledi.salva.doClick());
		assertTrue(Ambiente.visto(Principale.TP.getTesto("nonPossSalvOrarioGiorno")));
		assertEquals(0, salvate(mercoledi).size());
	}
}
