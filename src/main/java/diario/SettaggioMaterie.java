/*
 * Shows one school subject at a time in an editable form (name, first and last names of two
 * teachers, notes) and lets the user step through, create, save and delete subjects. The subject
 * list is read through a fresh DBManager when the window is built and again after each save or
 * successful delete, and each of these reads is followed by closeConn. curMat holds the subject on
 * screen and curIndex its position in materie. The navigation, new, save and delete handlers read
 * or replace these fields and then call setCampi to copy curMat into the text fields.
 */
package diario;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Each button and menu item gets an inner listener class that works on the frame's shared fields.
 * Only the save and delete listeners keep state of their own, the owner frame used to parent their
 * dialogs.
 */
public class SettaggioMaterie extends JFrame {

	private static final long serialVersionUID = 1L;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel PannelloMateria = new JPanel(); // Contenitore dei campi
	JPanel PannelloPulsanti = new JPanel(); // Contenitore dei pulsanti
	JTextArea infoMateria = new JTextArea();
	GridBagLayout gbl = new GridBagLayout();
	JTextField denominazioneField = new JTextField();
	JLabel denominazione = new JLabel();
	JTextField nomeIns1Field = new JTextField();
	JLabel nomeIns1 = new JLabel();
	JTextField cognomeIns1Field = new JTextField();
	JLabel cognomeIns1 = new JLabel();
	JTextField nomeIns2Field = new JTextField();
	JLabel nomeIns2 = new JLabel();
	JTextField cognomeIns2Field = new JTextField();
	JLabel cognomeIns2 = new JLabel();
	JTextField noteField = new JTextField();
	JLabel note = new JLabel();
	JButton salvaPulsante = new JButton(Principale.TP.getTesto("Salva")); 
	JButton nuovaPulsante = new JButton(Principale.TP.getTesto("Nuova"));
	JButton chiudiPulsante = new JButton(Principale.TP.getTesto("Chiudi"));
	JButton previousPulsante = new JButton(Principale.TP.getTesto("Precedente"));
	JButton nextPulsante = new JButton(Principale.TP.getTesto("Successiva"));
	JButton eliminaPulsante = new JButton(Principale.TP.getTesto("Elimina"));
	JMenuItem avanti = new JMenuItem(Principale.TP.getTesto("Avanti"));
	JMenuItem indietro = new JMenuItem(Principale.TP.getTesto("Indietro"));
	/**
	 * Elements are cast to Materia when read; the whole list is replaced after each save or
	 * successful delete, so the subject at a given position can change.
	 */
	Vector<?> materie = null;
	Materia curMat = new Materia(); // contiene i dati della materia corrente
	/**
	 * goForward and goBack only move it to an index that exists in materie, and delete clamps it
	 * into the shortened list.
	 */
	int curIndex = 0; // indica l'indice della materia attualmente visualizzata:
					  // accedendo a questa finestra e' sempre nulla
	DataProvider dbm;

	/**
	 * Any exception from jbInit, including one raised while reading subjects, goes to
	 * GestoreEccezioni with the class name and code 1 instead of reaching the caller, so the frame
	 * may be left partly built.
	 */
	public SettaggioMaterie() {
		try {
			jbInit();
		} catch (Exception exception) {
			new GestoreEccezioni(getClass().getName(), 1, exception.toString()).handle();
		}
	}

	/**
	 * Mnemonics make Alt plus the letter press the button, and the same key text is appended to
	 * each accessible name so a screen reader announces the shortcut.
	 */
	private void jbInit() throws Exception {
		getContentPane().setLayout(borderLayout1);
		salvaPulsante.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("salvaMatC")+" alt + S");
		salvaPulsante.setMnemonic('S');
		eliminaPulsante.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("eliminaMatC")+" alt + L");
		eliminaPulsante.setMnemonic('L');
		chiudiPulsante.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("chiudeFinC")+" alt + C");
		chiudiPulsante.setMnemonic('C');
		nuovaPulsante.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("insNuovaMat")+" alt + N");
		nuovaPulsante.setMnemonic('N');
		previousPulsante.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("visMatPrec")+" alt + P");
		previousPulsante.setMnemonic('P');
		nextPulsante.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("visMatSucc")+" alt + U");
		nextPulsante.setMnemonic('U');
		// These two menu items hold the F3 and F2 accelerators set below, which step forward and
		// back through the subjects.
		getContentPane().add(avanti);
		getContentPane().add(indietro);
		PannelloMateria.setLayout(gbl);
		getContentPane().add(PannelloMateria, BorderLayout.CENTER);
		GridBagConstraints gbc = new GridBagConstraints();
		Insets campi = new Insets(5, 5, 5, 10);
		Insets etich = new Insets(5, 10, 5, 5);
		PannelloPulsanti.setLayout(new FlowLayout(FlowLayout.RIGHT));
		getContentPane().add(PannelloPulsanti, BorderLayout.SOUTH);
		PannelloPulsanti.add(salvaPulsante);
		PannelloPulsanti.add(nuovaPulsante);
		PannelloPulsanti.add(chiudiPulsante);
		PannelloPulsanti.add(eliminaPulsante);
		PannelloPulsanti.add(previousPulsante);
		PannelloPulsanti.add(nextPulsante);
		// Save and delete receive this frame so their dialogs are created with it as parent and
		// placed relative to it.
		salvaPulsante.addActionListener(new gestoreSalvataggio(this));
		nuovaPulsante.addActionListener(new gestoreNuova());
		chiudiPulsante.addActionListener(new gestoreChiudi());
		// A single gestoreMovimento class serves all four navigation controls and picks the
		// direction from the event source.
		previousPulsante.addActionListener(new gestoreMovimento());
		indietro.addActionListener(new gestoreMovimento());
		nextPulsante.addActionListener(new gestoreMovimento());
		avanti.addActionListener(new gestoreMovimento());
		eliminaPulsante.addActionListener(new gestoreEliminazione(this));
		avanti.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0));
		indietro.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0));
		infoMateria.setEditable(false);
		infoMateria.setText(Principale.TP.getTesto("insCampiSott"));
		infoMateria.setLineWrap(true);
		infoMateria.setWrapStyleWord(true);

		// Imposta il pannello dei campi
		gbc.insets = etich;
		// The same constraints object is reused for every add, so any setting not reassigned
		// before an add carries over from the previous component, weightx included.
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 2;
		gbc.fill = GridBagConstraints.BOTH;
		denominazione.setLabelFor(denominazioneField);
		denominazione.setText(Principale.TP.getTesto("Materia")); 
		denominazione.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("insNomeMat")+": ");
		denominazione.setVerticalAlignment(SwingConstants.TOP);
		denominazione.setHorizontalAlignment(SwingConstants.RIGHT);
		gbc.insets = etich;
		gbc.gridx = 0;
		gbc.gridy = 1;
		// Labels go in column 0 with the etich insets (wider left margin) and fields in column 1
		// with the campi insets (wider right margin).
		gbc.weightx = 0.1;
		gbc.gridwidth = 1;
		PannelloMateria.add(denominazione, gbc);
		gbc.insets = campi;
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.weightx = 0.9;
		gbc.fill = GridBagConstraints.BOTH;
		PannelloMateria.add(denominazioneField, gbc);

		// Primo insegnante della materia
		nomeIns1.setText(Principale.TP.getTesto("nomeIns")+" 1");
		nomeIns1.setLabelFor(nomeIns1Field);
		nomeIns1.setVerticalAlignment(SwingConstants.TOP);
		nomeIns1.setHorizontalAlignment(SwingConstants.RIGHT);
		nomeIns1.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("nomeInsAN")+": ");
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.insets = etich;
		PannelloMateria.add(nomeIns1, gbc);
		gbc.insets = campi;
		gbc.gridx = 1;
		gbc.gridy = 2;
		PannelloMateria.add(nomeIns1Field, gbc);
		cognomeIns1.setText(Principale.TP.getTesto("cognomeIns")+" 1");
		cognomeIns1.setLabelFor(cognomeIns1Field);
		cognomeIns1.setVerticalAlignment(SwingConstants.TOP);
		cognomeIns1.setHorizontalAlignment(SwingConstants.RIGHT);
		cognomeIns1.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("cognomeInsAN")+": ");
		gbc.insets = etich;
		gbc.gridx = 0;
		gbc.gridy = 3;
		PannelloMateria.add(cognomeIns1, gbc);
		gbc.insets = campi;
		gbc.gridx = 1;
		gbc.gridy = 3;
		PannelloMateria.add(cognomeIns1Field, gbc);

		// Secondo insegnante della materia
		nomeIns2.setLabelFor(nomeIns2Field);
		nomeIns2.setText(Principale.TP.getTesto("nomeIns")+" 2");
		nomeIns2.setVerticalAlignment(SwingConstants.TOP);
		nomeIns2.setHorizontalAlignment(SwingConstants.RIGHT);
		nomeIns2.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("nomeIns2AN")+": ");
		gbc.insets = etich;
		gbc.gridx = 0;
		gbc.gridy = 4;
		PannelloMateria.add(nomeIns2, gbc);
		gbc.insets = campi;
		gbc.gridx = 1;
		gbc.gridy = 4;
		PannelloMateria.add(nomeIns2Field, gbc);
		cognomeIns2.setLabelFor(cognomeIns2Field);
		cognomeIns2.setText(Principale.TP.getTesto("cognomeIns")+" 2");
		cognomeIns2.setVerticalAlignment(SwingConstants.TOP);
		cognomeIns2.setHorizontalAlignment(SwingConstants.RIGHT);
		cognomeIns2.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("cognomeIns2AN")+": ");
		gbc.insets = etich;
		gbc.gridx = 0;
		gbc.gridy = 5;
		PannelloMateria.add(cognomeIns2, gbc);
		gbc.insets = campi;
		gbc.gridx = 1;
		gbc.gridy = 5;
		PannelloMateria.add(cognomeIns2Field, gbc);

		// Campo per le note
		note.setText("Note");
		note.setLabelFor(noteField);
		note.setVerticalAlignment(SwingConstants.TOP);
		note.setHorizontalAlignment(SwingConstants.RIGHT);
		note.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("annotazioniMatAN")+": ");
		gbc.insets = etich;
		gbc.gridx = 0;
		gbc.gridy = 6;
		PannelloMateria.add(note, gbc);
		gbc.insets = campi;
		gbc.gridx = 1;
		gbc.gridy = 6;
		PannelloMateria.add(noteField, gbc);

		// Recupero le materie e setto i campi della prima
		dbm = new DBManager();
		// If no subject is returned the fields stay empty, curMat stays a blank Materia and no
		// title is set, because setCampi is the only code here that sets the title.
		materie = dbm.getMaterie();
		dbm.closeConn();
		if (materie.size() > 0) {
			curMat = (Materia) materie.elementAt(0);
			curIndex = 0;
			setCampi(curMat);
		}
	}

	/**
	 * Overwrites every field with the values held by m, discarding anything typed, and shows
	 * m.toString() both as the subject name and in the title. Focus returns to the name field.
	 */
	private void setCampi(Materia m) {
		denominazioneField.setText(m.toString());
		nomeIns1Field.setText(m.getNomeIns1());
		cognomeIns1Field.setText(m.getCognomeIns1());
		nomeIns2Field.setText(m.getNomeIns2());
		cognomeIns2Field.setText(m.getCognomeIns2());
		noteField.setText(m.getNote());
		setTitle(Principale.TP.getTesto("gestMat")+" - "+Principale.TP.getTesto("Corrente")+": " + m.toString());
		denominazioneField.requestFocusInWindow();
	}

	/**
	 * Selects the full text of each field so that, once a field has focus, typing replaces its
	 * content. It is called right after a blank subject is shown.
	 */
	private void selezionaCampi() {
		denominazioneField.selectAll();
		nomeIns1Field.selectAll();
		cognomeIns1Field.selectAll();
		nomeIns2Field.selectAll();
		cognomeIns2Field.selectAll();
		noteField.selectAll();
	}

	/**
	 * Closes only this window. No handler here saves on close, so unsaved edits in the fields are
	 * lost.
	 */
	private class gestoreChiudi implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			dispose();
		}
	}

	/**
	 * curIndex and materie are left unchanged, so moving forward or back after this shows the
	 * neighbour of the subject that was on screen before.
	 */
	private class gestoreNuova implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			curMat = new Materia();
			setCampi(curMat);
			selezionaCampi();
		}
	}

	private class gestoreSalvataggio implements ActionListener {
		public gestoreSalvataggio(JFrame owner) {
			this.owner = owner;
		}

		private JFrame owner = null;

		/**
		 * Passes curMat's own id with the current field texts to Materia.save and treats a
		 * returned id of 0 as a failed save. The list is reloaded in both cases, but curMat and
		 * curIndex are not refreshed from it.
		 */
		public void actionPerformed(ActionEvent e) {
			int id = curMat.save(curMat.getId(), denominazioneField.getText(), nomeIns1Field.getText(), cognomeIns1Field
					.getText(), nomeIns2Field.getText(), cognomeIns2Field.getText(), noteField.getText());
			dbm = new DBManager();
			materie = dbm.getMaterie();
			dbm.closeConn();
			if (id != 0) {
				String messaggio = Principale.TP.getTesto("matSalvCorr")+".";
				String titolo = Principale.TP.getTesto("salvEff"); 
				JOptionPane info = new JOptionPane(messaggio, JOptionPane.INFORMATION_MESSAGE);
				JDialog dialog = info.createDialog(owner, titolo);
				dialog.getAccessibleContext().setAccessibleName(messaggio);
				dialog.setVisible(true);
			}
			// Focus moves to the New button whether or not the save succeeded.
			nuovaPulsante.requestFocusInWindow();
		}
	}

	/**
	 * Example: with three subjects and curIndex 2, the index becomes 3, which is not below size 3,
	 * so it drops back to 2. The same subject is then redisplayed, and any unsaved edits are
	 * replaced.
	 */
	private void goForward() {
		curIndex++;
		if (materie.size() > curIndex) {
			curMat =  (Materia) materie.elementAt(curIndex);
		} else { // reimposta all'indice precedente
			curIndex--;
		}
		setCampi(curMat);
	}

	/**
	 * Mirror of goForward. From curIndex 0 it tries -1, fails the check and returns to 0. On an
	 * empty list the index also returns to where it was and curMat is redisplayed.
	 */
	private void goBack() {
		curIndex--;
		if ((curIndex >= 0) && (materie.size() > 0)) {
			curMat = (Materia) materie.elementAt(curIndex);
		} else { // reimposta all'indice precedente
			curIndex++;
		}
		setCampi(curMat);
	}

	private class gestoreMovimento implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Forward for the next button or the F3 item. Any other source, meaning the previous
			// button or the F2 item, goes back.
			if (e.getSource().equals(nextPulsante) || e.getSource().equals(avanti)) {
				goForward();
			} else {
				goBack();
			}

		}
	}

	private class gestoreEliminazione implements ActionListener {
		public gestoreEliminazione(JFrame owner) {
			this.owner = owner;
		}

		JFrame owner = null;

		public void actionPerformed(ActionEvent e) {
			// Only an explicit Yes in this confirmation goes on to delete the subject whose id
			// curMat holds.
			String messaggio = Principale.TP.getTesto("confElimMatLungo");
			String titolo = Principale.TP.getTesto("confElimMat"); 
			JOptionPane info = new JOptionPane(messaggio, JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_OPTION);
			JDialog dialog = info.createDialog(owner, titolo);
			dialog.getAccessibleContext().setAccessibleName(messaggio);
			dialog.setVisible(true);
			// se la finestra viene chiusa senza scelta il valore non e' un Integer
			Object valore = info.getValue();
			// Mapping a missing choice to CLOSED_OPTION makes closing the dialog fail the Yes
			// test, just as No does.
			int conferma = (valore instanceof Integer) ? ((Integer) valore).intValue() : JOptionPane.CLOSED_OPTION;
			if (conferma == JOptionPane.YES_OPTION) {
				dbm = new DBManager();
				// The success dialog appears only when delMateria reports true, after the list is
				// reloaded and the subject now at curIndex, or a new one, is shown. The connection
				// is closed in either case.
				if (dbm.delMateria(curMat.getId())) { // Se la materia è stata cancellata
					materie = dbm.getMaterie();
					// Deleting the last of three subjects at curIndex 2 gives min(2, 1) = 1, the
					// new last one. Deleting the middle one keeps index 1, now the subject that
					// followed it. Deleting the only subject gives min(0, -1) = -1, which max
					// raises to 0, and a blank Materia is shown.
					curIndex = Math.max(0, Math.min(curIndex, materie.size() - 1));
					curMat = materie.size() > 0 ? (Materia) materie.elementAt(curIndex) : new Materia();
					setCampi(curMat);
					titolo = Principale.TP.getTesto("matElim"); 
					messaggio = Principale.TP.getTesto("matElimLung")+".";
					info = new JOptionPane(messaggio, JOptionPane.INFORMATION_MESSAGE);
					dialog = info.createDialog(owner, titolo);
					dialog.getAccessibleContext().setAccessibleName(messaggio);
					dialog.setVisible(true);
				}
				dbm.closeConn();
			}
		}
	}

}
