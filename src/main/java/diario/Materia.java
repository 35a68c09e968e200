/*
 * Holds one subject record: a numeric id, a name, up to two teachers' first and last names, and a
 * note, each defaulting to 0 or an empty string. The constructors overwrite a default only when
 * the given id is positive or the given string is non-null, so the getters never return null.
 * getCompleteDesc assembles a multi-line text from these fields, toString yields just the name,
 * and save writes a record through a new DBManager that it closes before returning.
 */
package diario;

public class Materia {
    public Materia(int id_materia, String denominazione, String nome1, String cognome1, String nome2, String cognome2, String note) {
        // An id of 0 or less leaves id at 0, and a null string leaves its field at "", which the
        // equals calls in getCompleteDesc depend on.
        if (id_materia > 0)
            this.id = id_materia;
        if (denominazione != null)
            this.denominazione = denominazione;
        if (nome1 != null)
            this.nome1 = nome1;
        if (nome2 != null)
            this.nome2 = nome2;
        if (cognome1  != null)
            this.cognome1 = cognome1;
        if (cognome2 != null)
            this.cognome2 = cognome2;
        if (note != null)
            this.note = note;
        try {
            jbInit();
        } catch (Exception ex) {
            new GestoreEccezioni(this.getClass().getName(), 1, ex.toString()).handle();
        }
    }

    public Materia() {
        try {
            jbInit();
        } catch (Exception ex) {
            new GestoreEccezioni(this.getClass().getName(), 2, ex.toString()).handle();
        }
    }

    private int id =  0;
    private String denominazione = "";
    private String nome1 = "";
    private String nome2 = "";
    private String cognome1 = "";
    private String cognome2 = "";
    private String note = "";

    private void jbInit() throws Exception {
    }

    public String getCompleteDesc(boolean nome) {
        StringBuffer temp = new StringBuffer();
        if (nome)
            temp.append(denominazione + "\n");
        // The first-teacher part is added when either the name or the surname is non-empty; for
        // example, nome1 "N" with cognome1 "" yields the localized label, ": N " and a trailing
        // space.
        if (! (nome1.equals("") && cognome1.equals("")))
            temp.append(Principale.TP.getTesto("Insegnantei") + ": " + nome1 + " " + cognome1);
        if (! (nome2.equals("") && cognome2.equals("")))
            temp.append(", " + nome2 + " " + cognome2);
        if (! note.equals(""))
            temp.append("\n" + note);
        return temp.toString();
    }

    public String toString() {
        return this.denominazione;
    }

    public int getId() {
        return this.id;
    }

    public String getNomeIns1() {
        return this.nome1;
    }

    public String getCognomeIns1() {
        return this.cognome1;
    }

    public String getNomeIns2() {
        return this.nome2;
    }

    public String getCognomeIns2() {
        return this.cognome2;
    }

    public String getNote() {
        return this.note;
    }

    /**
     * Stores the values passed in, not this object's fields, and returns whatever saveMateria
     * returns.
     */
    public int save(int id, String denominazione, String nome1, String cogn1, String nome2, String cogn2, String note) {
        int ris;
        DataProvider dbm = new DBManager();
        ris = dbm.saveMateria(id, denominazione, nome1, cogn1, nome2, cogn2, note);
        dbm.closeConn();
        return ris;
    }
}
