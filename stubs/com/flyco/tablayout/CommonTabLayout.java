// A small working replacement of FlycoTabLayout's CommonTabLayout for this app: a row of tabs built
// on platform views (an icon and a title each, the current one coloured and underlined) that
// reports taps to its OnTabSelectListener.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike FlycoTabLayout's CommonTabLayout, which extends FrameLayout and reads its tl_ attributes,
 * this one is a LinearLayout of TextViews that ignores every layout attribute. It places each
 * tab's icon to the left of its title, sets colours and icons in updateStates, and draws the
 * underline in onDraw.
 */
public class CommonTabLayout extends LinearLayout {
    private final List<CustomTabEntity> mTabs = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTabSelectListener mListener;
    private int mCurrentTab = 0;
    private int mSelectColor = Color.rgb(0x3F, 0x51, 0xB5);
    private int mUnselectColor = Color.GRAY;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) { mListener = listener; }

    /** Replaces the tabs; the current tab stays where it was if it still exists. */
    public void setTabData(ArrayList<CustomTabEntity> tabs) {
        // A null or empty list just leaves no tabs here, where FlycoTabLayout throws
        // IllegalStateException.
        mTabs.clear();
        if (tabs != null) mTabs.addAll(tabs);
        if (mCurrentTab >= mTabs.size()) mCurrentTab = 0;
        rebuild();
    }

    public int getTabCount() { return mTabs.size(); }

    public int getCurrentTab() { return mCurrentTab; }

    public void setCurrentTab(int position) {
        if (position < 0 || position >= mTabs.size()) return;
        mCurrentTab = position;
        updateStates();
    }

    public void setTextSelectColor(int color) {
        mSelectColor = color;
        updateStates();
    }

    public void setTextUnselectColor(int color) {
        mUnselectColor = color;
        updateStates();
    }

    private void rebuild() {
        removeAllViews();
        int pad = dp(12);
        for (int i = 0; i < mTabs.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(mTabs.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad / 2, pad, pad / 2);
            tab.setCompoundDrawablePadding(dp(4));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == mCurrentTab) {
                        if (mListener != null) mListener.onTabReselected(position);
                    } else {
                        setCurrentTab(position);
                        if (mListener != null) mListener.onTabSelected(position);
                    }
                }
            });
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        updateStates();
    }

    private void updateStates() {
        for (int i = 0; i < getChildCount() && i < mTabs.size(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setTextColor(selected ? mSelectColor : mUnselectColor);
            CustomTabEntity info = mTabs.get(i);
            int icon = selected ? info.getSelectedIcon() : info.getUnselectedIcon();
            tab.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = mCurrentTab < getChildCount() ? getChildAt(mCurrentTab) : null;
        if (current == null) return;
        mIndicatorPaint.setColor(mSelectColor);
        canvas.drawRect(current.getLeft(), getHeight() - dp(2), current.getRight(), getHeight(), mIndicatorPaint);
    }
}
