/*
 * Represents a homework activity tied to two lessons: the one it was set in and the one it is due
 * for. It builds the INSERT that stores both ids with type "compito_casa" and no text.
 */
package diario;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class CompitoPerCasa extends Attivita {

	public CompitoPerCasa(int id_attivita, int id_lezione_corrente,
			int id_lezione_consegna, String descrizione_breve, String titolo) {
		super(id_attivita, id_lezione_corrente, descrizione_breve, titolo);
		// The field's default of 0 is applied before this line, so the id passed in is the one
		// kept.
		this.idLezioneConsegna = id_lezione_consegna;
	}
	
	private int idLezioneConsegna = 0;
	
	public String getTipo() {
	    return "compito_casa";
	}
	
	public int getIdLezioneConsegna() {
		return this.idLezioneConsegna;
	}
	
	public String toString() {
		return super.toString();
	}
	
	public PreparedStatement prepareStatement(Connection c) {
	      String query = "INSERT INTO Attivita (id_lezione_corrente, id_lezione_consegna, " +
	                     "tipo, descrizione_breve, testo, titolo) VALUES (?,?,?,?,NULL,?)";
	      PreparedStatement tempStat = null;
	      try {
	         tempStat = c.prepareStatement(query);
	         tempStat.setInt(1,this.getIdLezioneCorrente());
	         tempStat.setInt(2, this.getIdLezioneConsegna());
	         tempStat.setString(3,this.getTipo());
	         tempStat.setString(4,this.getDescrizione());
	         // super.toString gives the title, and the testo column stays NULL. On an SQLException
	         // the returned statement may be null or only partly bound.
	         tempStat.setString(5,super.toString());
	      }
	      catch (SQLException ex) {
	         new GestoreEccezioni(getClass().getName(),
	        		 1,
	                 ex.toString()).handle();
	      }
	      return tempStat;
}
}
