/*
 * Sends the Next button's action events to jButton2_actionPerformed, which runs one simulation
 * cycle on the frame's Simulation.
 */
package talmerix.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class simulateurFrame_jButton2_actionAdapter implements ActionListener {
	simulateurFrame adaptee;

	simulateurFrame_jButton2_actionAdapter(simulateurFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton2_actionPerformed(e);
	}
}
