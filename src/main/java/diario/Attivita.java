/*
 * Abstract base for the activities of a lesson: it holds the id, the containing lesson, a short
 * description and a title. Each subclass supplies its own type string and the INSERT statement
 * that stores it.
 */
package diario;

import java.sql.Connection;
import java.sql.PreparedStatement;

public abstract class Attivita {
	
	public Attivita(int id_attivita, int id_lezione_corrente,
			String descrizione_breve, String titolo) {
		id = id_attivita;
		idCorrente = id_lezione_corrente;
		descrizioneBreve = descrizione_breve;
		this.titolo = titolo;
	}
		
	public abstract String getTipo();
	
	private int id = 0;				// id
	private int idCorrente = 0;     // id lezione contenitore
	private String descrizioneBreve = "";
	private String titolo = "";
	
	/**
	 * Subclasses bind this value as the title column when they build their INSERT.
	 */
	public String toString() {
		return this.titolo;
	}
	
	public void setTitolo(String titolo) {
		// Null is ignored and the old title is kept; the constructor has no such check.
		if(titolo != null) {
			this.titolo = titolo;
		}
	}
	
	public String getDescrizione() {
		return this.descrizioneBreve;
	}
	
	public void setDescrizione(String desc) {
		this.descrizioneBreve = desc;
	}
	
	public int getIdLezioneCorrente() {
		return this.idCorrente;
	}
	
	public void setIdLezioneCorrente(int id) {
		this.idCorrente = id;
	}

	public int getId() {
		return this.id;
	}
	
	public void setId(int id) {
		this.id = id;
	}

	public abstract PreparedStatement prepareStatement(Connection c);
   
	public int save() {
		// salvataggio non implementato: restituisce sempre 0
		return 0;
	}
}
