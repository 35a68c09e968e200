package diario;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class GestConsDBFile implements GestoreConsistenza {

	private File[] elencaRadici() {
		return File.listRoots();
	}

	// Il database del programma: la cartella Derby che apre DBManager
	private static File cartellaDB() {
		return new File(Principale.getUserPath() + File.separator + "db"
				+ File.separator + "diario");
	}

	@Override
	public boolean importaDB() {
		// Copia il database dalla cartella diario di una radice se è più
		// recente di quello del programma. Conta l'ora dell'ultima modifica dei dati
		// (segnaModifica), non quella dei file: Derby li scrive anche solo aprendo il database
		File copia, locale;
		File[] radici = elencaRadici();
		File DiarioCartella;
		locale = cartellaDB();

		boolean dialogShown = false;
		boolean conferma = false;

		for (int k = 0; k < radici.length; k++) {
			DiarioCartella = new File(radici[k], "diario");
			DiarioCartella.mkdirs();
			copia = new File(DiarioCartella, "diario");
			if (ultimaModifica(locale) < ultimaModifica(copia)) {
				// La conferma viene chiesta una sola volta; dopo il Sì si importa ogni copia più
				// recente di quella già importata, così resta la più recente di tutte
				if (!dialogShown)
					conferma = new Info(null, Principale.TP
								.getTesto("confermaImporta"), Principale.TP
								.getTesto("confermaImportaTesto"),
								JOptionPane.QUESTION_MESSAGE,
								JOptionPane.YES_NO_OPTION).getChoice() == JOptionPane.YES_OPTION;
				if (conferma) {
					chiudiDB(locale);
					if (!copiaDB(copia, locale))
						erroreCopia();
				}
				dialogShown = true;
			}
		}
		return false;
	}

	@Override
	public boolean esportaDB() {
		if (new Info(null, Principale.TP.getTesto("confermaEsporta"),
				Principale.TP.getTesto("confermaEsportaTesto"),
				JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION)
				.getChoice() == JOptionPane.YES_OPTION) {
			// Copia il database nella cartella diario di ogni radice
			File[] radici = elencaRadici();
			File locale, copia;
			File DiarioCartella;
			locale = cartellaDB();
			chiudiDB(locale);
			boolean copiato = false;

			for (int k = radici.length - 1; k >= 0; k--) {
				DiarioCartella = new File(radici[k], "diario");
				DiarioCartella.mkdirs();
				copia = new File(DiarioCartella, "diario");
				copiato |= copiaDB(locale, copia);
			}

			// Il completamento si annuncia solo se almeno una radice ha ricevuto la copia
			if (copiato)
				new Info(
					Principale.TP.getTesto("esportaCompletoT"),
					Principale.TP.getTesto("esportaCompletoTesto")).setVisible(true);
			else
				erroreCopia();
			return false;
		}
		return false;
	}

	// Segna l'ora dell'ultima modifica dei dati in un file della cartella del database, che
	// viene copiato con essa; DBManager lo chiama a ogni scrittura
	static void segnaModifica() {
		try {
			new FileOutputStream(new File(cartellaDB(), "ultimaModifica")).close();
		} catch (IOException e) {
		}
	}

	// 0 per un database in cui i dati non sono mai stati modificati
	private long ultimaModifica(File database) {
		return new File(database, "ultimaModifica").lastModified();
	}

	// Derby non deve avere aperto il database mentre i suoi file vengono copiati o sostituiti;
	// la prossima connessione di DBManager lo riapre
	private void chiudiDB(File database) {
		try {
			DriverManager.getConnection("jdbc:derby:" + database.getPath()
					+ ";shutdown=true");
		} catch (SQLException e) {
			// Derby risponde allo shutdown riuscito con SQLState 08006
		}
	}

	private boolean copiaDB(File da, File a) {
		cancella(a);
		return fileCopy(da, a);
	}

	private void erroreCopia() {
		new Info(null, Principale.TP.getTesto("errSalvataggioT"), Principale.TP
				.getTesto("errSalvataggio"), JOptionPane.ERROR_MESSAGE).setVisible(true);
	}

	private void cancella(File f) {
		File[] figli = f.listFiles();
		if (figli != null)
			for (File figlio : figli)
				cancella(figlio);
		f.delete();
	}

	// Copia anche le cartelle, con il loro contenuto, e mantiene l'ora di modifica dei file;
	// falso se un file non è stato copiato
	private boolean fileCopy(File inputFile, File outputFile) {
		if (inputFile.isDirectory()) {
			outputFile.mkdirs();
			boolean copiato = true;
			for (File f : inputFile.listFiles())
				copiato &= fileCopy(f, new File(outputFile, f.getName()));
			return copiato;
		}
		FileInputStream fis = null;
		FileOutputStream fos = null;
		byte buf[] = new byte[65536];
		int i = 0;
		try {
			fis = new FileInputStream(inputFile);
			fos = new FileOutputStream(outputFile);
			while ((i = fis.read(buf)) != -1) {
				fos.write(buf, 0, i);
			}
			fis.close();
			fos.close();
			outputFile.setLastModified(inputFile.lastModified());
			return true;
		} catch (FileNotFoundException fnf) {
		} catch (IOException ioe) {
		} finally {
			try {
				if (fis != null)
					fis.close();
				if (fos != null)
					fos.close();
			} catch (IOException ioe) {
			}
		}
		return false;
	}
}
