/*
 * Connects a menu item to the Interfaccia it was built for: the adapter keeps that window and
 * passes it each action event unchanged.
 */
package diario;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to Interfaccia.comunicazione_actionPerformed.
 */
class Interfaccia_comunicazioneItem_actionAdapter implements ActionListener {
    private Interfaccia adaptee;
    Interfaccia_comunicazioneItem_actionAdapter(Interfaccia adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.comunicazione_actionPerformed(e);
    }
}
