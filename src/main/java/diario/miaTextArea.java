/*
 * A text area of the given size that wraps long lines at word boundaries.
 */
package diario;

import javax.swing.JTextArea;

public class miaTextArea extends JTextArea {
	private static final long serialVersionUID = 1L;

	public miaTextArea(int righe, int colonne) {
		super(righe, colonne);
		this.setLineWrap(true);
		this.setWrapStyleWord(true);
	}
}
