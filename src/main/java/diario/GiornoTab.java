/*
 * Shows and edits one weekday's timetable as a grid: a heading row, then one row of six fields per
 * lesson (name, start hour, start minute, end hour, end minute, subject). The constructor loads
 * the day's lessons from the GiornoDelCalendario and renders each one through showAll. showAll
 * wires listeners that write every edit straight into that row's Lezione in the ore vector. The
 * buttons add a row (up to 24 lessons), delete all the day's lessons after confirmation, or check
 * the rows for inverted or overlapping times before handing ore back to the calendar day.
 */
package diario;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class GiornoTab  extends JPanel{
	private static final long serialVersionUID=1L;
	/**
	 * Grid rows including the heading row, fixed at construction; rows added later by gestoreRighe
	 * change grigliaOre but not this value, so getNumeroRighe reports the starting count.
	 */
	private int numeroRighe=0;
	private String nome=null;
	/**
	 * Column headings from the day; showAll reads indexes 0 to 5, so this must hold at least six
	 * entries.
	 */
	private String[] intestazioni=null;
	JButton nuovo=new JButton(Principale.TP.getTesto("addNewLes"));
	JButton salva=new JButton(Principale.TP.getTesto("saveDay"));
	JButton elimina=new JButton(Principale.TP.getTesto("delDay"));
	JPanel tabellaOre=new JPanel();
	JPanel pulsanti=new JPanel(new FlowLayout());
	JPanel testata=new JPanel(new FlowLayout());
	/**
	 * Lessons shown in the grid, in row order; the listeners edit these objects in place, and the
	 * save handler checks this vector and passes it to the calendar day.
	 */
	public Vector<Lezione> ore=new Vector<Lezione>();
	GridLayout grigliaOre=new GridLayout();
	GiornoDelCalendario g=new GiornoDelCalendario();
	Lezione oraCorr=null;
	/**
	 * Loop index used by the constructor; once construction ends it equals the number of lessons
	 * loaded.
	 */
	public int oraCorrente=0;
	public GiornoTab(GiornoDelCalendario g){
    	this.g=g;
    	nome=g.getNome();
        // One extra row holds the headings, e.g. three lessons give a four-row grid.
        numeroRighe=g.getNumeroLezioni()+1;
    	intestazioni=g.getCampi();
    	grigliaOre=new GridLayout(numeroRighe,intestazioni.length);
    	tabellaOre=new JPanel(grigliaOre);
    	setLayout(new FlowLayout());
    	add(tabellaOre);
    	nuovo.getAccessibleContext().setAccessibleName (Principale.TP.getTesto("addNewLesD")+" ("+this.g.getNome()+")");
    	nuovo.setMnemonic('N');
    	pulsanti.add(nuovo);
    	nuovo.addActionListener(new gestoreRighe());
        salva.getAccessibleContext().setAccessibleName (Principale.TP.getTesto("saveLesD")+" ("+this.g.getNome()+")");
        salva.setMnemonic('S');
    	pulsanti.add(salva);
    	salva.addActionListener(new gestoreSalvataggio()
    	);		
        elimina.getAccessibleContext().setAccessibleName (Principale.TP.getTesto("delLesD")+" ("+this.g.getNome()+")");
        elimina.setMnemonic('L');
    	pulsanti.add(elimina);
    	elimina.addActionListener(
            new gestoreEliminazione	(this)
    	);
       
        // With no lessons there is nothing to save or delete, so both buttons start disabled;
        // gestoreRighe enables them when a row is added.
        if (numeroRighe<=1){
				elimina.setEnabled(false);
				salva.setEnabled(false);
			}
        else{
        		elimina.setEnabled(true);
        		salva.setEnabled(true);
        }
        add(pulsanti,BorderLayout.SOUTH);
        add(testata,BorderLayout.NORTH);
        // Headings are added before any lesson so they fill the grid's first row.
        aggiungiIntestazioniTabella(tabellaOre,intestazioni);
        ore=(Vector<Lezione>)g.getLezioniDelGiorno();
        
        oraCorrente=0;
        // Lessons are rendered in the vector's order, one grid row each, so grid rows and ore stay
        // aligned.
        while (oraCorrente<ore.size()){
      	  oraCorr=ore.elementAt(oraCorrente);
      	  showAll(oraCorr,tabellaOre);
      	  oraCorrente++;
      	  
        }
	}
	/**
	 * Builds the six fields for one lesson and appends them to dove in column order, so it must be
	 * called once per row, in row order, with dove's GridLayout already sized for that row. Each
	 * field is preset from the lesson's Ora and Materia. Listeners are attached only after the
	 * combos are built, so presetting their selections writes nothing back to the lesson.
	 */
	public void showAll(Lezione lezione,JPanel dove){
			Ora o=lezione.getOra();
			String nomeOra=o.getNome();
			Coppia nomeField=new Coppia(new JTextField(nomeOra),intestazioni[0]);
			nomeField.compCoppia().getAccessibleContext().setAccessibleName (Principale.TP.getTesto("dareNomeLez")+": ");
			((JTextField)nomeField.compCoppia()).selectAll();
			// Kept on the lesson so gestoreRighe can move focus to a new row's name field.
			lezione.showingName=(JTextField)nomeField.compCoppia();
			
			Coppia oreInizioField=new Coppia(setComboOre(o.getOraInizio(),"oraInizio"),nomeOra+intestazioni[1]);
			Coppia minutiInizioField=new Coppia(setComboMinuti(o.getMinutiInizio(),"minutiInizio"),nomeOra+intestazioni[2]);
			Coppia oreFineField=new Coppia(setComboOre(o.getOraFine(),"oraFine"),nomeOra+intestazioni[3]);
			Coppia minutiFineField=new Coppia(setComboMinuti(o.getMinutiFine(),"minutiFine"),nomeOra+intestazioni[4]);
			JComboBox matCombo=new Materie().getMatCombo(lezione.getMateria().toString());
			Coppia materiaField=new Coppia(matCombo,nomeOra+intestazioni[5]);
			((JTextField)nomeField.compCoppia()).addFocusListener(
					new gestoreEtichette(lezione,oreInizioField,minutiInizioField,oreFineField,minutiFineField,materiaField));
			// One listener serves all four time combos and tells them apart by the names set in
			// setComboOre and setComboMinuti.
			gestoreComboOre gco=new gestoreComboOre(lezione,oreFineField,minutiFineField);
			((JComboBox)oreInizioField.compCoppia()).addItemListener(gco);
			((JComboBox)minutiInizioField.compCoppia()).addItemListener(gco);
			((JComboBox)oreFineField.compCoppia()).addItemListener(gco);
			((JComboBox)minutiFineField.compCoppia()).addItemListener(gco);
			((JComboBox)materiaField.compCoppia()).addFocusListener(
					new gestoreComboMaterie(lezione));
	  				
			// Only the components go into the grid; gestoreEtichette rewrites the Coppia label
			// texts when the lesson name changes.
			dove.add(nomeField.compCoppia());
			dove.add(oreInizioField.compCoppia());
			dove.add(minutiInizioField.compCoppia());
			dove.add(oreFineField.compCoppia());
			dove.add(minutiFineField.compCoppia());
			dove.add(materiaField.compCoppia());
	}
	/**
	 * Items run from 0 to 59, so each index equals its value; minutoSelezionato must be between -1
	 * and 59 or setSelectedIndex throws IllegalArgumentException.
	 */
	private JComboBox<Integer> setComboMinuti(int minutoSelezionato,String nomeCombo){
		JComboBox<Integer> minCombo=new JComboBox<Integer>();
		minCombo.setName(nomeCombo);
		for(int k=0;k<60;k++){
			minCombo.addItem(k);
		}
		minCombo.setSelectedIndex(minutoSelezionato);
		return minCombo;
	}
	/**
	 * Items run from 0 to 23 with index equal to value; oraSelezionata must be between -1 and 23
	 * or setSelectedIndex throws IllegalArgumentException.
	 */
	private JComboBox<Integer> setComboOre(int oraSelezionata,String nomeCombo){
		JComboBox<Integer> oreCombo=new JComboBox<Integer>();
		oreCombo.setName(nomeCombo);
		for(int k=0;k<24;k++){
			oreCombo.addItem(k);
		}
		oreCombo.setSelectedIndex(oraSelezionata);
		return oreCombo;
	}
/**
 * Copies the combo's selection into the lesson only when the combo loses focus, so a subject
 * chosen without leaving the combo is not yet in the lesson; the items must be Materia objects or
 * the cast fails.
 */
private class gestoreComboMaterie implements FocusListener{
		public gestoreComboMaterie(Lezione l){
			this.l=l;
		}
		private Lezione l=null;
		public void focusGained(FocusEvent e){
			
		}
		public void focusLost(FocusEvent e){
			JComboBox<?> campo=(JComboBox<?>)e.getSource();
			Materia selezionato=(Materia)campo.getSelectedItem();
			l.setMateria(selezionato);
		}
	}
private class gestoreComboOre implements ItemListener{
	public gestoreComboOre(Lezione l,Coppia off,Coppia mff){
		this.l=l;
		this.off=off;
		this.mff=mff;
	}
	private Lezione l=null;
	private Coppia off=null;
	private Coppia mff=null;
	/**
	 * Swing fires this for both the deselected and the newly selected item of one change; reading
	 * getSelectedItem rather than the event's item makes both runs write the same value.
	 */
	public void itemStateChanged(ItemEvent e){
		JComboBox<?> campo=(JComboBox<?>)e.getSource();
		Integer selezionato=(Integer)campo.getSelectedItem();
		if (campo.getName().equals("oraInizio")){
			l.getOra().setOraInizio(selezionato);
			// Changing the end combo fires this same listener again under the name oraFine, which
			// stores the new end hour; e.g. start 8 moves the end to 9, while start 23 leaves the
			// end alone because index 24 does not exist.
			JComboBox<?> fine=(JComboBox<?>)off.compCoppia();
			// l'ora di fine passa all'ora successiva, se esiste
			if (selezionato+1<fine.getItemCount())
				fine.setSelectedIndex(selezionato+1);
	 	}
		// Picking start minutes copies the same minute to the end combo, which then reaches the
		// lesson through the minutiFine branch; e.g. a start at minute 30 also sets the end
		// minutes to 30.
		if (campo.getName().equals("minutiInizio")){
			l.getOra().setMinutiInizio(selezionato);
			((JComboBox<?>)mff.compCoppia()).setSelectedIndex(selezionato);
	 	}
		if (campo.getName().equals("oraFine")){
			l.getOra().setOraFine(selezionato);
	 	}
		if (campo.getName().equals("minutiFine"))
			l.getOra().setMinutiFine(selezionato);
	}
}
/**
 * When the name field loses focus, stores the typed text as the lesson's name and rebuilds the
 * labels and accessible names of the row's other five fields from it, so each field is announced
 * as the lesson name followed by its purpose.
 */
private class gestoreEtichette implements FocusListener{
	public gestoreEtichette(Lezione l,Coppia oreInizioField,Coppia minutiInizioField,Coppia oreFineField,Coppia minutiFineField,Coppia materiaField){
		this.l=l;
		this.materiaField=materiaField;
		this.oreInizioField=oreInizioField;
		this.minutiInizioField=minutiInizioField;
		this.oreFineField=oreFineField;
		this.minutiFineField=minutiFineField;
	}
	private Lezione l=null;
	private Coppia oreInizioField,minutiInizioField,oreFineField,minutiFineField,materiaField;
	public void focusGained(FocusEvent e){
		
	}
	public void focusLost(FocusEvent e){
			JTextField campo=(JTextField)e.getSource();
			String etichetta=campo.getText();
			l.getOra().setNome(etichetta);
			// These labels put a space between name and heading, unlike the ones built in showAll.
			oreInizioField.labCoppia().setText(etichetta+" "+intestazioni[1]);
			oreInizioField.compCoppia().getAccessibleContext().setAccessibleName (" "+etichetta+": "+Principale.TP.getTesto("selezInizOra")+" ");
			minutiInizioField.labCoppia().setText(etichetta+" "+intestazioni[2]);
			minutiInizioField.compCoppia().getAccessibleContext().setAccessibleName (" "+etichetta+": "+Principale.TP.getTesto("selezInizMin")+" ");
			oreFineField.labCoppia().setText(etichetta+" "+intestazioni[3]);
			oreFineField.compCoppia().getAccessibleContext().setAccessibleName (" "+etichetta+": "+Principale.TP.getTesto("selezFinOra")+" ");
			minutiFineField.labCoppia().setText(etichetta+" "+intestazioni[4]);
			minutiFineField.compCoppia().getAccessibleContext().setAccessibleName (" "+etichetta+": "+Principale.TP.getTesto("selezFinMin")+" ");
			materiaField.labCoppia().setText(etichetta+" "+intestazioni[5]);
			materiaField.compCoppia().getAccessibleContext().setAccessibleName (" "+etichetta+": "+Principale.TP.getTesto("selezmatLez")+" ");
			
			 
	}

}

public String getNome(){
	return nome;
}
public int getNumeroRighe(){
	return numeroRighe;
}


/**
 * Adds one JLabel per heading, in order; it runs before any lesson row and again after a delete,
 * so the headings always fill the grid's first row.
 */
void aggiungiIntestazioniTabella(JPanel pannello,String[] etichette){
    int k=0;
    while (k<etichette.length){
    	pannello.add(new JLabel(etichette[k]));
    	k++;
    }
}
private class gestoreRighe implements ActionListener{
public void actionPerformed (ActionEvent e){
	// A day holds at most 24 lessons; further clicks do nothing.
	if (ore.size()<24) {
			Lezione oraNew=new Lezione(0,g.getNome());
			// The grid grows first so it keeps one row per lesson plus the heading row.
			grigliaOre.setRows(grigliaOre.getRows()+1);
			salva.setEnabled(true);
			elimina.setEnabled(true);
			showAll(oraNew,tabellaOre);
			// The lesson is appended after its row is drawn, keeping ore in the same order as the
			// grid rows.
			ore.addElement(oraNew);
			// Hiding and then showing the table makes Swing lay it out and repaint it with the new
			// components.
			tabellaOre.setVisible(false);
			tabellaOre.setVisible(true);
			// showAll has just set showingName, so the cursor lands in the new row's name field.
			oraNew.showingName.requestFocusInWindow();
		} 
}
}
/**
 * Asks for confirmation, then asks the calendar day to delete all its lessons; only a YES answer
 * followed by a true result from eliminaLezioniDiOggi clears the grid and ore, while a false
 * result shows an error and leaves the grid as it was.
 */
private class gestoreEliminazione implements ActionListener{
	private  JComponent owner;
    public gestoreEliminazione	(JComponent owner){
    	this.owner=owner;
    }
    private String messaggio="";
    public void actionPerformed (ActionEvent e){
    	
    	messaggio=Principale.TP.getTesto("avvElimLez")+" "+g.getNome()+".\n"+Principale.TP.getTesto("confElim")+"?";
    	String titolo=Principale.TP.getTesto("confElimOrarioDel")+" "+g.getNome();
    	JOptionPane info=new JOptionPane(messaggio,JOptionPane.WARNING_MESSAGE,JOptionPane.YES_NO_OPTION);	
    	// createDialog returns a modal dialog, so setVisible blocks until the user answers and
    	// getValue can be read straight after.
    	JDialog dialog=info.createDialog(owner,titolo);
    	dialog.getAccessibleContext().setAccessibleName (messaggio);
    	dialog.setVisible(true);
    	// la finestra chiusa senza scelta restituisce null
    	Object scelta=info.getValue();
    	int value=(scelta instanceof Integer)?(Integer)scelta:JOptionPane.CLOSED_OPTION;
    	if(value==JOptionPane.YES_OPTION){
    		if(g.eliminaLezioniDiOggi()){
    			messaggio=Principale.TP.getTesto("lezioniDel")+" "+g.getNome()+" "+Principale.TP.getTesto("sonoStateEliminate")+".";
    			titolo=Principale.TP.getTesto("confElimOrG")+" "+g.getNome();
    			info=new JOptionPane(messaggio,JOptionPane.INFORMATION_MESSAGE);	
    			dialog=info.createDialog(owner,titolo);   
    			dialog.getAccessibleContext().setAccessibleName (messaggio);
    			dialog.setVisible(true);
    			// The day starts again empty: no lessons, only the heading row.
    			tabellaOre.removeAll();
    			ore.removeAllElements();
    			grigliaOre.setRows(1);
    			// The headings are added again because removeAll also removed them.
    			aggiungiIntestazioniTabella(tabellaOre,intestazioni);
    		}else{
    			messaggio=Principale.TP.getTesto("probElimG")+" "+g.getNome()+" "+
    			Principale.TP.getTesto("dalCalSett")+".";
    			titolo=Principale.TP.getTesto("errElimLez");
    			info=new JOptionPane(messaggio,JOptionPane.ERROR_MESSAGE);	
    			dialog=info.createDialog(owner,titolo);
    			dialog.getAccessibleContext().setAccessibleName (messaggio);
    			dialog.setVisible(true);
    		}
    	}
    	// Runs for every outcome so the grid is laid out again, e.g. after its rows were removed.
    	tabellaOre.setVisible(false);
		tabellaOre.setVisible(true);
  	}
}
/**
 * Checks every ordered pair of lessons before saving; the rows reach the calendar only when no
 * lesson starts at or after its own end and no two lessons overlap.
 */
private class gestoreSalvataggio	implements ActionListener{

    public void gestoreSalvataggio(JFrame owner){
    this.owner=owner;
	}
	private	JFrame owner=null;
	public void actionPerformed (ActionEvent e){
			Lezione L1=null;
			Lezione L2=null;
			boolean sovrapposizione=false;
			boolean inverso=false;
			String messaggio="";
			String titolo="";
			
			// Both loops stop as soon as a flag is set, so L1 and L2 still hold the offending
			// lesson or pair when the message is built.
			for(int k=0;k<ore.size()&&!sovrapposizione&&!inverso;k++){
		       	  L1=ore.elementAt(k);
		       	  int OI1=L1.getOra().getOrarioInizio();
		       	  int OF1=L1.getOra().getOrarioFine();
		       	  // Equal start and end counts as inverted, so zero-length lessons are refused.
		       	  if (OI1>=OF1)
		       		  inverso=true;
		       	  for(int j=0;j<ore.size()&& !sovrapposizione && !inverso;j++){
		       		  L2=ore.elementAt(j);
		       		  int OI2=L2.getOra().getOrarioInizio();
		       		  int OF2=L2.getOra().getOrarioFine();
		       		  // Lessons are compared by reference so that none is tested against itself.
		       		  if (L2!=L1){
		       			  // The four tests catch L2 inside L1, L2 covering L1, L2 overlapping L1's
		       			  // start and L2 overlapping L1's end. Lessons that only touch pass: with
		       			  // L1 at 10–20, L2 at 20–30 fails every test, while L2 at 15–25 trips the
		       			  // fourth because 15 >= 10, 25 >= 20 and 15 < 20.
		       			  if(OI2>=OI1&&OF2<=OF1)
		       				  sovrapposizione=true;
		       			  if(OI2<=OI1&&OF2>=OF1)
		       				  sovrapposizione=true;
		       			  if(OI2<=OI1&&OF2<=OF1&&OF2>OI1)
		       				  sovrapposizione=true;
		       			  if(OI2>=OI1&&OF2>=OF1&&OI2<OF1)
		       				  sovrapposizione=true;
		       			  	
		       		  }
		       	  }
			}
			if(sovrapposizione){
				messaggio=Principale.TP.getTesto("nonPossSalvOrarioGiorno")+" ";
				// Times print as the hour, a dot and two-digit minutes, e.g. hour 9 and minute 5
				// become 9.05.
				messaggio+=Principale.TP.getTesto("traLaLezioneDi")+"\n"+
				L1.getMateria()+" "+Principale.TP.getTesto("conInizioAlle")+" "+L1.getOra().getOraInizio()+"."+String.format("%02d",L1.getOra().getMinutiInizio())+" "+
				Principale.TP.getTesto("eFineAlle")+" "+L1.getOra().getOraFine()+"."+String.format("%02d",L1.getOra().getMinutiFine())+"\n"+
				Principale.TP.getTesto("eLaLezDi")+" \n"+L2.getMateria()+" "+Principale.TP.getTesto("conInizioAlle")+" "+L2.getOra().getOraInizio()+"."+String.format("%02d",L2.getOra().getMinutiInizio())+" "+
				Principale.TP.getTesto("eFineAlle")+" "+L2.getOra().getOraFine()+"."+String.format("%02d",L2.getOra().getMinutiFine())+".\n"+Principale.TP.getTesto("controllERitent")+".";
				titolo=Principale.TP.getTesto("errSalvataggio");
			}
			if(inverso){
				messaggio=Principale.TP.getTesto("errSalvataggioPerInverso")+"\n"+L1.getMateria()+"\n"+Principale.TP.getTesto("antecOUguale")+".";
				titolo=Principale.TP.getTesto("errSalvataggio");
			}
	        if (!sovrapposizione && !inverso){
	        	// Only a set of lessons that passed both checks is handed to the calendar day.
	        	g.setLezioniDiOggi(ore);
	        	messaggio=Principale.TP.getTesto("confermaSalvataggio");
	        	titolo=Principale.TP.getTesto("Conferma");
	        	JOptionPane info=new JOptionPane(messaggio,JOptionPane.INFORMATION_MESSAGE);
	        	JDialog dialog=info.createDialog(owner,titolo);
	        	dialog.getAccessibleContext().setAccessibleName (messaggio);
	        	dialog.setVisible(true);
	        }
	        else{
	        	JOptionPane info=new JOptionPane(messaggio,JOptionPane.ERROR_MESSAGE);
	        	JDialog dialog=info.createDialog(owner,titolo);
	        	dialog.getAccessibleContext().setAccessibleName (messaggio);
	        	dialog.setVisible(true);
	        }
		}
}

}
