/*
 * Represents a notice activity with no text and no delivery lesson. It builds the INSERT that
 * stores the notice with type "comunicazione" and both of those columns NULL.
 */
package diario;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class Comunicazione extends Attivita {
   
	   public Comunicazione(int id_attivita, int id_lezione_corrente, 
			   String descrizione_breve, String titolo) {
	      super(id_attivita, id_lezione_corrente, descrizione_breve, titolo);
	   }
	   
	   public String getTipo() {
	       return "comunicazione";
	   }
	   
	   public PreparedStatement prepareStatement(Connection c) {
	      String query = "INSERT INTO Attivita (id_lezione_corrente, id_lezione_consegna, " +
	                     "tipo, descrizione_breve, testo, titolo) VALUES (?,NULL,?,?,NULL,?)";
	      PreparedStatement tempStat = null;
	      try {
	         tempStat = c.prepareStatement(query);
	         tempStat.setInt(1,this.getIdLezioneCorrente());
	         tempStat.setString(2,this.getTipo());
	         tempStat.setString(3,this.getDescrizione());
	         // Only four placeholders are bound. On an SQLException the handler runs and the
	         // returned statement may be null or only partly bound.
	         tempStat.setString(4,this.toString());
	      }
	      catch (SQLException ex) {
	         new GestoreEccezioni(getClass().getName(),
	        		 1,
	                 ex.toString()).handle();
	      }
	      return tempStat;
	   }
	}
