/*
 * Builds GeneratorSettings over five IntPreferences kept in one SharedPreferences file, and checks
 * how consuming new words lowers the day's remaining count. An unpaid user starts at the trial
 * limit of 5, and what is consumed is written to both the perDay and perDayTrial counters. A paid
 * user is bounded by the goal of 20 and leaves the trial counter alone, even when it already sits
 * at the trial limit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The day's limits of new words: the goal for everyone, the trial limit for an unpaid user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GeneratorSettingsTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("generator-test", Context.MODE_PRIVATE);
    /**
     * The defaults are a goal of 20, a trial limit of 5, both used counters at 0 and 4 answer
     * variants.
     */
    private final IntPreference maxPerDay = new IntPreference(prefs, "max", 20);
    private final IntPreference maxTrial = new IntPreference(prefs, "maxTrial", 5);
    private final IntPreference perDay = new IntPreference(prefs, "perDay", 0);
    private final IntPreference perDayTrial = new IntPreference(prefs, "perDayTrial", 0);
    private final IntPreference variants = new IntPreference(prefs, "variants", 4);

    private GeneratorSettings settings(boolean isPro) {
        return GeneratorSettings.create(isPro, maxPerDay, maxTrial, perDay, perDayTrial, variants, null);
    }

    @Test
    public void anUnpaidUserGetsNoNewWordsPastTheTrialLimit() {
        GeneratorSettings unpaid = settings(false);
        assertEquals(5, unpaid.getNewWordsPerDay());
        unpaid.consumeNewWords(3);
        // 5 - 3 = 2 words left of the trial limit, so the limit is not yet reached.
        assertEquals(2, unpaid.getNewWordsPerDay());
        assertFalse(unpaid.isTrialLimitReached());
        unpaid.consumeNewWords(2);
        assertEquals(0, unpaid.getNewWordsPerDay());
        // With nothing left, the batch is 0 rather than a full lesson.
        assertEquals(0, unpaid.batchSize());
        assertTrue(unpaid.isTrialLimitReached());
        assertEquals(5, (int) perDay.getValue());
        assertEquals(5, (int) perDayTrial.getValue());
    }

    @Test
    public void aPaidUserIsHeldOnlyToTheDaysGoal() {
        // The trial counter is set to its limit before create, to show that it does not bind a
        // paid user.
        perDayTrial.setValue(5);
        GeneratorSettings paid = settings(true);
        assertEquals(20, paid.getNewWordsPerDay());
        assertEquals(GeneratorSettings.LESSON_SIZE, paid.batchSize());
        paid.consumeNewWords(18);
        // 20 - 18 = 2 words left of the day's goal.
        assertEquals(2, paid.getNewWordsPerDay());
        assertEquals(5, (int) perDayTrial.getValue());
        assertFalse(paid.isTrialLimitReached());
        assertEquals(4, paid.getVariantCount());
    }
}
