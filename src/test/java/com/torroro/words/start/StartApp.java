/*
 * Checks that the manifest's application class and launcher activity can be loaded, and fails with
 * the names of any that cannot. It then runs the nested Launch class as its own JUnit run, so that
 * its Robolectric runner and device config apply. Launch resolves the launcher activity through
 * the package manager, builds it, runs the main looper, and follows each activity it starts for up
 * to five hops. The last activity reached has its window drawn into a PNG under target, and its
 * class name and the file's path are printed.
 */
package com.torroro.words.start;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): launches the manifest's launcher activity in Robolectric with the
 * real App, as a tap on the icon would, follows the activities it starts, saves a PNG of the
 * screen shown and prints the path and the activity reached. Not part of the test suite.
 */
public class StartApp {

  /**
   * The path is relative, so the command must run from the module's root; otherwise reading it
   * fails with an IOException.
   */
  static final String MANIFEST = "src/main/AndroidManifest.xml";

  @Test
  public void start() throws Exception {
    String manifest = new String(Files.readAllBytes(Paths.get(MANIFEST)), "UTF-8");
    List<String> lacking = new ArrayList<>();
    // The name comes from the first application tag whose own attributes include android:name;
    // with no match, nothing is checked for it.
    Matcher app = Pattern.compile("<application[^>]*android:name=\"([^\"]+)\"").matcher(manifest);
    if (app.find()) check(app.group(1), lacking);
    // Matches only an activity whose android:name is its first attribute and whose first intent
    // filter opens with the MAIN action; any other layout of the manifest finds nothing and skips
    // the check.
    Matcher activity = Pattern.compile("<activity android:name=\"([^\"]+)\"[^>]*>\\s*<intent-filter>\\s*<action android:name=\"android.intent.action.MAIN\"").matcher(manifest);
    if (activity.find()) check(activity.group(1), lacking);
    if (!lacking.isEmpty()) {
      fail("The start chain is not in the build yet; missing: " + lacking);
    }
    Result result = new JUnitCore().run(Launch.class);
    // Each failure's full trace is printed because only the first failure's message reaches the
    // final fail.
    for (Failure failure : result.getFailures()) {
      System.out.println(failure.getTrace());
    }
    if (!result.wasSuccessful()) fail("The start failed: " + result.getFailures().get(0).getMessage());
  }

  private static void check(String name, List<String> lacking) {
    try {
      Class.forName(name);
    } catch (ClassNotFoundException e) {
      lacking.add(name);
    }
  }

  @RunWith(RobolectricTestRunner.class)
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  @LooperMode(LooperMode.Mode.PAUSED)
  @Config(qualifiers = "w411dp-h891dp-xxhdpi")
  public static class Launch {
    @Test
    public void launch() throws Exception {
      android.app.Application application = RuntimeEnvironment.getApplication();
      // The device's store: Checkout's billing service binds to its stand-in (stubs/, unpaid).
      com.torroro.words.screen.purchase.ProfileTestApp.bindStore(application);
      Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
          .setPackage(application.getPackageName());
      // get(0) throws when no activity answers the launcher intent; only the first match is used.
      ResolveInfo info = application.getPackageManager().queryIntentActivities(intent, 0).get(0);
      intent.setClassName(application, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      Activity shown = null;
      // At most five activities are opened; the chain ends early when nothing else was started or
      // when the started intent names no component.
      for (int hop = 0; hop < 5 && intent != null; hop++) {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // Twenty rounds of 100 ms give each activity two seconds of looper time for its posted and
        // delayed work before the next started intent is read.
        for (int i = 0; i < 20; i++) {
          ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        shown = controller.get();
        System.out.println("START: opened " + type.getName());
        intent = shadowOf(application).getNextStartedActivity();
        if (intent != null && intent.getComponent() == null) intent = null;
      }
      View root = shown.getWindow().getDecorView();
      // A view that was never laid out measures 0, and Bitmap.createBitmap rejects a zero size, so
      // each side is at least 1 pixel.
      Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      // This is relative to the working directory; the target folder must already exist or opening
      // the stream fails.
      File png = new File("target/start.png").getAbsoluteFile();
      try (FileOutputStream out = new FileOutputStream(png)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("START: reached " + shown.getClass().getName() + ", screen saved to " + png);
    }
  }
}
