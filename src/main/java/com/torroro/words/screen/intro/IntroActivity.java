/*
 * Builds the first-run onboarding pager and sends the user to SplashActivity when it ends.
 * onCreate reads the locale and stores whether it is correct in correctLocale. When it is not,
 * onCreate inserts a language-selection slide between the two picture slides and the settings
 * slide, and disables skipping. onPageSelected reads the same flag: on the language slide it
 * blocks swiping right and fades out the next button and page indicator, and on other pages it
 * fades them back in. After a language is chosen, onLanguageChosen refreshes the pages and
 * advances the pager.
 */
package com.torroro.words.screen.intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torroro.words.R;
import com.torroro.words.domain.model.Locale;
import com.torroro.words.domain.model.LocaleKt;
import com.torroro.words.screen.splash.SplashActivity;

import java.util.HashMap;

import unnamed.ActivityHelper;
import unnamed.IntroFragmentInteraction;
import unnamed.LanguageSelectFragment;
import unnamed.OnboardingActivity;
import unnamed.Refreshable;
import unnamed.SlideFragment;
import unnamed.SlideFragmentBuilder;
import unnamed.SlideSettingsFragment;
import unnamed.ViewAnimationsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IntroActivity extends OnboardingActivity implements Refreshable, IntroFragmentInteraction {
    /**
     * Starts true and is overwritten in onCreate. While it stays true, onPageSelected does nothing
     * and no language slide exists.
     */
    public boolean correctLocale = true;
    /**
     * Must already be assigned when onCreate reaches the check below, otherwise a Kotlin
     * UninitializedPropertyAccessException is thrown.
     */
    public Locale locale;
    public static final IntroActivity.Launcher Companion = new IntroActivity.Launcher(null);
    /**
     * Created on first lookup and maps view ids to views for findCachedView.
     */
    public HashMap viewCache2;

    /**
     * Looks the id up in the cache and falls back to findViewById. A null result is stored too,
     * but get then returns null, so the next call searches again.
     */
    @Override
    public View findCachedView(int pos) {
        if (this.viewCache2 == null) {
            this.viewCache2 = new HashMap();
        }

        View result = (View)this.viewCache2.get(pos);
        if (result == null) {
            result = this.findViewById(pos);
            this.viewCache2.put(pos, result);
        }

        return result;
    }

    @Override
    public void onPageSelected(int position) {
        if (!this.correctLocale) {
            final View buttonNext = this.findViewById(R.id.buttonNext);
            final View pageIndicator = this.findViewById(R.id.pageIndicator);
            // The language selection slide is shown at index 2
            if (position == 2) {
                // Disabled here and turned back on for every other page, so leaving the language
                // slide relies on the pager moving forward.
                this.getViewPager().setSwipingRightAllowed(false);
                Intrinsics.checkNotNullExpressionValue(buttonNext, "buttonNext");
                ViewAnimationsKt.fadeOut(buttonNext, 200L, new HideNextButtonAction(buttonNext));
                Intrinsics.checkNotNullExpressionValue(pageIndicator, "pageIndicator");
                ViewAnimationsKt.fadeOut(pageIndicator, 200L, new HidePageIndicatorAction(pageIndicator));
            } else {
                this.getViewPager().setSwipingRightAllowed(true);
                Intrinsics.checkNotNullExpressionValue(buttonNext, "it");
                // Fades in only a view that is currently invisible, so a visible button or
                // indicator is not animated again on every page change.
                boolean hidden = buttonNext.getVisibility() == 4;
                View target = !hidden ? null : buttonNext;
                if (target != null) {
                    ViewAnimationsKt.fadeIn(target, 200L);
                }

                Intrinsics.checkNotNullExpressionValue(pageIndicator, "it");
                hidden = pageIndicator.getVisibility() == 4;
                target = !hidden ? null : pageIndicator;
                if (target != null) {
                    ViewAnimationsKt.fadeIn(target, 200L);
                }
            }
        }

    }

    @Override
    public void finishOnboarding() {
        // finish() runs after startActivity, which removes this activity from the back stack, so
        // Back from the splash does not return to the intro.
        Intent intent = new Intent(this, SplashActivity.class);
        this.startActivity(intent);
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setup(this, this, true);
        Locale currentLocale = this.locale;
        if (currentLocale == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locale");
            throw null;
        }

        // Must run before the slides are added, because it decides whether the language slide and
        // the skip changes below are applied.
        this.correctLocale = LocaleKt.isCorrectLocale(currentLocale);
        SlideFragmentBuilder firstBuilder = new SlideFragmentBuilder();
        firstBuilder.setPrimaryColor(R.color.colorPrimary);
        firstBuilder.setAccentColor(R.color.colorAccent);
        firstBuilder.setImage(R.drawable.ic_slide1);
        firstBuilder.setTitle(this.getString(R.string.intro_first_title));
        firstBuilder.setDescription(this.getString(R.string.intro_first_description));
        SlideFragment slide = firstBuilder.build();
        Intrinsics.checkNotNullExpressionValue(slide, "SlideFragmentBuilder()\n …\n                .build()");
        this.addSlide(slide);
        SlideFragmentBuilder secondBuilder = new SlideFragmentBuilder();
        secondBuilder.setPrimaryColor(R.color.colorPrimary);
        secondBuilder.setAccentColor(R.color.colorAccent);
        secondBuilder.setImage(R.drawable.ic_slide2);
        secondBuilder.setTitle(this.getString(R.string.intro_second_title));
        secondBuilder.setDescription(this.getString(R.string.intro_second_description));
        slide = secondBuilder.build();
        Intrinsics.checkNotNullExpressionValue(slide, "SlideFragmentBuilder()\n …\n                .build()");
        this.addSlide(slide);
        // The slide order becomes: first picture (index 0), second picture (1), language selection
        // (2), settings (3). That puts the language slide at index 2, the index onPageSelected
        // checks. The skip button is hidden and skipping is turned off, so it cannot be bypassed.
        if (!this.correctLocale) {
            this.addSlide(new LanguageSelectFragment());
            View skipButton = this.findViewById(R.id.buttonSkip);
            Intrinsics.checkNotNullExpressionValue(skipButton, "findViewById<View>(R.id.buttonSkip)");
            skipButton.setVisibility(4);
            this.setSkipEnabled(false);
        }

        // The settings slide is always last: index 2 when the locale is correct, index 3
        // otherwise.
        this.addSlide(new SlideSettingsFragment());
    }

    @Override
    public void refresh() {
        this.getViewPager().refreshPages();
    }

    /**
     * The language slide got its choice (stored by the slide): the pager lets the user on again
     * and moves to the settings slide.
     */
    @Override
    public void onLanguageChosen() {
        this.refresh();
        this.getViewPager().goToNext();
    }

    /**
     * Held in the static Companion field and starts IntroActivity from any Context with a plain
     * Intent.
     */
    public static final class Launcher {
        public final void launch(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, IntroActivity.class);
            context.startActivity(intent);
        }

        /** The splash's call form of {@link #launch}. */
        public final void start(Context context) {
            this.launch(context);
        }

        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
