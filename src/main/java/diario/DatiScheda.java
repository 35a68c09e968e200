/*
 * Shows a dialog that asks for a title. jbInit lays out a label, a prefilled text field and an OK
 * button in one flow-layout panel. Clicks on the button reach okButton_actionPerformed through
 * DatiScheda_okButton_actionAdapter. That method reads the typed title and, when the owner is an
 * Interfaccia, adds the owner's attivita panel as a new tab under that title.
 */
package diario;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DatiScheda extends JDialog {
    private static final long serialVersionUID = 1L;
    
    JPanel panel1 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel titoloLabel = new JLabel();
    JTextField titolo_textfield = new JTextField();
    JButton okButton = new JButton();
    /**
     * Kept for okButton_actionPerformed; a null owner just fails the instanceof test there.
     */
    Frame proprietario = null;
    
    public DatiScheda(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
        
        proprietario = owner;
        try 
        {
            this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            jbInit();
            pack();
        }
        catch(Exception exception) 
        {            
            // A failure while building the layout goes to GestoreEccezioni instead of propagating,
            // so the dialog object is still created.
            new GestoreEccezioni(this.getClass().getName(), 1, exception.toString()).handle();
        }
    }
    
    public DatiScheda() 
    {
        // Uses a fresh, unshown Frame as owner, so the OK button only closes the dialog.
        this(new Frame(), Principale.TP.getTesto("datiNuovaSch"), false);
    }
    
    private void jbInit() throws Exception 
    {
        panel1.setLayout(flowLayout1);
        titoloLabel.setLabelFor(titolo_textfield);
        titoloLabel.setText(Principale.TP.getTesto("Titolo"));
        titolo_textfield.setMaximumSize(new Dimension(255, 255));
        titolo_textfield.setText(Principale.TP.getTesto("insTitAtt"));
        // Selecting the prompt text lets the first keystroke replace it.
        titolo_textfield.selectAll();
        titolo_textfield.setColumns(50);
        okButton.setText("Ok");
        okButton.addActionListener(new DatiScheda_okButton_actionAdapter(this));
        getContentPane().add(panel1);
        panel1.add(titoloLabel);
        panel1.add(titolo_textfield);
        panel1.add(okButton);
    }
    
    public void okButton_actionPerformed() 
    {
        // The tab is added only when the owner is an Interfaccia; the plain Frame of the
        // no-argument constructor has no tabs, and the dialog just closes.
        String titolo=titolo_textfield.getText();
        if (proprietario instanceof Interfaccia) {
            ((Interfaccia)proprietario).tabbedPane.add(titolo, ((Interfaccia)proprietario).attivita);
            ((Interfaccia)proprietario).tabbedPane.setSelectedComponent(((Interfaccia)proprietario).attivita);
            ((Interfaccia)proprietario).attivita.setTitolo(titolo);
            ((Interfaccia)proprietario).attivita.descrizioneBreveTA.requestFocus();
        }
        // Called after the tab, if any, is added and selected.
        dispose();
    }
    
}
