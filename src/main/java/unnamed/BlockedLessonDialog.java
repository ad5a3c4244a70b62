package unnamed;

import android.content.Context;
import android.view.View;

import com.torroro.words.R;
import com.google.android.material.button.MaterialButton;

/**
 * Shown over a lesson that needs Premium. The pro button hands over to the listener (the details
 * screen opens the purchase screen); the later button dismisses, and the screen's dismiss and
 * cancel listeners close it.
 */
public final class BlockedLessonDialog extends BaseDialog {
    public final DialogListener listener;

    public BlockedLessonDialog(Context context, DialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_blocked_lesson;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((MaterialButton) findViewById(ViewIds.proVersionBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onProVersionClick();
            }
        });
        ((MaterialButton) findViewById(ViewIds.laterBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
