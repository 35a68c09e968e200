/*
 * A panel that edits the description of one Attivita. Row 0 of its GridBagLayout holds a label and
 * a wrapping text area filled with the description. When the area loses focus, its text is written
 * back to the Attivita. Subclasses add rows or change the label, reusing the shared gbl and gbc
 * fields.
 */
package diario;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class Scheda extends JPanel
{
    private static final long serialVersionUID = 1L;
    public Scheda(Attivita daVisualizzare) {
        corrente = daVisualizzare;
        descBreve = daVisualizzare.getDescrizione();
        // jbInit is private, so this always runs Scheda's own setup, even when a subclass
        // constructor is running. Subclass fields are not yet initialized at this point.
        try {
            jbInit();
        } catch (Exception exception) {
            new GestoreEccezioni(this.getClass().getName(),
                                 1,
                                 exception.toString()).handle();
        }
    }
    
    private String descBreve = "";
    private Attivita corrente = null;
    
    JTextArea descrizioneBreveTA = new JTextArea();
    JLabel descBreveLabel = new JLabel();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    
    private void jbInit() throws Exception {
        this.setLayout(gbl);
        this.getAccessibleContext().setAccessibleName(getTitolo());
        descrizioneBreveTA.setToolTipText(Principale.
                                          TP.
                                          getTesto("descAttTT"));
        descrizioneBreveTA.setText(descBreve);
        descrizioneBreveTA.addFocusListener(new Scheda_descrizioneBreveTA_focusAdapter(this));
        descrizioneBreveTA.setLineWrap(true);
        descrizioneBreveTA.setWrapStyleWord(true);
        JScrollPane scrollPane = new JScrollPane (descrizioneBreveTA);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.
                                                HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.
                                              VERTICAL_SCROLLBAR_AS_NEEDED);
        descBreveLabel.setToolTipText("");
        descBreveLabel.setLabelFor(descrizioneBreveTA);
        descBreveLabel.setText(Principale.TP.getTesto("descBreve"));
        descBreveLabel.requestFocus();
        descrizioneBreveTA.requestFocus();
        descBreveLabel.setVerticalAlignment(SwingConstants.TOP);
        descBreveLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        // Together with setLabelFor above, the D mnemonic moves focus to the description area.
        descBreveLabel.setDisplayedMnemonic(KeyEvent.VK_D);
        gbc.fill = GridBagConstraints.BOTH;
        // Column 0 gets weight 0.1 and column 1 gets 0.9, so most extra width goes to the text
        // area. fill BOTH stays set in gbc for later additions, including subclass rows.
        gbc.weightx = 0.1;
        gbc.weighty = 0.1;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.insets = new Insets(10, 10, 5, 5);
        this.add(descBreveLabel, gbc);
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.weightx = 0.9;
        gbc.weighty = 0.1;
        gbc.insets = new Insets(10, 5, 5, 10); 
        this.add(scrollPane, gbc);
    }
    
    public void setTitolo(String titolo) {
        corrente.setTitolo(titolo);
    }
    
    public String getTitolo() {
        return corrente.toString();
    }
    
    /**
     * Edits reach the Attivita only here, so text typed without the area losing focus is not yet
     * stored in it.
     */
    public void descrizioneBreveTA_focusLost(FocusEvent e) {
        corrente.setDescrizione(descrizioneBreveTA.getText());
    }
}
