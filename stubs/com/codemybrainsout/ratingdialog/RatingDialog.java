/*
 * Stand-in for the rating dialog of com.codemybrainsout.rating:ratingdialog 1.0.8: the served
 * library is built on android.support and can't load beside AndroidX (as floatingsearchview and
 * ahbottomnavigation). Only the members the app calls, written from its callers.
 */
package com.codemybrainsout.ratingdialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

/**
 * The rating prompt (RatingDialogHelper): the app's icon, a title and five stars. A rating at or
 * above the threshold opens the app's store page; a lower one turns the dialog into a feedback
 * form whose text goes to the form listener. "Later" closes it. Colours are colour resource ids.
 */
public class RatingDialog extends AppCompatDialog implements RatingBar.OnRatingBarChangeListener {
    public final Builder builder;
    public LinearLayout ratingPart;
    public LinearLayout formPart;
    public RatingBar ratingBar;
    public EditText feedback;

    public RatingDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    public void show() {
        if (builder.session > 1) {
            SharedPreferences sessions = getContext().getSharedPreferences("RatingDialog", Context.MODE_PRIVATE);
            int count = sessions.getInt("session_count", 1);
            sessions.edit().putInt("session_count", count < builder.session ? count + 1 : 1).apply();
            if (count < builder.session) return;
        }
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        int textColor = builder.textColor != 0 ? ContextCompat.getColor(context, builder.textColor) : 0xFF212121;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        ratingPart = new LinearLayout(context);
        ratingPart.setOrientation(LinearLayout.VERTICAL);
        ratingPart.setGravity(Gravity.CENTER_HORIZONTAL);
        if (builder.icon != null) {
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(builder.icon);
            ratingPart.addView(icon, new LinearLayout.LayoutParams(pad * 4, pad * 4));
        }
        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextColor(textColor);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, pad / 2, 0, pad / 2);
        ratingPart.addView(title);
        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        if (builder.ratingBarColor != 0) {
            ratingBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, builder.ratingBarColor)));
        }
        ratingBar.setOnRatingBarChangeListener(this);
        ratingPart.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Button later = new Button(context);
        later.setText(builder.negativeButtonText);
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ratingPart.addView(later);
        root.addView(ratingPart);

        formPart = new LinearLayout(context);
        formPart.setOrientation(LinearLayout.VERTICAL);
        formPart.setVisibility(View.GONE);
        TextView formTitle = new TextView(context);
        formTitle.setText(builder.formTitle);
        formTitle.setTextColor(textColor);
        formTitle.setTextSize(18);
        formPart.addView(formTitle);
        feedback = new EditText(context);
        feedback.setHint(builder.formHint);
        formPart.addView(feedback);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(builder.formCancelText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(cancel);
        Button submit = new Button(context);
        submit.setText(builder.formSubmitText);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback(feedback.getText().toString());
            }
        });
        buttons.addView(submit);
        formPart.addView(buttons);
        root.addView(formPart);
        setContentView(root);
    }

    @Override
    public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        boolean cleared = rating >= builder.threshold;
        if (builder.ratingListener != null) {
            builder.ratingListener.onRatingSelected(rating, cleared);
        }
        if (cleared) {
            openStorePage();
            dismiss();
        } else {
            ratingPart.setVisibility(View.GONE);
            formPart.setVisibility(View.VISIBLE);
        }
    }

    /** An empty text is not sent: the field asks for it again. */
    public final void submitFeedback(String text) {
        if (text.trim().isEmpty()) {
            feedback.setError(builder.formHint);
            return;
        }
        if (builder.feedbackListener != null) {
            builder.feedbackListener.onSubmit(text);
        }
        dismiss();
    }

    public final void openStorePage() {
        Context context = getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    public static class Builder {
        public final Context context;
        public Drawable icon;
        public int session = 1;
        public int textColor;
        public float threshold = 4f;
        public String title;
        public String negativeButtonText;
        public String formTitle;
        public String formHint;
        public String formSubmitText;
        public String formCancelText;
        public RatingListener ratingListener;
        public int ratingBarColor;
        public FeedbackListener feedbackListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIcon(Drawable icon) { this.icon = icon; return this; }

        /**
         * The library's session count: the prompt shows on every n-th show() (1: each time); the
         * calls in between are counted and show nothing.
         */
        public Builder setDefaultRating(int session) { this.session = session; return this; }

        /** A colour resource id. */
        public Builder setTextColor(int textColor) { this.textColor = textColor; return this; }

        public Builder setThreshold(float threshold) { this.threshold = threshold; return this; }

        public Builder setTitle(String title) { this.title = title; return this; }

        public Builder setNegativeButtonText(String text) { this.negativeButtonText = text; return this; }

        public Builder setFormTitle(String text) { this.formTitle = text; return this; }

        public Builder setFormHint(String text) { this.formHint = text; return this; }

        public Builder setFormSubmitText(String text) { this.formSubmitText = text; return this; }

        public Builder setFormCancelText(String text) { this.formCancelText = text; return this; }

        public Builder setOnRatingListener(RatingListener listener) { this.ratingListener = listener; return this; }

        /** A colour resource id. */
        public Builder setRatingBarColor(int color) { this.ratingBarColor = color; return this; }

        public Builder setOnFormSubmitListener(FeedbackListener listener) { this.feedbackListener = listener; return this; }

        public RatingDialog build() {
            return new RatingDialog(context, this);
        }

        /** The stars chosen, and whether they reach the threshold. */
        public interface RatingListener {
            void onRatingSelected(float rating, boolean thresholdCleared);
        }

        /** The text of the feedback form. */
        public interface FeedbackListener {
            void onSubmit(String feedback);
        }
    }
}
