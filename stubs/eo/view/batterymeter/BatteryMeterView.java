// A small working replacement of the batterymeter library's BatteryMeterView for this app: a
// battery drawn on a Canvas, its body filled up to the charge level (0 to 100) in the colour set
// with setChargingColor.
package eo.view.batterymeter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BatteryMeterView extends View {
    private Integer mChargeLevel;
    private int mChargingColor = Color.GREEN;
    private int mFrameColor = Color.LTGRAY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public BatteryMeterView(Context context) {
        this(context, null);
    }

    public BatteryMeterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryMeterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Integer getChargeLevel() { return mChargeLevel; }

    /** Kept between 0 and 100; null shows an empty battery. */
    public void setChargeLevel(Integer level) {
        mChargeLevel = level == null ? null : Math.max(0, Math.min(100, level));
        invalidate();
    }

    public int getChargingColor() { return mChargingColor; }

    public void setChargingColor(int color) {
        mChargingColor = color;
        invalidate();
    }

    public void setFrameColor(int color) {
        mFrameColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) return;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        boolean upright = h >= w;
        // The terminal sits on the short side: on top when upright, at the right otherwise.
        float terminal = (upright ? h : w) * 0.08f;
        float stroke = Math.max(2f, Math.min(w, h) * 0.06f);
        RectF body = upright ? new RectF(left, top + terminal, left + w, top + h)
                : new RectF(left, top, left + w - terminal, top + h);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mFrameColor);
        if (upright) {
            mRect.set(left + w * 0.3f, top, left + w * 0.7f, top + terminal);
        } else {
            mRect.set(left + w - terminal, top + h * 0.3f, left + w, top + h * 0.7f);
        }
        canvas.drawRect(mRect, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mRect.set(body.left + stroke / 2, body.top + stroke / 2, body.right - stroke / 2, body.bottom - stroke / 2);
        canvas.drawRoundRect(mRect, stroke, stroke, mPaint);
        if (mChargeLevel == null || mChargeLevel == 0) return;
        float inset = stroke * 1.5f;
        RectF inner = new RectF(body.left + inset, body.top + inset, body.right - inset, body.bottom - inset);
        float share = mChargeLevel / 100f;
        if (upright) {
            inner.top = inner.bottom - inner.height() * share;
        } else {
            inner.right = inner.left + inner.width() * share;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mChargingColor);
        canvas.drawRect(inner, mPaint);
    }
}
