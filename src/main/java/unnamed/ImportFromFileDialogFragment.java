/*
 * Shows a dialog offering to create words from a file, shaped by a boolean read from the fragment
 * arguments under pro_version_extra. Companion.show creates the fragment, fills a Bundle through
 * ProVersionArgs, sets it as the arguments and shows the dialog under the tag
 * ImportFromFileDialogFragment. onCreateDialog inflates the layout, hides the pro label and picks
 * the positive button text from that flag, which is read lazily on first use. Either positive
 * label calls the listener's onImportFromFile and then dismisses, while the negative button
 * cancels the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torroro.words.R;

import java.util.HashMap;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ImportFromFileDialogFragment extends BaseDialogFragment<DialogListener2> {
    public static final Companion Companion = new Companion(null);
    public HashMap viewCache;
    /**
     * Holds the pro flag, read from the arguments only on the first getValue. Reading it in the
     * constructor would fail, because Companion.show sets the arguments after creating the
     * instance.
     */
    public final Lazy proVersion;

    public ImportFromFileDialogFragment() {
        final class ProVersionInitializer extends Lambda implements Function0 {
            public ProVersionInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return readProVersion();
            }

            public final boolean readProVersion() {
                return ImportFromFileDialogFragment.this.requireArguments().getBoolean("pro_version_extra");
            }
        }
        // NONE skips locking, which is only sound while the value is first read from one thread.
        this.proVersion = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProVersionInitializer());
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final boolean isProVersion() {
        // The first call runs requireArguments, which throws IllegalStateException when no
        // arguments were set, so the fragment has to be created through show.
        return ((Boolean) this.proVersion.getValue()).booleanValue();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireActivity());
        Activity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "requireActivity().layoutInflater");
        View view = layoutInflater.inflate(R.layout.dialog_import_from_file, null);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026g_import_from_file, null)");
        bindView(view);
        TextView textView = (TextView) getCustomView().findViewById(ViewIds.proLbl);
        Intrinsics.checkNotNullExpressionValue(textView, "customView.proLbl");
        // 8 is View.GONE and 0 is View.VISIBLE, so the pro label shows only when the flag is
        // false.
        textView.setVisibility(isProVersion() ? 8 : 0);
        // The flag picks the label, but the click handler never checks it, so both the import
        // label and the get-premium label lead to onImportFromFile.
        AlertDialog create = dialogBuilder.setView(getCustomView()).setTitle(getString(R.string.create_word_from_file)).setIcon(R.drawable.ic_add_file).setPositiveButton(isProVersion() ? R.string.create_word_import : R.string.dialog_get_premium, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                ImportFromFileDialogFragment.this.getListener().onImportFromFile(ImportFromFileDialogFragment.this);
                ImportFromFileDialogFragment.this.dismiss();
            }
        }).setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                Dialog dialog = ImportFromFileDialogFragment.this.getDialog();
                if (dialog != null) {
                    // cancel, unlike dismiss, also reports a cancel to the dialog's cancel
                    // listeners; the null check covers a fragment whose dialog is already gone.
                    dialog.cancel();
                }
            }
        }).create();
        Intrinsics.checkNotNullExpressionValue(create, "builder.create()");
        return create;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * The form the Kotlin caller (LessonDetailsFragment2) uses; the same as Companion.show.
     */
    public static void show(FragmentManager fragmentManager, boolean proVersion) {
        Companion.show(fragmentManager, proVersion);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void show(FragmentManager fragmentManager, boolean proVersion) {
            try {
                Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
                Function1 proVersionArgs = new ProVersionArgs(proVersion);
                // Reflection needs the public no-argument constructor, and any throwable raised in
                // this block is rethrown unwrapped by sneakyThrow.
                Object newInstance = ImportFromFileDialogFragment.class.newInstance();
                Intrinsics.checkNotNullExpressionValue(newInstance, "T::class.java.newInstance()");
                Fragment fragment = (Fragment) newInstance;
                Bundle bundle = new Bundle();
                // The flag goes into the Bundle before setArguments, and this is the value the
                // lazy proVersion reads later.
                proVersionArgs.invoke(bundle);
                fragment.setArguments(bundle);
                ((ImportFromFileDialogFragment) fragment).show(fragmentManager, "ImportFromFileDialogFragment");
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        // Rethrows any throwable, checked or not, without wrapping it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased, so this throws the original object; the return type only
            // lets callers write throw sneakyThrow(e).
            throw (T) thrown;
        }
    }
}
