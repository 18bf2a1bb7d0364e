/*
 * Sends the Save Env button's action events to jButton3_actionPerformed, which saves the frame's
 * current environment.
 */
package talmerix.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class simulateurFrame_jButton3_actionAdapter implements ActionListener {
	simulateurFrame adaptee;

	simulateurFrame_jButton3_actionAdapter(simulateurFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton3_actionPerformed(e);
	}
}
