/*
 * Persists the notes pad's text to note.txt in the user's folder. The constructor first registers
 * a focus listener and then loads any saved file into the edit area. Each time the area loses
 * focus, its contents are written to the file and immediately read back into the area.
 */
package diario;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Implementa il notes pad come blocchetto utilizzando la classe Blocchetto
 */
public class NutPad extends Blocchetto {
    private static final long serialVersionUID = 1L;

    private String noteFile = Principale.getUserPath() + File.separator + "note.txt";

    public NutPad() {
        super();
        this._editArea.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
            }
            public void focusLost(FocusEvent e) {
                File f = new File(noteFile);
                try (FileWriter writer = new FileWriter(f)) {
                    _editArea.write(writer);
                } catch (IOException ioex) {
                    // Inside the anonymous listener, getClass() names the listener class, not
                    // NutPad, so that name is what gets reported.
                    new GestoreEccezioni(this.getClass().getName(), 1, ioex.toString()).handle();
                }
                // Reading back replaces the area's document with the text just written, so the
                // area shows exactly what the file holds.
                try (FileReader reader = new FileReader(f)) {
                    _editArea.read(reader, "");
                } catch (IOException ioex) {
                    new GestoreEccezioni(this.getClass().getName(), 2, ioex.toString()).handle();
                }
            }
        });
        File f = new File(noteFile);
        try (FileReader reader = new FileReader(f)) {
            _editArea.read(reader, "");
        } catch (FileNotFoundException e) {
            // nessun file di note ancora salvato: si parte da un blocchetto vuoto
        } catch (IOException ioex) {
            new GestoreEccezioni(this.getClass().getName(), 3, ioex.toString()).handle();
        }
    }
}
