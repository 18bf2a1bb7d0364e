package talmerix.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends Start clicks to the frame, which starts a new run.
 */
class simulateurFrame_jButton1_actionAdapter implements ActionListener {
	simulateurFrame adaptee;

	simulateurFrame_jButton1_actionAdapter(simulateurFrame adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * The click event passes on untouched; a null adaptee throws NullPointerException here.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.jButton1_actionPerformed(e);
	}
}
