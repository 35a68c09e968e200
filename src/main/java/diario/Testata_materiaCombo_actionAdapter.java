/*
 * Forwards the combo's action events to Testata.materiaCombo_actionPerformed, keeping the
 * selection logic in the panel.
 */
package diario;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Testata_materiaCombo_actionAdapter implements ActionListener {
	private Testata adaptee;

	Testata_materiaCombo_actionAdapter(Testata adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.materiaCombo_actionPerformed(e);
	}
}
