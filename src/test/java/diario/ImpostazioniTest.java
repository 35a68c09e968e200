/*
 * Clicks the menu choices for look and feel, synchronisation and verbosity. It checks that each
 * change is written to config.cfg at once by reading it with a fresh ParametersHolder, and that a
 * window built after reloading Principale.CM starts with the saved choices selected.
 */
package diario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.BeforeClass;
import org.junit.Test;

/** Le impostazioni del programma, applicate e scritte in config.cfg, rilette all'avvio. */
public class ImpostazioniTest {

	@BeforeClass
	public static void prepara() {
		Ambiente.prepara();
	}

	@Test
	public void impostazioniScritteERiletteAlProssimoAvvio() {
		Interfaccia f = Ambiente.apri(null);
		// On a fresh home the automatic synchronisation choice is selected.
		assertTrue(f.auto.isSelected());
		Ambiente.suEdt(() -> {
			f.metal.doClick();
			f.man.doClick();
			f.alto.doClick();
		});
		assertTrue(UIManager.getLookAndFeel() instanceof MetalLookAndFeel);
		Properties letti = new ParametersHolder("config.cfg").getProperties();
		assertEquals("4", letti.getProperty(ParametersHolder.LOOK_AND_FEEL));
		assertEquals("6", letti.getProperty(ParametersHolder.SINCRONIZZAZIONE));
		assertEquals("2", letti.getProperty(ParametersHolder.PROLISSITA));

		// Replacing CM makes the next window read the file just written.
		Principale.CM = new ParametersHolder("config.cfg");
		Interfaccia riaperta = Ambiente.apri(null);
		assertTrue(riaperta.metal.isSelected());
		assertTrue(riaperta.man.isSelected());
		assertTrue(riaperta.alto.isSelected());

		// Clicking the other choice in each group must write different values again.
		Ambiente.suEdt(() -> {
			riaperta.system.doClick();
			riaperta.auto.doClick();
			riaperta.basso.doClick();
		});
		letti = new ParametersHolder("config.cfg").getProperties();
		assertEquals("3", letti.getProperty(ParametersHolder.LOOK_AND_FEEL));
		assertEquals("5", letti.getProperty(ParametersHolder.SINCRONIZZAZIONE));
		assertEquals("0", letti.getProperty(ParametersHolder.PROLISSITA));
	}
}
