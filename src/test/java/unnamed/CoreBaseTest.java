package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreBaseTest {

  @Test
  public void remoteConfigReadsTheDefaultsResource() {
    RemoteConfig config = new RemoteConfig(RuntimeEnvironment.getApplication());
    assertEquals(5L, config.getLong("max_new_words_trial"));
    assertEquals(10L, config.getLong("max_new_words_trial_first"));
    assertEquals(3L, config.getLong("rate_me_session"));
    assertEquals("feedback@example.com", config.getString("email_address"));
    assertEquals(0L, config.getLong("no_such_key"));
    assertEquals("", config.getString("no_such_key"));
  }

  @Test
  public void lceStatesAreResources() {
    List<String> items = Arrays.asList("a", "b");
    LceState<List<Object>> content = LceState.Companion.content(items);
    assertTrue(content instanceof LceState.Factory);
    assertTrue(content instanceof LceState.Content);
    assertTrue(content instanceof Resource);
    assertEquals(items, content.getData());
    assertEquals(content, Resource.Factory.success(items));
    assertSame(LceState.Loading.INSTANCE, LceState.Factory.loading());
    assertSame(LceState.Empty.INSTANCE, Resource.Factory.empty());
    assertNull(LceState.Factory.error(new RuntimeException()).getData());
    assertTrue(ObjectUtils.isNullOrEquals(null, content));
    assertTrue(ObjectUtils.isNullOrEquals(content, LceState.Companion.content(items)));
    assertFalse(ObjectUtils.isNullOrEquals(LceState.Factory.loading(), content));
  }

  @Test
  public void datesAndDays() {
    Date date = new Date(1234567L);
    assertEquals(Long.valueOf(1234567L), DateConverter.toTimestamp(date));
    assertEquals(date, DateConverter.fromTimestamp(1234567L));
    assertNull(DateConverter.toDate(null));
    assertNull(DateConverter.toLong(null));
    Calendar calendar = Calendar.getInstance();
    calendar.set(2020, Calendar.MARCH, 4, 15, 16, 17);
    CalendarUtils.prepare(calendar);
    assertEquals(0, calendar.get(Calendar.HOUR_OF_DAY));
    assertEquals(0, calendar.get(Calendar.MINUTE));
    assertEquals(4, calendar.get(Calendar.DAY_OF_MONTH));
  }

  @Test
  public void connectivityCheckerFollowsTheNetwork() {
    Context context = RuntimeEnvironment.getApplication();
    ConnectivityChecker checker = new ConnectivityChecker(context);
    assertTrue(checker.isConnected());
    assertTrue(checker.isOnline());
    checker.dispose();
    assertTrue(checker.isConnected());
    checker.unsubscribe();
  }
}
