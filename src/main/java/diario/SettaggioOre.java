/*
 * Builds a weekly timetable window with one GiornoTab for each day that Calendario supplies, plus
 * a bottom menu bar for keyboard navigation. Ctrl+F3 and Ctrl+F2 move to the next or previous day
 * tab. F3 and F2 move to the next or previous lesson inside the selected tab, and both wrap around
 * at the ends. Lesson moves read and write the selected GiornoTab's oraCorrente and oraCorr fields
 * directly, so the tab's own current lesson follows the keyboard.
 */
package diario;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;

public class SettaggioOre extends JFrame{

	private static final long serialVersionUID = 1L;
	BorderLayout borderLayout1 = new BorderLayout();
	JTabbedPane giorniTab = new JTabbedPane();
	Calendario cal = new Calendario();
	JMenuBar barra = new JMenuBar();
	JMenuItem giornoAvanti = new JMenuItem(Principale.TP.getTesto("giornoSeg")); 
	JMenuItem giornoIndietro = new JMenuItem(Principale.TP.getTesto("giornoPrec")); 
	JMenuItem lezioneAvanti = new JMenuItem(Principale.TP.getTesto("lezSucc")); 
	JMenuItem lezioneIndietro = new JMenuItem(Principale.TP.getTesto("lezPrec")); 
    
    /**
     * Any exception while building the window goes to GestoreEccezioni with code 1 rather than to
     * the caller.
     */
    public SettaggioOre() {
		try {
			jbInit();
    }
    catch(Exception exception) {
	new GestoreEccezioni( getClass().getName(), 1, exception.toString()).handle();
    }
    }

    private void jbInit() throws Exception {
        getContentPane().setLayout(borderLayout1);
        setTitle(Principale.TP.getTesto("impCalScSett")); 
        getContentPane().add(giorniTab, BorderLayout.CENTER);
        // Aggiungo il pannello delle lezioni per ogni giorno
        GiornoTab tabCorrente = null;
        // Tabs are added in Calendario's day order, so tab index i holds getGiornoAtIndex(i). The
        // tab title and its accessible name both come from getNome.
        for (int giornoCorrente = 0; giornoCorrente < cal.getNumeroGiorni(); giornoCorrente++) {
        	tabCorrente = new GiornoTab(cal.getGiornoAtIndex(giornoCorrente));
        	tabCorrente.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("orLezGiorno")+" "+tabCorrente.getNome());
        	giorniTab.add(tabCorrente, tabCorrente.getNome());
        }
        // For both listener classes, direction 0 means forward and any other value means back.
        giornoAvanti.addActionListener(new muoviGiorno(0));
        giornoAvanti.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F3, InputEvent.CTRL_MASK));
        giornoAvanti.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("visPanGSAN")+" Control + F3");
        giornoIndietro.addActionListener(new muoviGiorno(1));
        giornoIndietro.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2, InputEvent.CTRL_MASK));
        giornoIndietro.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("visPanGPAN")+" Control + F2");
        lezioneAvanti.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("saltaLezSucc")+" F3");
        lezioneAvanti.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0));
        lezioneAvanti.addActionListener(new muoviLezione(0));
        lezioneIndietro.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0));
        lezioneIndietro.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("saltaLezPrec")+" F2");
        lezioneIndietro.addActionListener(new muoviLezione(1));
        getContentPane().add(barra, BorderLayout.SOUTH);
        barra.add(giornoIndietro);
        barra.add(giornoAvanti);
        barra.add(lezioneIndietro);
        barra.add(lezioneAvanti);        
    }
 
    class  muoviGiorno implements ActionListener {
    	muoviGiorno(int direzione) {
    		this.direzione = direzione;
    	}
    	
    private int direzione = 0;

	/**
	 * Wraps in both directions: with five tabs, forward from index 4 selects 0 and back from index
	 * 0 selects 4.
	 */
	public void actionPerformed(ActionEvent e ) {
		int tabCorrente = giorniTab.getSelectedIndex();
		int numeroTab = giorniTab.getTabCount();
		if (direzione == 0) { // avanti: se sono sull'ultima tab, riparte dalla prima
			if (numeroTab > (tabCorrente + 1)) {
				giorniTab.setSelectedIndex(tabCorrente + 1);
			} else {
				giorniTab.setSelectedIndex(0);
		}
		} else {
			if (tabCorrente > 0) {
				giorniTab.setSelectedIndex(tabCorrente - 1);
			} else {
				giorniTab.setSelectedIndex(numeroTab - 1);
			}
		}
	}
    }
 
    class  muoviLezione implements ActionListener {
    	public muoviLezione(int direzione) {
    		this.direzione = direzione;
    	}
    	
    	private int direzione = 0;
    	
    	public void actionPerformed(ActionEvent e) {
    		// Works on whichever day tab is selected, where oraCorrente is the position of the
    		// current lesson in its ore list. With six lessons, forward from 5 wraps to 0 and back
    		// from 0 goes to 5.
    		GiornoTab g = (GiornoTab) giorniTab.getSelectedComponent();
    		int oraCorrente = g.oraCorrente;
    		Vector<?> lezioniDelGiorno = g.ore;
    		if (direzione == 0) {
    			if ((oraCorrente + 1) >= lezioniDelGiorno.size())
    				oraCorrente = 0; // riparte dalla prima lezione
    			else 
    				oraCorrente ++;
    		} else {
    			// indietro
    			if (oraCorrente == 0)
    				oraCorrente = lezioniDelGiorno.size() - 1; // arriva all'ultima lezione
    			else 
    				oraCorrente --;
    		}
    		// Evidenzia l'edit della lezione giusta
    		g.oraCorr = (Lezione) lezioniDelGiorno.elementAt(oraCorrente);
    		// Focus goes to the chosen lesson's showingName component.
    		g.oraCorr.showingName.requestFocusInWindow(); 
    		// The new position is written back to the tab so the next press continues from this
    		// lesson.
    		g.oraCorrente = oraCorrente;
    	}
    }

    class EliminaLezione implements ActionListener {
		public void actionPerformed( ActionEvent e) {
		}
    }
    
}
