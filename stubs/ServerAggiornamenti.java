/*
 * STAND-IN: sostituto del server degli aggiornamenti e delle segnalazioni del Diario scolastico
 * (www.updates.example), che questa macchina non raggiunge. Non è il server vero: serve a provare
 * il programma. Ascolta solo su 127.0.0.1 e il programma lo raggiunge, senza cambiare una riga,
 * con le impostazioni proxy di Java: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORTA.
 *
 * Lavora sui file della CARTELLA:
 * - /diario/gestione/update.php?versione=N risponde con la versione NNNN più alta di cui c'è
 *   novitaNNNN.txt, se supera N, altrimenti 0;
 * - /diario/File/exe/NOME restituisce il file NOME della cartella (404 se manca);
 * - /diario/gestione/messaggi.php?messaggio=TESTO aggiunge TESTO a messaggi.txt e risponde OK.
 *
 * Uso: java stubs/ServerAggiornamenti.java PORTA CARTELLA
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

public class ServerAggiornamenti {

	public static void main(String[] args) throws IOException {
		int porta = Integer.parseInt(args[0]);
		File cartella = new File(args[1]);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
		server.createContext("/diario/gestione/update.php", scambio -> {
			int versione = Integer.parseInt(parametro(scambio, "versione"));
			int ultima = 0;
			for (String nome : cartella.list())
				if (nome.matches("novita\\d+\\.txt"))
					ultima = Math.max(ultima, Integer.parseInt(nome.replaceAll("\\D", "")));
			rispondi(scambio, 200, Integer.toString(ultima > versione ? ultima : 0).getBytes());
		});
		server.createContext("/diario/gestione/messaggi.php", scambio -> {
			Files.write(new File(cartella, "messaggi.txt").toPath(),
					(parametro(scambio, "messaggio") + "\n").getBytes(StandardCharsets.UTF_8),
					StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			rispondi(scambio, 200, "OK".getBytes());
		});
		server.createContext("/diario/File/exe/", scambio -> {
			File file = new File(cartella, new File(scambio.getRequestURI().getPath()).getName());
			if (file.isFile())
				rispondi(scambio, 200, Files.readAllBytes(file.toPath()));
			else
				rispondi(scambio, 404, "non trovato".getBytes());
		});
		server.start();
		System.out.println("in ascolto su 127.0.0.1:" + porta);
	}

	private static String parametro(HttpExchange scambio, String nome) {
		String query = scambio.getRequestURI().getRawQuery();
		for (String coppia : query == null ? new String[0] : query.split("&"))
			if (coppia.startsWith(nome + "="))
				return URLDecoder.decode(coppia.substring(nome.length() + 1), StandardCharsets.UTF_8);
		return "";
	}

	private static void rispondi(HttpExchange scambio, int codice, byte[] corpo) throws IOException {
		scambio.sendResponseHeaders(codice, corpo.length);
		try (OutputStream out = scambio.getResponseBody()) {
			out.write(corpo);
		}
	}
}
