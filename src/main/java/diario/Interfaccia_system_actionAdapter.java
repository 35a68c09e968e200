/*
 * Passes each action event, unchanged, to system_actionPerformed on the Interfaccia instance
 * supplied to the constructor, with no logic of its own.
 */
package diario;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Interfaccia_system_actionAdapter implements ActionListener {
    private Interfaccia adaptee;
    Interfaccia_system_actionAdapter(Interfaccia adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.system_actionPerformed(e);
    }
}
