package diario;

import java.util.Vector;

/**
 * questa classe astratta definisce l'insieme dei metodi di accesso ai dati
 * che le classi concrete devono implementare.
 */
public abstract class DataProvider
{
    /**
     * The String overload of getLezioniDelGiorno below pairs with this method, and both are keyed
     * by the day string.
     */
    public abstract boolean setLezioniDelGiorno(Vector<?> lezioni, String giorno);
    public abstract void closeConn();
    /**
     * restituisce la lista di tutte le materie.
     */
    public abstract Vector<?> getMaterie();    
    /**
     * restituisce la lista delle materie selezionate tramite un filtro.
     */
    
    public abstract Vector<?> getMaterie(Vector<?> filter);
    
    /**
     * salva la materia indicata.
     */
    public abstract int saveMateria(Materia m);

    /**
     * Field-by-field variant of saveMateria(Materia). What the returned int means is left to the
     * implementing class.
     */
    public abstract int saveMateria(int idMateria, String nome, String codice, String docente, String aula, String desc, String colore);

    /**elimina la materia con quell'id numerico
     * @param idNumMateria l'id della materia da eliminare
     * @return vero se l'operazione è riuscita.
     */
    public abstract boolean delMateria(int idNumMateria);    
    
    public abstract Vector<?> getLezioniDelGiorno(String giorno);
    /**
     * cancella tutte le lezioni di quel giorno.
     * @param nome il giorno della settimana
     * @return true se è riuscito altrimenti false
     */
    public abstract boolean eliminaLezioniDelGiorno(String nome);     
    
    /**
     * Looks up by a Data value rather than by a weekday name.
     */
    public abstract Lezione getLezione(Data data);
    /**
     * ritorna le lezioni del giorno richiesto.
     * @param data è la data del giorno
     * @return un vettore di lezioni
     */
    public abstract Vector<?> getLezioniDelGiorno(Data data);
    public abstract boolean addCampoInt(String nomeT, String nomeC, int quanti);    
    
}
