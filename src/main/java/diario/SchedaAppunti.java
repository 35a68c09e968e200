/*
 * Extends the description panel with a second row for the text of an Appunto. A label and a
 * wrapping text area sit in row 1 below the description, and the area's text is copied back into
 * the Appunto when it loses focus.
 */
package diario;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.FocusEvent;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class SchedaAppunti extends Scheda
{
    private static final long serialVersionUID = 1L;
    public SchedaAppunti(Attivita daVisualizzare) {
        super(daVisualizzare);
        // The cast requires daVisualizzare to be an Appunto. Otherwise a ClassCastException is
        // thrown after the superclass has already built row 0.
        testo = ((Appunto)daVisualizzare).getTesto();
        appunto = (Appunto)daVisualizzare;
        try {
            // This runs after the field initializers, so testoTA and testoLabel exist, and
            // Scheda's own private jbInit has already added row 0.
            jbInit();
        } catch (Exception ex) {
            new GestoreEccezioni(this.getClass().getName(),
                                 1,
                                 ex.toString()).handle();
        }
    }
    
    private String testo = "";
    private Appunto appunto = null;
    
    private JLabel testoLabel = new JLabel();
    private JTextArea testoTA = new JTextArea();
    
    private void jbInit() throws Exception {
        this.setLayout(gbl);
        testoLabel.setToolTipText(Principale.TP.getTesto("descAttTT"));
        testoLabel.setLabelFor(testoTA);
        testoLabel.setText(Principale.TP.getTesto("testoAppunto"));
        testoLabel.setVerticalAlignment(SwingConstants.TOP);
        testoLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        testoTA.setToolTipText(Principale.TP.getTesto("testoAtt"));
        testoTA.setText(testo);
        testoTA.addFocusListener(new SchedaAppunti_testoTA_focusAdapter(this));
        testoTA.setLineWrap(true);
        testoTA.setWrapStyleWord(true);
        JScrollPane scrollPane = new JScrollPane (testoTA);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.
                                                HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.
                                              VERTICAL_SCROLLBAR_AS_NEEDED);
        gbc.weightx = 0.1;
        // A y weight of 0.9, against 0.1 for row 0, gives this row most of the extra height. fill
        // BOTH is still set from Scheda.
        gbc.weighty = 0.9;
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.insets = new Insets(5, 10, 10, 5);
        gbc.anchor = GridBagConstraints.FIRST_LINE_END;
        this.add(testoLabel, gbc);
        gbc.anchor = GridBagConstraints.FIRST_LINE_START;
        gbc.weightx = 0.9;
        gbc.weighty = 0.9;
        gbc.gridx = 1;
        gbc.gridy = 1;
        gbc.insets = new Insets(5, 5, 10, 10); 
        this.add(scrollPane, gbc);
    }
    
    /**
     * Only the note text is saved here; Scheda's handler saves the description above.
     */
    public void testoTA_focusLost(FocusEvent e) {
        appunto.setTesto(testoTA.getText());
    }
}
