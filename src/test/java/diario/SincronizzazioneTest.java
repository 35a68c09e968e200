/*
 * Covers exporting the Derby database to a copy under the first file-system root, importing a
 * newer copy at startup from a second home folder, and exporting when the window closes. The setup
 * stores the subject Latino and opens one window f that all tests share. esporta answers YES in
 * advance and clicks the export item. materieDellaCopia opens the copy directly with Derby to
 * check what it holds.
 */
package diario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.Permission;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import org.junit.BeforeClass;
import org.junit.Test;

/** Esportazione sulle radici, importazione di una copia più recente, uscita. */
public class SincronizzazioneTest {

	/**
	 * The first root plus diario/diario, for example /diario/diario on Unix; the export is
	 * expected there.
	 */
	private static final String COPIA = new File(new File(File.listRoots()[0], "diario"), "diario").getPath();
	private static Interfaccia f;

	@BeforeClass
	public static void prepara() {
		Ambiente.prepara();
		DBManager dbm = new DBManager();
		dbm.saveMateria(0, "Latino", "", "", "", "", "");
		dbm.closeConn();
		f = Ambiente.apri(null);
	}

	private static void esporta() {
		Ambiente.risposte.add(JOptionPane.YES_OPTION);
		Ambiente.suEdt(() -> f.esportaItem.doClick());
	}

	/** Le materie della copia sulla radice, lette da Derby. */
	private static List<String> materieDellaCopia() throws SQLException {
		List<String> materie = new ArrayList<String>();
		// Its own JDBC URL reads the exported copy, not the program's live database.
		Connection c = DriverManager.getConnection("jdbc:derby:" + COPIA);
		ResultSet rs = c.createStatement().executeQuery("SELECT denominazione FROM Materia");
		while (rs.next())
			materie.add(rs.getString(1));
		c.close();
		// Derby reports a successful shutdown of one database as an SQLException with state 08006;
		// shutting down releases the copy's files.
		try {
			DriverManager.getConnection("jdbc:derby:" + COPIA + ";shutdown=true");
		} catch (SQLException chiusa) {
			assertEquals("08006", chiusa.getSQLState());
		}
		return materie;
	}

	@Test
	public void esportaUnaCopiaCheDerbyApre() throws SQLException {
		esporta();
		assertTrue(Ambiente.visto(Principale.TP.getTesto("esportaCompletoTesto")));
		assertTrue(materieDellaCopia().contains("Latino"));
		// Exporting leaves the live database intact.
		assertNotNull(new DBManager().getMateria("Latino"));
	}

	@Test
	public void unaSecondaHomeAllAvvioImportaLaCopiaPiuRecente() throws Exception {
		String domanda = Principale.TP.getTesto("confermaImportaTesto");
		String casa = System.getProperty("user.home");
		File seconda = new File("target/seconda-home");
		Ambiente.cancella(seconda);
		new File(seconda, "Documents/db").mkdirs();
		esporta();
		// Files.walk lists each directory before its contents, so directories exist before their
		// files are copied; COPY_ATTRIBUTES keeps the older timestamps.
		for (Path p : (Iterable<Path>) Files.walk(Paths.get(COPIA))::iterator)
			Files.copy(p, seconda.toPath().resolve("Documents/db/diario").resolve(Paths.get(COPIA).relativize(p)),
					StandardCopyOption.COPY_ATTRIBUTES);
		// The pause gives later writes a later timestamp than the copied files.
		Thread.sleep(20);
		new DBManager().saveMateria(0, "Greco", "", "", "", "", "");
		// A lesson from 0:00 to 23:59 today is current whenever the test runs, so the window title
		// shows it.
		Ambiente.orario(new Data(), "Tutto il giorno", 0, 0, 23, 59, "Latino");
		Ambiente.registra(new DBManager().getLezione(new Data()), id -> new Comunicazione(0, id, "Gita", "Avviso"));
		esporta();

		// The new start uses the second home, whose copy is older than the one just exported.
		System.setProperty("user.home", seconda.getAbsolutePath());
		try {
			Principale.sincronizzato = false;
			Ambiente.risposte.add(JOptionPane.YES_OPTION);
			Principale.main(new String[0]);
			Ambiente.attendi(() -> Ambiente.finestra() != null && Ambiente.finestra().isShowing());
			assertTrue(Ambiente.visto(domanda));
			// Greco was saved only after the first copy, so finding it proves the newer export was
			// imported.
			assertNotNull(new DBManager().getMateria("Greco"));
			Interfaccia avviata = Ambiente.finestra();
			assertTrue(avviata.getTitle().startsWith("Diario - Tutto il giorno - Latino"));
			assertEquals("Avviso", avviata.tabbedPane.getTitleAt(0));
			Ambiente.suEdt(() -> avviata.aggiornaItem.doClick());
			Ambiente.suEdt(() -> Ambiente.finestra().compitiTA.muoviGiorno(1));
			assertFalse(Ambiente.errore());

			Ambiente.dialoghi.clear();
			// With the dialog record cleared, an equal copy and then an older copy, after a newer
			// local change, must not raise the import question.
			Ambiente.suEdt(() -> Ambiente.finestra().importaItem.doClick()); // copia uguale
			Thread.sleep(20);
			new DBManager().saveMateria(0, "Arte", "", "", "", "", "");
			Ambiente.suEdt(() -> Ambiente.finestra().importaItem.doClick()); // copia più vecchia
			assertFalse(Ambiente.visto(domanda));
		} finally {
			// Restored even on failure, so later tests use the real home.
			System.setProperty("user.home", casa);
		}
	}

	@Test
	public void chiudereLaFinestraProponeLEsportazioneEdEsce() {
		// Every permission is allowed, but System.exit becomes an exception, which comes back from
		// suEdt as the cause.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {
			}

			public void checkExit(int stato) {
				throw new SecurityException("exit " + stato);
			}
		});
		try {
			Ambiente.suEdt(() -> f.dispatchEvent(new java.awt.event.WindowEvent(f,
					java.awt.event.WindowEvent.WINDOW_CLOSING)));
			// Reached only if closing did not call exit.
			throw new AssertionError("il programma non è uscito");
		} catch (RuntimeException uscita) {
			assertEquals("exit 0", uscita.getCause().getMessage());
		} finally {
			// Removed in finally so later code can exit normally.
			System.setSecurityManager(null);
		}
		// Closing first asked whether to export.
		assertTrue(Ambiente.visto(Principale.TP.getTesto("confermaEsporta")));
	}
}
