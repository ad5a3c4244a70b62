// A small working replacement of RangeSeekBarView (MohammedAlaaMorsi's RangeSeekBar) for this app:
// a platform SeekBar whose value runs from a minimum to a maximum value and is shown above the
// thumb.
package com.mohammedalaa.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

public class RangeSeekBarView extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private int mMinValue = 0;
    private int mMaxValue = 100;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBarView(Context context) {
        this(context, null);
    }

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public RangeSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        int top = (int) (mTextPaint.getTextSize() * 1.5f);
        setPadding(getPaddingLeft(), Math.max(getPaddingTop(), top), getPaddingRight(), getPaddingBottom());
        setMax(mMaxValue - mMinValue);
        super.setOnSeekBarChangeListener(this);
    }

    public int getMinValue() { return mMinValue; }

    /** Keeps the current value where it can. */
    public void setMinValue(int min) {
        int value = getValue();
        mMinValue = min;
        if (mMaxValue < min) mMaxValue = min;
        setMax(mMaxValue - mMinValue);
        setValue(value);
    }

    public int getMaxValue() { return mMaxValue; }

    public void setMaxValue(int max) {
        int value = getValue();
        mMaxValue = Math.max(max, mMinValue);
        setMax(mMaxValue - mMinValue);
        setValue(value);
    }

    /** The value the thumb stands at, from the minimum to the maximum value. */
    public int getValue() { return mMinValue + getProgress(); }

    /** Kept between the minimum and the maximum value. */
    public void setValue(int value) {
        setProgress(Math.max(mMinValue, Math.min(mMaxValue, value)) - mMinValue);
        invalidate();
    }

    /** Redraws the value shown above the thumb; the app calls it from its own listener. */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int range = Math.max(1, getMax());
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft() + width * getProgress() / range;
        mTextPaint.setColor(getCurrentTextColor());
        canvas.drawText(String.valueOf(getValue()), x, mTextPaint.getTextSize(), mTextPaint);
    }

    private int getCurrentTextColor() {
        TypedValue tv = new TypedValue();
        if (getContext().getTheme().resolveAttribute(android.R.attr.textColorPrimary, tv, true)) {
            if (tv.resourceId != 0) {
                return getContext().getColorStateList(tv.resourceId).getDefaultColor();
            }
            return tv.data;
        }
        return 0xFF000000;
    }
}
