/*
 * Sends the Play button's action events to Play_actionPerformed of the frame given at
 * construction, which resumes the simulation.
 */
package talmerix.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class simulateurFrame_Play_actionAdapter implements ActionListener {
	simulateurFrame adaptee;

	simulateurFrame_Play_actionAdapter(simulateurFrame adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.Play_actionPerformed(e);
	}
}
