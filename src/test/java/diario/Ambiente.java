package diario;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;
import java.util.function.IntFunction;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Ambiente dei test: una home nuova sotto target/, CM e TP come li imposta Principale.main, e un
 * risponditore per ogni JOptionPane e JFileChooser che si apre, così nessun dialogo modale ferma un
 * test. Le risposte si mettono in coda prima dell'azione: un Integer per le opzioni, una String per
 * un titolo chiesto, un File per la cartella da scegliere. Senza risposta in coda un Sì/No riceve
 * No, una richiesta di testo Annulla, ogni altro messaggio OK.
 */
class Ambiente implements AWTEventListener {

	/** Titolo e testo di ogni dialogo apparso, nell'ordine. */
	static final List<String> dialoghi = Collections.synchronizedList(new ArrayList<String>());
	static final ConcurrentLinkedQueue<Object> risposte = new ConcurrentLinkedQueue<Object>();

	private static final File DIARIO_RADICE = new File(File.listRoots()[0], "diario");
	private static boolean installato = false;

	/** Prepara la home vuota, CM, TP e il risponditore; cancella alla fine la cartella diario della radice se l'ha creata il test. */
	static synchronized void prepara() {
		if (installato)
			return;
		installato = true;
		cancella(new File(Principale.getUserPath()));
		new File(Principale.getUserPath()).mkdirs();
		final boolean cera = DIARIO_RADICE.exists();
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				if (!cera)
					cancella(DIARIO_RADICE);
			}
		});
		Principale.CM = new ParametersHolder("config.cfg");
		Principale.TP = new TextProvider(Integer.parseInt(Principale.CM.getProperties().getProperty(
				ParametersHolder.PROLISSITA)));
		Toolkit.getDefaultToolkit().addAWTEventListener(new Ambiente(), AWTEvent.WINDOW_EVENT_MASK);
	}

	static void cancella(File f) {
		File[] figli = f.listFiles();
		if (figli != null)
			for (File figlio : figli)
				cancella(figlio);
		f.delete();
	}

	/** Mette nell'orario del giorno della settimana di quel giorno una sola lezione. */
	static void orario(Data giorno, String nome, int oraInizio, int minInizio, int oraFine,
			int minFine, String materia) {
		DBManager dbm = new DBManager();
		String g = giorno.getGiornoSettimana();
		Vector<Lezione> lezioni = new Vector<Lezione>();
		lezioni.add(new Lezione(0, dbm.getMateria(materia), new Ora(0, nome, oraInizio, minInizio,
				oraFine, minFine, g)));
		dbm.setLezioniDelGiorno(lezioni, g);
		dbm.closeConn();
	}

	/** Registra la lezione, come fa la sua prima attività, e le salva l'attività fatta con il suo id. */
	static int registra(Lezione l, IntFunction<Attivita> attivita) {
		DBManager dbm = new DBManager();
		int id = dbm.setLezione(l);
		Vector<Attivita> v = new Vector<Attivita>();
		v.add(attivita.apply(id));
		Lezione registrata = dbm.getLezioneEffettuata(id);
		registrata.setAttivita(v);
		dbm.setLezione(registrata);
		dbm.closeConn();
		return id;
	}

	/** La finestra principale su quella lezione, come la costruisce Principale. */
	static Interfaccia apri(Lezione l) {
		Interfaccia[] f = new Interfaccia[1];
		suEdt(() -> f[0] = new Interfaccia(l));
		return f[0];
	}

	static byte[] leggi(File f) {
		try {
			return java.nio.file.Files.readAllBytes(f.toPath());
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Esegue sull'EDT e aspetta: un dialogo modale aperto qui riceve la sua risposta. */
	static void suEdt(Runnable r) {
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new RuntimeException(e.getCause());
		}
	}

	/** Aspetta fino a 20 secondi che la condizione valga. */
	static void attendi(BooleanSupplier condizione) {
		long fine = System.currentTimeMillis() + 20000;
		while (!condizione.getAsBoolean()) {
			if (System.currentTimeMillis() > fine)
				throw new AssertionError("condizione non raggiunta; dialoghi: " + dialoghi);
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	static boolean visto(String testo) {
		synchronized (dialoghi) {
			for (String d : dialoghi)
				if (d.contains(testo))
					return true;
		}
		return false;
	}

	/** Vero se è apparso il dialogo di errore di GestoreEccezioni. */
	static boolean errore() {
		return visto(Principale.TP.getTesto("pErrorExt"));
	}

	/** L'ultima finestra principale aperta e ancora viva. */
	static Interfaccia finestra() {
		Interfaccia ultima = null;
		for (Frame f : Frame.getFrames())
			if (f instanceof Interfaccia && f.isDisplayable())
				ultima = (Interfaccia) f;
		return ultima;
	}

	/** Il campo perde il fuoco, come quando l'utente passa oltre. */
	static void lasciaFuoco(Component c) {
		for (FocusListener l : c.getFocusListeners())
			l.focusLost(new FocusEvent(c, FocusEvent.FOCUS_LOST));
	}

	/** Ogni componente del tipo dato sotto c, nell'ordine in cui è stato aggiunto. */
	static <T> List<T> tutti(Component c, Class<T> tipo, List<T> trovati) {
		if (tipo.isInstance(c))
			trovati.add(tipo.cast(c));
		if (c instanceof Container)
			for (Component figlio : ((Container) c).getComponents())
				tutti(figlio, tipo, trovati);
		return trovati;
	}

	static <T> T trova(Component c, Class<T> tipo) {
		List<T> trovati = tutti(c, tipo, new ArrayList<T>());
		return trovati.isEmpty() ? null : trovati.get(0);
	}

	public void eventDispatched(AWTEvent e) {
		if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog) {
			final JDialog d = (JDialog) e.getSource();
			// Un attimo di attesa: un dialogo modale chiuso mentre si apre ancora, da un thread che
			// non è l'EDT, lascia quel thread fermo per sempre.
			Timer attesa = new Timer(100, evento -> rispondi(d));
			attesa.setRepeats(false);
			attesa.start();
		}
	}

	private void rispondi(JDialog d) {
		Object r = risposte.poll();
		JFileChooser fc = trova(d, JFileChooser.class);
		if (fc != null) {
			dialoghi.add(d.getTitle());
			if (r instanceof File) {
				fc.setSelectedFile((File) r);
				fc.approveSelection();
			} else
				fc.cancelSelection();
			return;
		}
		JOptionPane p = trova(d, JOptionPane.class);
		if (p == null)
			return;
		dialoghi.add(d.getTitle() + ": " + p.getMessage());
		if (p.getWantsInput()) {
			if (r instanceof String)
				p.setInputValue(r);
			p.setValue(r instanceof String ? JOptionPane.OK_OPTION : JOptionPane.CANCEL_OPTION);
		} else if (r instanceof Integer)
			p.setValue(r);
		else
			p.setValue(p.getOptionType() == JOptionPane.DEFAULT_OPTION ? JOptionPane.OK_OPTION
					: JOptionPane.NO_OPTION);
	}
}
