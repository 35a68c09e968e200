/*
 * Gives the program's configuration its defaults on top of ConfigManager. It names the property
 * keys and the coded values they may hold, and it writes defaults for look and feel, verbosity,
 * language and synchronization.
 */
package diario;

/**
 * Parametri di configurazione del programma con i relativi valori predefiniti
 */
public class ParametersHolder extends ConfigManager {
    public static final String PROGRAM_DOCUMENTS_FOLDER = "";
    /**
     * Keys are strings. The int codes below are distinct across groups: 0 to 2 for verbosity, 3
     * and 4 for look and feel, 5 and 6 for synchronization.
     */
    public static final String PROLISSITA = "prolissita";
    public static final int PRINCIPIANTE = 0;
    public static final int INTERMEDIO = 1;
    public static final int AVANZATO = 2;
    public static final String LOOK_AND_FEEL = "lookAndFeel";
    public static final int SYSTEM_LF = 3;
    public static final int CROSS_PLATFORM_LF = 4;
    public static final String LANGUAGE = "lang";
    public static final String IT = "ITALIAN";
    public static final String EN = "ENGLISH";
    public static final String SINCRONIZZAZIONE = "sincronizzazione";
    public static final int AUTO = 5;
    public static final int MANUALE = 6;
    
    /**
     * Costruisce un ParametersHolder
     * 
     * @param nomeFile il nome del file di configurazione.
     */
    public ParametersHolder(String nomeFile) {
        super(nomeFile);
    }
    
    @Override
    protected void loadDefaultValues() {
      // Properties hold only text, so int codes are stored as strings. For example, SYSTEM_LF 3
      // becomes "3", which Principale turns back into a number with Integer.parseInt.
      super.getProperties().setProperty(ParametersHolder.LOOK_AND_FEEL,
                                        Integer.toString(ParametersHolder.SYSTEM_LF));
      super.getProperties().setProperty(ParametersHolder.PROLISSITA,
                                        Integer.toString(ParametersHolder.PRINCIPIANTE));
      super.getProperties().setProperty(ParametersHolder.LANGUAGE,
                                        ParametersHolder.IT);
      super.getProperties().setProperty(ParametersHolder.SINCRONIZZAZIONE,
                                        Integer.toString(ParametersHolder.AUTO));
    }
    
    @Override
    public void storeValues() {
      // Passes the localized text for key parametriConfig to the superclass's one-argument
      // storeValues, so TP must already exist when this runs.
      super.storeValues(Principale.TP.getTesto("parametriConfig"));
    }
}
