/*
 * Checks EaseEquations numerically with start 0, end 100 and duration 10. The tests cover
 * endpoints for every type and mode, sample closed-form values, the bounce and elastic swings, the
 * symmetries linking In, Out, In Out and Out In, and the fallbacks for unknown names. The ease
 * helper goes through returnValidEasing with the type names from EASELIST_1 and the mode names
 * from EASELIST_2, so it exercises the same dispatch the window uses.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EaseEquationsTest {
    /** A parameter inside each type's slider range, in EASELIST_1 order. */
    private static final double[] SHAPES = {2, 10, 0.5, 2, 0, 2, 2, 1, 0.25, 10};
    /**
     * Sent as returnValidEasing's second shape argument on every call made by ease.
     */
    private static final double ELASTIC = 0.25;

    private static double ease(int type, String mode, double time) {
        return EaseEquations.returnValidEasing(0, 100, 10, SHAPES[type], ELASTIC, InfoDisplayer.EASELIST_1[type], mode, time);
    }

    @Test
    public void everyTypeInEveryModeRunsFromStartToEnd() {
        for (int type = 0; type < 10; type++) {
            for (String mode : InfoDisplayer.EASELIST_2) {
                String name = InfoDisplayer.EASELIST_1[type] + " " + mode;
                assertEquals(name, 0, ease(type, mode, 0), 0.01);
                assertEquals(name, 100, ease(type, mode, 10), 0.01);
            }
        }
    }

    @Test
    public void documentedExamples() {
        // Power 2 at half time gives 100·0.5² = 25.
        assertEquals(25, EaseEquations.polynomialIn(0, 100, 10, 2, 5), 1e-9);
        assertEquals(100.0 / 3, EaseEquations.fractionalIn(0, 100, 10, 0.5, 5), 1e-9);
        // Circular with power 2 at half time gives 100·(1 − √0.75) ≈ 13.4.
        assertEquals(13.4, EaseEquations.circularIn(0, 100, 10, 2, 5), 0.05);
        // 100·(1 − cos(π/4)) ≈ 29.3.
        assertEquals(29.3, EaseEquations.sineIn(0, 100, 10, 5), 0.05);
        // With shape 2 the curve starts at 100·2⁻¹⁰, just above the start. With shape 1 it has
        // already reached the end at time 3.
        assertEquals(100 * Math.pow(2, -10), EaseEquations.exponentialIn(0, 100, 10, 2, 0), 1e-9);
        assertEquals(100, EaseEquations.exponentialIn(0, 100, 10, 2, 10), 1e-9);
        assertEquals(100, EaseEquations.exponentialIn(0, 100, 10, 1, 3), 1e-9);
        // At time 0 the value is 100·(1 − tanh 5), slightly above the start.
        assertEquals(100 * (1 - Math.tanh(5)), EaseEquations.hyperbolicTangentIn(0, 100, 10, 1, 0), 1e-9);
        assertEquals(100, EaseEquations.hyperbolicTangentIn(0, 100, 10, 1, 10), 1e-9);
    }

    @Test
    public void bounceTouchesTheEndAtItsMilestonesAndDipsByShapePowers() {
        // The milestones are 1/3, 2/3, 5/6 and 11/12 of the duration; each bounce lasts half as
        // long as the one before.
        double[] milestones = {10.0 / 3, 20.0 / 3, 25.0 / 3, 27.5 / 3};
        for (double time : milestones) {
            assertEquals(100, EaseEquations.bounceOut(0, 100, 10, 0.25, time), 1e-9);
        }
        // Midway through the first bounce the dip is 100·0.25, giving 75. Midway through the
        // second it is 100·0.25², giving 100 − 6.25.
        assertEquals(75, EaseEquations.bounceOut(0, 100, 10, 0.25, 5), 1e-9);
        assertEquals(100 - 100 / 16.0, EaseEquations.bounceOut(0, 100, 10, 0.25, 7.5), 1e-9);
        assertEquals(100, EaseEquations.bounceOut(0, 100, 10, 0.25, 9.995), 1e-9);
    }

    @Test
    public void elasticOvershootsByTheDampedAmplitudeThenSwingsBack() {
        // The swings fall at times 3, 6 and 9 and alternate in sign, and each is one eighth of the
        // previous one: +12.5, −1.5625, then +0.195.
        assertEquals(112.5, EaseEquations.elasticOut(0, 100, 10, 2, 0.3, 3), 1e-9);
        assertEquals(100 - 100 / 64.0, EaseEquations.elasticOut(0, 100, 10, 2, 0.3, 6), 1e-9);
        assertEquals(100 + 100 / 512.0, EaseEquations.elasticOut(0, 100, 10, 2, 0.3, 9), 1e-9);
    }

    @Test
    public void outIsInTurnedHalfAndTheHalvesMeetAtTheMidpoint() {
        for (int type = 0; type < 10; type++) {
            String name = InfoDisplayer.EASELIST_1[type];
            for (double time : new double[] {1, 3.5, 6}) {
                // Out at t equals 100 minus In at 10 − t; for example, t = 1 is compared with In
                // at 9.
                assertEquals(name, 100 - ease(type, "Ease In", 10 - time), ease(type, "Ease Out", time), 1e-9);
            }
            assertEquals(name, 50, ease(type, "Ease In Out", 5), 0.01);
            assertEquals(name, 50, ease(type, "Ease Out In", 5), 0.01);
            // Each half of In Out runs In at double speed and half height: In Out at 2 is In at 4
            // halved. The second half of Out In starts from 50, so Out In at 7 is 50 + In(4)/2.
            assertEquals(name, ease(type, "Ease In", 4) / 2, ease(type, "Ease In Out", 2), 1e-9);
            assertEquals(name, 50 + ease(type, "Ease In", 4) / 2, ease(type, "Ease Out In", 7), 1e-9);
        }
    }

    @Test
    public void unknownTypeFallsToElasticAndUnknownModeToOutIn() {
        // Exact equality (delta 0) means the fallback calls the same equation with the same
        // arguments.
        assertEquals(EaseEquations.elasticIn(0, 100, 10, 3, 0.2, 4),
                EaseEquations.returnValidEasing(0, 100, 10, 3, 0.2, "Wobble", "Ease In", 4), 0);
        assertEquals(EaseEquations.polynomialOutIn(0, 100, 10, 3, 4),
                EaseEquations.returnValidEasing(0, 100, 10, 3, 0.2, "Polynomial", "Sideways", 4), 0);
    }
}
