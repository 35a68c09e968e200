package diario;

/**
 * A lesson hour: start and end are stored as minutes from midnight, with 480 and 540 (8.00 to
 * 9.00) as defaults.
 */
public class Ora
{
    public Ora() {
        try {
            jbInit();
        } catch (Exception ex) {
            new GestoreEccezioni(this.getClass().getName(),
                                 1, ex.toString()).handle();
        }
    }
    
    /**
     * No range checks here: the values are taken as minutes from midnight exactly as given.
     */
    public Ora(int id, String nome, int inizio, int fine, String giornoSett) {
        this.nome = nome;
        this.inizio = inizio;
        this.fine = fine;
        this.id = id;
        this.giornoSett = giornoSett;
    }
    
    /**
     * An hour outside 0-23 or a minute outside 0-59 leaves the default in place. An id of 0 or
     * less keeps 0. For example, 10 and 30 give 630.
     */
    public Ora(int id, String nome, int oraInizio, int minutiInizio,
               int oraFine, int minutiFine, String giornoSett) {
        
        if ((oraInizio >= 0) && (oraInizio <= 23) &&
            (minutiInizio >= 0) && (minutiInizio <= 59))
            inizio = oraInizio*60 + minutiInizio;
        if ((oraFine >= 0) && (oraFine <= 23) &&
            (minutiFine >= 0) && (minutiFine <= 59))
            fine = oraFine*60 + minutiFine;       
        if (id > 0)
            this.id = id;
        this.nome = nome;
        this.giornoSett = giornoSett;
    }
    
    private int id = 0;
    /**
     * This initializer runs in every constructor, so Principale.TP must be assigned before any Ora
     * is created.
     */
    private String nome = Principale.TP.getTesto("NuovaOra");
    private int inizio = 480; // tutti i valori sono numeri sono espressi in minuti
    private int fine = 540;   
    private String giornoSett = "";
    
    public final static int INUTILIZZATA = 0;
    public final static int UTILIZZATA = 1;
    
    public int getId() {
        return id;    
    }

    public String getGiornoSett() {
        return giornoSett;
    }
    
    public void setGiornoSett(String giornoSett) {
        this.giornoSett = giornoSett;
    }
    
    public int getOrarioInizio() {
        return inizio;
    }
    
    /**
     *
     * @return lo stamp corrispondente all'orario di fine dell'ora
     */
    public int getOrarioFine() {
        return fine;
    }
    
    public int getOraInizio() {
        return inizio/60;    
  }
    
    public int getMinutiInizio() {
        return inizio%60;
    }
    
    public int getOraFine() {
        return fine/60;    
    }
    
    public int getMinutiFine() {
        return fine%60;
    }
    
    public String getNome() {
        return nome;
  }
    
    public void setNome(String nome) {
        this.nome = nome;
    }
    
    /**
      * Imposta l'ora di inizio dell'ora di lezione
      * @param ora da 0 a 23
      */
    public void setOraInizio(int ora) {
        // Keeps the minutes and replaces the hour. For example, 510 (8.30) with ora 10 gives 30 +
        // 600 = 630. ora is not range-checked.
        int k = inizio/60;
        inizio -= k*60;
        inizio += ora*60;
    }
    
    /**
     * Imposta i minuti dell'ora di inizio dell'ora di lezione
     * @param min da 0 a 59
     */
    public void setMinutiInizio(int min) {
        // Keeps the hour and replaces the minutes. A min above 59 carries into the following hour.
        int k = inizio/60;
        inizio = k*60 + min;    
    }
    
    /**
     * Imposta l'ora di fine dell'ora di lezione
     * @param ora da 0 a 23
     */
    public void setOraFine(int ora) {
        int k = fine/60;
        fine -= k*60;
        fine += ora*60;    
    }
    
    /**
     * Imposta i minuti dell'ora di fine dell'ora di lezione
     * @param min da 0 a 59
     */
    public void setMinutiFine(int min) {
        int k = fine/60;
        fine = k*60 + min;    
    }
    
    /**
      * toString
      *
      * @return La rappresentazione dell'istanza di ora sotto forma di stringa
      */
    @Override
    public String toString() {
        StringBuffer temp = new StringBuffer();
        if (!nome.equals(""))
            temp.append(nome + "\n");
        // For example, start 485 and end 540 print as "8.05" and "9.00".
        temp.append(Principale.TP.getTesto("Dalle") + " " +
                  getOraInizio() + "." + String.format("%02d", getMinutiInizio()) + " ");
        temp.append(Principale.TP.getTesto("alle") + " " +
                   getOraFine() + "." + String.format("%02d", getMinutiFine()) + "\n");
        return temp.toString();
    }
    
    /**
     * The same text as toString, but without the name and without the trailing newline.
     */
    public String getStringaOrario() {
        StringBuffer temp = new StringBuffer();
        temp.append(Principale.TP.getTesto("Dalle") + " " +
                    getOraInizio() + "." + String.format("%02d", getMinutiInizio()) + " ");
        temp.append(Principale.TP.getTesto("alle") + " " +
                 getOraFine() + "." + String.format("%02d", getMinutiFine()));
        return temp.toString();    
    }
    
    private void jbInit() throws Exception {
    }
}
