/*
 * Exercises the Swing window against a live Simulation. setUp builds a frame, registers it as the
 * simulation's observer, fixes its size and paints the field once into an off-screen image so that
 * envGUI.ratio exists before any mouse event. Each test then presses buttons with doClick or sends
 * mouse events in field coordinates through mouse(), and checks the simulation's lights and robot
 * and the info panel's sliders and labels. Tests of Play and Start poll with short sleeps, because
 * their effects arrive after doClick returns. tearDown stops the simulation and disposes the
 * frame, so no run or window outlives a test.
 */
package talmerix.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import talmerix.Main;
import talmerix.system.Light;
import talmerix.system.Robot;
import talmerix.system.Simulation;

/**
 * Drives the window as Main joins it: buttons by doClick, the field by mouse events.
 */
public class simulateurFrameTest {
	Simulation sim;
	simulateurFrame frame;

	@Before
	public void setUp() {
		sim = new Simulation();
		frame = new simulateurFrame(sim);
		sim.addObserver(frame);
		frame.pack();
		// setSize after pack gives every test the same window size, whatever the components
		// prefer.
		frame.setSize(740, 600);
		frame.validate();
		// The pixel-to-field ratio is set while painting.
		frame.envGUI.paint(new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB).createGraphics());
	}

	@After
	public void tearDown() {
		sim.stop();
		frame.dispose();
	}

	/**
	 * The robot is looked up on each call rather than kept, because restore can put a different
	 * Robot object in the list.
	 */
	Robot robot() {
		return (Robot) sim.getEnv().getRobots().get(0);
	}

	List lights() {
		return sim.getEnv().getLights();
	}

	/**
	 * The second argument is always 5.0 here. Positions are in field units, not pixels.
	 */
	void addLight(int type, double x, double y) {
		sim.addLight(type, 5.0, new Point2D.Double(x, y));
	}

	/**
	 * Field coordinates are scaled to pixels by the painted ratio and rounded. With a ratio of 3,
	 * the field point (40, 50) becomes the pixel (120, 150). Dispatching straight to envGUI runs
	 * its listeners before this method returns.
	 */
	void mouse(int id, double x, double y) {
		double ratio = frame.envGUI.ratio;
		frame.envGUI.dispatchEvent(new MouseEvent(frame.envGUI, id, 0, 0, (int) Math.round(x * ratio), (int) Math.round(y * ratio), 1, false));
	}

	@Test
	public void mainOpensTheWindowWithTheRobotPanel() {
		// The test's own frame is never made visible, so the loop can only match the window that
		// Main opened.
		Main.main(new String[0]);
		simulateurFrame opened = null;
		for (Frame f : Frame.getFrames()) {
			if (f instanceof simulateurFrame && f.isVisible()) {
				opened = (simulateurFrame) f;
			}
		}
		assertNotNull(opened);
		// The window is disposed before the assertion, so it closes even when the label check
		// fails.
		opened.dispose();
		assertEquals("Robot1", opened.inforobot.jLabelName.getText());
	}

	@Test
	public void clicksPlacePickUpAndDropLights() {
		// This radio button selects the green light type, as the type check below confirms.
		frame.jRadioButton2.doClick();
		mouse(MouseEvent.MOUSE_PRESSED, 40, 50);
		assertEquals(1, lights().size());
		Light light = (Light) lights().get(0);
		assertEquals(Light.LIGHT_GREEN, light.getType());
		assertEquals(40, light.getPosition().getX(), 1);
		assertEquals(50, light.getPosition().getY(), 1);

		// A light just placed is held, so a move drags it with the pointer.
		mouse(MouseEvent.MOUSE_MOVED, 60, 70);
		assertEquals(60, light.getPosition().getX(), 1);
		// The second press drops it, and the later move to (150, 150) leaves it at 60.
		mouse(MouseEvent.MOUSE_PRESSED, 60, 70);
		mouse(MouseEvent.MOUSE_MOVED, 150, 150);
		assertEquals(60, light.getPosition().getX(), 1);

		// A click on the light picks it up again instead of adding one.
		mouse(MouseEvent.MOUSE_PRESSED, 62, 72);
		// The press was at (62, 72), yet the light ends at (150, 160) within 1. So the 2-unit
		// offset from its centre is not kept; it would give 148.
		mouse(MouseEvent.MOUSE_MOVED, 150, 160);
		assertEquals(1, lights().size());
		assertEquals(150, light.getPosition().getX(), 1);
		assertEquals(160, light.getPosition().getY(), 1);

		// Outside the field the held light is refused and stays where it was.
		mouse(MouseEvent.MOUSE_MOVED, 215, 160);
		// EnvironnementTest refuses a light at x 210, so 215 is refused as well.
		assertEquals(150, light.getPosition().getX(), 1);
	}

	@Test
	public void nextMovesTheRobotTowardAGreenLight() {
		// The robot starts at (100, 100) facing 0, so a light straight ahead changes only y, and x
		// stays exactly 100.
		addLight(Light.LIGHT_GREEN, 100, 160);
		frame.jButton2.doClick();
		assertTrue(robot().getPosition().getY() > 100);
		assertEquals(100, robot().getPosition().getX(), 1e-9);
	}

	@Test
	public void playRunsUntilTheLightIsEatenAndStopHalts() throws Exception {
		addLight(Light.LIGHT_GREEN, 100, 160);
		frame.Play.doClick();
		// The loop waits up to 100 × 50 ms, that is 5 s, for the light to go and the run to stop.
		for (int i = 0; i < 100 && !(lights().isEmpty() && sim.stop); i++) {
			Thread.sleep(50);
		}
		assertTrue(lights().isEmpty());
		// Eating one green light raises the hypothesis from 50 to 55, and the slider shows it.
		assertEquals(55, frame.inforobot.jSlideVert.getValue());

		// A light far to the side takes more than a second to reach.
		addLight(Light.LIGHT_GREEN, 30, 170);
		frame.Play.doClick();
		Thread.sleep(150);
		frame.Stop.doClick();
		// The 250 ms wait lets any cycle already under way finish before the pose is copied. The
		// next 300 ms then prove that no further step happens.
		Thread.sleep(250);
		Point2D stopped = (Point2D) robot().getPosition().clone();
		Thread.sleep(300);
		assertTrue(sim.stop);
		assertEquals(stopped, robot().getPosition());
		assertEquals(1, lights().size());
	}

	@Test
	public void eatingARedLightLowersTheRedHypothesis() {
		// At 28 units, the gap between robot and light is 28 − 17.5 − 10 = 0.5, so one step eats
		// the light. Red drops from 50 to 45.
		addLight(Light.LIGHT_RED, 100, 128);
		frame.jButton2.doClick();
		assertTrue(lights().isEmpty());
		assertEquals(45, robot().getStimuli()[Light.LIGHT_RED].getHypothese());
		assertEquals(45, frame.inforobot.jSlideRouge.getValue());
	}

	@Test
	public void delAllLightsRemovesThemEverywhere() {
		addLight(Light.LIGHT_GREEN, 50, 50);
		addLight(Light.LIGHT_RED, 150, 50);
		addLight(Light.LIGHT_RED, 150, 150);
		frame.reset.doClick();
		assertTrue(lights().isEmpty());
		// The only object left is the robot.
		assertEquals(1, sim.getEnv().getSimObjects().size());
		assertTrue(robot().getStimuli()[Light.LIGHT_RED].getSources().isEmpty());
		assertTrue(robot().getStimuli()[Light.LIGHT_GREEN].getSources().isEmpty());
	}

	@Test
	public void restoreBringsBackTheSavedLightsAndPose() {
		// jButton3 saves this state with one light at y 175. The light added next at y 128 is
		// eaten by the step.
		addLight(Light.LIGHT_GREEN, 100, 175);
		Light saved = (Light) lights().get(0);
		frame.jButton3.doClick();
		addLight(Light.LIGHT_GREEN, 100, 128);
		frame.jButton2.doClick();
		assertTrue(robot().getPosition().getY() > 100);

		// jButton4 brings back the saved light object and the starting pose. Green stays at 55,
		// the value learned after the save. The panel now shows the restored robot, and the light
		// is again a stimulus source.
		frame.jButton4.doClick();
		Robot restored = robot();
		assertEquals(1, lights().size());
		assertSame(saved, lights().get(0));
		assertEquals(100, restored.getPosition().getY(), 0);
		assertEquals(0, restored.getOrientation(), 0);
		assertEquals(55, restored.getStimuli()[Light.LIGHT_GREEN].getHypothese());
		assertSame(restored, frame.inforobot.robot);
		assertEquals(1, restored.getStimuli()[Light.LIGHT_GREEN].getSources().size());
	}

	@Test
	public void slidersSetTheHypotheses() {
		// Moving a slider writes straight into the matching stimulus's hypothesis.
		frame.inforobot.jSlideVert.setValue(80);
		frame.inforobot.jSlideRouge.setValue(20);
		assertEquals(80, robot().getStimuli()[Light.LIGHT_GREEN].getHypothese());
		assertEquals(20, robot().getStimuli()[Light.LIGHT_RED].getHypothese());
	}

	@Test
	public void startBeginsANewRunThatKeepsWhatTheRobotLearned() throws Exception {
		addLight(Light.LIGHT_GREEN, 100, 170);
		frame.jButton2.doClick();
		frame.inforobot.jSlideVert.setValue(70);
		// Start clears the lights, puts the robot back at (100, 100) facing 0, and shows age 1,
		// but keeps the 70 set on the slider. This matches sim.reset(true).
		frame.jButton1.doClick();
		for (int i = 0; i < 100 && !"1".equals(frame.inforobot.LabelAge.getText()); i++) {
			Thread.sleep(50);
		}
		assertEquals("1", frame.inforobot.LabelAge.getText());
		assertTrue(lights().isEmpty());
		assertEquals(100, robot().getPosition().getX(), 0);
		assertEquals(100, robot().getPosition().getY(), 0);
		assertEquals(0, robot().getOrientation(), 0);
		assertEquals(70, robot().getStimuli()[Light.LIGHT_GREEN].getHypothese());
	}
}
