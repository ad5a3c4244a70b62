/*
 * Exercises the detail screens' dialogs inside a bare host activity that Robolectric drives
 * through setup() up to the resumed state. Each dialog is shown, its controls are clicked with
 * performClick, and the main looper is idled wherever the dialog posts its work. Listeners record
 * their calls in lists, and the tests check those lists. The last test reads the activities that
 * TranslateHelper starts through the application's shadow.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.torroro.words.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The import dialog keeps its unpaid/paid difference; the creation menu reports the picked option.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DetailsDialogsTest {

    /**
     * The host acts as the DialogListener2 the import dialog reports to, and records every dialog
     * passed to onImportFromFile.
     */
    public static class Host extends FragmentActivity implements DialogListener2 {
        final List<DialogFragment> imports = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate, so views and dialogs created from this
            // activity use the app theme rather than the platform default.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onImportFromFile(DialogFragment dialog) {
            imports.add(dialog);
        }
    }

    private AlertDialog showImport(Host host, boolean pro) {
        ImportFromFileDialogFragment.Companion.show(host.getSupportFragmentManager(), pro);
        // show() only commits a fragment transaction. Executing it and idling the looper makes the
        // fragment and its dialog exist before the lookup by tag.
        host.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        ImportFromFileDialogFragment fragment = (ImportFromFileDialogFragment)
                host.getSupportFragmentManager().findFragmentByTag("ImportFromFileDialogFragment");
        assertNotNull(fragment);
        return (AlertDialog) fragment.getDialog();
    }

    @Test
    public void unpaidImportOffersPremium() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AlertDialog dialog = showImport(host, false);
        assertEquals(View.VISIBLE, dialog.findViewById(ViewIds.proLbl).getVisibility());
        Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(host.getString(R.string.dialog_get_premium), positive.getText().toString());
        // Even for an unpaid user the positive button reports through onImportFromFile, and this
        // test expects exactly one call.
        positive.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, host.imports.size());
    }

    @Test
    public void paidImportOffersImport() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AlertDialog dialog = showImport(host, true);
        assertEquals(View.GONE, dialog.findViewById(ViewIds.proLbl).getVisibility());
        assertEquals(host.getString(R.string.create_word_import),
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void creationMenuReportsTheFileOption() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        List<Object> picked = new ArrayList<>();
        // The listener receives the position, the data and the view, and only the data is
        // recorded.
        CreationMenuDialog dialog = new CreationMenuDialog(host, (position, data, view) -> picked.add(data));
        dialog.show();
        LinearLayout container = dialog.findViewById(R.id.bottomSheetList);
        // The menu holds two rows, and the file option is the second one.
        assertEquals(2, container.getChildCount());
        View fileRow = container.getChildAt(1);
        assertEquals(host.getString(R.string.create_word_from_file),
                ((TextView) fileRow.findViewById(R.id.title)).getText().toString());
        // performClick invokes the row's listener synchronously, so the pick is recorded without
        // idling the looper.
        fileRow.performClick();
        assertEquals(1, picked.size());
        // The reported data is a BottomSheetItem, and its value must be the FILE option itself.
        assertSame(CreationMenuDialog.Option.FILE, ((BottomSheetItem<?>) picked.get(0)).getValue());
    }

    @Test
    public void blockedLessonDialogHandsPremiumToTheListener() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        List<String> calls = new ArrayList<>();
        DialogListener listener = new DialogListener() {
            @Override
            public void handlePurchaseDialog() {
                calls.add("purchase");
            }

            @Override
            public void finish() {
                calls.add("finish");
            }
        };
        BlockedLessonDialog dialog = new BlockedLessonDialog(host, listener);
        // The dismiss listener calls finish, so closing the dialog shows up in the calls list as
        // "finish".
        dialog.setOnDismissListener(d -> listener.finish());
        dialog.show();
        dialog.findViewById(ViewIds.proVersionBtn).performClick();
        // The premium button must call handlePurchaseDialog only, and must not dismiss the dialog.
        assertEquals(List.of("purchase"), calls);
        dialog.findViewById(ViewIds.laterBtn).performClick();
        // A Dialog's dismiss listener is delivered through a message on the main looper, so the
        // looper is idled before the check.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("purchase", "finish"), calls);
    }

    @Test
    public void translateHelperOpensTheDictionaries() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        TranslateHelper helper = new TranslateHelper("ru");
        // For "ru", the secondary service opens WebViewActivity with the address in the
        // "EXTRA_URL" extra, and the space in the phrase is encoded as %20.
        helper.openInSecondaryService(host, "take off");
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(host.getApplication()).getNextStartedActivity();
        assertEquals(com.torroro.words.util.urlviewer.WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://context.reverso.net/translation/english-russian/take%20off", intent.getStringExtra("EXTRA_URL"));
        helper.openInPrimaryService(host, "cat");
        assertEquals("https://tatoeba.org/en/sentences/search?from=eng&query=cat",
                org.robolectric.Shadows.shadowOf(host.getApplication()).getNextStartedActivity().getStringExtra("EXTRA_URL"));
        // A locale code with no known pair reports that no secondary service is available.
        assertEquals(false, new TranslateHelper("xx").isSecondaryServiceAvailable());
    }
}
