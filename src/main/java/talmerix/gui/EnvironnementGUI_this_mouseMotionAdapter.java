/*
 * Sends mouse-move events to the package-private mouseMoved of the EnvironnementGUI given at
 * construction.
 */
package talmerix.gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class EnvironnementGUI_this_mouseMotionAdapter extends MouseMotionAdapter {
	EnvironnementGUI adaptee;

	EnvironnementGUI_this_mouseMotionAdapter(EnvironnementGUI adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseMoved(MouseEvent e) {
		adaptee.mouseMoved(e);
	}
}
