/*
 * Customises the chooser's dialog so that it cannot be resized and takes a localized title and
 * accessible name from Principale.TP each time a dialog is built.
 */
package diario;

import java.awt.Component;
import java.awt.HeadlessException;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

class MyFileChooser extends JFileChooser {
    private static final long serialVersionUID = 1L;

    protected JDialog createDialog(Component parent) throws HeadlessException {
        // JFileChooser builds the standard dialog first; only then are its settings changed.
        JDialog dialog = super.createDialog(parent);
        dialog.setResizable(false);
        dialog.setTitle(Principale.TP.getTesto("selezCartella") + ".");
        dialog.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("selezCartella") + ". " + Principale.TP.getTesto("nomeFileSara") + " DiarioSetup.exe.");
        return dialog;
    }
}
