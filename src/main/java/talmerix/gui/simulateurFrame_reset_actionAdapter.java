/*
 * Sends the Del all Lights button's action events to reset_actionPerformed, which removes every
 * light and repaints.
 */
package talmerix.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class simulateurFrame_reset_actionAdapter implements ActionListener {
	simulateurFrame adaptee;

	simulateurFrame_reset_actionAdapter(simulateurFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.reset_actionPerformed(e);
	}
}
