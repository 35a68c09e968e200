/*
 * Builds a panel for the current lesson. If the lesson has an hour, the panel shows a subject
 * combo box and a read-only text area with the hour name, subject, date, times and subject
 * description; otherwise it shows only a message label. The constructor stores the lesson and
 * subject list, then jbInit builds the components, and any exception is passed to
 * GestoreEccezioni. Selection changes reach materiaCombo_actionPerformed through
 * Testata_materiaCombo_actionAdapter, which writes the new subject back to the lesson only when
 * the lesson is modifiable.
 */
package diario;

import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class Testata extends JPanel {
	private static final long serialVersionUID = 1L;

	public Testata(Lezione lCorrente, Materie materie) {
		this.lCorrente = lCorrente;
		this.materie = materie;
		try {
			jbInit();
		} catch (Exception ex) {
			new GestoreEccezioni(getClass().getName(), 1,
					ex.toString()).handle();
		}
	}

	private JLabel nomeOraEtichetta = new JLabel();
	private JLabel materiaEtichetta = new JLabel();
	private JComboBox<?> materiaCombo = new JComboBox<Object>();
	private JTextArea infoOra = new JTextArea();
	private Ora oraCorrente = null;
	private Materia mCorrente = null;
	Lezione lCorrente = null;
	private Materie materie = null;

	private void jbInit() throws Exception {
		this.getAccessibleContext().setAccessibleName(
				Principale.TP.getTesto("pannelloInfo"));
		this.requestFocus();

		if (lCorrente != null) {
			oraCorrente = lCorrente.getOra();
			mCorrente = lCorrente.getMateria();
		}
		if (oraCorrente == null) {
			nomeOraEtichetta.setText(Principale.TP
					.getTesto("noLezioniOraCorrente"));
			this.add(nomeOraEtichetta);
		} else {
			// materia
			materiaEtichetta.setLabelFor(materiaCombo);
			materiaEtichetta.setText(Principale.TP.getTesto("lezioneDi") + ":");
			materiaEtichetta.setDisplayedMnemonic(KeyEvent.VK_E);
			// The combo is replaced by the one from materie with the current subject preselected,
			// so the label is bound again on the next line.
			materiaCombo = materie.getMatCombo(mCorrente.toString());
			materiaEtichetta.setLabelFor(materiaCombo);
			materiaCombo.getAccessibleContext().setAccessibleName(
					Principale.TP.getTesto("matCorrente") + ": ");
			// The lesson takes whatever the new combo has selected, so the lesson and the display
			// stay in step.
			mCorrente = (Materia) materiaCombo.getSelectedItem();
			lCorrente.setMateria(mCorrente);

			// info ora
			infoOra.setText(oraCorrente.getNome() + ": "
					+ mCorrente.toString() + "\n"
					+ lCorrente.getData().toString() + "\n"
					+ oraCorrente.getStringaOrario() + "\n"
					+ mCorrente.getCompleteDesc(false));
			infoOra.setCaretPosition(0);
			infoOra.setEditable(false);
			// Resetting the caret on focus keeps the first line in view.
			infoOra.addFocusListener(new FocusAdapter() {
				public void focusGained(FocusEvent e) {
					infoOra.setCaretPosition(0);
				}

				public void focusLost(FocusEvent e) {
				}
			});
			this.add(materiaEtichetta);
			this.add(materiaCombo);
			this.add(infoOra);
			// The listener is registered last, so only selection changes made after setup reach
			// the handler.
			materiaCombo
					.addActionListener(new Testata_materiaCombo_actionAdapter(
							this));
		}
	}

	public void materiaCombo_actionPerformed(ActionEvent e) {
		// Otherwise the combo reverts to the subject chosen at construction, since mCorrente is
		// not updated here.
		if (lCorrente.modificabile()) {
			Materia selezionata = (Materia) materiaCombo.getSelectedItem();
			infoOra.setText(oraCorrente.getNome() + ": "
					+ selezionata.toString() + "\n"
					+ lCorrente.getData().toString() + "\n"
					+ oraCorrente.getStringaOrario() + "\n"
					+ selezionata.getCompleteDesc(false));
			infoOra.setCaretPosition(0);
			lCorrente.setMateria(selezionata);
		} else
			materiaCombo.setSelectedItem(mCorrente);
	}
}
