/*
 * Builds a Simulation, shows a 740 by 600 window over it, registers that window as an observer,
 * then runs one cycle.
 */
package talmerix;

import talmerix.gui.simulateurFrame;
import talmerix.system.Simulation;

public class Main {
	public static void main(String[] args) {
		Simulation sim = new Simulation();

		simulateurFrame simGUI = new simulateurFrame(sim);
		simGUI.setSize(740, 600);
		simGUI.setVisible(true);
		sim.addObserver(simGUI);
		sim.oneCycle();
	}
}
