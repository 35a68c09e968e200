/*
 * Holds the seven weekdays as GiornoDelCalendario entries with localized names, with index 0 for
 * Monday and index 6 for Sunday.
 */
package diario;

import java.util.Vector;

/** Contiene un vettore di 7 giorni del calendario.
 */
public class Calendario extends Vector<Object> {
	
	private static final long serialVersionUID = 1L;

	public Calendario() {
		super();
		addElement(new GiornoDelCalendario(Principale.TP.getTesto("Lunedi")));
		addElement(new GiornoDelCalendario(Principale.TP.getTesto("Martedi")));
		addElement(new GiornoDelCalendario(Principale.TP.getTesto("Mercoledi")));
		addElement(new GiornoDelCalendario(Principale.TP.getTesto("Giovedi")));
		addElement(new GiornoDelCalendario(Principale.TP.getTesto("Venerdi")));
		addElement(new GiornoDelCalendario(Principale.TP.getTesto("Sabato")));
		addElement(new GiornoDelCalendario(Principale.TP.getTesto("Domenica")));
	}
	
	public GiornoDelCalendario getGiornoAtIndex(int i) {
		// The cast holds for the entries the constructor adds. An index outside 0 to size minus 1
		// throws ArrayIndexOutOfBoundsException.
		return (GiornoDelCalendario) elementAt(i);
	}

	public int getNumeroGiorni() {
		return super.size();
	}
	
}
