/*
 * Starts the application and builds its main window for a lesson. main runs on the Swing event
 * thread and creates the configuration first, then the text provider, which reads its verbosity
 * from that configuration. It then creates a database manager and the current date, loads a lesson
 * and hands it to the constructor. The constructor builds the window, applies the configured look
 * and feel, centers and shows the window, and starts a FileDownload with the program version.
 * cambiaLezione loads another lesson by type and opens a new window the same way, and the other
 * classes read the shared static TP.
 */
package diario;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class Principale {
    private static boolean packFrame = false;
    public static int versione = 1200;
    private static Data adesso = null;
    /** DBManager per accedere ai dati */
    private static DBManager dbm = null;
    static Lezione lezioneCorrente = null;
    public static ConfigManager CM;
    public static TextProvider TP;
    public static boolean sincronizzato = false;
    private Interfaccia frame;
    
    //Construct the application
    public Principale(Lezione lezioneCorrente) {
        try {
            frame = new Interfaccia(lezioneCorrente);
        } catch(Exception e) {
            e.printStackTrace();
            new GestoreEccezioni(this.getClass().getName(),
                                 1,
                                 e.toString()).handle();
        }
        try {
            // The stored code is parsed from text, and an unknown code falls back to the system
            // look and feel. Any failure is reported with code 2, and the window stays as built.
            changeLookAndFeel(Integer.parseInt(CM.getProperties().getProperty(ParametersHolder.LOOK_AND_FEEL)),
                    frame);
        } catch (Exception exception) {
            new GestoreEccezioni(this.getClass().getName(),
                                 2,
                                 exception.toString()).handle();
        }
        //Center the window
        Dimension screenSize = 
            Toolkit.getDefaultToolkit().getScreenSize();
        // Clamping only changes the position, not the frame's size. With a 1920x1080 screen, an
        // 800x600 frame lands at (560, 240), while a frame wider than the screen starts at x 0.
        Dimension frameSize = frame.getSize();
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        frame.setLocation((screenSize.width - frameSize.width) / 2, 
                          (screenSize.height - frameSize.height) / 2);
        frame.setVisible(true);
        FileDownload fd = new FileDownload(frame, Integer.toString(versione),
                                           true);
        fd.start();
    }
    
    public static String getUserPath() {
        return System.getProperty("user.home") + File.separator + "Documents";
    }
    
    public static String getMainPath() {
        // Returns the canonical path of the working directory with a trailing separator, or null
        // if it cannot be resolved.
        String mainPath = null;
        try {
            mainPath = 
                new File(".").getCanonicalPath() + File.separator;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mainPath;
    }
    
    public static void cambiaLezione(String tipo) {
        adesso = new Data();
        // A new connection each time: an import shuts down the database and closes older ones.
        dbm = new DBManager();
        // The previous lesson and the requested type choose the next lesson. The result replaces
        // lezioneCorrente and is shown in a new Principale window.
        lezioneCorrente = dbm.getLezione(lezioneCorrente, tipo);
        dbm.closeConn();
        new Principale(lezioneCorrente);
    }
    
    public static void changeLookAndFeel(int laf, Interfaccia frame)
    throws UnsupportedLookAndFeelException, IllegalAccessException,
    InstantiationException, ClassNotFoundException {
        switch (laf) {
        case ParametersHolder.SYSTEM_LF:
            UIManager.setLookAndFeel(UIManager.
                                     getSystemLookAndFeelClassName());
            break;
        case ParametersHolder.CROSS_PLATFORM_LF:
            UIManager.setLookAndFeel(UIManager.
                                     
                                     getCrossPlatformLookAndFeelClassName());
            break;
        default: // default is SYSTEM_LF
            UIManager.setLookAndFeel(UIManager.
                                     getSystemLookAndFeelClassName());
        }
        // Components already built keep their old look until this walks the frame's tree. validate
        // then lays them out again at the current size, whereas pack would resize the frame to
        // preferred sizes.
        SwingUtilities.updateComponentTreeUI(frame);
        if (packFrame) {
            frame.pack();
        } else {
            frame.validate();
        }
    }
    
    //Main method
    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    CM = new ParametersHolder("config.cfg");
                    TP = new TextProvider(Integer.parseInt(
                                        Principale.CM.getProperties().
                                        getProperty(
                                        ParametersHolder.PROLISSITA)));
                    dbm = new DBManager();
                    adesso = new Data();
                    dbm.addCampoInt("Ora", "calendario", Ora.UTILIZZATA);
                    dbm.addCampoInt("Ora", "lezione", Ora.UTILIZZATA);
                    lezioneCorrente = dbm.getLezione(adesso); 
                    new Principale(lezioneCorrente);
                }
            });
    }
    
}
