package diario;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Oggetto inutile per il momento
 */
public class PannelloTesto extends JScrollPane
{
    private static final long serialVersionUID = 1L;

    /**
     * The text area passed in is ignored and nothing is added to the pane.
     */
    public PannelloTesto(JTextArea TA) {
    }
}
