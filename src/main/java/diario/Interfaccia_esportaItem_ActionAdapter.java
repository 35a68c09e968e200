/*
 * Passes each action event, unchanged, to esporta_actionPerformed on the Interfaccia instance
 * supplied to the constructor, adding no logic of its own.
 */
package diario;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Interfaccia_esportaItem_ActionAdapter implements ActionListener {
    private Interfaccia adaptee;
    Interfaccia_esportaItem_ActionAdapter(Interfaccia adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.esporta_actionPerformed(e);
    }
}
