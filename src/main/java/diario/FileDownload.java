package diario;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/*
 * Scaricatore di file
 *
 * Thread che chiede al server se esiste una versione più recente del
 * programma e, se l'utente accetta, ne scarica l'installazione nella
 * cartella scelta.
 */
public class FileDownload extends Thread {

    public FileDownload(JFrame frame, String vers, String percorso,
            boolean showMessage) {
        nomeFile = "update.php";
        curVers = vers;
        url = percorso;
        urlDesc = "http://www.updates.example/diario/File/exe/";
        this.showMessage = showMessage;
        this.frame = frame;
    }

    public FileDownload(JFrame frame, String vers, boolean showMessage) {
        this(frame, vers, "http://www.updates.example/diario/gestione/",
                showMessage);
    }

    // Indirizzo del server per gli aggiornamenti
    String url = "";

    // Url novità del prodotto
    String urlDesc = "";

    // File sul server da interrogare
    String nomeFile = "";

    // File sul server contenente la descrizione delle novità
    String nomeFileDesc = "";

    // Novità scaricate dal server
    String novita = "";

    // Versione attuale del prodotto
    String curVers = "";

    // Se è vero, il download mostra messaggi nell'interfaccia grafica,
    // altrimenti non fa nulla.
    boolean showMessage = false;

    // Frame che richiama la funzione
    JFrame frame = null;

    /**
     * Controlla se c'è un aggiornamento e propone di scaricarlo
     */
    @Override
    public void run() {
        BufferedReader inBR = null;
        // Verifica se c'è una versione più recente
        int vers = checkNewer();
        // Se è stata trovata una versione più recente
        if (vers != 0) {
            // Carica le novità del prodotto
            // Trasforma la versione in stringa
            String versionString = Integer.toString(vers);
            // Mette i punti nella versione
            String versione = versionString.charAt(0) + "." + versionString.charAt(1) + "." + versionString.substring(2);
            // Prepara il nome del file da scaricare
            nomeFileDesc = "novita" + vers + ".txt";
            // Aggiunge il nome del file alla fine dell'url
            urlDesc += nomeFileDesc;
            URL url = null;
            try {
                url = new URL(urlDesc);
                inBR = new BufferedReader(new InputStreamReader(
                        url.openStream()));
                String line;
                // Legge le novità riga per riga, andando a capo
                // ad ogni cr/lf trovato
                while ((line = inBR.readLine()) != null) {
                    novita += line + "\n";
                }
            } catch (MalformedURLException me) {
            } catch (IOException ioe) {
            } finally {
                // Chiude il buffer, anche dopo un errore
                try {
                    if (inBR != null) {
                        inBR.close();
                    }
                } catch (IOException ioe) {
                }
            }

            // Crea il messaggio che indica l'aggiornamento disponibile
            String messaggio = Principale.TP.getTesto("rilvers") + " "
                    + versione + Principale.TP.getTesto("delProg") + " ";
            // Se ci sono novità
            if (!novita.equals("")) {
                // Crea il messaggio aggiungendo le novità
                messaggio += "\n" + Principale.TP.getTesto("novita") + ":\n";
                messaggio += novita;
            }
            // Mostra finestra di avviso download
            messaggio += "\n" + Principale.TP.getTesto("scaricareNV") + "?";
            String titolo = Principale.TP.getTesto("NV");
            JOptionPane info = new JOptionPane(messaggio,
                    JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_OPTION);
            JDialog dialog = info.createDialog(frame, titolo);
            dialog.getAccessibleContext().setAccessibleName(messaggio);
            dialog.setVisible(true);
            // Se la finestra viene chiusa senza scegliere non c'è un valore
            Object valore = info.getValue();
            int conferma = valore instanceof Integer ? ((Integer) valore).intValue() : JOptionPane.CLOSED_OPTION;
            // Se l'utente accetta, si sceglie la cartella di destinazione
            if (conferma == JOptionPane.YES_OPTION) {
                // Mostra finestra di selezione percorso dove salvare
                prepareSaving();
            }
        }
    }

    /**
     * Chiede al server se esiste una versione più recente di quella attuale
     * 
     * @return il numero della versione più recente, 0 se non c'è
     */
    public int checkNewer() {
        BufferedReader inBR = null;
        String risposta = "";
        // URL di aggiornamento
        String indirizzo = url + nomeFile + "?versione=" + curVers + "&user="
                + URLEncoder.encode(System.getProperty("user.name"), StandardCharsets.UTF_8);
        try {
            URL url = new URL(indirizzo);
            inBR = new BufferedReader(new InputStreamReader(url.openStream()));
            // Concatena le righe della risposta
            String line;
            while ((line = inBR.readLine()) != null) {
                risposta += line;
            }
        }
        // Catch degli errori
        catch (MalformedURLException me) {
        } catch (IOException ioe) {
        } finally {
            try {
                if (inBR != null) {
                    inBR.close();
                }
            } catch (IOException ioe) {
            }
        }
        int risp = 0;
        // Trasforma la risposta in int
        try {
            risp = Integer.parseInt(risposta);
        } catch (NumberFormatException nfe) {
            risp = 0;// risposta non numerica: nessuna nuova versione
        }
        return risp;
    }

    /**
     * Mostra la finestra per scegliere dove salvare il file e avvia il download
     */
    public void prepareSaving() {
        JFileChooser chooser = new MyFileChooser();
        // Permette di scegliere solo cartelle
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int returnVal = chooser.showSaveDialog(frame);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // una volta scelta la cartella di destinazione, richiama
            // il metodo che effettua il download
            download(
                    "http://www.updates.example/diario/File/exe/DiarioSetup.exe",
                    chooser.getSelectedFile().getAbsolutePath()
                            + "/DiarioSetup.exe");
        }
    }

    /**
     * Scarica il file da un indirizzo di rete nel percorso locale indicato
     */
    public void download(String address, String localFileName) {
        OutputStream out = null;
        URLConnection conn = null;
        InputStream in = null;
        JDialog dialog = null;
        try {
            URL url = new URL(address);
            // Apre la connessione all'indirizzo
            conn = url.openConnection();

            // Safely write to the local file
            in = conn.getInputStream();
            out = new BufferedOutputStream(new FileOutputStream(localFileName));

            byte[] buffer = new byte[1024];

            // Mostra il messaggio di download in corso

            if (showMessage) {
                String messaggio = Principale.TP.getTesto("downInC") + "..."
                        + Principale.TP.getTesto("attendere");
                String titolo = Principale.TP.getTesto("downInC") + "...";
                JOptionPane info = new JOptionPane(messaggio,
                        JOptionPane.INFORMATION_MESSAGE);
                dialog = info.createDialog(frame, titolo);
                dialog.setModal(false);
                dialog.getAccessibleContext().setAccessibleName(messaggio);
                dialog.setVisible(true);
            }
            for (int numRead; (numRead = in.read(buffer)) != -1;) {
                out.write(buffer, 0, numRead);
            }
            // Chiuso qui, così un errore di scrittura non arriva dopo il messaggio di
            // download completato
            out.close();

            if (showMessage) {

                String messaggio = Principale.TP.getTesto("fileScaricato")
                        + ".";
                messaggio += "\n"
                        + Principale.TP.getTesto("chiudiProgAgg") + ".";
                String titolo = Principale.TP.getTesto("Downloadcompletato");
                JOptionPane info = new JOptionPane(messaggio,
                        JOptionPane.INFORMATION_MESSAGE);
                if (dialog != null && dialog.isVisible()) {
                    dialog.dispose();
                }
                dialog = info.createDialog(frame, titolo);
                dialog.getAccessibleContext().setAccessibleName(messaggio);
                dialog.setVisible(true);
            }
        }
        // Catch per errore
        catch (FileNotFoundException fnf) {
            String messaggio = Principale.TP.getTesto("cartellaNonTrovata")
                    + ".";
            String titolo = Principale.TP.getTesto("cartellaNonTrovataB");
            JOptionPane info = new JOptionPane(messaggio,
                    JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION);
            dialog = info.createDialog(frame, titolo);
            dialog.getAccessibleContext().setAccessibleName(messaggio);
            dialog.setVisible(true);
            // mostra la selezione della cartella per il salvataggio
            prepareSaving();
            showMessage = false;
        } catch (Exception exception) {
            // Errore: si chiude il messaggio di download in corso, si toglie il file scaricato a
            // metà e si avvisa l'utente
            if (dialog != null) {
                dialog.dispose();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ioe) {
                }
                new File(localFileName).delete();
            }
            if (showMessage) {
                String messaggio = Principale.TP.getTesto("errSalvataggio") + ".\n"
                        + Principale.TP.getTesto("verConn") + ".";
                JOptionPane info = new JOptionPane(messaggio, JOptionPane.ERROR_MESSAGE);
                dialog = info.createDialog(frame, Principale.TP.getTesto("errSalvataggioT"));
                dialog.getAccessibleContext().setAccessibleName(messaggio);
                dialog.setVisible(true);
            }
            showMessage = false;
        } finally {
            // Si chiudono In e Out
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ioe) {
            }
        }
    }

    /**
     * Scarica il file nella cartella corrente, con il nome preso dall'indirizzo
     */
    public void download(String address) {
        int lastSlashIndex = address.lastIndexOf('/');
        if (lastSlashIndex >= 0 && lastSlashIndex < address.length() - 1) {
            download(address, address.substring(lastSlashIndex + 1));
        }
    }
}
