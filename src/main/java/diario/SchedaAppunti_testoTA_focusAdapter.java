/*
 * Forwards focus loss of the SchedaAppunti text area to its testoTA_focusLost handler, which saves
 * the note text.
 */
package diario;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SchedaAppunti_testoTA_focusAdapter extends FocusAdapter {
    private SchedaAppunti adaptee; 

    SchedaAppunti_testoTA_focusAdapter(SchedaAppunti adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void focusLost(FocusEvent e) {
        adaptee.testoTA_focusLost(e);
    }
}
