package diario;

import java.util.Vector;

import javax.swing.JTextField;

/**
 * A lesson: date, subject, time slot, notes and the list of its activities.
 */
public class Lezione {
    public Lezione() {
        try {
            jbInit();
        } catch (Exception ex) {
            // Failures in jbInit are reported through GestoreEccezioni with code 1 and not
            // rethrown.
            new GestoreEccezioni(this.getClass().getName(), 1, ex.toString()).handle();
        }
    }

    /**
     * Crea una lezione dato l'id lezione, la data, le note, la materia e l'impegno orario
     * @param id_lezione int: l'id della lezione
     * @param data Data: Data della lezione
     * @param note String: note relative alla lezione
     * @param materia Materia: materia della lezione
     * @param ora Ora: impegno orario relativo alla lezione
     */
    public Lezione(int id_lezione, Data data, String note, Materia materia, Ora ora) {
        this.id_lezione = id_lezione;
        this.materia = materia;
        this.ora = ora;
        this.data = data;
        this.note = note;
    }

    /**
     * Crea una lezione dato id lezione, materia e impegno orario
     * @param id_lezione int: id della lezione
     * @param materia Materia: materia della lezione
     * @param ora Ora: ora lezione
     */
    public Lezione(int id_lezione, Materia materia, Ora ora) {
        this.id_lezione = id_lezione;
        this.materia = materia;
        this.ora = ora;
        // Without a date argument the date comes from new Data(true), and notes start empty, not
        // null.
        this.data = new Data(true);
        this.note = "";
    }

    /**
     * Crea una lezione dato l'id lezione, la data e le note
     * @param id_lezione int: l'id della lezione
     * @param data Data: Data della lezione
     * @param note String: note relative alla lezione
     */
    public Lezione(int id_lezione, Data data, String note) {
        this.id_lezione = id_lezione;
        this.data = data;
        this.note = note;
        // Placeholder slot with id 0 from 9:00 to 10:00 on the date's weekday, so data must not be
        // null.
        this.ora = new Ora(0, Principale.TP.getTesto("nuovaLezione"), 9, 0, 10, 0, data.getGiornoSettimana());
        this.materia = new Materia();
    }

    /**
     * Crea una lezione dato l'id lezione e il giorno della settimana
     * @param id_lezione int: id della lezione
     * @param giorno_sett String: giorno della settimana
     */
    public Lezione(int id_lezione, String giorno_sett) {
        this.id_lezione = id_lezione;
        this.data = new Data(true);
        this.note = "";
        // Same 9:00 to 10:00 placeholder slot, but the weekday is taken from the argument as
        // given.
        this.ora = new Ora(0, Principale.TP.getTesto("nuovaLezione"), 9, 0, 10, 0, giorno_sett);
        this.materia = new Materia();
    }

    private Data data = null;
    private int id_lezione = 0;
    private Materia materia = null;
    private String note = null;
    private Ora ora = null;
    /**
     * Starts empty, so getAttivita returns null only after setAttivita(null).
     */
    private Vector<?> attivita = new Vector<>();
    public JTextField showingName = null;

    public boolean modificabile() {
        return true;
    }

    /**
     * Controlla se questa lezione precede la passata o inizia alla stessa ora dello stesso giorno
     * @param l Lezione: lezione da confrontare
     * @return boolean: true se 'this' precede 'l' o inizia insieme, false altrimenti
     */
    public boolean precede(Lezione l) {
        // Dates decide first; on the same day only start times count, and the end time is ignored.
        if (this.getData().precede(l.getData()))
            return true;
        if (this.getData().segue(l.getData()))
            return false;
        // Equal start times return true, so precede and segue are both true for simultaneous
        // lessons.
        if (this.getOra().getOrarioInizio() <= l.getOra().getOrarioInizio())
            return true;
        return false;
    }

    /**
     * Controlla se questa lezione segue la passata o inizia alla stessa ora dello stesso giorno
     * @param l Lezione: lezione da confrontare
     * @return boolean: true se 'this' segue 'l' o inizia insieme, false altrimenti
     */
    public boolean segue(Lezione l) {
        if (this.getData().segue(l.getData()))
            return true;
        if (this.getData().precede(l.getData()))
            return false;
        // Equal start times return true here as well, mirroring precede.
        if (this.getOra().getOrarioInizio() >= l.getOra().getOrarioInizio())
            return true;
        return false;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getNote() {
        return note;
    }

    public int getId() {
        return this.id_lezione;
    }

    /**
     * Ottiene la lista delle attività relative a questa lezione
     * @return Vector: vettore contenente le attivita' relative a questa lezione
     */
    public Vector<?> getAttivita() {
        // Returns the stored vector itself, so changes by the caller affect this lesson.
        return this.attivita;
    }

    /**
     * Setta la lista delle attività relative a questa lezione
     * @param attivita Vector: vettore contenente le attivita' relative a questa lezione
     */
    public void setAttivita(Vector<?> attivita) {
        this.attivita = attivita;
    }

    /**
     * Setta l'impegno orario relativo a questa lezione
     * @param ora Ora: impegno orario
     */
    public void setOra(Ora ora) {
        this.ora = ora;
    }

    /**
     * Ottiene l'impegno orario relativo a questa lezione
     */
    public Ora getOra() {
        return this.ora;
    }

    public void setMateria(Materia materia) {
        this.materia = materia;
    }

    public Materia getMateria() {
        return this.materia;
    }

    public static String[] getCampi() {
        // Fixed order: 0 name, 1 and 2 start hour and minute, 3 and 4 end hour and minute, 5
        // subject.
        String[] campi = new String[6];
        campi[0] = Principale.TP.getTesto("nuovaLezione");
        campi[1] = Principale.TP.getTesto("inizioLezioneOre");
        campi[2] = Principale.TP.getTesto("inizioLezioneMinuti");
        campi[3] = Principale.TP.getTesto("fineLezioneOre");
        campi[4] = Principale.TP.getTesto("fineLezioneMinuti");
        campi[5] = Principale.TP.getTesto("Materia");
        return campi;
    }

    private void jbInit() throws Exception {
    }

}
