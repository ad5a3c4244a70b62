// A small working replacement of AHBottomNavigation (aurelhubert 2.2.0) for this app, which can't
// run beside AndroidX here (its classes need android.support CoordinatorLayout and ViewCompat,
// absent next to AndroidX): a bottom bar built on platform views, one icon and title per item,
// the current one in the accent colour, reporting taps to a listener.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends FrameLayout {
    public interface OnTabSelectedListener {
        /** Returns whether the tap was handled. */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final LinearLayout mRow;
    private final List<AHBottomNavigationItem> mItems = new ArrayList<>();
    private OnTabSelectedListener mListener;
    private int mCurrent = 0;
    private int mAccentColor = Color.rgb(0x3F, 0x51, 0xB5);
    private int mInactiveColor = Color.GRAY;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRow = new LinearLayout(context);
        mRow.setOrientation(LinearLayout.HORIZONTAL);
        addView(mRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
    }

    public void addItem(AHBottomNavigationItem item) {
        mItems.add(item);
        rebuild();
    }

    public void addItems(List<AHBottomNavigationItem> items) {
        mItems.addAll(items);
        rebuild();
    }

    public int getItemsCount() { return mItems.size(); }

    public AHBottomNavigationItem getItem(int position) { return mItems.get(position); }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) { mListener = listener; }

    public void setAccentColor(int color) {
        mAccentColor = color;
        rebuild();
    }

    public void setInactiveColor(int color) {
        mInactiveColor = color;
        rebuild();
    }

    public int getCurrentItem() { return mCurrent; }

    public void setCurrentItem(int position) { setCurrentItem(position, true); }

    /** Selects the item; with useCallback the listener hears of it as of a tap. */
    public void setCurrentItem(int position, boolean useCallback) {
        if (position < 0 || position >= mItems.size()) return;
        boolean wasSelected = position == mCurrent;
        mCurrent = position;
        rebuild();
        if (useCallback && mListener != null) mListener.onTabSelected(position, wasSelected);
    }

    private void rebuild() {
        mRow.removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (int i = 0; i < mItems.size(); i++) {
            final int position = i;
            AHBottomNavigationItem item = mItems.get(i);
            int color = i == mCurrent ? mAccentColor : mInactiveColor;
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, pad, 0, pad);
            ImageView icon = new ImageView(getContext());
            if (item.getDrawable() != null) icon.setImageDrawable(item.getDrawable().getConstantState() != null
                    ? item.getDrawable().getConstantState().newDrawable().mutate() : item.getDrawable());
            else if (item.getDrawableRes() != 0) icon.setImageResource(item.getDrawableRes());
            icon.setSelected(i == mCurrent);
            icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            cell.addView(icon, new LinearLayout.LayoutParams(pad * 4, pad * 4));
            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            title.setTextColor(color);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            cell.addView(title);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position, true);
                }
            });
            mRow.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
    }
}
