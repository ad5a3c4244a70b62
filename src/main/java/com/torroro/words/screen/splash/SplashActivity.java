/*
 * Startup screen that decides where to go on launch. onCreate sets the layout, initializes the
 * SplashViewModel and calls navigateOnLaunch, which takes one of three paths. On a first launch,
 * or when the view model is not ready, it clears the first-loading flag, schedules the lesson
 * alarm, resets the boot helper and opens the intro. When a sync is needed, it shows progress and
 * a connection warning and starts the sync, leaving navigation to the view model's ActionsState.
 * Otherwise it fades in the label and opens the main screen. firstLoading is read on every launch,
 * and reading it, the scheduler or the boot helper while unassigned throws.
 */
package com.torroro.words.screen.splash;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torroro.words.screen.intro.IntroActivity;
import com.torroro.words.screen.main.MainActivity;

import java.util.HashMap;

import unnamed.AlarmBootReceiverHelper;
import unnamed.BaseViewModelActivity;
import unnamed.BooleanPreference;
import unnamed.ConnectivityLiveData;
import unnamed.LessonNotificationScheduler;
import unnamed.LiveDataBinder;
import unnamed.MessageBuilder;
import unnamed.SplashViewModel;
import unnamed.ViewAnimationsKt;
import unnamed.ViewIds;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import kotlin.Pair;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SplashActivity extends BaseViewModelActivity<SplashViewModel> {
    /**
     * Used only on the intro path, where scheduleAlarm is called.
     */
    public LessonNotificationScheduler notificationNotifier;
    public AlarmBootReceiverHelper alarmBootReceiverHelper;
    /**
     * True marks a launch that must take the intro path; navigateOnLaunch sets it to false on that
     * path.
     */
    public BooleanPreference firstLoading;
    public HashMap viewCache;
    public Integer layoutRes;

    public static final void forwardActionsState(SplashActivity splashActivity, SplashViewModel.ActionsState actionsState) {
        splashActivity.updateData(actionsState);
    }

    @Override
    public Integer getLayoutResourceId() {
        return this.layoutRes;
    }

    /**
     * Same per-id lookup cache as the search screen: a null result is stored but still looked up
     * again on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * The content view is set before navigateOnLaunch runs, because every branch of
     * navigateOnLaunch looks up views.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.torroro.words.R.layout.activity_splash);
        getViewModel().initialize();
        navigateOnLaunch();
    }

    /**
     * isReady is read once and reused, both to choose the branch and later to decide whether the
     * intro path also starts a sync.
     */
    public final void navigateOnLaunch() {
        boolean isReady = getViewModel().isReady();
        BooleanPreference preference = this.firstLoading;
        if (preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("isFirstLoading");
            throw null;
        } else if (preference.getValue() || !isReady) {
            ImageView imageView = (ImageView) findCachedView(ViewIds.label);
            Intrinsics.checkNotNullExpressionValue(imageView, "label");
            ViewAnimationsKt.fadeInWithTranslationY(imageView, 300L, null, 30.0f);
            BooleanPreference firstLoadingPreference = this.firstLoading;
            if (firstLoadingPreference != null) {
                // Cleared before the intro opens, so the next launch no longer counts as a first
                // one while isReady is true.
                firstLoadingPreference.setValue(false);
                LessonNotificationScheduler lessonNotificationScheduler = this.notificationNotifier;
                if (lessonNotificationScheduler != null) {
                    lessonNotificationScheduler.scheduleAlarm();
                    AlarmBootReceiverHelper bootReceiverHelper = this.alarmBootReceiverHelper;
                    if (bootReceiverHelper != null) {
                        bootReceiverHelper.reset();
                        // A sync starts here only if the view model reported ready; the intro
                        // opens and the splash finishes in both cases.
                        if (isReady) {
                            getViewModel().startSync();
                        }
                        IntroActivity.Companion.launch(this);
                        finish();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("alarmBootReceiverHelper");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("notificationNotifier");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("isFirstLoading");
            throw null;
        } else if (getViewModel().isSyncRequired()) {
            ProgressBar progressBar = (ProgressBar) findCachedView(ViewIds.progress);
            Intrinsics.checkNotNullExpressionValue(progressBar, "progress");
            progressBar.setVisibility(0);
            // The connectivity observer is tied to this activity's lifecycle and reads only the
            // first element of each pair, mapping true to GONE (8) and false to VISIBLE (0).
            new ConnectivityLiveData(this).observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    onChanged((Pair) o);
                }

                // The connection warning is shown while there is no connection
                public final void onChanged(Pair<Boolean, Boolean> pair) {
                    boolean booleanValue = pair.getFirst().booleanValue();
                    TextView textView = (TextView) SplashActivity.this.findCachedView(ViewIds.connectionView);
                    Intrinsics.checkNotNullExpressionValue(textView, "connectionView");
                    int visibility;
                    if (booleanValue) {
                        visibility = 8;
                    } else {
                        visibility = 0;
                    }
                    textView.setVisibility(visibility);
                }
            });
            ImageView imageView2 = (ImageView) findCachedView(ViewIds.label);
            Intrinsics.checkNotNullExpressionValue(imageView2, "label");
            ViewAnimationsKt.fadeInWithTranslationY(imageView2, 300L, null, 30.0f);
            getViewModel().startSync();
        } else {
            ImageView imageView3 = (ImageView) findCachedView(ViewIds.label);
            Intrinsics.checkNotNullExpressionValue(imageView3, "label");

            // Only this path opens the main screen from the view itself; OpenMainAction is handed
            // to the label fade and then finishes the splash.
            final class OpenMainAction extends Lambda implements Function0 {
                OpenMainAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    openMain();
                    return Unit.INSTANCE;
                }

                public final void openMain() {
                    Activity activity = SplashActivity.this;
                    // Mask 6 leaves the two null arguments, the second and third, at their
                    // defaults.
                    activity.startActivity(MainActivity.IntentFactory.createIntentWithDefaults$default(MainActivity.Companion, activity, null, null, 6, null));
                    SplashActivity.this.finish();
                }
            }

            ViewAnimationsKt.fadeInWithTranslationY(imageView3, 300L, new OpenMainAction(), 30.0f);
        }
    }

    @Override
    public SplashViewModel createViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(SplashViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th\u2026, factory)[T::class.java]");
        SplashViewModel splashViewModel = (SplashViewModel) viewModel;

        final class ActionsObserver extends FunctionReference implements Function1 {
            ActionsObserver(SplashActivity activity) {
                super(1, activity, SplashActivity.class, "updateData",
                        "updateData(Lcom/torroro/words/screen/splash/SplashViewModel$ActionsState;)V", 0);
            }

            @Override
            public Object invoke(Object o) {
                update((SplashViewModel.ActionsState) o);
                return Unit.INSTANCE;
            }

            public final void update(SplashViewModel.ActionsState state) {
                Intrinsics.checkNotNullParameter(state, "p1");
                SplashActivity.forwardActionsState((SplashActivity) receiver, state);
            }
        }

        LiveDataBinder.bind(this, splashViewModel.getActionsState(), new ActionsObserver(this));
        return splashViewModel;
    }

    /**
     * Only Launch and ShowMessage are handled; any other ActionsState is ignored. Launch opens the
     * main screen and finishes the splash, the same way OpenMainAction does.
     */
    public final void updateData(SplashViewModel.ActionsState actionsState) {
        if (actionsState instanceof SplashViewModel.ActionsState.Launch) {
            startActivity(MainActivity.IntentFactory.createIntentWithDefaults$default(MainActivity.Companion, this, null, null, 6, null));
            finish();
        } else if (actionsState instanceof SplashViewModel.ActionsState.ShowMessage) {
            // The error message is posted to the current thread's looper, so it is built after
            // this observer callback returns; its text is resolved against the activity at that
            // later moment.
            new Handler().post(new Runnable() {
                @Override
                public final void run() {
                    // The message is shown only while the content view is still attached
                    if ((FrameLayout) SplashActivity.this.findCachedView(ViewIds.content) != null) {
                        MessageBuilder messageBuilder = new MessageBuilder(SplashActivity.this);
                        messageBuilder.error();
                        messageBuilder.setMessageText(((SplashViewModel.ActionsState.ShowMessage) actionsState).getMessage().resolve(SplashActivity.this).toString());
                        messageBuilder.show();
                    }
                }
            });
        }
    }
}
