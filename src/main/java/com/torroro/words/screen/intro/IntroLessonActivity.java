/*
 * Shows a fixed three-slide lesson introduction and, when it finishes, simply closes, returning
 * the user to whatever started it. onCreate builds each slide with the same primary and accent
 * colours but its own image, title and description. The finish button uses a lesson-specific
 * label. The nested Launcher starts the activity from a Context.
 */
package com.torroro.words.screen.intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torroro.words.R;

import java.util.HashMap;

import unnamed.ActivityHelper;
import unnamed.OnboardingActivity;
import unnamed.SlideFragment;
import unnamed.SlideFragmentBuilder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IntroLessonActivity extends OnboardingActivity {
    public static final IntroLessonActivity.Launcher Companion = new IntroLessonActivity.Launcher(null);
    /**
     * Created lazily on the first findCachedView call. It maps view ids to the views found for
     * them.
     */
    public HashMap viewCache3;

    /**
     * Returns the cached view for the id or looks it up with findViewById. A null lookup is stored
     * but retried on the next call, because get returns null.
     */
    @Override
    public View findCachedView(int pos) {
        if (this.viewCache3 == null) {
            this.viewCache3 = new HashMap();
        }

        View result = (View)this.viewCache3.get(pos);
        if (result == null) {
            result = this.findViewById(pos);
            this.viewCache3.put(pos, result);
        }

        return result;
    }

    @Override
    public String getFinishLabel() {
        String label = this.getString(R.string.intro_lesson_finish);
        Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.intro_lesson_finish)");
        return label;
    }

    @Override
    public void finishOnboarding() {
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setup(this, this, true);
        // The slides are added in order 0, 1, 2, so the pager shows them in the order they are
        // built.
        SlideFragmentBuilder firstBuilder = new SlideFragmentBuilder();
        firstBuilder.setPrimaryColor(R.color.colorPrimary);
        firstBuilder.setAccentColor(R.color.colorAccent);
        firstBuilder.setImage(R.drawable.ic_lesson_intro_1);
        firstBuilder.setTitle(this.getString(R.string.intro_lesson_title_1));
        firstBuilder.setDescription(this.getString(R.string.intro_lesson_description_1));
        SlideFragment slide = firstBuilder.build();
        Intrinsics.checkNotNullExpressionValue(slide, "SlideFragmentBuilder()\n …\n                .build()");
        this.addSlide(slide);
        SlideFragmentBuilder secondBuilder = new SlideFragmentBuilder();
        secondBuilder.setPrimaryColor(R.color.colorPrimary);
        secondBuilder.setAccentColor(R.color.colorAccent);
        secondBuilder.setImage(R.drawable.ic_lesson_intro_2);
        secondBuilder.setTitle(this.getString(R.string.intro_lesson_title_2));
        secondBuilder.setDescription(this.getString(R.string.intro_lesson_description_2));
        slide = secondBuilder.build();
        Intrinsics.checkNotNullExpressionValue(slide, "SlideFragmentBuilder()\n …\n                .build()");
        this.addSlide(slide);
        SlideFragmentBuilder thirdBuilder = new SlideFragmentBuilder();
        thirdBuilder.setPrimaryColor(R.color.colorPrimary);
        thirdBuilder.setAccentColor(R.color.colorAccent);
        thirdBuilder.setImage(R.drawable.ic_lesson_intro_3);
        thirdBuilder.setTitle(this.getString(R.string.intro_lesson_title_3));
        thirdBuilder.setDescription(this.getString(R.string.intro_lesson_description_3));
        slide = thirdBuilder.build();
        Intrinsics.checkNotNullExpressionValue(slide, "SlideFragmentBuilder()\n …\n                .build()");
        this.addSlide(slide);
    }

    /**
     * launch is static here, so it can be called as Launcher.launch(context) without the Companion
     * instance.
     */
    public static final class Launcher {
        public static void launch(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, IntroLessonActivity.class);
            context.startActivity(intent);
        }

        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
