package diario;

import java.util.Vector;

import javax.swing.JComboBox;

/**
 * Rappresenta l'insieme di Materie e fornisce in uscita vari dati ottenuti dall'insieme.
 */
public class Materie extends Vector<Object> {
    private static final long serialVersionUID = 1L;
    private DataProvider dbm;

    /**
     * Ottiene l'elenco di materie disponibili
     * @return Vector: elenco delle materie nel database
     */
    public Vector<?> getElenco() {
        Vector<?> temp;
        // Opens a new connection on every call and closes it before returning.
        this.dbm = new DBManager();
        temp = this.dbm.getMaterie();
        this.dbm.closeConn();
        return temp;
    }

    /**
     * Ottiene la JComboBox con l'elenco di materie disponibili, con la materia passata come selezionata
     * o, se non presente, la prima disponibile.
     * @param selezionata String: materia da selezionare, se inesistente viene selezionata la prima disponibile.
     * @return JComboBox: combo per la selezione delle materie
     */
    public JComboBox<?> getMatCombo(String selezionata) {
        // Queries the database on each call.
        Vector<?> MatToDisplay = getElenco();
        JComboBox materiaCombo = new JComboBox(MatToDisplay);
        for (int k = 0; k < MatToDisplay.size(); k++) {
            // Matches on toString, that is the denomination; the first match wins and no match
            // keeps the combo's default selection.
            if (MatToDisplay.elementAt(k).toString().equals(selezionata)) {
                materiaCombo.setSelectedItem(MatToDisplay.elementAt(k));
                break;
            }
        }
        return materiaCombo;
    }

}
