/*
 * Sends the Rouge radio button's action events to jRadioButton1_actionPerformed, which makes the
 * next created light red.
 */
package talmerix.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class simulateurFrame_jRadioButton1_actionAdapter implements ActionListener {
	simulateurFrame adaptee;

	simulateurFrame_jRadioButton1_actionAdapter(simulateurFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jRadioButton1_actionPerformed(e);
	}
}
