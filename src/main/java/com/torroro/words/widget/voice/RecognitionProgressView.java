/*
 * Draws five rounded bars whose heights follow the recognizer's state: a sine pulse from
 * ready-for-speech until the first loudness report and again after the end of speech,
 * loudness-driven heights while speech is heard, and a flat resting row after an error or results.
 * Each RecognitionListener callback first updates the bars and then forwards to the optional
 * listener, so the view can be registered in that listener's place. The pulse animator is
 * cancelled on stop, on the first onRmsChanged and when the view leaves the window.
 */
package com.torroro.words.widget.voice;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Shows that the speech recognizer listens: a row of dots that rise with the loudness it
 * reports (onRmsChanged) and pulse while it waits. It can stand as the recognizer's listener
 * and pass every callback on to the listener set with setRecognitionListener.
 */
public class RecognitionProgressView extends View implements RecognitionListener {
    private static final int BARS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Per bar, its height as a fraction of the view height; onDraw raises anything shorter than
     * the circle diameter to it.
     */
    private final float[] heights = new float[BARS];
    private RecognitionListener listener;
    /**
     * Non-null only while the waiting pulse runs; onRmsChanged and stop both cancel it and set it
     * to null.
     */
    private ValueAnimator idle;
    private int color = Color.rgb(0x42, 0x85, 0xF4);

    public RecognitionProgressView(Context context) {
        this(context, null);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(color);
    }

    public void setRecognitionListener(RecognitionListener listener) {
        this.listener = listener;
    }

    /** Makes this view the recognizer's listener, so it follows the recognizer's callbacks. */
    public void setSpeechRecognizer(android.speech.SpeechRecognizer recognizer) {
        if (recognizer != null) {
            recognizer.setRecognitionListener(this);
        }
    }

    /** One colour per dot; the first one is used for all. */
    public void setColors(int[] colors) {
        // A null or empty array leaves the colour unchanged.
        if (colors != null && colors.length > 0) {
            this.color = colors[0];
            paint.setColor(color);
            invalidate();
        }
    }

    /** Starts the waiting pulse. */
    public void play() {
        // Cancels a running pulse first, so repeated play calls never stack animators.
        stop();
        idle = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        idle.setDuration(1200L);
        idle.setRepeatCount(ValueAnimator.INFINITE);
        idle.addUpdateListener(a -> {
            float phase = (float) a.getAnimatedValue();
            for (int i = 0; i < BARS; i++) {
                // Each bar lags the previous one by 0.8 radians, so the pulse travels along the
                // row; heights stay between 0.1 and 0.5.
                heights[i] = 0.3f + 0.2f * (float) Math.sin(phase + i * 0.8f);
            }
            invalidate();
        });
        idle.start();
    }

    public void stop() {
        if (idle != null) {
            idle.cancel();
            idle = null;
        }
        for (int i = 0; i < BARS; i++) {
            // 0.2 is the resting height, the same floor onRmsChanged uses for silence.
            heights[i] = 0.2f;
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the repeating animator so it stops invalidating a view that is no longer shown.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        // Five bars in six equal gaps: for a view 120 wide, step is 20 and the bars centre at 20,
        // 40, 60, 80 and 100.
        float step = w / (BARS + 1);
        // The radius fits a bar into a third of its step and keeps the minimum bar height of two
        // radii within half the view height.
        float radius = Math.min(step / 3f, h / 4f);
        for (int i = 0; i < BARS; i++) {
            float cx = step * (i + 1);
            // Bars are centred vertically and never shorter than a circle; with width 120 and
            // height 40, radius is 6.67, so a 0.2 fraction (8 pixels) is raised to 13.3.
            float barH = Math.max(radius * 2, h * heights[i]);
            canvas.drawRoundRect(cx - radius, (h - barH) / 2f, cx + radius, (h + barH) / 2f, radius, radius, paint);
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        play();
        if (listener != null) listener.onReadyForSpeech(params);
    }

    @Override
    public void onBeginningOfSpeech() {
        if (listener != null) listener.onBeginningOfSpeech();
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        // Real loudness replaces the pulse; the pulse comes back only on the next play, as in
        // onEndOfSpeech.
        if (idle != null) {
            idle.cancel();
            idle = null;
        }
        // Maps -2..10 dB onto 0..1 and clamps: rmsdB 4 gives 0.5, anything at or below -2 gives 0.
        float level = Math.max(0f, Math.min(1f, (rmsdB + 2f) / 12f));
        for (int i = 0; i < BARS; i++) {
            // The middle bar weighs 1 and each step outward takes 0.2 off, so the end bars weigh
            // 0.6; at level 0.5 the middle bar is 0.6 of the height and the end bars 0.44.
            float shape = 1f - Math.abs(i - (BARS - 1) / 2f) / BARS;
            heights[i] = 0.2f + 0.8f * level * shape;
        }
        invalidate();
        if (listener != null) listener.onRmsChanged(rmsdB);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        if (listener != null) listener.onBufferReceived(buffer);
    }

    @Override
    public void onEndOfSpeech() {
        play();
        if (listener != null) listener.onEndOfSpeech();
    }

    @Override
    public void onError(int error) {
        // Errors and results leave the bars flat instead of pulsing.
        stop();
        if (listener != null) listener.onError(error);
    }

    @Override
    public void onResults(Bundle results) {
        stop();
        if (listener != null) listener.onResults(results);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        if (listener != null) listener.onPartialResults(partialResults);
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        if (listener != null) listener.onEvent(eventType, params);
    }

    /** The best guess of a results bundle, or null. */
    public static String firstResult(Bundle results) {
        // A null bundle, a missing list and an empty list all give null instead of throwing.
        ArrayList<String> list = results == null ? null
                : results.getStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION);
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
