package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.torroro.words.R;
import com.torroro.words.screen.main.MainActivity;
import com.torroro.words.start.FromStart;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The catalog, search and creation tests' taps on the screens opened from the start. */
final class Taps {
    static final int MY_LESSONS = 1;
    static final int CATALOG = 2;

    private Taps() {
    }

    /** A tap on the bottom navigation's item at this position. */
    static void tab(MainActivity main, int position) {
        ViewGroup row = (ViewGroup) ((AHBottomNavigation) main.findViewById(ViewIds.bottomNavigation)).getChildAt(0);
        assertTrue(row.getChildAt(position).performClick());
        FromStart.idle();
    }

    static View page(MainActivity main) {
        return main.findViewById(ViewIds.viewPager);
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The texts shown under root. */
    static List<String> texts(View root) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        List<String> texts = new ArrayList<>();
        for (View v : all) if (v instanceof TextView && v.isShown()) texts.add(((TextView) v).getText().toString());
        return texts;
    }

    /** The shown text view with this text. */
    static View withText(View root, String text) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        throw new AssertionError("no " + text + " in " + texts(root));
    }

    /** The nearest view around v (v included) that holds a view with this id. */
    static View around(View v, int id) {
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    /** A tap on v, taken by the nearest clickable view that holds it. */
    static void tap(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        FromStart.idle();
    }

    /** Types into a search field and presses enter. */
    static void search(Activity activity, String query) {
        EditText input = activity.findViewById(R.id.search_bar_text);
        input.setText(query);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        FromStart.idle();
    }

    /** Runs the main looper, giving the database's thread time, until check holds. */
    static void until(BooleanSupplier check) {
        for (int i = 0; i < 100 && !check.getAsBoolean(); i++) {
            FromStart.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(check.getAsBoolean());
    }

    /** The user comes back to this screen from the one opened over it: it pauses, then resumes. */
    static void backTo(Activity activity) {
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        FromStart.idle();
    }
}
