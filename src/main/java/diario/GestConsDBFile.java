package diario;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JOptionPane;

public class GestConsDBFile implements GestoreConsistenza {

	private File[] elencaRadici() {
		return File.listRoots();
	}

	@Override
	public boolean importaDB() {
		// Copia il database dalla cartella diario di una radice se è più
		// recente di quello del programma
		File DBA, DBB;
		File[] radici = elencaRadici();
		File DiarioCartella;
		DBB = new File(".." + File.separatorChar + "diario.mdb");

		boolean dialogShown = false;

		for (int k = 0; k < radici.length; k++) {
			DiarioCartella = new File(radici[k], "diario");
			DiarioCartella.mkdirs();
			DBA = new File(DiarioCartella, "diario.mdb");
			if (DBB.lastModified() < DBA.lastModified()) {
				// La conferma viene chiesta una sola volta
				if (!dialogShown
						&& new Info(null, Principale.TP
								.getTesto("confermaImporta"), Principale.TP
								.getTesto("confermaImportaTesto"),
								JOptionPane.QUESTION_MESSAGE,
								JOptionPane.YES_NO_OPTION).getChoice() == 0) {
					fileCopy(DBA, DBB);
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
				.getChoice() == 0) {
			// Copia il database nella cartella diario di ogni radice
			File[] radici = elencaRadici();
			File DBA, DBB;
			File DiarioCartella;
			DBA = new File(".." + File.separatorChar + "diario.mdb");

			for (int k = radici.length - 1; k >= 0; k--) {
				DiarioCartella = new File(radici[k], "diario");
				DiarioCartella.mkdirs();
				DBB = new File(DiarioCartella, "diario.mdb");
				fileCopy(DBA, DBB);
			}

			new Info(
					Principale.TP.getTesto("esportaCompletoT"),
					Principale.TP.getTesto("esportaCompletoTesto")).setVisible(true);
			return false;
		}
		return false;
	}

	private void fileCopy(File inputFile, File outputFile) {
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
		} catch (FileNotFoundException fnf) {
		} catch (IOException ioe) {
		}
	}
}
