/*
 * Sends the Stop button's action events to Stop_actionPerformed of the frame given at
 * construction, which stops the simulation.
 */
package talmerix.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class simulateurFrame_Stop_actionAdapter implements ActionListener {
	simulateurFrame adaptee;

	simulateurFrame_Stop_actionAdapter(simulateurFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {

		adaptee.Stop_actionPerformed(e);
	}
}
