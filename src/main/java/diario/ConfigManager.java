/*
 * Loads and saves a properties file kept under the user path. The constructor loads the file at
 * once and falls back to the subclass's defaults when it is missing or unreadable. Subclasses save
 * through storeValues with a header of their choice, and any IO error goes to GestoreEccezioni.
 */
package diario;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public abstract class ConfigManager {

    public ConfigManager(String nomeFile) {
    	this.nomeFile = nomeFile;
    	// loadDefaultValues may run inside this call, before any subclass field initializer has
    	// run.
    	applicationProps = loadValues();
    }
    
    private String nomeFile = "";
    private FileInputStream in = null;
    private Properties applicationProps = new Properties();

	public Properties getProperties() {
		return this.applicationProps;
	}

    /*
     * Questa funzione carica le proprietà dalla lista dei valori di default
     */
    protected abstract void loadDefaultValues();

    public Properties loadValues() {
        try {
        	String path = Principale.getUserPath()+File.separator+nomeFile;
            in = new FileInputStream(path);
            applicationProps.load(in);
            in.close();
        } catch (FileNotFoundException ex) {
            loadDefaultValues();
        } catch (IOException ex) {
            // Defaults go into the same Properties object, so a read that fails partway through
            // leaves the keys it already loaded in place.
            loadDefaultValues();
        }
        
        return applicationProps;
    }

    /*
     * Salva i valori in un file di properties
     */
    public abstract void storeValues();
    
    public void storeValues(String intestazione) {
    	try {
    		FileOutputStream out = new FileOutputStream(Principale.getUserPath()+File.separator+nomeFile);
    		applicationProps.store(out, intestazione);
    		out.close();
    	} catch (IOException ex) {
    		new GestoreEccezioni(getClass().getName(), 
					1,
					ex.toString()).handle();
    	}
    }
}
