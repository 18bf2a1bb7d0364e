/*
 * Main window: the environment panel sits in the centre, one InfoRobot in the info panel on the
 * east side, and a toolbar on the north side. Toolbar buttons call resume, stop, start and
 * oneCycle on the Simulation, save or restore the environment, and delete all lights. The radio
 * buttons set the type of the next light created. As an Observer, update repaints the environment,
 * shows sim.age and refreshes each info panel's sliders. Construction needs an environment that
 * holds at least one robot.
 */
package talmerix.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import talmerix.system.Light;
import talmerix.system.Observer;
import talmerix.system.Robot;
import talmerix.system.Simulation;

public class simulateurFrame extends JFrame implements Observer {
	Simulation sim;
	JPanel info = new JPanel();
	JPanel bar = new JPanel();
	EnvironnementGUI envGUI;
	JButton Play = new JButton();
	JButton Stop = new JButton();
	JButton jButton1 = new JButton();
	JButton jButton2 = new JButton();
	XYLayout xYLayout1 = new XYLayout();
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	ButtonGroup groupLight = new ButtonGroup();
	int selectionedType;

	public simulateurFrame(Simulation simulation) {
		super();
		this.sim = simulation;
		// The environment panel is created before jbInit because jbInit sizes it and adds it to
		// the layout.
		envGUI = new EnvironnementGUI(sim.getEnv());
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Prints the current thread's name before resuming.
	 */
	void Play_actionPerformed(ActionEvent e) {
		System.out.print(Thread.currentThread().getName());
		sim.resume();
	}
	void Stop_actionPerformed(ActionEvent e) {
		sim.stop();
	}
	void jButton1_actionPerformed(ActionEvent e) {
		sim.start();
	}
	void jButton2_actionPerformed(ActionEvent e) {
		sim.oneCycle();
	}
	JButton jButton3 = new JButton();
	void jButton3_actionPerformed(ActionEvent e) {
		sim.getEnv().save();
	}
	JButton jButton4 = new JButton();
	void jButton4_actionPerformed(ActionEvent e) {
		// updateRobotRef reads the robot list from the environment after the restore, so the info
		// panel follows the robots it now holds. update then redraws.
		sim.getEnv().restore();
		updateRobotRef();
		update();
	}
	/**
	 * Radio buttons choose the type of light the next click creates.
	 */
	void jRadioButton1_actionPerformed(ActionEvent e) {
		envGUI.setLightType(Light.LIGHT_RED);
	}
	void jRadioButton2_actionPerformed(ActionEvent e) {
		envGUI.setLightType(Light.LIGHT_GREEN);
	}
	private void jbInit() throws Exception {
		info.setPreferredSize(new Dimension(180, 500));
		this.setDefaultCloseOperation(this.EXIT_ON_CLOSE);
		this.setTitle("Cloporte de Tolman");
		envGUI.setPreferredSize(new Dimension(600, 600));
		envGUI.setBackground(Color.green);
		bar.setBorder(BorderFactory.createLineBorder(Color.black));
		bar.setPreferredSize(new Dimension(200, 30));
		bar.setLayout(xYLayout1);
		Play.setText("Play");
		Play.addActionListener(new simulateurFrame_Play_actionAdapter(this));
		Stop.setText("Stop");
		Stop.addActionListener(new simulateurFrame_Stop_actionAdapter(this));
		jButton1.setText("Start");
		jButton1.addActionListener(new simulateurFrame_jButton1_actionAdapter(this));
		jButton2.setText("Next");
		jButton2.addActionListener(new simulateurFrame_jButton2_actionAdapter(this));
		// Red starts selected, which matches the default lightType of EnvironnementGUI.
		jRadioButton1.setSelected(true);
		jRadioButton1.setText("Rouge");
		jRadioButton1.addActionListener(new simulateurFrame_jRadioButton1_actionAdapter(this));
		jRadioButton2.setText("Vert");
		jRadioButton2.addActionListener(new simulateurFrame_jRadioButton2_actionAdapter(this));
		reset.setText("Del all Lights");
		reset.addActionListener(new simulateurFrame_reset_actionAdapter(this));
		jButton3.setText("Save Env");
		jButton3.addActionListener(new simulateurFrame_jButton3_actionAdapter(this));
		jButton4.setText("Restore Env");
		jButton4.addActionListener(new simulateurFrame_jButton4_actionAdapter(this));
		this.getContentPane().add(envGUI, BorderLayout.CENTER);
		this.getContentPane().add(info, BorderLayout.EAST);
		this.getContentPane().add(bar, BorderLayout.NORTH);
		bar.add(jRadioButton1, new XYConstraints(304, 4, -1, -1));
		bar.add(jRadioButton2, new XYConstraints(362, 4, -1, -1));
		bar.add(reset, new XYConstraints(411, 2, -1, -1));
		bar.add(jButton3, new XYConstraints(514, 2, -1, -1));
		bar.add(jButton4, new XYConstraints(600, 1, -1, -1));
		bar.add(jButton2, new XYConstraints(121, 2, -1, -1));
		bar.add(jButton1, new XYConstraints(187, 2, -1, -1));
		bar.add(Play, new XYConstraints(6, 2, -1, -1));
		bar.add(Stop, new XYConstraints(62, 2, -1, -1));
		// Only the first robot gets a panel at first; updateRobotRef then points it at the last
		// robot in the list.
		inforobot = new InfoRobot((Robot) sim.getEnv().getRobots().get(0));
		info.add(inforobot);
		updateRobotRef();
		// Adding both buttons to one group makes them exclusive.
		groupLight.add(jRadioButton1);
		groupLight.add(jRadioButton2);
		
	}
	JButton reset = new JButton();
	void reset_actionPerformed(ActionEvent e) {
		List lights = sim.getEnv().getLights();
		// Removing from the last index down keeps the remaining indices valid whether getLights
		// returns the live list or a copy.
		for (int i = lights.size()-1; i >= 0; i--) {
			sim.getEnv().removeObject((Light) lights.get(i));
		}
		// This handler asks for its own repaint after the lights are removed.
		envGUI.update();
	}
	/**
	 * Observer callback. Every component of info is cast to InfoRobot, and here that is only
	 * inforobot.
	 */
	public void update() {
		envGUI.update();
		inforobot.LabelAge.setText(String.valueOf(sim.age));
		for (int i = 0; i < info.getComponentCount(); i++) {
			((InfoRobot) info.getComponent(i)).update();
		}
	}
	InfoRobot inforobot;
	/**
	 * Sets each robot in turn, so the panel ends on the last one; an empty list leaves the
	 * previous robot in place.
	 */
	private void updateRobotRef() {
		List robots = sim.getEnv().getRobots();
		for (int i = 0; i < robots.size(); i++) {
			inforobot.setRobot((Robot) robots.get(i));
		}
	}
}
