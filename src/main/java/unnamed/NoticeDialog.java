/*
 * Dialog that shows a blurred, dimmed title and a lock icon, with a button that forwards to the
 * listener and one that dismisses. Once the dialog is attached, the icon toggles from checked to
 * unchecked and back on a timer, and the title's blur and dimming are removed at the last step.
 */
package unnamed;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.os.Handler;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torroro.words.R;
import com.google.android.material.button.MaterialButton;
import kotlin.jvm.internal.Intrinsics;

public final class NoticeDialog extends BaseDialog {
    public final DialogListener listener;
    /**
     * State sets for ImageView.setImageState. A negative attribute means "not in that state", so
     * uncheckedState selects the drawable for the unchecked case.
     */
    public int[] checkedState;
    public int[] uncheckedState;

    public NoticeDialog(Context context, DialogListener noticeDialogListener) {
        super(context, 0, 2, null);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(noticeDialogListener, "noticeDialogListener");
        this.listener = noticeDialogListener;
        this.checkedState = new int[]{android.R.attr.state_checked};
        this.uncheckedState = new int[]{-android.R.attr.state_checked};
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_blocked_lesson_translate;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((MaterialButton) findViewById(ViewIds.proVersionBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                listener.onProVersionClick();
            }
        });
        ((MaterialButton) findViewById(ViewIds.laterBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dismiss();
            }
        });
        ((TextView) findViewById(ViewIds.title)).setLayerType(1, null);
        // The title starts blurred with a radius of 16 and at 60% alpha until onAttachedToWindow
        // clears both.
        BlurMaskFilter blur = new BlurMaskFilter(16f, BlurMaskFilter.Blur.NORMAL);
        TextView textView = (TextView) findViewById(ViewIds.title);
        Intrinsics.checkNotNullExpressionValue(textView, "title");
        textView.setAlpha(0.6f);
        TextView textView2 = (TextView) findViewById(ViewIds.title);
        Intrinsics.checkNotNullExpressionValue(textView2, "title");
        TextPaint paint = textView2.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "title.paint");
        paint.setMaskFilter(blur);
    }

    public final int[] getCheckedState() {
        return this.checkedState;
    }

    public final int[] getUncheckedState() {
        return this.uncheckedState;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((ImageView) findViewById(ViewIds.lockIcon)).setImageState(this.checkedState, true);
        // new Handler() binds to the calling thread's Looper. The icon goes unchecked after 320 ms
        // and checked again 500 ms later, 820 ms after attach.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) findViewById(ViewIds.lockIcon)).setImageState(uncheckedState, true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        ((ImageView) findViewById(ViewIds.lockIcon)).setImageState(checkedState, true);
                        TextView textView = (TextView) findViewById(ViewIds.title);
                        Intrinsics.checkNotNullExpressionValue(textView, "title");
                        TextPaint paint = textView.getPaint();
                        Intrinsics.checkNotNullExpressionValue(paint, "title.paint");
                        // Clearing the mask filter on the paint does not redraw by itself, so the
                        // title is invalidated at the end.
                        paint.setMaskFilter(null);
                        TextView textView2 = (TextView) findViewById(ViewIds.title);
                        Intrinsics.checkNotNullExpressionValue(textView2, "title");
                        textView2.setAlpha(1.0f);
                        ((TextView) findViewById(ViewIds.title)).invalidate();
                    }
                }, 500);
            }
        }, 320);
    }
}
