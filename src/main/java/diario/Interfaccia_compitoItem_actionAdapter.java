/*
 * Connects a menu item to the Interfaccia it was built for: the adapter keeps that window and
 * passes it each event as received.
 */
package diario;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to Interfaccia.compito_actionPerformed.
 */
class Interfaccia_compitoItem_actionAdapter implements ActionListener {
    private Interfaccia adaptee;
    Interfaccia_compitoItem_actionAdapter(Interfaccia adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.compito_actionPerformed(e);
    }
}
