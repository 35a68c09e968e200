/*
 * Builds a notepad panel: a bold, centred caption above a word-wrapped text area inside a scroll
 * pane. The area and the caption are protected so that subclasses can change their text and
 * caption.
 */
package diario;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

public class Blocchetto extends JPanel {
	
	private static final long serialVersionUID = 871001914809304156L;
	
	protected JTextArea _editArea;
	/**
	 * This is initialized before the constructor body runs, so Principale.TP must already be set
	 * when any instance is created.
	 */
	protected JLabel etichetta = new JLabel(Principale.TP.getTesto("bloccoNote"));
	
	public Blocchetto() {
		etichetta.setFont(new Font("Arial", Font.BOLD, 16));
		etichetta.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("bloccoNote"));
		etichetta.setHorizontalAlignment(SwingConstants.CENTER);
		etichetta.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		
		_editArea = new JTextArea();
		// Links the caption to the text area, so assistive tools announce the caption as the
		// area's label.
		etichetta.setLabelFor(_editArea);
		_editArea.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("memo"));
		_editArea.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		_editArea.setLineWrap(true);
		_editArea.setWrapStyleWord(true);
		// Horizontal scrolling is off because word-boundary line wrap already fits every line to
		// the width.
		JScrollPane scrollingText = new JScrollPane(_editArea,
													ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
													ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollingText.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		this.setLayout(new BorderLayout());
		add(scrollingText,BorderLayout.CENTER);
		add(etichetta, BorderLayout.NORTH);
		this.setAlignmentX(JPanel.CENTER_ALIGNMENT);
	}
}
