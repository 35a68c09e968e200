/*
 * Pairs a subject with its list of homework items and renders them as text: the subject name, then
 * one line per item's description (or a single localized "none" line when the list is empty), then
 * a blank line.
 */
package diario;

import java.util.Vector;

class NotaCompito {

    public NotaCompito(Materia m, Vector<?> compiti) {
        if (m != null)
            this.materia = m;
        if (compiti != null)
            this.compiti = compiti;
    }

    private Materia materia = new Materia();
    private Vector<?> compiti;

    public void setCompito(Vector<?> compiti) {
        if (compiti != null)
            this.compiti = compiti;
    }

    public void setMateria(Materia m) {
        if (m != null)
            this.materia = m;
    }

    public String toString() {
        String sTemp = "";
        sTemp += materia.toString() + "\n";
        if (compiti.size() == 0)
            sTemp += Principale.TP.getTesto("nessunCompito") + "\n";
        for (int k = 0; k < compiti.size(); k++)
            sTemp += ((CompitoPerCasa) compiti.elementAt(k)).getDescrizione() + "\n";
        sTemp += "\n";
        return sTemp;
    }
}
