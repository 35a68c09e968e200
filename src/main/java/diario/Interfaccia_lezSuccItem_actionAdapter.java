/*
 * Passes each action event, unchanged, to lezSuccItem_actionPerformed on the Interfaccia instance
 * supplied to the constructor, adding no logic of its own.
 */
package diario;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Interfaccia_lezSuccItem_actionAdapter implements ActionListener {
    private Interfaccia adaptee;
    Interfaccia_lezSuccItem_actionAdapter(Interfaccia adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.lezSuccItem_actionPerformed(e);
    }
}
