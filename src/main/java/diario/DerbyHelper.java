package diario;

import java.sql.SQLException;
import java.sql.Timestamp;

public class DerbyHelper {
    public static boolean tableAlreadyExists(SQLException e){
        // Matches only SQLState X0Y32, ignoring case. A null SQLState throws NullPointerException.
        if (e.getSQLState().equalsIgnoreCase("X0Y32"))
            return true;
        return false;
    }

    /**
     * Backs the NOW() function of the database: today at midnight, the value setDate stores for a
     * lesson's Data, so data=NOW() finds the lessons recorded today.
     */
    public static Timestamp now(){
        return new Timestamp(new Data(true).getDate().getTime());
    }
}
