/*
 * Panel with a robot's name, an age label and two sliders for the green and red hypothesis values,
 * bounded by HYPOTHESE_MIN and HYPOTHESE_MAX. Moving a slider writes its value into the matching
 * stimulus, and update reads the stimuli back into the sliders. The listeners read the robot field
 * each time they fire, so setRobot points them at another robot. Components are placed at fixed
 * coordinates by XYLayout.
 */
package talmerix.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import talmerix.system.Constantes;
import talmerix.system.Light;
import talmerix.system.Robot;

public class InfoRobot extends JPanel {
	JLabel jLabelName;
	Robot robot;
	JSlider jSlideRouge;
	JLabel jLabel2;
	JLabel jLabel1;
	JSlider jSlideVert;
	JLabel LabelAge;
	JLabel Age = new JLabel();
	XYLayout xYLayout1 = new XYLayout();

	/**
	 * Passes null, but jbInit reads robot.getName(), so jbInit stops there: the error is printed
	 * and the panel is left half built.
	 */
	public InfoRobot() {
		this(null);
	}

	public InfoRobot(Robot robot) {
		jSlideVert = new JSlider();
		jLabel1 = new JLabel();
		jLabel2 = new JLabel();
		jSlideRouge = new JSlider();
		LabelAge = new JLabel();
		jLabelName = new JLabel();
		this.robot = robot;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		Age.setFont(new java.awt.Font("Dialog", 0, 14));
		Age.setAlignmentX((float) 0.0);
		Age.setText("Age : ");
		this.setLayout(xYLayout1);
		jLabel1.setFont(new java.awt.Font("Dialog", 0, 14));
		jLabel1.setForeground(Color.black);
		jLabel1.setText("Hypothèse lampe verte :");
		jLabel2.setText("Hypothèse lampe Rouge :");
		jLabel2.setForeground(Color.black);
		jLabel2.setFont(new java.awt.Font("Dialog", 0, 14));
		xYLayout1.setWidth(172);
		xYLayout1.setHeight(227);
		this.setPreferredSize(new Dimension(175, 230));
		LabelAge.setFont(new java.awt.Font("Dialog", 1, 14));
		LabelAge.setText("0");
		jLabelName.setFont(new java.awt.Font("Dialog", 1, 14));
		// The name is read once here; setRobot does not refresh this label.
		jLabelName.setText(robot.getName());
		this.add(jLabel1, new XYConstraints(8, 83, -1, -1));
		this.add(jSlideVert, new XYConstraints(3, 103, 158, -1));
		this.add(LabelAge, new XYConstraints(51, 42, 64, 20));
		this.add(Age, new XYConstraints(8, 41, -1, -1));
		this.add(jLabel2, new XYConstraints(7, 141, -1, -1));
		this.add(jLabelName, new XYConstraints(22, 14, -1, -1));
		this.add(jSlideRouge, new XYConstraints(2, 161, 158, -1));
		// The range is set before the listeners are added, so any value the slider adjusts while
		// its bounds change is not written into a stimulus.
		jSlideVert.setMaximum(Constantes.HYPOTHESE_MAX);
		jSlideVert.setMinimum(Constantes.HYPOTHESE_MIN);
		jSlideRouge.setMaximum(Constantes.HYPOTHESE_MAX);
		jSlideRouge.setMinimum(Constantes.HYPOTHESE_MIN);
		// Each event looks up the robot field at that moment, not the robot passed to the
		// constructor.
		jSlideRouge.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent event) {
				JSlider j = (JSlider) event.getSource();
				robot.getStimuli()[Light.LIGHT_RED].setHypothese(j.getValue());
			}
		});
		jSlideVert.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent event) {
				JSlider j = (JSlider) event.getSource();
				robot.getStimuli()[Light.LIGHT_GREEN].setHypothese(j.getValue());
			}
		});
	}

	/**
	 * Changes the robot used by later slider events and update calls; the name label keeps its old
	 * text.
	 */
	public void setRobot(Robot robot) {
		this.robot = robot;
	}

	/**
	 * Setting slider values fires the change listeners, which write the same values back to the
	 * stimuli.
	 */
	public void update() {
		// JSlider holds its value inside its bounds, so a hypothesis outside
		// HYPOTHESE_MIN..HYPOTHESE_MAX shows as the nearest bound. The listener then writes that
		// bound back, but only if the slider value changed.
		jSlideVert.setValue(robot.getStimuli()[Light.LIGHT_GREEN].getHypothese());
		jSlideRouge.setValue(robot.getStimuli()[Light.LIGHT_RED].getHypothese());
	}
}
