/*
 * Checks that hypotheses are clamped to 0–100 and that angles are folded into a half turn each
 * way, in degrees and in radians.
 */
package talmerix.system;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OutilsTest {

	@Test
	public void hypothesesStayBetween0And100() {
		Stimulus stimulus = new Stimulus(new Robot());
		stimulus.setHypothese(130);
		assertEquals(100, stimulus.getHypothese());
		stimulus.setHypothese(-20);
		assertEquals(0, stimulus.getHypothese());
		// Lowering from 0 stays at 0, and 98 plus the increment stops at 100.
		stimulus.incHypothese(-Constantes.HYPOTHESE_INC);
		assertEquals(0, stimulus.getHypothese());
		stimulus.setHypothese(98);
		stimulus.incHypothese(Constantes.HYPOTHESE_INC);
		assertEquals(100, stimulus.getHypothese());
	}

	@Test
	public void anglesAreBroughtBackToHalfATurnEachWay() {
		// 270 becomes −90 and −710 + 720 gives 10. 180 is kept, so the upper end is included.
		assertEquals(-90, Outils.normaliseAngleDeg(270), 1e-9);
		assertEquals(10, Outils.normaliseAngleDeg(-710), 1e-9);
		assertEquals(180, Outils.normaliseAngleDeg(180), 1e-9);
		assertEquals(-Math.PI / 2, Outils.normaliseAngleRad(3 * Math.PI / 2), 1e-9);
		assertEquals(0.5, Outils.normaliseAngleRad(0.5 - 4 * Math.PI), 1e-9);
	}
}
