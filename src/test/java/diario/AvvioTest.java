/*
 * Starts the program through Principale.main and checks the title of the window it opens, first
 * with an empty timetable, then after adding a lesson for tomorrow to the shared database. avvia
 * remembers the previous window and polls until a different one is showing, so a window left from
 * an earlier start is not taken for the new one. A second test reads a column added by addCampoInt
 * back over a direct Derby connection under the home path.
 */
package diario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;

/** L'avvio da Principale.main, con il database vuoto e poi con una lezione in orario. */
public class AvvioTest {

	@BeforeClass
	public static void prepara() {
		Ambiente.prepara();
	}

	private static Interfaccia avvia() {
		final Interfaccia prima = Ambiente.finestra();
		Principale.main(new String[0]);
		Ambiente.attendi(() -> Ambiente.finestra() != prima && Ambiente.finestra().isShowing());
		return Ambiente.finestra();
	}

	@Test
	public void avvioSenzaOrarioPoiSullaProssimaLezione() {
		Interfaccia vuota = avvia();
		assertEquals("Diario scolastico - Nessuna lezione impostata", vuota.getTitle());
		// A missing lesson must not show up as the text of a null value in the title.
		assertFalse(vuota.getTitle().contains("null"));

		Data domani = new Data(true);
		domani.aggiungi(1, 1);
		DBManager dbm = new DBManager();
		dbm.saveMateria(0, "Storia", "Mario", "Rossi", "", "", "");
		dbm.closeConn();
		Ambiente.orario(domani, "Prima ora", 8, 0, 9, 0, "Storia");
		// The empty window is closed before the second start so finestra can only return the new
		// one.
		Ambiente.suEdt(() -> vuota.dispose());

		Interfaccia f = avvia();
		assertEquals("Diario - Prima ora - Storia - " + domani, f.getTitle());
		assertFalse(Ambiente.errore());
	}

	@Test
	public void addCampoIntAggiungeLaColonnaConIlValore() throws Exception {
		DBManager dbm = new DBManager();
		dbm.saveMateria(0, "Chimica", "", "", "", "", "");
		dbm.addCampoInt("Materia", "ore", 3);
		dbm.closeConn();
		try (Connection c = DriverManager.getConnection("jdbc:derby:" + Principale.getUserPath() + "/db/diario")) {
			ResultSet rs = c.createStatement().executeQuery("SELECT ore FROM Materia");
			rs.next();
			assertEquals(3, rs.getInt(1));
		}
	}
}
