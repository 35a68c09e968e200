package diario;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to Interfaccia.aggiornaItem1_actionPerformed.
 */
class Interfaccia_aggiornaItem1_actionAdapter implements ActionListener {
  private Interfaccia adaptee;
  Interfaccia_aggiornaItem1_actionAdapter(Interfaccia adaptee) {
    this.adaptee=adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.aggiornaItem1_actionPerformed(e);
  }
}
