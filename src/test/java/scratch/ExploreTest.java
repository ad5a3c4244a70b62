package scratch;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.torroro.words.screen.main.MainActivity;
import com.torroro.words.start.FromStart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ExploreTest {
    static void dump(View v, String indent) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-";
        String text = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + (v.isShown() ? "" : " (hidden)") + text);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    @Test
    public void explore() {
        MainActivity main = FromStart.openMain();
        dump(main.getWindow().getDecorView(), "");
        AHBottomNavigation nav = main.findViewById(com.torroro.words.R.id.bottomNavigation);
        nav.setCurrentItem(1);
        FromStart.idle();
        System.out.println("=== tab 1");
        dump(main.getWindow().getDecorView(), "");
    }
}
