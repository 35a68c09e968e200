/*
 * Shows the homework due on one day in a read-only notepad and lets the user step back and forth
 * one day at a time. Each move shifts giornoVisualizzato and calls setContenuto. setContenuto
 * labels the day relative to today, yesterday or tomorrow and fills the text from getCompiti.
 * getCompiti opens a database connection, reads the day's lessons, closes the connection, and
 * groups each lesson's CompitoPerCasa activities by subject.
 */
package diario;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

public class Compiti extends Blocchetto {
	
	private static final long serialVersionUID = 1L;
	
	public Compiti() {
		// Instance fields are initialized after super() returns and before the rest of this body,
		// so the buttons, the panel and the dates already exist here.
		super();
		_editArea.setText("");
		_editArea.setEditable(false);
		// The displayed day gets the same aggiungi(1, 1) as domani, so it starts equal to it,
		// while ieri gets the opposite shift. All of these must be set before setContenuto
		// compares dates.
		giornoVisualizzato.aggiungi(1,1);
		domani.aggiungi(1,1);
		ieri.aggiungi(1,-1);
		setContenuto();
		indietroButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				muoviGiorno(-1);				
			}
		});
		avantiButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				muoviGiorno(+1);				
			}
		});
		indietroButton.getAccessibleContext().setAccessibleName(
				Principale.TP.getTesto("compitiGPrec")+" Alt + R");
		// Alt+R and Alt+U trigger the buttons; the accessible names spell these keys out.
		indietroButton.setMnemonic('R');
		indietroButton.setToolTipText(Principale.TP.getTesto("compitiGPrecTT"));
		avantiButton.getAccessibleContext().setAccessibleName(
				Principale.TP.getTesto("compitiGSucc")+" Alt + U");
		avantiButton.setMnemonic('U');
		avantiButton.setToolTipText(Principale.TP.getTesto("compitiGSuccTT"));
		pulsanti.add(indietroButton,BorderLayout.WEST);
		pulsanti.add(avantiButton,BorderLayout.EAST);
		this.add(pulsanti,BorderLayout.SOUTH);		
	}
	
	// Days at midnight, so that setContenuto can compare them with equals.
	private Data domani = new Data(true);
	private Data ieri = new Data(true);
	private Data oggi = new Data(true);
	private Data giornoVisualizzato = new Data(true);
	private Vector<NotaCompito> compiti = new Vector<NotaCompito>();
	private DataProvider dbm = null;
	private Vector<Object> lezioni = new Vector<Object>();
	private JButton indietroButton = new JButton(Principale.TP.getTesto("gP"));
	private JButton avantiButton = new JButton(Principale.TP.getTesto("gS"));
	private JPanel pulsanti = new JPanel(new BorderLayout());

	public void muoviGiorno(int quantita) {
		giornoVisualizzato.aggiungi(1,quantita);
		setContenuto();
		// Moves focus back to the text area, whose accessible name setContenuto has just updated
		// with the day and its homework.
		_editArea.requestFocusInWindow();
	}
	
	private void setContenuto() {
		setEtichetta(Principale.TP.getTesto("compitiDomani"));
		String giorno = "";
		_editArea.setText("");
		giorno = giornoVisualizzato.toString();
		if (giornoVisualizzato.getDate().equals(domani.getDate())) {
			giorno = "domani " + giornoVisualizzato.toString();
		}
		if (giornoVisualizzato.getDate().equals(ieri.getDate())) {
			giorno = "ieri " + giornoVisualizzato.toString();
		}
		if (giornoVisualizzato.getDate().equals(oggi.getDate())) {
			giorno = "oggi " + giornoVisualizzato.toString();
		}
		setEtichetta("Compiti per "+giorno);
		compiti = getCompiti(giornoVisualizzato);
		for (int k = 0; k < compiti.size(); k++) {
			_editArea.append(compiti.elementAt(k).toString());
		}
		// Puts the caret at the start after the appends, so the view opens at the first homework.
		_editArea.setCaretPosition(0);
		_editArea.getAccessibleContext().setAccessibleName(
				Principale.TP.getTesto("compitiPer")+giorno+
				_editArea.getText());
	}
	
	public Vector<NotaCompito> getCompiti(Data giorno) {
		// Ora, dato il giorno,
		// prende le lezioni del giorno.
		// Per ogni lezione del giorno
		// prende le attività
		// per ogni attività
		// se è un compito per casa lo aggiunge al vettore dei
		// compiti del giorno da restituire..
		Vector<NotaCompito> compiti = new Vector<NotaCompito>();
		// A new connection each time: an import shuts down the database and closes older ones.
		dbm = new DBManager();
		// The unchecked cast relies on the list holding Lezione objects, since the loop below
		// casts each element to Lezione.
		lezioni = (Vector<Object>) dbm.getLezioniDelGiorno(giorno);
		dbm.closeConn();
		Vector<?> tempAtt = new Vector<Object>();
		for (int lCurr = 0; lCurr < lezioni.size(); lCurr++) {
			tempAtt = ((Lezione)lezioni.elementAt(lCurr)).getAttivita();
			Materia mat = ((Lezione)lezioni.elementAt(lCurr)).getMateria();
			// Lessons whose activity list is null are skipped. A lesson that has activities but no
			// homework still adds a NotaCompito with an empty vector.
			if (tempAtt != null) {
				// Se ci sono attività..
				Vector<CompitoPerCasa> compTemp = new Vector<CompitoPerCasa>();
				for (int aCurr = 0; aCurr < tempAtt.size(); aCurr++) {
					if (tempAtt.elementAt(aCurr) instanceof CompitoPerCasa) {
						compTemp.add((CompitoPerCasa) tempAtt.elementAt(aCurr));
					}
				}
				compiti.add(new NotaCompito(mat,compTemp));
			}
		}
		return compiti;
	}
	
	public void setEtichetta(String etichetta) {
		// A null caption leaves the label unchanged.
		if(etichetta != null) {
			this.etichetta.setText(etichetta);
		}
	}
}
