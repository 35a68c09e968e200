/*
 * Opens a simple web viewer window: a read-only editor pane shows pages, and a toolbar holds a
 * back button and a URL label. A history vector created in the constructor is shared by both
 * listeners. Following a link appends its URL and enables back. Back drops the current entry,
 * reloads the previous one, and disables itself once only one entry remains.
 */
package diario;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class Browser {

	/**
	 * Load failures are printed, not rethrown, so the pane keeps its old content while the history
	 * and the label still change.
	 */
	private void setPage(JEditorPane jep, String url) {
		try {
			jep.setPage(url);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	class backButtonListener implements ActionListener {
		
		protected JEditorPane jep;
		protected JLabel label;
		protected JButton backButton;
		protected Vector<String> history;

		public backButtonListener(JEditorPane jep,
				JButton backButton, Vector<String> history, JLabel label) {
			this.jep = jep;
			this.backButton = backButton;
			this.history = history;
			this.label = label;
		}
		
		public void actionPerformed(ActionEvent e) {
			try {
				String curl = history.lastElement();
				// removeElement drops the first entry equal to the current URL, and lastElement
				// then gives the page to show. Example: history [A, B, C] becomes [A, B] and B is
				// loaded.
				history.removeElement(curl);
				curl = history.lastElement();
				setPage(jep, curl);
				label.setText( "<html><b>URL:</b> " + curl);
				// With one entry left there is nowhere to go back to. Another call would make
				// lastElement throw on the empty vector, and the catch below would report it.
				if (history.size() == 1) {
					backButton.setEnabled(false);
				}
			} catch (Exception ex) {
				new GestoreEccezioni(getClass().getName(), 
						2,
						ex.toString()).handle();
			}
		}
	}

	class LinkFollower implements HyperlinkListener {
		
		protected JEditorPane jep;
		protected JLabel label;
		protected JButton backButton;
		protected Vector<String> history;

		public LinkFollower(JEditorPane jep,
				JButton backButton, Vector<String> history, JLabel label) {
			this.jep = jep;
			this.backButton = backButton;
			this.history = history;
			this.label = label;
		}
		
		public void hyperlinkUpdate(HyperlinkEvent evt) {
			// Only clicks count; hover events (ENTERED, EXITED) are ignored.
			if (evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
				try {
					String currentURL = evt.getURL().toString();
					history.add(currentURL);
					backButton.setEnabled(true);
					setPage(jep, currentURL);
					label.setText( "<html><b>URL:</b> " + currentURL);
				} catch (Exception e) {
					new GestoreEccezioni(getClass().getName(), 
							3,
							e.toString()).handle();
				}
			}
		}
	}

	// Il costruttore costruisce la gui e la mostra
	public Browser(String initialPage, String title) {

		if(title == null || title.equals("")) {
			title = Principale.TP.getTesto("nuovaFinestra");
		}
		
		Vector<String> history = new Vector<String>();
		// The start page is the first history entry, so back has a page to return to after the
		// first link is followed.
		history.add(initialPage);

		JEditorPane jep = new JEditorPane();
		// An editable pane never fires hyperlink events, so the page is read-only.
		jep.setEditable(false);
 
		// imposta la URL di partenza della pagina
		setPage(jep, initialPage);

		// rende la finestra scrollabile
		JScrollPane scrollPane = new JScrollPane(jep);

		JFrame f = new JFrame(title);
		// Closing this window disposes only this frame and leaves the rest of the application
		// running.
		f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		// The html prefix makes Swing render the label as HTML, so the "URL:" tag shows in bold.
		JLabel label = new JLabel( "<html><b>URL:</b> " + initialPage);

		JButton backButton;
		backButton = new JButton(Principale.TP.getTesto("indietro"));
		backButton.setActionCommand("back");
		backButton.setToolTipText(Principale.TP.getTesto("paginaPrecedente"));
		backButton.getAccessibleContext().setAccessibleName(Principale.TP.getTesto("tornaIndietro"));

		backButton.setEnabled(false);
		backButton.addActionListener(new backButtonListener(jep, backButton, history,
				label));

		JToolBar toolBar = new JToolBar();
		toolBar.add(backButton);
		toolBar.add(label);

		// aggiunge il listener del seguilink
		jep.addHyperlinkListener(new LinkFollower(jep, backButton, history,
				label));

		// layout della finestra
		JPanel contentPane = (JPanel) f.getContentPane();
		contentPane.setLayout(new BorderLayout());
		contentPane.add(toolBar, BorderLayout.NORTH);
		contentPane.add(scrollPane, BorderLayout.CENTER);

		f.pack();
		// pack lays out the components first; the frame is then sized to fill the whole screen.
		f.setSize(Toolkit.getDefaultToolkit().getScreenSize());
		f.setVisible(true);
	}
}
