/*
 * Lays out a vertical list of UiText values as inflated rows, each with a text and a tinted bullet
 * icon. The constructor sets default colors, then lets XML attributes override them. setData
 * clears the layout and rebuilds every row through createItemView. Colors are applied only when a
 * row is inflated, so changing textColor or bulletColor affects only rows built by a later setData
 * call.
 */
package com.torroro.words.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torroro.words.R;

import java.util.List;

import unnamed.UiText;
import unnamed.ViewExtensionsKt;
import unnamed.ViewIds;
import unnamed.WidgetStyleables;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Custom View that shows simple bullet-list.
 */
public final class BulletListView extends LinearLayout {

    public final LayoutInflater inflater;
    public int textColor;
    public int bulletColor;

    public BulletListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BulletListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        // Both colors default to the same resource. applyAttributes runs after these lines, so
        // either color can then be overridden independently.
        this.textColor = ViewExtensionsKt.getColorFromRes(context, R.color.W1);
        this.bulletColor = ViewExtensionsKt.getColorFromRes(context, R.color.W1);
        this.setOrientation(LinearLayout.VERTICAL);
        if (attrs != null) {
            applyAttributes(attrs);
        }
    }

    public final void applyAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = null;
        try {
            // Index 0 of the styleable array is read as the bullet color and index 1 as the text
            // color. Each falls back to the current default when its attribute is absent, and the
            // finally block recycles the array even if a read throws.
            typedArray = getContext().obtainStyledAttributes(attributeSet, WidgetStyleables.BulletListView);
            if (typedArray == null) return;
            bulletColor = typedArray.getColor(0, bulletColor);
            textColor = typedArray.getColor(1, textColor);
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    public final View createItemView(UiText uiText) {
        // The row is inflated against this parent without attaching, so it gets this layout's
        // params but is added only by setData. The bullet drawable is mutated before tinting so
        // that the tint is not shared with other users of the same drawable.
        View item = inflater.inflate(R.layout.item_bullet_list, this, false);
        ((TextView) item.findViewById(ViewIds.text)).setText(uiText.toCharSequence(getContext()));
        ((TextView) item.findViewById(ViewIds.text)).setTextColor(textColor);
        // Tint the bullet icon with the configured bullet color
        DrawableCompat.setTint(((ImageView) item.findViewById(ViewIds.iconBullet)).getDrawable().mutate(), bulletColor);
        return item;
    }

    public final void setData(List<? extends UiText> values) {
        // Rows are replaced rather than appended, so an empty list leaves no children; a null list
        // throws at the loop.
        this.removeAllViews();
        for (UiText resource : values) {
            this.addView(createItemView(resource));
        }
    }
}
