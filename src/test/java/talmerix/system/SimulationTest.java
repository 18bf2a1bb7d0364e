/*
 * Drives a fresh Simulation one cycle at a time through oneCycle, reading its first robot, to
 * check eating distance, the end of a run, reset, sensor placement and the run thread. Only the
 * last test uses resume and stop.
 */
package talmerix.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Point2D;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class SimulationTest {
	Simulation sim = new Simulation();
	Robot robot = (Robot) sim.getEnv().getRobots().get(0);

	Stimulus vert() {
		return robot.getStimuli()[Light.LIGHT_GREEN];
	}

	@Test
	public void aLightIsEatenOnlyWithinVisibleDistance() {
		// Robot half-height 17.5 and light half-height 10: at 33 the gap is 5.5, at 32 it is 4.5.
		sim.addLight(Light.LIGHT_GREEN, 5.0, new Point2D.Double(100, 133));
		// At 33 units, the gap is 5.5, so the light stays and the hypothesis is unchanged.
		sim.oneCycle();
		assertEquals(1, sim.getEnv().getLights().size());
		assertEquals(50, vert().getHypothese());

		sim.getEnv().removeObject((Light) sim.getEnv().getLights().get(0));
		robot.setPosition(100, 100);
		sim.addLight(Light.LIGHT_GREEN, 5.0, new Point2D.Double(100, 132));
		sim.oneCycle();
		assertTrue(sim.getEnv().getLights().isEmpty());
		assertEquals(55, vert().getHypothese());
	}

	@Test
	public void aCycleEndsARunOnlyWhenNoLightIsLeft() {
		assertFalse(robot.isMoving());
		sim.addLight(Light.LIGHT_GREEN, 5.0, new Point2D.Double(100, 170));
		sim.oneCycle();
		assertTrue(robot.isMoving());
		assertTrue(sim.stop);

		// With stop cleared, a cycle that still has a light leaves it false. Once the light is
		// removed, the next cycle sets it.
		sim.stop = false;
		sim.oneCycle();
		assertFalse(sim.stop);
		sim.getEnv().removeObject((Light) sim.getEnv().getLights().get(0));
		sim.oneCycle();
		assertTrue(sim.stop);
	}

	@Test
	public void resetKeepsTheHypothesesAndCountsAgeOnlyWhenAsked() {
		// reset(true) keeps the learned 70 and counts age 1. reset(false) goes back to 50 and age
		// 0.
		vert().setHypothese(70);
		sim.reset(true);
		assertEquals(70, vert().getHypothese());
		assertEquals(1, sim.age);
		sim.reset(false);
		assertEquals(50, vert().getHypothese());
		assertEquals(0, sim.age);
	}

	@Test
	public void sensorsFollowTheRobotWhenItMoves() {
		sim.addLight(Light.LIGHT_GREEN, 5.0, new Point2D.Double(130, 160));
		sim.oneCycle();
		assertTrue(robot.getPosition().getY() > 100);
		assertTrue(robot.getOrientation() != 0);
		// Each sensor's place is the robot's position plus its offset rotated by the orientation.
		// At a quarter turn, an offset of (10, 0) lands 10 units along y.
		double cos = Math.cos(robot.getOrientation());
		double sin = Math.sin(robot.getOrientation());
		for (Senseur senseur : robot.getSenseurs()) {
			Point2D rel = senseur.getRelativePosition();
			assertEquals(robot.getPosition().getX() + rel.getX() * cos - rel.getY() * sin, senseur.getPosition().getX(), 1e-9);
			assertEquals(robot.getPosition().getY() + rel.getX() * sin + rel.getY() * cos, senseur.getPosition().getY(), 1e-9);
		}
	}

	@Test
	public void everyLightInReachIsEatenInTheSameCycle() {
		// Both lights are 28 units from the robot, so both are eaten in one cycle: 50 + 5 + 5 =
		// 60.
		sim.addLight(Light.LIGHT_GREEN, 5.0, new Point2D.Double(100, 128));
		sim.addLight(Light.LIGHT_GREEN, 5.0, new Point2D.Double(100, 72));
		sim.oneCycle();
		assertTrue(sim.getEnv().getLights().isEmpty());
		assertEquals(60, vert().getHypothese());
	}

	@Test
	public void stopThenResumeLeavesOneThreadRunning() throws Exception {
		// A red light far off keeps the run going. The observer records each thread that delivers
		// an update.
		sim.addLight(Light.LIGHT_RED, 5.0, new Point2D.Double(180, 180));
		final Set threads = Collections.synchronizedSet(new HashSet());
		sim.addObserver(new Observer() {
			public void update() {
				threads.add(Thread.currentThread());
			}
		});
		sim.resume();
		Thread.sleep(50);
		sim.stop();
		sim.resume();
		Thread.sleep(150);
		// Only updates after the restart settles are counted. A thread left over from before stop
		// would add a second entry.
		threads.clear();
		Thread.sleep(300);
		sim.stop();
		assertEquals(1, threads.size());
	}
}
