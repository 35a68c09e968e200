/*
 * Forwards OK-button clicks to the given DatiScheda's okButton_actionPerformed, ignoring the event
 * itself.
 */
package diario;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DatiScheda_okButton_actionAdapter implements ActionListener
{    
    private DatiScheda adaptee;
    DatiScheda_okButton_actionAdapter(DatiScheda adaptee) {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e) 
    {
        adaptee.okButton_actionPerformed();
    }
}
