/*
 * Passes each action event, unchanged, to salvaAttivitaItem_actionPerformed on the Interfaccia
 * instance supplied to the constructor, adding no logic of its own.
 */
package diario;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Interfaccia_salvaAttivitaItem_actionAdapter implements ActionListener {
    private Interfaccia adaptee;
    Interfaccia_salvaAttivitaItem_actionAdapter(Interfaccia adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.salvaAttivitaItem_actionPerformed(e);
    }
}
