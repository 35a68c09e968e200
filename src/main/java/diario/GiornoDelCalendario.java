/*
 * Holds one named day's lessons, read from the database when the object is built. Saving and
 * deleting go straight to the database by day name. Each database call opens a new DBManager and
 * closes its connection right after.
 */
package diario;

import java.util.Vector;

public class GiornoDelCalendario {

	public GiornoDelCalendario() {
		try {
			jbInit();
		} catch (Exception ex) {
			(new GestoreEccezioni(this.getClass().getName(), 1, ex.toString())).handle();
		}
	}

	/**
	 * nome must be set before jbInit, because the lesson lookup uses it.
	 */
	public GiornoDelCalendario(String nome) {
		this.nome = nome;
		try {
			jbInit();
		} catch (Exception ex) {
			(new GestoreEccezioni(this.getClass().getName(), 2, ex.toString())).handle();
		}
	}
	
	private String nome = "";
	
	private Vector<?> lezioni = new Vector<Object>();
	
	private DataProvider dbm = null;

	public String getNome() {
		return nome;
	}

	public int getNumeroLezioni() {
		return lezioni.size();
	}
	
	public String[] getCampi() {
		return Lezione.getCampi();
	}	

	public Vector<?> getLezioniDelGiorno() {
		return lezioni;
	}

	/**
	 * The cached lezioni vector is not replaced here, so getLezioniDelGiorno keeps returning the
	 * list read at construction.
	 */
	public boolean setLezioniDiOggi(Vector<?> lezioni) {
		dbm = new DBManager();
		boolean temp = dbm.setLezioniDelGiorno(lezioni, this.nome);
		dbm.closeConn();
		return temp;
	}
	
	public boolean eliminaLezioniDiOggi() {
		dbm = new DBManager();
		boolean temp = dbm.eliminaLezioniDelGiorno(nome);
		dbm.closeConn();
		return temp;
	}

	private void jbInit() throws Exception {
		// Any exception reaches the constructor's catch, which reports it with number 1 or 2 to
		// tell the two constructors apart.
		lezioni = getLezioniDiOggi();
	}

	/** Legge dal database le lezioni del giorno */
	private Vector<?> getLezioniDiOggi() {
		dbm = new DBManager();
		Vector<?> temp = dbm.getLezioniDelGiorno(nome);
		dbm.closeConn();
		return temp;
	}
}
