package diario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.security.Permission;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import org.junit.BeforeClass;
import org.junit.Test;

/** J11, J12 e J13: esportazione sulle radici, importazione di una copia più recente, uscita. */
public class SincronizzazioneTest {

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

	/** Le materie della copia sulla radice, lette da Derby; con un nome aggiunge prima quella materia. */
	private static List<String> materieDellaCopia(String nuova) throws SQLException {
		List<String> materie = new ArrayList<String>();
		Connection c = DriverManager.getConnection("jdbc:derby:" + COPIA);
		if (nuova != null) {
			PreparedStatement ps = c.prepareStatement("INSERT INTO Materia (denominazione) VALUES (?)");
			ps.setString(1, nuova);
			ps.executeUpdate();
		}
		ResultSet rs = c.createStatement().executeQuery("SELECT denominazione FROM Materia");
		while (rs.next())
			materie.add(rs.getString(1));
		c.close();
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
		assertTrue(materieDellaCopia(null).contains("Latino"));
		assertNotNull(new DBManager().getMateria("Latino"));
	}

	@Test
	public void importaSoloUnaCopiaPiuRecenteEIlProgrammaContinua() throws Exception {
		String domanda = Principale.TP.getTesto("confermaImportaTesto");
		esporta();
		Ambiente.dialoghi.clear();
		Ambiente.suEdt(() -> f.importaItem.doClick()); // copia uguale: non proposta
		assertFalse(Ambiente.visto(domanda));

		Thread.sleep(20);
		materieDellaCopia("Greco");
		Ambiente.risposte.add(JOptionPane.YES_OPTION);
		Ambiente.suEdt(() -> f.importaItem.doClick());
		assertTrue(Ambiente.visto(domanda));
		assertNotNull(new DBManager().getMateria("Greco"));
		Ambiente.suEdt(() -> f.aggiornaItem.doClick());
		Ambiente.suEdt(() -> Ambiente.finestra().compitiTA.muoviGiorno(1));
		assertFalse(Ambiente.errore());

		Thread.sleep(20);
		new DBManager().saveMateria(0, "Arte", "", "", "", "", "");
		Ambiente.dialoghi.clear();
		Ambiente.suEdt(() -> f.importaItem.doClick()); // copia più vecchia: non proposta
		assertFalse(Ambiente.visto(domanda));
	}

	@Test
	public void chiudereLaFinestraProponeLEsportazioneEdEsce() {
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
			throw new AssertionError("il programma non è uscito");
		} catch (RuntimeException uscita) {
			assertEquals("exit 0", uscita.getCause().getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		assertTrue(Ambiente.visto(Principale.TP.getTesto("confermaEsporta")));
	}
}
