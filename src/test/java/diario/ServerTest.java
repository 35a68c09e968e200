/*
 * Runs the update check, the installer download and the error report against a local HTTP server,
 * started as a separate Java process from stubs/ServerAggiornamenti.java. The setup copies
 * stubs/aggiornamenti into CARTELLA, the folder the server reads and writes. It picks a free port,
 * starts the server and waits for its first output line. It then points Java's HTTP proxy
 * properties at that port, so the program's requests are answered locally. Tests queue dialog
 * answers in Ambiente.risposte before starting the code that shows the dialogs.
 */
package diario;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Il controllo degli aggiornamenti e l'invio delle segnalazioni di errore contro lo stand-in di
 * stubs/, raggiunto con le impostazioni proxy di Java.
 */
public class ServerTest {

	private static final File CARTELLA = new File("target/stand-in");
	private static Process server;

	@BeforeClass
	public static void avvia() throws Exception {
		Ambiente.prepara();
		Ambiente.cancella(CARTELLA);
		CARTELLA.mkdirs();
		for (File f : new File("stubs/aggiornamenti").listFiles())
			Files.copy(f.toPath(), new File(CARTELLA, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		int porta;
		// Binding port 0 lets the system pick a free port, which is read and then released for the
		// server.
		try (ServerSocket libera = new ServerSocket(0)) {
			porta = libera.getLocalPort();
		}
		// Runs the server source file with the running JVM's launcher; stderr is merged so one
		// reader sees all output.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/ServerAggiornamenti.java", Integer.toString(porta), CARTELLA.getPath())
				.redirectErrorStream(true).start();
		// Blocks until the server prints its line, which it does only after start, so the requests
		// below find it listening.
		new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(porta));
	}

	@AfterClass
	public static void ferma() {
		server.destroy();
	}

	@Test
	public void nuovaVersioneMostrataEScaricataNellaCartellaScelta() throws Exception {
		// The server answers with the highest novitaNNNN.txt number only if it exceeds the sent
		// version, else 0. Here 1200 gets 1300, and 1300 gets 0.
		assertEquals(1300, new FileDownload(null, "1200", true).checkNewer());
		assertEquals(0, new FileDownload(null, "1300", true).checkNewer());

		File scelta = new File("target/scaricati");
		Ambiente.cancella(scelta);
		scelta.mkdirs();
		// Answers in order: YES to the download offer, then the folder to save into.
		Ambiente.risposte.add(JOptionPane.YES_OPTION);
		Ambiente.risposte.add(scelta);
		FileDownload fd = new FileDownload(null, Integer.toString(Principale.versione), true);
		fd.start();
		// Waits at most 20 seconds for the download thread before checking what was shown and
		// written.
		fd.join(20000);
		assertTrue(Ambiente.visto("1.3.00"));
		assertTrue(Ambiente.visto("- Stampa dell'orario settimanale."));
		assertArrayEquals(Files.readAllBytes(new File(CARTELLA, "DiarioSetup.exe").toPath()),
				Files.readAllBytes(new File(scelta, "DiarioSetup.exe").toPath()));
		assertTrue(Ambiente.visto(Principale.TP.getTesto("Downloadcompletato")));
	}

	@Test
	public void downloadNonRiuscitoAvvisaENonLasciaIlFile() throws Exception {
		File scelta = new File("target/disco-pieno");
		Ambiente.cancella(scelta);
		scelta.mkdirs();
		File setup = new File(scelta, "DiarioSetup.exe");
		Files.createSymbolicLink(setup.toPath(), Paths.get("/dev/full")); // scrivere fallisce come su un disco pieno
		Ambiente.risposte.add(JOptionPane.YES_OPTION);
		Ambiente.risposte.add(scelta);
		FileDownload fd = new FileDownload(null, Integer.toString(Principale.versione), true);
		fd.start();
		fd.join(20000);
		assertTrue(Ambiente.visto(Principale.TP.getTesto("errSalvataggio")));
		// NOFOLLOW_LINKS checks the link itself, since /dev/full always exists.
		assertFalse(Files.exists(setup.toPath(), LinkOption.NOFOLLOW_LINKS));
	}

	@Test
	public void segnalazioneDErroreInviataERingraziata() throws Exception {
		File messaggi = new File(CARTELLA, "messaggi.txt");
		Ambiente.risposte.add(JOptionPane.YES_OPTION);
		// The queued YES agrees to send the report, which the server appends to messaggi.txt.
		Ambiente.suEdt(() -> new GestoreEccezioni("diario.Prova", 99, "errore di prova").handle());
		// The thank-you message and the file are both polled with attendi.
		Ambiente.attendi(() -> Ambiente.visto(Principale.TP.getTesto("infoInviateText")));
		Ambiente.attendi(() -> messaggi.exists());
		String testo = new String(Files.readAllBytes(messaggi.toPath()));
		assertTrue(testo.contains("diario.Prova"));
		assertTrue(testo.contains("errore di prova"));
	}
}
