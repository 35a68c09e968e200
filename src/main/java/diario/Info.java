/*
 * Wraps a JOptionPane and the dialog it creates, so callers build a message, confirmation or about
 * box whose accessible name equals its text, then show it. The Info window itself is not
 * displayed: each constructor fills d, setVisible(true) shows d, and getChoice shows d and reports
 * the button pressed. A null title or message falls back to localized default texts.
 */
package diario;

import java.awt.Component;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

public class Info	extends JDialog{

	private static final long serialVersionUID=1L;

	private JDialog d;
    private JOptionPane info;
    private String titolo=Principale.TP.getTesto("nessunTitolo");
    private String messaggio=Principale.TP.getTesto("nessunMessaggio");

    private Component owner;
    
    /**
     * opzioni is a JOptionPane option type such as YES_NO_OPTION; read the user's answer with
     * getChoice.
     */
    public Info(Component owner,String titolo,String messaggio,int tipo,int opzioni) {
		
		if (titolo!=null)
			this.titolo=titolo;
		if (messaggio!=null)
			this.messaggio=messaggio; 
		this.owner=owner;
		info=new JOptionPane(this.messaggio,tipo,opzioni);	
		d=info.createDialog(this.owner,this.titolo);
		d.getAccessibleContext().setAccessibleName(this.messaggio);
	}
	
	

	public Info(Component owner,String titolo,String messaggio,int tipo) {
		
		if (titolo!=null)
			this.titolo=titolo;
		if (messaggio!=null)
			this.messaggio=messaggio; 
		this.owner=owner;
		info=new JOptionPane(this.messaggio,tipo);
		d=info.createDialog(this.owner,this.titolo);
		d.getAccessibleContext().setAccessibleName(this.messaggio);
	}

	   /**
	    * Builds an information box with no parent component.
	    */
	   public Info(String titolo,String messaggio) {
	       if (titolo!=null)
	           this.titolo=titolo;
	       if (messaggio!=null)
	           this.messaggio=messaggio; 
	       info=new JOptionPane(this.messaggio,JOptionPane.INFORMATION_MESSAGE);
	       d=info.createDialog(null,this.titolo);
	       d.getAccessibleContext().setAccessibleName(this.messaggio);
	   }
	   
   /**
    * Builds the product information box for tipo "infoProdotto" or the release notes for "novita";
    * for any other tipo no dialog is built, so setVisible(true) and getChoice need one of these
    * two values.
    */
   public Info( String tipo,Component owner) {

       String product="";String versione=Integer.toString(Principale.versione);
       // The version number is shown as its first digit, a dot, its second digit, a dot and the
       // remaining digits, so it needs at least two digits or charAt(1) throws.
       String version=Principale.TP.getTesto("versione")+" "+versione.charAt(0)+"."+versione.charAt(1)+"."
       +versione.substring(2,versione.length());
	   
	   if(tipo.equals("infoProdotto")){
           product="Diario Scolastico Elettronico";
           String copyright="Copyright (c) 2018";
           String comments=Principale.TP.getTesto("descrizioneSoftware");
           String authors=Principale.TP.getTesto("sviluppatoDa")+" Autore Esempio "+"\nper Azienda Esempio S.r.L.\n"+
           Principale.TP.getTesto("proprieta")+" \"Istituto Esempio\" - Citta Esempio\n"+Principale.TP.getTesto("dirittiRiservati");

           titolo=Principale.TP.getTesto("infoProdotto");
           messaggio=product+"\n"+version+"\n"+copyright+"\n"+comments+"\n"+authors;	
           info=new JOptionPane(messaggio,JOptionPane.INFORMATION_MESSAGE);
       	   d=info.createDialog(owner,titolo);
           d.getAccessibleContext().setAccessibleName(messaggio);
	   }
	   if(tipo.equals("novita")){
		   titolo=Principale.TP.getTesto("novitaDella")+" "+version;
		   messaggio="";String novitaFile;
		   FileReader reader=null;
			try {
				// The release notes are read from Other/novita.txt under the working directory; if
				// the file is missing or unreadable, the stack trace is printed and the dialog
				// shows an empty message.
				novitaFile=System.getProperty("user.dir")+File.separator+"Other"+File.separator+"novita.txt";
				reader=new FileReader(novitaFile);
				JTextArea ta=new JTextArea();
				ta.read(reader,"");
				messaggio=ta.getText();  
			} catch (FileNotFoundException ex) {
				ex.printStackTrace();
				messaggio="";
			} catch (IOException ex1) {
				ex1.printStackTrace();
				messaggio="";
			} finally {
				// The reader is closed whatever happened, and an error while closing is ignored.
				try {
					if (reader!=null)
						reader.close();
				} catch (IOException ex2) {
				}
			}
			info=new JOptionPane(messaggio,JOptionPane.INFORMATION_MESSAGE);
       	    // This dialog is parented to the Info window itself rather than to owner.
       	    d=info.createDialog(this,titolo);
       	    d.getAccessibleContext().setAccessibleName(messaggio);
		   
	   }
	   
	   
	
	}

   /**
    * Only showing is passed on to d; setVisible(false) does nothing here.
    */
   public void setVisible(boolean v){
       if (v){
           d.setVisible(true);
       }

   }
   /**
    * The modal dialog blocks until it is closed, then the value of the pressed option is returned.
    */
   public int getChoice(){
	  d.setVisible(true);
	  // la finestra chiusa senza scelta restituisce null
	  Object scelta=info.getValue();
	  return (scelta instanceof Integer)?(Integer)scelta:JOptionPane.CLOSED_OPTION;
   }
}
