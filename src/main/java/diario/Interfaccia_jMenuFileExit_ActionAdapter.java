/*
 * Passes each action event, unchanged, to jMenuFileExit_actionPerformed on the Interfaccia
 * instance supplied to the constructor, adding no logic of its own.
 */
package diario;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Interfaccia_jMenuFileExit_ActionAdapter implements ActionListener {
    Interfaccia adaptee;

    Interfaccia_jMenuFileExit_ActionAdapter(Interfaccia adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        adaptee.jMenuFileExit_actionPerformed(actionEvent);
    }
}
