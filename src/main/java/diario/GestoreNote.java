package diario;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class GestoreNote implements FocusListener {

  public void GestoreNote() {

  }

  /**
   * Called when the component gains focus
   */
  @Override
  public void focusGained(FocusEvent e) {
  }

  /**
   * Called when the component loses focus
   */
  @Override
  public void focusLost(FocusEvent e) {
  }
}
