/*
 * Passes each action event on to alto_actionPerformed of the Interfaccia given at construction.
 */
package diario;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Interfaccia_alto_actionAdapter implements ActionListener {
  private Interfaccia adaptee;
  Interfaccia_alto_actionAdapter(Interfaccia adaptee) {
    this.adaptee=adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.alto_actionPerformed(e);
  }
}
