/*
 * Sends the Vert radio button's action events to jRadioButton2_actionPerformed, which makes the
 * next created light green.
 */
package talmerix.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class simulateurFrame_jRadioButton2_actionAdapter implements ActionListener {
	simulateurFrame adaptee;

	simulateurFrame_jRadioButton2_actionAdapter(simulateurFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jRadioButton2_actionPerformed(e);
	}
}
