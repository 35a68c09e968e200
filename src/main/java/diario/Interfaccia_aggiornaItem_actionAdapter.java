/*
 * Lets a menu item's action reach the Interfaccia it was built for: the adapter keeps that window
 * and passes it each event unchanged.
 */
package diario;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to Interfaccia.aggiornaItem_actionPerformed.
 */
class Interfaccia_aggiornaItem_actionAdapter implements ActionListener {
  private Interfaccia adaptee;
  Interfaccia_aggiornaItem_actionAdapter(Interfaccia adaptee) {
    this.adaptee=adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.aggiornaItem_actionPerformed(e);
  }
}
