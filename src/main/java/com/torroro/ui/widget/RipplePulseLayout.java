/*
 * Draws a single circular pulse centred in this layout: init reads styled attributes, builds one
 * Paint, adds a hidden RippleView sized for the largest radius, and prepares an AnimatorSet that
 * grows the radius while fading alpha from 1 to 0. The steps in init depend on their order, since
 * the RippleView is built with the paint and the animators target that view. startPulse shows the
 * view and runs the set once; isAnimating blocks restarts until onAnimationEnd clears it.
 */
package com.torroro.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.torroro.words.R;

public class RipplePulseLayout extends RelativeLayout {
    public Paint paint = null;
    public boolean isAnimating = false;
    public AnimatorSet animatorSet;
    public RippleView rippleView;

    public RipplePulseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // In the layout editor nothing is built, leaving paint, rippleView and animatorSet null.
        if (isInEditMode()) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RipplePulseLayout);
        int color = typedArray.getColor(R.styleable.RipplePulseLayout_rippleColor, getResources().getColor(android.R.color.holo_blue_bright));
        // A view that has not been measured reports width 0 here in the constructor, so both
        // radius defaults are 0 unless the attributes are set.
        float radius = typedArray.getDimension(R.styleable.RipplePulseLayout_startRadius, getMeasuredWidth());
        float maxRadius = typedArray.getDimension(R.styleable.RipplePulseLayout_endRadius, getMeasuredWidth() * 2);
        float strokeWidth = typedArray.getDimension(R.styleable.RipplePulseLayout_strokeWidth, 4.0f);
         int duration = typedArray.getInteger(R.styleable.RipplePulseLayout_duration, 1000);
        String rippleType = typedArray.getString(R.styleable.RipplePulseLayout_rippleType);
        // A missing or empty type falls back to "0"; only "1" selects an outlined ring in
        // setupPaint, every other value a filled disc.
        if (TextUtils.isEmpty(rippleType)){
            rippleType = "0";
        }
        setupPaint(color, rippleType, strokeWidth);
        setupRippleView(maxRadius, radius, strokeWidth);
        setupAnimation(radius, maxRadius, duration);
    }

    public final void setupAnimation(float radius, float maxRadius, int duration) {
        animatorSet = new AnimatorSet();
        // The "radius" property reaches RippleView.setRadius by name; "alpha" uses View.setAlpha.
        ObjectAnimator objectAnimatorRadius = ObjectAnimator.ofFloat(rippleView, "radius", radius, maxRadius);
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(rippleView, "alpha", 1, 0);
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(objectAnimatorRadius, objectAnimatorAlpha);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                isAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    public final void setupPaint(int color, String rippleType, float strokeWidth) {
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        if (rippleType.equals("1")){
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
        }else {
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0.0f);
        }
    }

    public final void setupRippleView(float maxRadius, float radius, float strokeWidth) {
        rippleView = new RippleView(getContext(), paint, radius);
        // Half the child's side: room for the largest radius plus the stroke, e.g. endRadius 100
        // and stroke 4 give 104, so the view is 208 px square.
        int diameter = (int) (maxRadius + strokeWidth);
        LayoutParams layoutParams = new LayoutParams(diameter * 2, diameter * 2);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        addView(rippleView, layoutParams);
        // Hidden until the first pulse; after a pulse it stays visible but with alpha 0.
        rippleView.setVisibility(View.INVISIBLE);
    }

    public void startPulse() {
        if (isAnimating) {
            return ;
        }
        rippleView.setVisibility(View.VISIBLE);
        animatorSet.start();
        isAnimating = true;
        return ;
    }

    public static class RippleView extends View {
        public Paint paint;
        public float radius;

        public RippleView(Context context, Paint paint, float radius) {
            super(context);
            this.paint = paint;
            this.radius = radius;
        }

        /** The pulse animator's "radius" property: the circle grows and is redrawn. */
        public void setRadius(float radius) {
            this.radius = radius;
            invalidate();
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Centred in the RippleView, which is itself centred in the parent.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
        }
    }
}
