/*
 * Builds and runs the main window for one lesson: a header panel on top, a tabbed pane in the
 * centre with one tab per activity and the create and save buttons below it, and a notes pad over
 * a homework panel on the right. The constructor may first import the database, once per run, when
 * the synchronisation setting is automatic. It then calls jbInit, which loads the lesson's
 * activities into vAttivita, opens a tab for each, and wires the menus, shortcuts and buttons to
 * the handlers below. The create handlers store the lesson once through DBManager before the first
 * new activity, append to vAttivita and open a tab, and the save handler writes vAttivita back
 * with the lesson. Navigation passes a key to Principale.cambiaLezione and disposes this frame,
 * while the settings handlers write into Principale.CM, where the constructor, jbInit and the exit
 * handler read them back.
 */
package diario;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Most fields are Swing parts created by their initialisers, which run before the constructor
 * body. The lesson state lives in lezioneCorrente, vAttivita, numeroCompiti and salvata, and
 * jbInit fills or resets these.
 */
public class Interfaccia extends JFrame {
  private static final long serialVersionUID = 1L;
  JPanel contentPane;
  BorderLayout borderLayout1 = new BorderLayout();
  JMenuBar jMenuBar1 = new JMenuBar();
  JMenu jMenuFile = new JMenu();
  JMenuItem jMenuFileExit = new JMenuItem();
  JMenu jMenuHelp = new JMenu();
  JMenuItem novitaItem = new JMenuItem();
  JMenuItem jMenuHelpAbout = new JMenuItem();
  JToolBar jToolBar = new JToolBar();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  JButton jButton3 = new JButton();
  /**
   * Icon paths start at Principale.getMainPath(), so that value must be ready before the first
   * Interfaccia is built.
   */
  ImageIcon image1 = new ImageIcon(Principale.getMainPath() + "Assets"  + File.separator + "openFile.png");
  ImageIcon image2 = new ImageIcon(Principale.getMainPath() + "Assets"  + File.separator +"closeFile.png");
  ImageIcon image3 = new ImageIcon(Principale.getMainPath() + "Assets"  + File.separator +"help.png");

  JMenu jMenuNuovaAttivita = new JMenu();
  JMenuItem appuntiItem = new JMenuItem();
  JMenuItem comunicazioneItem = new JMenuItem();
  JMenuItem compitoItem = new JMenuItem();
  JMenuItem salvaAttivitaItem = new JMenuItem();
  JMenuItem compitiGiornoSuccessivoItem = new JMenuItem();
  JMenuItem compitiGiornoPrecedenteItem = new JMenuItem();
  JMenu jMenuAttivita = new JMenu();
  JMenuItem attSuccItem = new JMenuItem();
  JMenuItem attPrecItem = new JMenuItem();

  JMenuItem jMenuItem6 = new JMenuItem();
  JMenuItem jMenuItem7 = new JMenuItem();

  JMenu jMenu2 = new JMenu();
  JMenuItem esportaItem = new JMenuItem();
  JMenuItem importaItem = new JMenuItem();
  JMenuItem jMenuItem8 = new JMenuItem();
  JMenuItem jMenuItem9 = new JMenuItem();
  JMenuItem jMenuItem10 = new JMenuItem();
  JMenuItem jMenuItem11 = new JMenuItem();
  JMenuItem jMenuItem12 = new JMenuItem();
  JMenuItem jMenuItem13 = new JMenuItem();
  JMenu jMenuLezione = new JMenu();
  JMenuItem lezMatPrecItem = new JMenuItem();
  JMenuItem lezMatSuccItem = new JMenuItem();
  JMenuItem lezSuccItem = new JMenuItem();
  JMenuItem lezPrecItem = new JMenuItem();
  JMenu jMenuStrumenti = new JMenu();



  JMenuItem impostaOreMenu=new JMenuItem();
  JMenuItem impostazioneMaterie=new JMenuItem();
  JMenu impostazioni=new JMenu();
  JMenu aspettoInterfaccia=new JMenu();
  JMenu sincronizzaDati=new JMenu();
  JMenu prolissita=new JMenu();
  JRadioButtonMenuItem metal=new JRadioButtonMenuItem();
  JRadioButtonMenuItem system=new JRadioButtonMenuItem();
  JRadioButtonMenuItem auto=new JRadioButtonMenuItem();
  JRadioButtonMenuItem man=new JRadioButtonMenuItem();
  ButtonGroup aspetto=new ButtonGroup();
  ButtonGroup sync=new ButtonGroup();
  JRadioButtonMenuItem basso=new JRadioButtonMenuItem();
  JRadioButtonMenuItem medio=new JRadioButtonMenuItem();
  JRadioButtonMenuItem alto=new JRadioButtonMenuItem();
  ButtonGroup prolissitaGroup=new ButtonGroup();

  JMenuItem aggiornaItem=new JMenuItem();


  JTabbedPane tabbedPane = new JTabbedPane();
  JPanel PU = new PannelloUtility();
  /**
   * Created in jbInit from the lesson and the Materie list. The save handler casts it back to
   * Testata to read the subject chosen there.
   */
  JPanel testata = null ;
  JPanel pannelloAttivita = new JPanel(new BorderLayout());



  JPanel latoDX = new JPanel(new BorderLayout());
  NutPad noteTA = new NutPad();
  /**
   * Target of the homework-day menu items, which call its muoviGiorno. jbInit places it below the
   * notes pad.
   */
  Compiti compitiTA = new Compiti();


  /**
   * The activity tab most recently made by a create handler, which focuses its descrizioneBreveTA
   * once the tab is added.
   */
  Scheda attivita = null ;

  /**
   * Null when no lesson is set. It can be replaced by the constructor's automatic import, and by
   * the first create handler, which swaps in the copy read back from the database.
   */
  Lezione lezioneCorrente=null;
  /**
   * Activities in the same order as the tabs they produced. The create handlers append to it and
   * salvaAttivitaItem_actionPerformed writes it out. It stays the empty vector from this
   * initialiser when there is no lesson.
   */
  Vector<Attivita> vAttivita = new Vector<Attivita>();
  /**
   * Homework count used to number new homework tabs. jbInit counts the loaded CompitoPerCasa
   * entries, and compito_actionPerformed adds one before building each title.
   */
  int numeroCompiti = 0 ;
  /**
   * A new DBManager is made for each database step and closed at the end of that step. The field
   * only holds the latest one.
   */
  DBManager dbm ;
  Data adesso;
  /**
   * Built in jbInit and handed to the header.
   */
  Materie materie = null;
  /**
   * False until the lesson has been written once in this frame. The first create handler to run
   * stores the lesson and sets this flag, so later creations skip that write.
   */
  boolean salvata = false ;
  JMenuItem jMenuAiutoLinea = new JMenuItem();
  JMenuItem jMenuTastiRapidi = new JMenuItem();
  //Construct the frame
  
  public Interfaccia(Lezione lezioneCorrente){

  	
      // Assigned first so jbInit sees it. The automatic import below may overwrite it.
      this.lezioneCorrente = lezioneCorrente;
    try{
    	// Closing the window goes through the same handler as File, Exit, so the automatic export
    	// and System.exit also run when the window is closed.
    	addWindowListener(new WindowAdapter() {
    			public void windowClosing(WindowEvent e) {
    				jMenuFileExit_actionPerformed(null);
    			}
    		});
    	// The import runs only if no earlier frame in this run has imported
    	// (Principale.sincronizzato) and the stored synchronisation mode equals AUTO. A missing or
    	// non-numeric setting makes parseInt throw, which skips jbInit and goes straight to the
    	// outer catch.
    	if (!Principale.sincronizzato && Integer.parseInt(Principale.CM.getProperties().getProperty(ParametersHolder.SINCRONIZZAZIONE)) == ParametersHolder.AUTO){
    		try {
    			// Any failure in this block is dropped by the empty catch, and the lesson passed
    			// in stays in use. When importaDB itself throws, the flag stays false, so the next
    			// frame built tries the import again.
    			new GestConsDBFile().importaDB();
    			// The flag is set before the reload, so a failure in getLezione still counts the
    			// import as done.
    			Principale.sincronizzato=true;
    			// The lesson of the current hour is read again from the imported data, for this
    			// frame and for the navigation in Principale.
    			dbm = new DBManager();
    			this.lezioneCorrente = Principale.lezioneCorrente = dbm.getLezione(new Data());
    			dbm.closeConn();
    			}
    		catch (Exception e1){}
    	}
    	// Builds the whole UI. Any exception from it, or from the setting check above, is printed
    	// and passed to GestoreEccezioni with code 1, and the frame is left as far as it got.
    	jbInit();
    }
    
	  catch(Exception exception){
	  	// Code 1 marks failures during construction. Each call site in this class passes its own
	  	// number, from 1 to 11.
	  	exception.printStackTrace();
		new GestoreEccezioni (getClass().getName(),1,exception.toString()).handle();
	  }
  }

  //Component initialization
  private void jbInit() throws Exception  {
    // Reset here because the flag belongs to this frame's lesson. The first create handler sets
    // it.
    salvata = false ;
    adesso = new Data();
    
    materie = new Materie() ;

    // This must run after the constructor's reload, because the header takes the lesson object
    // that is current at this point.
    testata = new Testata (lezioneCorrente, materie);
    setIconImage(new ImageIcon(Principale.getMainPath() + "Assets"  + File.separator + "icon-2.gif").getImage());

    if (lezioneCorrente != null){
    	// The unchecked cast assumes getAttivita returns a Vector of Attivita. With no lesson,
    	// vAttivita keeps the empty vector from its initialiser.
    	vAttivita = (Vector<Attivita>) lezioneCorrente.getAttivita();
    }  
    pannelloAttivita.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("pannelloAttivita"));
    String titolo= "";
    Attivita corrente = null; 
    // Each activity gets one tab, in list order, titled with its toString. A type that matches
    // none of the three checks gets no tab, but it stays in vAttivita and is still written on
    // save. For example, a list of a CompitoPerCasa, an Appunto and another CompitoPerCasa gives
    // three tabs and leaves numeroCompiti at 2, so the next new homework is numbered 3.
    for (int curAtt = 0 ; curAtt < vAttivita.size() ; curAtt++){
      corrente = vAttivita.elementAt(curAtt);
      titolo = corrente.toString();
      if (corrente instanceof Appunto) tabbedPane.add(titolo, new SchedaAppunti (corrente));
      if (corrente instanceof CompitoPerCasa) {
		 tabbedPane.add(titolo, new SchedaCompito (corrente));
		 numeroCompiti++ ;
      }
      if (corrente instanceof Comunicazione) tabbedPane.add(titolo, new SchedaComunicazione (corrente));
    }
    setExtendedState(JFrame.MAXIMIZED_BOTH);
    contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(borderLayout1);
    this.setSize(new Dimension(400, 300));
    // aggiustaTitolo reads the hour, subject and date from the lesson, so it is called only when a
    // lesson exists. Otherwise the title uses the noLezioniImpostate text.
    if (lezioneCorrente != null) aggiustaTitolo(lezioneCorrente);
		else setTitle (Principale.TP.getTesto("titoloProgramma") + " - " + Principale.TP.getTesto("noLezioniImpostate"));
    jMenuFile.setMnemonic('F');
    jMenuFile.setText("File");
    jMenuFile.getAccessibleContext().setAccessibleName("File");
    jMenuFile.setToolTipText (Principale.TP.getTesto("menuGestioneFPric"));
    jMenuAttivita.setMnemonic('A');
    jMenuAttivita.setText(Principale.TP.getTesto("attivita"));
    jMenuAttivita.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("attivita"));
    jMenuAttivita.setToolTipText(Principale.TP.getTesto("gestAttLezCorr"));
    jMenuFileExit.setMnemonic('E');
    jMenuFileExit.setText(Principale.TP.getTesto("esci"));
    jMenuFileExit.addActionListener(new Interfaccia_jMenuFileExit_ActionAdapter(this));
    jMenuFileExit.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("esciDalProg"));
    jMenuFileExit.setToolTipText(Principale.TP.getTesto("uscitaDalProg"));
    jMenuLezione.setMnemonic('L');
    jMenuLezione.setText(Principale.TP.getTesto("Lezione"));
    jMenuLezione.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("Lezione"));
    jMenuLezione.setToolTipText(Principale.TP.getTesto("menuPerLezioni"));
    jMenuHelp.setMnemonic('I');
    jMenuHelp.setText(Principale.TP.getTesto("Aiuto"));
    jMenuHelp.setToolTipText(Principale.TP.getTesto("AiutoTT"));
    jMenuHelpAbout.setMnemonic('I');
    jMenuHelpAbout.setText(Principale.TP.getTesto("infoSu"));
    jMenuHelpAbout.addActionListener(new Interfaccia_jMenuHelpAbout_ActionAdapter(this));
    jMenuHelpAbout.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("infoSuAN") + " I");
    jMenuHelpAbout.setToolTipText(Principale.TP.getTesto("infoSuAN"));

    novitaItem.setMnemonic('N');
    novitaItem.setText(Principale.TP.getTesto("novitaDella") + " " + Principale.TP.getTesto("versione"));
    
    novitaItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Info info=new Info("novita",new JFrame());
        info.setVisible(true);
      }
    });
    novitaItem.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("novitaQuestaVersione"));
    novitaItem.setToolTipText(Principale.TP.getTesto("novitaQuestaVersioneTT"));

    jMenuNuovaAttivita.setMnemonic('N');
    jMenuNuovaAttivita.setText(Principale.TP.getTesto("nuovaAttivita"));
    jMenuNuovaAttivita.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("nuovaAttivitaAN"));
    jMenuNuovaAttivita.setToolTipText(Principale.TP.getTesto("nuovaAttivitaTT"));
    appuntiItem.setMnemonic('P');
    // Shortcuts set in this method: Ctrl+P, Ctrl+M and Ctrl+O for the three create items; Alt+T to
    // save; Alt+F2/F3 for attPrecItem and attSuccItem; F2/F3 for lessons; Ctrl+F2/F3 by subject;
    // Shift+F2/F3 for the homework day; F1 and F4 for help pages; F5 aggiornaItem; F6 export; F7
    // import; F8 subjects; F9 calendar. A new shortcut must not reuse one of these.
    appuntiItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK));
    appuntiItem.setText(Principale.TP.getTesto("Appunti"));
    appuntiItem.addActionListener(new Interfaccia_appuntiItem_actionAdapter(this));
    appuntiItem.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("CreaNApp") + " ALT + P");
    appuntiItem.setToolTipText(Principale.TP.getTesto("CreaNAppTT"));
    comunicazioneItem.setMnemonic('M');
    comunicazioneItem.setText(Principale.TP.getTesto("Comunicazione"));
    comunicazioneItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M, InputEvent.CTRL_MASK));
    comunicazioneItem.addActionListener(new Interfaccia_comunicazioneItem_actionAdapter(this));
    comunicazioneItem.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("ComunicazioneAN") + " ALT + M");
    comunicazioneItem.setToolTipText(Principale.TP.getTesto("ComunicazioneTT"));
    compitoItem.setMnemonic('O');
    compitoItem.setText(Principale.TP.getTesto("Compito"));
    compitoItem.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("CompitoAN") + " ALT + O");
    compitoItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
    compitoItem.addActionListener(new Interfaccia_compitoItem_actionAdapter(this));
    compitoItem.setToolTipText(Principale.TP.getTesto("CompitoTT"));
    attSuccItem.setMnemonic('S');
    attSuccItem.setText(Principale.TP.getTesto("AttivitaSucc"));
    attSuccItem.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("AttivitaSuccAN") + " ALT + F3");
    attSuccItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F3, InputEvent.ALT_MASK));
    attSuccItem.setToolTipText(Principale.TP.getTesto("AttivitaSuccTT"));
    attPrecItem.setMnemonic('R');
    attPrecItem.setText(Principale.TP.getTesto("AttivitaPrec"));
    attPrecItem.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("AttivitaPrecAN") + " ALT + F2");
    attPrecItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2, InputEvent.ALT_MASK));
    attPrecItem.setToolTipText(Principale.TP.getTesto("AttivitaPrecTT"));
    salvaAttivitaItem.setMnemonic('A');
    salvaAttivitaItem.setText(Principale.TP.getTesto("salvaAtt"));
    salvaAttivitaItem.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("salvaAtt") + " Alt + T");
    salvaAttivitaItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.ALT_MASK));
    salvaAttivitaItem.addActionListener(new Interfaccia_salvaAttivitaItem_actionAdapter(this));
    salvaAttivitaItem.setToolTipText(Principale.TP.getTesto("salvaAttTT"));

    lezMatPrecItem.setMnemonic('P');
    lezMatPrecItem.setText(Principale.TP.getTesto("LezPrecMat"));
    lezMatPrecItem.addActionListener(new Interfaccia_lezMatPrecItem_actionAdapter(this));
    lezMatPrecItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2, InputEvent.CTRL_MASK));
    lezMatPrecItem.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("LezPrecMatAN") + " Control + F2");
    lezMatPrecItem.setToolTipText(Principale.TP.getTesto("LezPrecMatTT"));
    lezMatSuccItem.setMnemonic('S');
    lezMatSuccItem.setText(Principale.TP.getTesto("LezSuccMat"));
    lezMatSuccItem.addActionListener(new Interfaccia_lezMatSuccItem_actionAdapter(this));
    lezMatSuccItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F3, InputEvent.CTRL_MASK));
    lezMatSuccItem.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("LezSuccMatAN") + " Control + F3");
    lezMatSuccItem.setToolTipText(Principale.TP.getTesto("LezSuccMatTT"));
    lezSuccItem.setMnemonic('U');
    lezSuccItem.setText(Principale.TP.getTesto("LezSucc"));
    lezSuccItem.addActionListener(new Interfaccia_lezSuccItem_actionAdapter(this));
    lezSuccItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0));
    lezSuccItem.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("LezSuccAN") + " F3");
    lezSuccItem.setToolTipText(Principale.TP.getTesto("LezSuccTT"));
    lezPrecItem.setMnemonic('R');
    lezPrecItem.setText(Principale.TP.getTesto("LezPrec"));
    lezPrecItem.addActionListener(new Interfaccia_lezPrecItem_actionAdapter(this));
    lezPrecItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0));
    lezPrecItem.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("LezPrecAN") + " F2");
    lezPrecItem.setToolTipText(Principale.TP.getTesto("LezPrecTT"));

    jMenuStrumenti.setMnemonic('S');
    jMenuStrumenti.setText(Principale.TP.getTesto("Strumenti"));
    jMenuStrumenti.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("Strumenti"));
    jMenuStrumenti.setToolTipText(Principale.TP.getTesto("StrumentiTT"));

    impostaOreMenu.setToolTipText("");
    impostaOreMenu.setMnemonic('O');
    impostaOreMenu.setText(Principale.TP.getTesto("ImpostazioneCalendario"));
    impostaOreMenu.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("ImpostazioneCalendarioAN") + " F9");
    impostaOreMenu.addActionListener(new Interfaccia_impostaOreMenu_actionAdapter(this));

    impostaOreMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0));
    impostaOreMenu.setToolTipText(Principale.TP.getTesto("ImpostazioneCalendarioTT"));

    impostazioneMaterie.setMnemonic('M');
    impostazioneMaterie.setText(Principale.TP.getTesto("ImpostazioneMaterie"));
    impostazioneMaterie.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("ImpostazioneMaterieAN") + " F8");
    impostazioneMaterie.addActionListener(new Interfaccia_impostazioneMaterie_actionAdapter(this));

    impostazioneMaterie.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0));

    impostazioneMaterie.setToolTipText(Principale.TP.getTesto("ImpostazioneMaterieTT"));

    jToolBar.setOrientation(JToolBar.VERTICAL);
    aggiornaItem.setText(Principale.TP.getTesto("AggiornaFinestra"));
    aggiornaItem.addActionListener(new Interfaccia_aggiornaItem_actionAdapter(this));
    aggiornaItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
    aggiornaItem.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("AggiornaFinestraAN") + " F5");
    aggiornaItem.setToolTipText(Principale.TP.getTesto("AggiornaFinestraTT"));

    metal.addActionListener(new Interfaccia_metal_actionAdapter(this));
    system.addActionListener(new Interfaccia_system_actionAdapter(this));
    auto.addActionListener(new Interfaccia_auto_actionAdapter(this));
    man.addActionListener(new Interfaccia_man_actionAdapter(this));
    
    jMenuAiutoLinea.setText(Principale.TP.getTesto("AiutoInLinea"));
    jMenuAiutoLinea.addActionListener(new Interfaccia_jMenuAiutoLinea_actionAdapter(this));
    jMenuAiutoLinea.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
    jMenuAiutoLinea.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("AiutoInLinea") + " F1" );
    jMenuAiutoLinea.setToolTipText(Principale.TP.getTesto("AiutoInLineaTT"));
    
    jMenuTastiRapidi.setText(Principale.TP.getTesto("TastiRapidi"));
    jMenuTastiRapidi.addActionListener(new Interfaccia_jMenuTastiRapidi_actionAdapter(this));
    jMenuTastiRapidi.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0));
    jMenuTastiRapidi.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("TastiRapidiAN") + " F4" );
    jMenuTastiRapidi.setToolTipText(Principale.TP.getTesto("TastiRapidiTT"));

    esportaItem.setMnemonic('S');
    esportaItem.setText(Principale.TP.getTesto("esporta"));
    esportaItem.addActionListener(new Interfaccia_esportaItem_ActionAdapter(this));
    esportaItem.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("esportaAC"));
    esportaItem.setToolTipText(Principale.TP.getTesto("esportaTT"));
    esportaItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0));

     importaItem.setMnemonic('I');
    importaItem.setText(Principale.TP.getTesto("importa"));
    importaItem.addActionListener(new Interfaccia_importaItem_ActionAdapter(this));
    importaItem.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("importaAC"));
    importaItem.setToolTipText(Principale.TP.getTesto("importaTT"));
    importaItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));
    
     jMenuBar1.add(jMenuFile);
    jMenuAttivita.add(jMenuNuovaAttivita);
    jMenuFile.add(esportaItem);
    jMenuFile.add(importaItem);
    jMenuFile.add(jMenuFileExit);

    jMenuAttivita.add(salvaAttivitaItem);
    compitiGiornoSuccessivoItem.setMnemonic('U');
    compitiGiornoSuccessivoItem.setText(Principale.TP.getTesto("CompitiGSucc"));
compitiGiornoSuccessivoItem.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("CompitiGSucc"));
    compitiGiornoSuccessivoItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F3, InputEvent.SHIFT_MASK));
    compitiGiornoSuccessivoItem.setToolTipText(Principale.TP.getTesto("CompitiGSuccTT"));
    jMenuAttivita.add(compitiGiornoSuccessivoItem);
     compitiGiornoSuccessivoItem.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
       compitiTA.muoviGiorno(0);
      }
    });
    compitiGiornoPrecedenteItem.setMnemonic('R');
    compitiGiornoPrecedenteItem.setText(Principale.TP.getTesto("CompitiGPrec"));
compitiGiornoPrecedenteItem.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("CompitiGPrec"));
    compitiGiornoPrecedenteItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2, InputEvent.SHIFT_MASK));
    compitiGiornoPrecedenteItem.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
       compitiTA.muoviGiorno(-1);
      }
    });
    compitiGiornoPrecedenteItem.setToolTipText(Principale.TP.getTesto("CompitiGPrecTT"));
    jMenuAttivita.add(compitiGiornoPrecedenteItem);
    compitiGiornoSuccessivoItem.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
       compitiTA.muoviGiorno(1);
      }
    });


    jMenuBar1.add(jMenuAttivita);
    jMenuBar1.add(jMenuLezione);
    jMenuBar1.add(jMenuStrumenti);
    jMenuBar1.add(jMenuHelp);
    jMenuHelp.add(jMenuAiutoLinea);
    jMenuHelp.add(jMenuTastiRapidi);
    jMenuHelp.add(novitaItem);
    jMenuHelp.add(jMenuHelpAbout);
    setJMenuBar(jMenuBar1);
    jMenuNuovaAttivita.add(compitoItem);
    jMenuNuovaAttivita.add(appuntiItem);
    jMenuNuovaAttivita.add(comunicazioneItem);
    // With no lesson, the menu items that create or save activities, or move by subject, are
    // disabled, because their handlers read lezioneCorrente. The buttons built further down
    // follow them.
    if (lezioneCorrente == null) {
      appuntiItem.setEnabled(false);
      comunicazioneItem.setEnabled(false);
      compitoItem.setEnabled(false);
      salvaAttivitaItem.setEnabled(false);
      lezMatPrecItem.setEnabled(false);
      lezMatSuccItem.setEnabled(false);
    }
    else {
      appuntiItem.setEnabled(true);
      comunicazioneItem.setEnabled(true);
      compitoItem.setEnabled(true);
      salvaAttivitaItem.setEnabled(true);
      lezMatPrecItem.setEnabled(true);
      lezMatSuccItem.setEnabled(true);
    }
    impostazioni.setMnemonic('N');
    impostazioni.setText(Principale.TP.getTesto("ImpostazProg"));
    impostazioni.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("ImpostazProg"));
    impostazioni.setToolTipText(Principale.TP.getTesto("ImpostazProgTT"));

    aspettoInterfaccia.setMnemonic('I');
    aspettoInterfaccia.setText(Principale.TP.getTesto("aspInterf"));
    aspettoInterfaccia.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("aspInterf"));
    aspettoInterfaccia.setToolTipText(Principale.TP.getTesto("aspInterfTT"));
    impostazioni.add(aspettoInterfaccia);

    sincronizzaDati.setMnemonic('S');
    sincronizzaDati.setText(Principale.TP.getTesto("sincronizza"));
    sincronizzaDati.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("sincronizzaAN"));
    sincronizzaDati.setToolTipText(Principale.TP.getTesto("sincronizzaTT"));
    impostazioni.add(sincronizzaDati);

    auto.setMnemonic('A');
    auto.setText(Principale.TP.getTesto("auto"));
    auto.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("autoAN"));
    auto.setToolTipText(Principale.TP.getTesto("autoTT"));
    sincronizzaDati.add(auto);

    man.setMnemonic('M');
    man.setText(Principale.TP.getTesto("manuale"));
    man.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("manualeAN"));
    man.setToolTipText(Principale.TP.getTesto("manualeTT"));
    sincronizzaDati.add(man);

    // Marks the stored synchronisation mode. Any value other than AUTO selects man.
    if (Integer.parseInt(Principale.CM.getProperties().getProperty(ParametersHolder.SINCRONIZZAZIONE))==ParametersHolder.AUTO) auto.setSelected(true); else man.setSelected(true);


    system.setMnemonic('S');
    system.setText(Principale.TP.getTesto("SLF"));
    system.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("SLF"));
    system.setToolTipText(Principale.TP.getTesto("SLFTT"));

    metal.setMnemonic('M');
    metal.setText(Principale.TP.getTesto("MLF"));
    metal.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("MLFAN"));
    metal.setToolTipText(Principale.TP.getTesto("MLFTT"));
    aspettoInterfaccia.add(metal);
    aspettoInterfaccia.add(system);





    // Any look-and-feel value other than CROSS_PLATFORM_LF selects system.
    if (Integer.parseInt(Principale.CM.getProperties().getProperty(ParametersHolder.LOOK_AND_FEEL))==ParametersHolder.CROSS_PLATFORM_LF) metal.setSelected(true);
    else system.setSelected(true);
    // Exactly one button of each pair was selected above, so adding the pairs to their groups
    // keeps that selection. From then on, the groups keep the choices exclusive when the user
    // clicks.
    aspetto.add(metal);
    aspetto.add(system);
    sync.add(man);
    sync.add(auto);


    prolissita.setMnemonic('P');
    prolissita.setText(Principale.TP.getTesto("Proliss"));
    prolissita.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("Proliss"));
    prolissita.setToolTipText(Principale.TP.getTesto("ProlissTT"));
    impostazioni.add(prolissita);

    basso.setMnemonic('P');
    basso.setText(Principale.TP.getTesto("Principiante"));
    basso.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("Principiante"));
    basso.setToolTipText(Principale.TP.getTesto("PrincipianteTT"));

    medio.setMnemonic('I');
    medio.setText(Principale.TP.getTesto("Intermedio"));
    medio.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("Intermedio"));
    medio.setToolTipText(Principale.TP.getTesto("IntermedioTT"));

    alto.setMnemonic('A');
    alto.setText(Principale.TP.getTesto("Avanzato"));
    alto.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("Avanzato"));
    alto.setToolTipText(Principale.TP.getTesto("AvanzatoTT"));


    prolissita.add(basso);
    prolissita.add(medio);
    prolissita.add(alto);
    prolissitaGroup.add(basso);
    prolissitaGroup.add(medio);
    prolissitaGroup.add(alto);

    // Each level is written as soon as it is clicked; there is no separate apply step.
    basso.addActionListener(new Interfaccia_basso_actionAdapter(this));
    alto.addActionListener(new Interfaccia_alto_actionAdapter(this));
    medio.addActionListener(new Interfaccia_medio_actionAdapter(this));

    // Values outside the three known levels, for example 7, fall to the default and select basso.
    // A missing value makes parseInt throw before the switch, and the error leaves jbInit.
    switch (Integer.parseInt(Principale.CM.getProperties().getProperty(ParametersHolder.PROLISSITA))) {
      case ParametersHolder.PRINCIPIANTE : { basso.setSelected(true); break;}
      case ParametersHolder.INTERMEDIO : { medio.setSelected(true); break;}
      case ParametersHolder.AVANZATO : { alto.setSelected(true); break;}
      default : { basso.setSelected(true); break;}
    }



    jMenuLezione.add(lezPrecItem);
    jMenuLezione.add(lezSuccItem);
    jMenuLezione.add(lezMatPrecItem);
    jMenuLezione.add(lezMatSuccItem);
    jMenuLezione.add(aggiornaItem);
    jMenuStrumenti.add(impostaOreMenu);
    jMenuStrumenti.add(impostazioneMaterie);
    jMenuStrumenti.add(impostazioni);

    noteTA.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("Memo"));
    latoDX.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("PannMemo"));
    // The homework panel sits at the bottom of the right column, under the notes pad. The activity
    // tabs fill the centre and the header takes the top.
    latoDX.add(compitiTA,BorderLayout.SOUTH);
    latoDX.add(noteTA, BorderLayout.CENTER);
    contentPane.add(latoDX,BorderLayout.EAST);
    pannelloAttivita.add(tabbedPane,BorderLayout.CENTER);
    contentPane.add(pannelloAttivita, BorderLayout.CENTER);
    contentPane.add(testata, BorderLayout.NORTH);
    // Each button gets a new instance of the same adapter class as its menu item, so the button
    // and the item run the same handler.
    JPanel pulsanti = new JPanel(new FlowLayout());
    JButton salvaAttButt = new JButton(Principale.TP.getTesto("salvaAtt"));
    salvaAttButt.addActionListener(new Interfaccia_salvaAttivitaItem_actionAdapter(this));
    salvaAttButt.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("salvaAttAN") + " Alt + T");
    salvaAttButt.setMnemonic('T');
    salvaAttButt.setToolTipText(Principale.TP.getTesto("salvaAttAN"));
    JButton nuovoCompitoButton = new JButton(Principale.TP.getTesto("NuovoCompito"));
    nuovoCompitoButton.addActionListener(new Interfaccia_compitoItem_actionAdapter(this));
    nuovoCompitoButton.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("NuovoCompitoAN") + " Alt + O");
    nuovoCompitoButton.setMnemonic('O');
    nuovoCompitoButton.setToolTipText(Principale.TP.getTesto("NuovoCompitoAN"));
    JButton nuovoAppuntoButton = new JButton(Principale.TP.getTesto("NuovoAppunto"));
    nuovoAppuntoButton.addActionListener(new Interfaccia_appuntiItem_actionAdapter(this));
    nuovoAppuntoButton.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("NuovoAppuntoAN") + " Alt + P");
    nuovoAppuntoButton.setMnemonic('P');
    nuovoAppuntoButton.setToolTipText(Principale.TP.getTesto("NuovoAppuntoAN"));
    JButton nuovaComunicazioneButton = new JButton(Principale.TP.getTesto("NuovaCom"));
    nuovaComunicazioneButton.addActionListener(new Interfaccia_comunicazioneItem_actionAdapter(this));
    nuovaComunicazioneButton.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("NuovaComAN") + " Alt + M");
    nuovaComunicazioneButton.setMnemonic('M');
    nuovaComunicazioneButton.setToolTipText(Principale.TP.getTesto("NuovaComAN"));
    pulsanti.add(nuovoCompitoButton);
    pulsanti.add(nuovoAppuntoButton);
    pulsanti.add(nuovaComunicazioneButton);
    pulsanti.add(salvaAttButt);
    for (Component pulsante : pulsanti.getComponents())
      pulsante.setEnabled(lezioneCorrente != null);



    // The buttons sit under the tabs inside pannelloAttivita, not at the bottom of the window.
    pannelloAttivita.add(pulsanti, BorderLayout.SOUTH);
  }
  /**
   * The title has the form "Diario - <hour name> - <subject> - <date>".
   */
  public void aggiustaTitolo(Lezione l){
  // Needs l and its hour, subject and date to be non-null; otherwise it throws
  // NullPointerException.
  setTitle ("Diario - " + l.getOra().getNome() + " - " + l.getMateria().toString() + " - " + l.getData().toString()); }

  //File | Exit action performed
  void jMenuFileExit_actionPerformed(ActionEvent actionEvent) {
  // Prints the raw synchronisation setting to standard output before parsing it.
  System.out.println(Principale.CM.getProperties().getProperty(ParametersHolder.SINCRONIZZAZIONE));
  
	  // In AUTO mode the database is exported before leaving. Export errors are swallowed, so a
	  // failed export never stops the exit. Open activities are not saved here.
	  if (Integer.parseInt(Principale.CM.getProperties().getProperty(ParametersHolder.SINCRONIZZAZIONE)) == ParametersHolder.AUTO){
	  	try {new GestConsDBFile().esportaDB();}
	  	catch (Exception e){}
	  }
	  // Ends the whole JVM, not just this frame, so every other window of the program closes too.
	  System.exit(0);
  }


  //Help | About action performed
  void jMenuHelpAbout_actionPerformed(ActionEvent actionEvent) {
    
    // Info gets a text key and a fresh JFrame as its owner, rather than this frame.
    Info info=new Info("infoProdotto",new JFrame());

    info.setVisible(true);

  }

  public void nuovo_appunto_actionPerformed(ActionEvent e) {
    // Cancel returns null and nothing happens. An empty title is accepted and gives a tab with an
    // empty name.
    String titolo = (String) JOptionPane.showInputDialog(this, Principale.TP.getTesto("titoloAppunto"), Principale.TP.getTesto("Appunto"), JOptionPane.PLAIN_MESSAGE, null, null, "");
    if (titolo != null) {
    	// Before the first new activity, the lesson is written with setLezione, and the returned
    	// value is passed to getLezioneEffettuata to read the stored lesson back. The new activity
    	// then takes the id of that stored lesson.
    	if (!salvata){
    		dbm = new DBManager();
  	  lezioneCorrente = dbm.getLezioneEffettuata(dbm.setLezione(lezioneCorrente)) ;
  	  dbm.closeConn();
  	  salvata=true;
    	}
      // Nothing in this handler writes the activity itself. It is kept in vAttivita until
      // salvaAttivitaItem_actionPerformed runs.
      Attivita a = new Appunto(0,lezioneCorrente.getId(),"", "", titolo);
      vAttivita.addElement(a);
      attivita = new SchedaAppunti (a);
      tabbedPane.add(titolo,attivita);
      tabbedPane.setSelectedComponent(attivita);
      attivita.setTitolo(titolo);
      // Focus moves to the short description so the user can type right away.
      attivita.descrizioneBreveTA.requestFocus();
      tabbedPane.repaint();
    }
  }

  public void comunicazione_actionPerformed(ActionEvent e) {
    // Follows the same steps as nuovo_appunto_actionPerformed, with the communication title
    // prompt. Unlike that handler, it does not repaint the tabbed pane at the end.
    String titolo = (String) JOptionPane.showInputDialog(this, Principale.TP.getTesto("titoloCom"), Principale.TP.getTesto("Comunicazione"), JOptionPane.PLAIN_MESSAGE, null, null, "");
    if (titolo != null) {
    	if (!salvata){
    		dbm = new DBManager();
    		lezioneCorrente = dbm.getLezioneEffettuata(dbm.setLezione(lezioneCorrente)) ;
    		dbm.closeConn();
    		salvata=true;
    	}
      Attivita a = new Comunicazione(0, lezioneCorrente.getId() ,"", titolo);
      vAttivita.addElement(a);
      attivita = new SchedaComunicazione(a);
	    
      tabbedPane.add(titolo, attivita);
      tabbedPane.setSelectedComponent(attivita);
      attivita.setTitolo(titolo);
      attivita.descrizioneBreveTA.requestFocus();
    }
  }

  public void compito_actionPerformed(ActionEvent e) {
    // There is no dialog here. The title is the Compiti text plus the incremented counter, so with
    // numeroCompiti at 2 the new tab is numbered 3. The counter goes up on every call.
    numeroCompiti++ ;
    String titolo = Principale.TP.getTesto("Compiti") + " " + numeroCompiti;
    if (titolo != null) {
    	if (!salvata){
    		dbm = new DBManager();
    	  lezioneCorrente = dbm.getLezioneEffettuata(dbm.setLezione(lezioneCorrente)) ;
    	  dbm.closeConn() ;
    	  salvata=true;
    	}
      Attivita a = new CompitoPerCasa(0,lezioneCorrente.getId(), lezioneCorrente.getId(), "", titolo);
      vAttivita.addElement(a);
      attivita = new SchedaCompito (a);

      tabbedPane.add(titolo, attivita);
      tabbedPane.setSelectedComponent(attivita);
      attivita.setTitolo(titolo);
      attivita.descrizioneBreveTA.requestFocus();
    }
  }



  public void impostaOreMenu_actionPerformed(ActionEvent e) {
 	// setExtendedState makes this a Frame, and showing it does not block, so this handler returns
 	// at once and this frame is not refreshed afterwards.
 	SettaggioOre impostaOre = new SettaggioOre() ;
 	  impostaOre.setExtendedState(JFrame.MAXIMIZED_BOTH);
    impostaOre.setVisible(true) ;
  }

  
  public void impostazioneMaterie_actionPerformed(ActionEvent e){
    // Same pattern as impostaOreMenu_actionPerformed, for the subject settings window.
    SettaggioMaterie sm = new SettaggioMaterie();
sm.setExtendedState(JFrame.MAXIMIZED_BOTH);
sm.setVisible(true);
  }

  public void salvaAttivitaItem_actionPerformed(ActionEvent e) {
    int result ; //valore indicante se l'aggiornamento e` andato a buon fine
    String messaggio="";
    String titolo="";
    JOptionPane info;
    JDialog dialog;
    // With no activities, nothing is written and no message appears.
    if (vAttivita.size() > 0) {
      // vAttivita is attached to the lesson again on each save, since lezioneCorrente may have
      // been replaced by a reloaded object when the first activity was created. The header keeps
      // the object it was built with, so the subject chosen there is taken from it.
      lezioneCorrente.setAttivita(vAttivita);
      lezioneCorrente.setMateria(((Testata) testata).lCorrente.getMateria());
      // The code treats a result of 0 as failure, shown in an error dialog, and any other value as
      // success.
      dbm = new DBManager();
      result=dbm.setLezione(lezioneCorrente);
      if (result==0) {
        messaggio=Principale.TP.getTesto("errSalvataggio");
        titolo= Principale.TP.getTesto("errSalvataggioT");
        info=new JOptionPane(messaggio,JOptionPane.ERROR_MESSAGE);
        dialog=info.createDialog(this,titolo);
        dialog.getAccessibleContext().setAccessibleName(messaggio);
        // createDialog returns a modal dialog, so setVisible blocks until the user closes it. The
        // connection is closed only after that.
        dialog.setVisible(true);
      }
      else {
        messaggio=Principale.TP.getTesto("attSalvCorr"); //Attivita salvata correttamente
        titolo= Principale.TP.getTesto("salvEff");
        info=new JOptionPane(messaggio,JOptionPane.INFORMATION_MESSAGE);
        dialog=info.createDialog(this,titolo);
        dialog.getAccessibleContext().setAccessibleName(messaggio);
        dialog.setVisible(true);
      }
      dbm.closeConn();
    }
  }
  public void aggiornaItem_actionPerformed(ActionEvent e) {
    // Each navigation handler passes its key (aggiorna, matPrec, matSucc, lezSucc, lezPrec) to
    // Principale.cambiaLezione and then disposes this frame. If cambiaLezione throws, dispose is
    // not reached. Activities that were not saved are not written before the frame goes away.
    Principale.cambiaLezione("aggiorna");
	this.dispose();
  }

  public void lezMatPrecItem_actionPerformed(ActionEvent e){
  	Principale.cambiaLezione("matPrec");
	this.dispose();
  }

  public void lezMatSuccItem_actionPerformed(ActionEvent e){
  	Principale.cambiaLezione("matSucc");
	this.dispose();
  }

  public void lezSuccItem_actionPerformed(ActionEvent e){
  	Principale.cambiaLezione("lezSucc");
	this.dispose();
  }

  public void lezPrecItem_actionPerformed(ActionEvent e){
  	Principale.cambiaLezione("lezPrec");
	this.dispose();
  }
  public void basso_actionPerformed(ActionEvent e){
     // The level is stored as its integer in text form, which matches the parseInt in jbInit.
     // storeValues writes it out at once.
     Principale.CM.getProperties().setProperty(ParametersHolder.PROLISSITA,Integer.toString(ParametersHolder.PRINCIPIANTE));
      Principale.CM.storeValues();
  }

  public void medio_actionPerformed(ActionEvent e){
        Principale.CM.getProperties().setProperty(ParametersHolder.PROLISSITA,Integer.toString(ParametersHolder.INTERMEDIO));
      Principale.CM.storeValues();
  }

  public void alto_actionPerformed(ActionEvent e){
              Principale.CM.getProperties().setProperty(ParametersHolder.PROLISSITA,Integer.toString(ParametersHolder.AVANZATO));
      Principale.CM.storeValues();
  }
  
  /**
   * Each exception type is reported with its own code, 2 to 5 here and 6 to 9 in
   * system_actionPerformed, so a report shows which step failed.
   */
  public void metal_actionPerformed(ActionEvent e){
    try{
      Principale.changeLookAndFeel(ParametersHolder.CROSS_PLATFORM_LF,this);
    } catch (ClassNotFoundException ex){
      new GestoreEccezioni(getClass().getName(),2,ex.toString()).handle();
    } catch (InstantiationException ex){
      new GestoreEccezioni(getClass().getName(),3,ex.toString()).handle();
    } catch (IllegalAccessException ex){
      new GestoreEccezioni(getClass().getName(),4,ex.toString()).handle();
    } catch (UnsupportedLookAndFeelException ex){
      new GestoreEccezioni(getClass().getName(),5,ex.toString()).handle();
    }
    // Written after the try, so the setting is stored even when changeLookAndFeel threw.
    Principale.CM.getProperties().setProperty(ParametersHolder.LOOK_AND_FEEL,Integer.toString(ParametersHolder.CROSS_PLATFORM_LF));
    Principale.CM.storeValues();
  }

  public void man_actionPerformed(ActionEvent e){
        // The mode is read only when a frame is built and at exit. A switch to automatic therefore
        // first shows in the exit export, and in the next frame built while no import has yet
        // succeeded.
        Principale.CM.getProperties().setProperty(ParametersHolder.SINCRONIZZAZIONE,Integer.toString(ParametersHolder.MANUALE));
      Principale.CM.storeValues();

  }
  
  public void auto_actionPerformed(ActionEvent e){
        Principale.CM.getProperties().setProperty(ParametersHolder.SINCRONIZZAZIONE,Integer.toString(ParametersHolder.AUTO));
      Principale.CM.storeValues();

  }
  
  public void system_actionPerformed(ActionEvent e){
    try{
      // Same pattern as metal_actionPerformed, with SYSTEM_LF and codes 6 to 9.
      Principale.changeLookAndFeel(ParametersHolder.SYSTEM_LF,this);
    } catch (ClassNotFoundException ex){
      new GestoreEccezioni(getClass().getName(),6,ex.toString()).handle();
    } catch (InstantiationException ex){
      new GestoreEccezioni(getClass().getName(),7,ex.toString()).handle();
    } catch (IllegalAccessException ex){
      new GestoreEccezioni(getClass().getName(),8,ex.toString()).handle();
    } catch (UnsupportedLookAndFeelException ex){
      new GestoreEccezioni(getClass().getName(),9,ex.toString()).handle();
    }
      Principale.CM.getProperties().setProperty(ParametersHolder.LOOK_AND_FEEL,Integer.toString(ParametersHolder.SYSTEM_LF));
      Principale.CM.storeValues();
  }
  
  public void jMenuTastiRapidi_actionPerformed(ActionEvent e){
    String initialPage = "file:///"+System.getProperty("user.dir")+File.separator+"Other"+File.separator+"tasti.htm";
    new Browser(initialPage,Principale.TP.getTesto("titoloProgramma")+" - "+Principale.TP.getTesto("TastiRapidi"));
  }
  
  public void jMenuAiutoLinea_actionPerformed(ActionEvent e){
    String initialPage = "file:///"+System.getProperty("user.dir")+File.separator+"Other"+File.separator+"help.htm";
    new Browser(initialPage,Principale.TP.getTesto("titoloProgramma")+" - "+Principale.TP.getTesto("AiutoInLinea"));
  }

  public void importa_actionPerformed(ActionEvent e){
  	// Runs the same import as the constructor's automatic one, but reports failures with code 10.
  	// Nothing in this frame is rebuilt after the import.
  	GestoreConsistenza GC = new GestConsDBFile();
  	try {GC.importaDB();}
  	
catch (Exception ex){
  new GestoreEccezioni(getClass().getName(),10,ex.toString()).handle();
}
  }
  
  public void esporta_actionPerformed(ActionEvent e){
  	// Export failures are reported with code 11, unlike the exit export, which drops them.
  	GestoreConsistenza GC = new GestConsDBFile();
    try {GC.esportaDB();}
  	
catch (Exception ex){
  new GestoreEccezioni(getClass().getName(),11,ex.toString()).handle();
}
  }
}
