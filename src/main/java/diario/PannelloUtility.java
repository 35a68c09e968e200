/*
 * A panel with a BorderLayout whose only child is a label at the top, showing the localized text
 * for key pannelloUtilita.
 */
package diario;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class PannelloUtility extends JPanel
{
    private static final long serialVersionUID = 1L;

    public PannelloUtility() {
        try {
            // Exceptions from the layout setup are reported through GestoreEccezioni with code 1
            // and do not leave the constructor.
            jbInit();
        } catch (Exception ex) {
            new GestoreEccezioni(this.getClass().getName(),
                                 1, ex.toString()).handle();
        }
    }
    
    private BorderLayout bl = new BorderLayout();
  
    JLabel TitoloPannelloUtility = new JLabel();
    private void jbInit() throws Exception {
      this.setLayout(bl);
      TitoloPannelloUtility.setText(Principale.TP.getTesto("pannelloUtilita"));
      this.add(TitoloPannelloUtility, BorderLayout.NORTH);
    }
  }
