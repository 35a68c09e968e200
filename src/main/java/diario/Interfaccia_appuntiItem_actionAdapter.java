/*
 * Connects a menu item to the Interfaccia it was built for: the adapter keeps that window and
 * passes it each action event as received.
 */
package diario;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to Interfaccia.nuovo_appunto_actionPerformed.
 */
class Interfaccia_appuntiItem_actionAdapter implements ActionListener {
    private Interfaccia adaptee;
    Interfaccia_appuntiItem_actionAdapter(Interfaccia adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.nuovo_appunto_actionPerformed(e);
    }
}
