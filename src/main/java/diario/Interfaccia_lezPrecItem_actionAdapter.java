/*
 * Passes each action event, unchanged, to lezPrecItem_actionPerformed on the Interfaccia instance
 * supplied to the constructor, adding no logic of its own.
 */
package diario;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Interfaccia_lezPrecItem_actionAdapter implements ActionListener {
    private Interfaccia adaptee;
    Interfaccia_lezPrecItem_actionAdapter(Interfaccia adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.lezPrecItem_actionPerformed(e);
    }
}
