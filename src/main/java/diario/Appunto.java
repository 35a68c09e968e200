/*
 * Represents a note activity that carries free text besides the common fields. It builds the
 * INSERT that stores the note in the Attivita table with the type "appunto" and no delivery
 * lesson.
 */
package diario;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class Appunto extends Attivita {
   
   public Appunto(int id_attivita, int id_lezione_corrente, 
		   String descrizione_breve, String testo, String titolo) {
      super(id_attivita, id_lezione_corrente, descrizione_breve, titolo);
      // Field initializers run before this line, so the text passed in replaces the empty default.
      this.testo = testo;
   }
   
   private String testo = "";
   
   public String getTesto() {
      return this.testo;
   }
   
   public void setTesto(String newText) {
	   this.testo = newText;
   }
   
   public String getTipo() {
       return "appunto";
   }
   
   public PreparedStatement prepareStatement(Connection c) {
      String query = "INSERT INTO Attivita (id_lezione_corrente, id_lezione_consegna, " +
                     "tipo, descrizione_breve, testo, titolo) VALUES (?,NULL,?,?,?,?)";
      PreparedStatement tempStat = null;
      try {
         tempStat = c.prepareStatement(query);
         tempStat.setInt(1,this.getIdLezioneCorrente());
         tempStat.setString(2,this.getTipo());
         tempStat.setString(3,this.getDescrizione());
         tempStat.setString(4,testo);
         // The title column takes toString, which returns the title. On an SQLException the
         // returned statement may be null or only partly bound.
         tempStat.setString(5,this.toString());
      }
      catch (SQLException ex) {
         new GestoreEccezioni(getClass().getName(),
        		 1,
                 ex.toString()).handle();
      }
      return tempStat;
   }
}
