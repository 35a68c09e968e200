/*
 * Forwards focus loss of the description area to Scheda's descrizioneBreveTA_focusLost, which
 * writes the text into the Attivita.
 */
package diario;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class Scheda_descrizioneBreveTA_focusAdapter extends FocusAdapter {
  private Scheda adaptee; 
  
  Scheda_descrizioneBreveTA_focusAdapter(Scheda adaptee) {
    this.adaptee = adaptee;
  }
  
  @Override
  public void focusLost(FocusEvent e) {
    adaptee.descrizioneBreveTA_focusLost(e);
  }
}
