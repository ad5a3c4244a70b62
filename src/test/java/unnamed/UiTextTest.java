/*
 * Checks that UiText turns into text against a Context. A Resources value resolves its string id,
 * so app_name with no arguments reads "Words", and a Text value gives back its own string.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.torroro.words.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UiTextTest {

  @Test
  public void resourceTextResolvesAgainstTheAppsStrings() {
    Context context = RuntimeEnvironment.getApplication();
    assertEquals("Words", new UiText.Resources(R.string.app_name, java.util.Collections.emptyList()).toCharSequence(context).toString());
    assertEquals("plain", new UiText.Text("plain").toCharSequence(context).toString());
  }
}
