/*
 * Forwards every action event it receives, unchanged, to auto_actionPerformed on the Interfaccia
 * instance given at construction.
 */
package diario;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Interfaccia_auto_actionAdapter implements ActionListener {
    private Interfaccia adaptee;
    Interfaccia_auto_actionAdapter(Interfaccia adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.auto_actionPerformed(e);
    }
}
