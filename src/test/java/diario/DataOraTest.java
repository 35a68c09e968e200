/*
 * Checks weekday arithmetic and the bounds of Ora, using localized day and month names from TP.
 */
package diario;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/** Le regole su cui poggiano orario e navigazione: i giorni della settimana e i limiti di Ora. */
public class DataOraTest {

	@BeforeClass
	public static void prepara() {
		Ambiente.prepara();
	}

	private static String t(String chiave) {
		return Principale.TP.getTesto(chiave);
	}

	@Test
	public void giorniDellaSettimana() {
		// The expected values count forward from the second day to the first: Thursday to Monday
		// 4, Sunday to Monday 1, the same day 7, an unknown name 0.
		assertEquals(4, Data.diffGiorni(t("Lunedi"), t("Giovedi")));
		assertEquals(1, Data.diffGiorni(t("Lunedi"), t("Domenica")));
		assertEquals(7, Data.diffGiorni(t("Martedi"), t("Martedi")));
		assertEquals(0, Data.diffGiorni("Lundi", t("Martedi")));
		// The seven days that follow Friday, wrapping round so Friday comes last.
		assertArrayEquals(new String[] { t("Sabato"), t("Domenica"), t("Lunedi"), t("Martedi"),
				t("Mercoledi"), t("Giovedi"), t("Venerdi") }, Data.getGiorniSucc(t("Venerdi")));
		Data d = new Data("2026-03-01 00:00:00.0");
		assertEquals(t("Domenica") + " 1 " + t("Marzo") + " 2026", d.toString());
		// aggiungi(1, -1) goes back one day across the month boundary.
		d.aggiungi(1, -1);
		assertEquals(t("Sabato") + " 28 " + t("Febbraio") + " 2026", d.toString());
	}

	@Test
	public void oreFuoriDaiLimitiRestanoQuellePredefinite() {
		Ora valida = new Ora(3, "Terza", 10, 30, 11, 15, t("Lunedi"));
		// Minutes since midnight: 10 × 60 + 30 = 630 and 11 × 60 + 15 = 675.
		assertEquals(630, valida.getOrarioInizio());
		assertEquals(675, valida.getOrarioFine());
		Ora fuori = new Ora(-1, "Fuori", 24, 0, 10, 60, t("Lunedi"));
		// The id -1, hour 24 and minute 60 are rejected, leaving id 0 and times 480 and 540, that
		// is 8:00 and 9:00.
		assertEquals(0, fuori.getId());
		assertEquals(480, fuori.getOrarioInizio());
		assertEquals(540, fuori.getOrarioFine());
		valida.setOraInizio(8);
		valida.setMinutiFine(5);
		// Only the changed part moves: 8 × 60 + 30 = 510 and 11 × 60 + 5 = 665.
		assertEquals(510, valida.getOrarioInizio());
		assertEquals(665, valida.getOrarioFine());
		assertEquals(t("Dalle") + " 8.30 " + t("alle") + " 11.05", valida.getStringaOrario());
	}
}
