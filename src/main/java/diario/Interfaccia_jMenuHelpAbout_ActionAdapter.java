/*
 * Passes each action event, unchanged, to jMenuHelpAbout_actionPerformed on the Interfaccia
 * instance supplied to the constructor, adding no logic of its own.
 */
package diario;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Interfaccia_jMenuHelpAbout_ActionAdapter implements ActionListener {
    Interfaccia adaptee;

    Interfaccia_jMenuHelpAbout_ActionAdapter(Interfaccia adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        adaptee.jMenuHelpAbout_actionPerformed(actionEvent);
    }
}
