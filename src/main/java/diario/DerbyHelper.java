/*
 * Tests whether the exception's SQL state equals X0Y32, ignoring case; a null state throws.
 */
package diario;

import java.sql.SQLException;

public class DerbyHelper {
    public static boolean tableAlreadyExists(SQLException e){
        if (e.getSQLState().equalsIgnoreCase("X0Y32"))
            return true;
        return false;
    }
}
