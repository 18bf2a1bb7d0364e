/*
 * Sends the Restore Env button's action events to jButton4_actionPerformed, which restores the
 * environment, re-reads its robots and refreshes the window.
 */
package talmerix.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class simulateurFrame_jButton4_actionAdapter implements ActionListener {
    simulateurFrame adaptee;

    simulateurFrame_jButton4_actionAdapter(simulateurFrame adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton4_actionPerformed(e);
    }
}
