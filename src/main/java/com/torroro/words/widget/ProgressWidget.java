/*
 * Draws a square progress indicator for a word. Below the done threshold it paints either a filled
 * circle (at zero) or an outline ring with a pie slice sized to the progress. At or above the
 * threshold, or at -1, it shows a fixed image instead. setProgress stores the value, picks one of
 * five colour resources from the fraction of wordProgressDone reached and swaps the image, and
 * onDraw reads progress, color and the stored size on the next pass. Call setWordProgressDone
 * before setProgress, because the colour and image are derived only when progress is set.
 */
package com.torroro.words.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torroro.words.R;

import androidx.appcompat.widget.AppCompatImageView;
import unnamed.ViewExtensionsKt;

/**
 * Custom view with pie chart to present word progress.
 */
public final class ProgressWidget extends AppCompatImageView  {

    public ProgressWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWidget(@NonNull Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setColor(paint.getColor());
        paint.setStyle(Paint.Style.FILL);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is forced square at the measured width. measuredHeight keeps the squared
        // height and is used for the pie centre.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = this.getMeasuredWidth();
        this.measuredWidth = this.getMeasuredWidth();
        this.measuredHeight = width;
        this.setMeasuredDimension(width, width);
    }

    private PointF getPieChartCenter() {
        // The centre is half of each stored dimension. onMeasure makes the two equal, so a width
        // of 100 gives (50, 50).
        pieChartCenter.set((float) measuredWidth / 2.0F, (float) measuredHeight / 2.0F);
        return this.pieChartCenter;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(@NonNull  Canvas canvas) {
        super.onDraw(canvas);
        int progress = this.progress;
        // For -1, or any value at or above wordProgressDone, nothing is drawn here, so the image
        // chosen by setProgress is what shows.
        if (progress < wordProgressDone && progress != -1) {
            float centerCircleXPos = (float)this.measuredWidth / 2.0F;

            final float strokeWidth = 6.0f;
            // radius of the pie, leaving a gap to the outer ring
            final float centerCircleRadius = centerCircleXPos - 10.0F;
            this.paint.setColor(this.color);
            if (this.progress == 0) {
                this.paint.setStyle(Paint.Style.FILL);
                // Progress 0 fills the whole view circle in the current colour, with no slice.
                canvas.drawCircle(centerCircleXPos, centerCircleXPos, centerCircleXPos, this.paint);
            } else {
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth(strokeWidth);
                // The radius is inset by 3, half of the 6-unit stroke, so the whole stroke stays
                // inside the view bounds.
                canvas.drawCircle(centerCircleXPos, centerCircleXPos, centerCircleXPos - (float)3, this.paint);
                RectF pieChartRect = new RectF(this.getPieChartCenter().x - centerCircleRadius,
                        this.getPieChartCenter().y - centerCircleRadius,
                        this.getPieChartCenter().x + centerCircleRadius,
                        this.getPieChartCenter().y + centerCircleRadius);
                this.paint.setStyle(Paint.Style.FILL);
                // The sweep starts at the top (-90 degrees) and runs clockwise. For example,
                // progress 1 of 4 gives 1/4 × 360 = 90 degrees, a quarter pie. The float cast
                // avoids integer division.
                canvas.drawArc(pieChartRect, -90.0F, (float)this.progress / wordProgressDone * 360.0F, true, this.paint);
            }
        }

    }

    public final void setWordProgressDone(int wordProgressDone) {
        this.wordProgressDone = wordProgressDone;
    }
    public final void setColor(int color) {
        this.color = color;
    }

    public final int getColor() {
        return this.color;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
        // The colour is recomputed on every progress change, which overwrites any value set
        // through setColor.
        this.color = this.colorForProgress(progress);

        if (this.progress >= wordProgressDone) {
            this.setImageResource(R.drawable.ic_checked_done);
        } else if (this.progress == -1){
            this.setImageResource(R.drawable.ic_do_not_disturb);
        } else {
            // The transparent image clears the done or blocked icon so the pie from onDraw is the
            // only content, and invalidate asks for that redraw.
            this.setImageResource(android.R.color.transparent);
            invalidate();
        }
    }

    public final int getProgress() {
        return this.progress;
    }

    public final int getWordProgressDone() {
        return this.wordProgressDone;
    }

    public final void incrementProgress() {
        // There is no upper bound: incrementing past wordProgressDone keeps the done image.
        this.setProgress(this.progress + 1);
    }

    public final int colorForProgress(int progress) {
        @ColorRes int resId;
        // This is the fraction of the done threshold. With the default of 4: 0 gives progress1, 1
        // (0.25) gives progress2, 2 (0.5) gives progress3, 3 (0.75) gives progress4, and 4 or more
        // gives progress5. Negative values such as -1 also fall through to progress5.
        final float progressPercent = (float)progress / wordProgressDone;

        if (progressPercent == 0.0F) {
            resId = R.color.progress1;
        } else if (progressPercent > 0 && progressPercent <= 0.25F) {
            resId = R.color.progress2;
        } else if (progressPercent > 0.25F && progressPercent <= 0.5F) {
            resId = R.color.progress3;
        } else if (progressPercent > 0.5F && progressPercent <= 0.75F) {
            resId = R.color.progress4;
        } else {
            resId = R.color.progress5;
        }
        Context context = getContext();
        return ViewExtensionsKt.getColorFromRes(context, resId) ;

    }

    /**
     * The threshold at which a word counts as done. It is also the divisor for the pie sweep and
     * the colour bands.
     */
    public int wordProgressDone = 4;
    public int color;
    public int progress;
    public int measuredWidth;
    public int measuredHeight;
    public final Paint paint;
    /**
     * getPieChartCenter reuses this point so no new one is allocated on each draw.
     */
    public final PointF pieChartCenter = new PointF();
}
