/*
 * Checks that Environnement keeps objects inside the field, finds the object under a point, and
 * links lights to the robot's stimuli. JUnit builds a fresh environment, robot and red light for
 * each test.
 */
package talmerix.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Point2D;

import org.junit.Test;

public class EnvironnementTest {
	Environnement env = new Environnement();
	Robot robot = new Robot();
	Light light = new Light(Light.LIGHT_RED);

	@Test
	public void positionsMustKeepTheWholeObjectOnTheField() {
		// A light left out of the environment is judged directly: (219, 199) is allowed, while x
		// 220 and y −1 are refused.
		assertTrue(env.positionAllowed(light, 219, 199));
		assertFalse(env.positionAllowed(light, 220, 100));
		assertFalse(env.positionAllowed(light, 100, -1));

		env.addObject(light);
		light.setPosition(209, 189);
		assertEquals(209, light.getPosition().getX(), 0);
		// A corner would leave the field: the light stays where it was.
		light.setPosition(210, 100);
		assertEquals(209, light.getPosition().getX(), 0);
		assertEquals(189, light.getPosition().getY(), 0);
	}

	@Test
	public void getObjectFindsWhatLiesUnderAPoint() {
		env.addObject(robot);
		robot.setPosition(100, 100);
		env.addObject(light);
		light.setPosition(50, 50);
		// (58, 42) is 8 units from the light's centre on each axis. (108, 116) lies inside the
		// robot at (100, 100). (50, 100) is clear of both.
		assertSame(light, env.getObject(new Point2D.Double(58, 42)));
		assertSame(robot, env.getObject(new Point2D.Double(108, 116)));
		assertNull(env.getObject(new Point2D.Double(50, 100)));
	}

	@Test
	public void lightsAreStimulusSourcesOfTheirColourWhileInTheField() {
		env.addObject(robot);
		env.addObject(light);
		// Adding a red light makes it a source of the red stimulus only. Removing it takes it out
		// again and leaves just the robot.
		assertEquals(1, robot.getStimuli()[Light.LIGHT_RED].getSources().size());
		assertTrue(robot.getStimuli()[Light.LIGHT_GREEN].getSources().isEmpty());
		env.removeObject(light);
		assertTrue(robot.getStimuli()[Light.LIGHT_RED].getSources().isEmpty());
		assertEquals(1, env.getSimObjects().size());
	}
}
