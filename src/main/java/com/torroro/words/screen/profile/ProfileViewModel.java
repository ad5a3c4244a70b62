package com.torroro.words.screen.profile;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torroro.words.R;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import unnamed.AnalyticsTracker;
import unnamed.BillingManager;
import unnamed.SubscriptionPresenter;

/**
 * Profile tab's view model: whether the user holds the paid state (premium item or subscription
 * item shown), the share text and link, and the analytics of feedback and sharing.
 */
public final class ProfileViewModel extends SubscriptionPresenter {

    /** What the Profile tab shows: subscribed users see the subscription item, others premium. */
    public static final class ContentState {
        private final boolean subscribed;

        public ContentState(boolean subscribed) {
            this.subscribed = subscribed;
        }

        public final boolean isSubscribed() {
            return subscribed;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ContentState && ((ContentState) other).subscribed == subscribed;
        }

        @Override
        public int hashCode() {
            return subscribed ? 1 : 0;
        }

        @Override
        public String toString() {
            return "ContentState(isSubscribed=" + subscribed + ")";
        }
    }

    private final Context context;
    private final BillingManager billingManager;
    private final AnalyticsTracker analytics;
    private final MutableLiveData<ContentState> contentState = new MutableLiveData<>(new ContentState(false));
    private Disposable proStatus;

    @Inject
    public ProfileViewModel(Context context, BillingManager billingManager, AnalyticsTracker analytics) {
        this.context = context.getApplicationContext();
        this.billingManager = billingManager;
        this.analytics = analytics;
    }

    public final LiveData<ContentState> getContentState() {
        return contentState;
    }

    /** Starts following the purchase state; BillingManager's check decides it. */
    public final void onViewReady() {
        disposeIfActive(proStatus);
        proStatus = billingManager.observeProStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pro -> contentState.setValue(new ContentState(Boolean.TRUE.equals(pro))),
                        error -> contentState.setValue(new ContentState(false)));
        getDisposables().add(proStatus);
    }

    public final void onStart() {
    }

    public final void onPause() {
    }

    public final void trackFeedback(boolean fromRateMe, String text) {
        analytics.sendFeedback(fromRateMe, text);
    }

    public static void trackFeedback$default(ProfileViewModel viewModel, boolean fromRateMe, String text, int mask, Object marker) {
        viewModel.trackFeedback(fromRateMe, (mask & 2) != 0 ? "" : text);
    }

    /** The app chosen in the share chooser, as the chooser's result receiver reports it. */
    public final void onIntentResult(String result) {
        analytics.sendShareApp(result);
    }

    /** The store page of this app, built from its own package name. */
    public final String getShareLink() {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    public final String getShareText() {
        return context.getString(R.string.share_app_text) + " " + getShareLink();
    }
}
