package talmerix.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks to the panel so it can place, pick up or drop an object.
 */
class EnvironnementGUI_this_mouseAdapter extends MouseAdapter {
	EnvironnementGUI adaptee;

	EnvironnementGUI_this_mouseAdapter(EnvironnementGUI adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Only press and release reach the panel; every other MouseAdapter callback here stays empty.
	 */
	public void mousePressed(MouseEvent e) {
		adaptee.mousePressed(e);
	}

	public void mouseReleased(MouseEvent e) {
		adaptee.mouseReleased(e);
	}
}
