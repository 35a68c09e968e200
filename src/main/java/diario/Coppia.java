/*
 * Pairs a component with a new label bound to it through setLabelFor, so the label describes that
 * component to accessibility tools.
 */
package diario;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class Coppia {

	private JComponent componente;
	private JLabel etichetta;
	
	public Coppia(JComponent componente, String etichetta) {
		this.componente = componente;
		this.etichetta = new JLabel(etichetta);
		this.etichetta.setLabelFor(this.componente);
	}
	
	public JComponent compCoppia() {
		return this.componente;
	}
	
	public JLabel labCoppia() {
		return this.etichetta;
	}
	
}
