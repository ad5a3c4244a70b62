package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Taps.MY_LESSONS;
import static unnamed.Taps.page;
import static unnamed.Taps.root;
import static unnamed.Taps.tab;
import static unnamed.Taps.tap;
import static unnamed.Taps.texts;
import static unnamed.Taps.withText;

import com.torroro.words.screen.audio.AudioDownloadActivity;
import com.torroro.words.screen.create.LessonCreationActivity;
import com.torroro.words.screen.lessondetails.TrainDetailsActivity;
import com.torroro.words.screen.main.MainActivity;
import com.torroro.words.start.FromStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.Arrays;

/**
 * The My lessons tab from the start (its own title, without the app's label over it): a tap on an
 * added lesson opens its details with its words and its name as the title,
 * "Download audio" opens the audio manager, "Create my lesson" the lesson screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h2000dp")
public class MyLessonsTest {

    @Test
    public void myLessonsOpensALessonTheAudioManagerAndLessonCreation() {
        MainActivity main = FromStart.openMain();
        tab(main, MY_LESSONS);
        assertFalse(texts(page(main)).contains("Words")); // the tab's own title, not the app's label over it
        tap(withText(page(main), "Greetings"));
        TrainDetailsActivity details = FromStart.follow(TrainDetailsActivity.class);
        assertTrue(texts(root(details)).containsAll(Arrays.asList("Greetings", "Hello", "привет")));
        assertFalse(texts(root(details)).contains("Words"));
        tap(withText(page(main), "Download audio"));
        AudioDownloadActivity audio = FromStart.follow(AudioDownloadActivity.class);
        assertTrue(texts(root(audio)).contains("Download audio"));
        tap(withText(page(main), "Create my lesson"));
        FromStart.follow(LessonCreationActivity.class);
    }
}
