/*
 * Builds a row from the widget_profile_item layout with a title, a logo image and a tag label that
 * hides when its text is blank. The constructor inflates the layout and then reads XML attributes
 * to set the title, the title colour and the logo. Later setters change the same child views. Each
 * setter finds its child view by id through findCachedView, which stores every lookup in viewCache
 * so repeated calls do not search the hierarchy again.
 */
package com.torroro.words.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torroro.words.R;

import java.util.HashMap;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import kotlin.text.StringsKt;
import unnamed.ViewExtensionsKt;
import unnamed.ViewIds;
import unnamed.WidgetStyleables;

/**
 * Simple view with profile option.
 */
public final class ProfileItemWidget extends FrameLayout {

    public ProfileItemWidget(@NonNull Context context,  @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileItemWidget(@NonNull Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default title colour is resolved here so applyAttributes can fall back to it when
        // the XML gives none, which is why it must be set before applyAttributes runs.
        titleColor = ViewExtensionsKt.getColorFromRes(context, R.color.text_color_dark);
        // Holds a colour resource id, not a resolved colour, because setNewTagTextColor stores and
        // resolves values in the same form.
        newTagColor = R.color.text_color_dark;
        // The layout must be inflated before applyAttributes, because attribute handling writes
        // into the inflated child views.
        inflate(context, R.layout.widget_profile_item, this);
        if (attrs != null) {
            applyAttributes(attrs);
        }
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // Clickable and focusable follow whether a listener is present, so passing null makes the
        // row neither clickable nor focusable.
        final boolean clickEnabled = l != null;
        setClickable(clickEnabled);
        setFocusable(clickEnabled);
        super.setOnClickListener(l);
    }

    public @NonNull View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id absent from the layout is searched again on
        // every call.
        View view = (View)viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final void applyAttributes(AttributeSet attributeSet) {
        TypedArray styledAttributes = null;
        try {
            styledAttributes = getContext().obtainStyledAttributes(attributeSet, WidgetStyleables.ProfileItemWidget);
            if (styledAttributes == null) {
                return;
            }
            // The indices are positions within WidgetStyleables.ProfileItemWidget: 4 is the title,
            // 3 the title colour, 1 the logo padding, 2 the logo resource and 0 the logo tint.
            setTitle(styledAttributes.getString(4));
            TextView titleTv = (TextView) findCachedView(ViewIds.titleTv);
            titleTv.setTextColor(styledAttributes.getColor(3, titleColor));
            Context context = getContext();
            float logoPadding = styledAttributes.getDimension(1, ViewExtensionsKt.getDimensionFromRes(context, R.dimen.padding_10));
            // A missing logo attribute gives -1, which setLogo treats as clearing the image. A
            // missing tint gives 0, which means no tint.
            int logoRes = styledAttributes.getResourceId(2, -1);
            int logoTint = styledAttributes.getColor(0, 0);
            setLogo(logoRes, logoTint, logoPadding);
        } finally {
            // Recycling in finally releases the TypedArray even if a lookup throws.
            if (styledAttributes != null) {
                styledAttributes.recycle();
            }
        }
    }

    public final void setLogo(int logo, int tintColor, float padding) {
        if (logo == -1) {
            ImageView logoView = (ImageView) findCachedView(ViewIds.logo);
            logoView.setImageDrawable(null);
        } else {
            ImageView logoView = (ImageView)findCachedView(ViewIds.logo);
            Context context = getContext();
            logoView.setImageDrawable(ContextCompat.getDrawable(context, logo));
            if (tintColor != 0){
                ImageView logoIv = (ImageView) findCachedView(ViewIds.logo);
                Drawable drawable = logoIv.getDrawable();
                // mutate gives this drawable its own state, so the tint does not spread to other
                // users of the same resource drawable.
                DrawableCompat.setTint(drawable.mutate(), tintColor);
            }
            // Padding is cut to whole pixels (10.7 becomes 10) and applied equally on all four
            // sides. The no-logo branch leaves the padding unchanged.
            int padding2 = (int)padding;
            logoView = (ImageView)findCachedView(ViewIds.logo);
            logoView.setPadding(padding2, padding2, padding2, padding2);
        }

    }

    public final int getNewTagTextColor() {
        return this.newTagColor;
    }

    public final void setNewTagTextColor(int value) {
        this.newTagColor = value;
        TextView tv = (TextView) findCachedView(ViewIds.newTagTv);
        Context context = getContext();
        // value is treated as a colour resource id: it is stored as given and resolved only for
        // the TextView.
        tv.setTextColor(ViewExtensionsKt.getColorFromRes(context, value));
    }

    public final void setNewTagBackgroundColorRes(int color) {
        TextView tv = (TextView) findCachedView(ViewIds.newTagTv);
        // Takes a drawable or colour resource id and sets it as the whole background.
        tv.setBackgroundResource(color);
    }

    public final @NonNull String getNewTagText() {
        TextView newTagTv = (TextView)findCachedView(ViewIds.newTagTv);
        return newTagTv.getText().toString();
    }

    public final void setNewTagText(@Nullable String value) {
        TextView newTagTv = (TextView)findCachedView(ViewIds.newTagTv);
        newTagTv.setText(value);
        // The tag shows only for text that is not blank: null, "" or "  " hide it with GONE, while
        // "New" shows it. The text is set before visibility is decided in either case.
        boolean visible = value != null && !StringsKt.isBlank(value);
        newTagTv = (TextView)findCachedView(ViewIds.newTagTv);
        visible = !visible;
        newTagTv.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public final @NonNull String getTitle() {
        TextView titleTv = (TextView)findCachedView(ViewIds.titleTv);
        return titleTv.getText().toString();
    }

    public final void setTitle(@Nullable String value) {
        TextView titleTv = (TextView)findCachedView(ViewIds.titleTv);
        titleTv.setText(value);
    }

    public int titleColor;
    public int newTagColor;
    /**
     * Created lazily by findCachedView. Its keys are view ids.
     */
    public HashMap viewCache;
}
