/*
 * Declares database import and export, each returning a boolean.
 */
package diario;

public interface GestoreConsistenza {

	boolean importaDB();

	boolean esportaDB();

}
