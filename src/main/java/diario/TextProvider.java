/*
 * Loads the interface strings for the configured language from a properties file, and uses the
 * Stringhe defaults when the file cannot be read; getTesto then looks up keys.
 */
package diario;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;
import java.util.Properties;

public class TextProvider {
	private Locale locale;

	public TextProvider(int prolissita) {
		this.locale = new Locale(Principale.CM.getProperties().getProperty(
				ParametersHolder.LANGUAGE));
		loadValues(prolissita);
	}

	private FileInputStream in = null;
	private Properties lingua = new Properties();
	private Stringhe stringheDefault = new Stringhe();

	public void loadValues(int prolissita) {
		// For verbosity 1 and locale it, the file read is 1_lang_it.properties in the working
		// directory.
		try {
			in = new FileInputStream(prolissita + "_lang_"
					+ this.locale.toString() + ".properties");/*
															 * LEGGE IL FILE DELLA LINGUA CORRENTE
															 */
			lingua.load(in);
			in.close();
		} catch (FileNotFoundException e) {
			lingua = stringheDefault;
		} catch (IOException e) {
			lingua = stringheDefault;
		}

	}

	public String getTesto(String key) {
		String tempText = "";
		try {
			// A missing key returns null rather than throwing.
			tempText = lingua.getProperty(key);
		} catch (Exception e) {
			tempText = stringheDefault.getProperty(key);
		}
		return tempText;
	}
}
