/*
 * Profile screen that turns taps on its rows into actions and keeps the premium and subscription
 * rows in step with the view model's ContentState. onViewCreated creates an
 * ExternalIntentLauncher, routes its string results to the view model, then calls setupClicks,
 * which attaches the listeners and finally calls onViewReady. Each row hands its action as a
 * Function0 to ActivityHelper.runIfAllowed instead of running it at once. createViewModel binds
 * the content-state source to updateContent. The launcher is started in onResume and stopped in
 * onPause, and views come through findViewCached, whose map is emptied in onDestroyView.
 */
package unnamed;

import android.content.Context;
import com.torroro.words.screen.profile.ProfileViewModel;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.torroro.words.R;
import com.torroro.words.screen.about.AboutActivity;
import com.torroro.words.screen.faq.FaqActivity;
import com.torroro.words.screen.purchase.PurchaseActivity;
import com.torroro.words.screen.settings.SettingsActivity;
import com.torroro.words.widget.ProfileItemWidget;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileFragment extends CallbackFragment<DashboardRouter, ProfileViewModel> {
    /**
     * Maps a view id to the view found for it. The map is created on the first findViewCached call
     * and emptied in onDestroyView, so views from a destroyed hierarchy are not returned later.
     */
    public HashMap viewCache;
    /**
     * Null until onViewCreated, and stays null if the factory returns null; each use checks it
     * first.
     */
    public ExternalIntentLauncher helper;

    /**
     * Runs from onViewCreated after helper is assigned; all listeners are attached before the view
     * model's onViewReady is called last.
     */
    public final void setupClicks() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // onResume later sets background_color, and because it runs after onViewCreated, that
        // colour is the one left on screen once the fragment is resumed.
        ActivityHelper.setStatusBarColor(requireActivity, R.color.colorPrimaryDark);
        ((ProfileItemWidget) findViewCached(ViewIds.premiumContainer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Each action is a small Function0 whose invoke runs run() and returns Unit, which
                // is the shape runIfAllowed takes.
                final class OpenPurchase extends Lambda implements Function0 {
                    public OpenPurchase() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    public final void run() {
                        PurchaseActivity.IntentFactory companion = PurchaseActivity.Companion;
                        Context requireContext = ProfileFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        companion.start(requireContext);
                    }
                }
                // The action is not run here but passed to ActivityHelper.runIfAllowed, as every
                // row in this method does.
                ActivityHelper.runIfAllowed(ProfileFragment.this, new OpenPurchase());
            }
        });
        Toolbar toolbar = (Toolbar) findViewCached(ViewIds.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        toolbar.setTitle(getString(R.string.profile_title));
        ((Toolbar) findViewCached(ViewIds.toolbar)).setTitleTextAppearance(requireContext(), R.style.Text_Medium_S20);
        ((MaterialButton) findViewCached(ViewIds.feedbackContainer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The tap is recorded with false and no text before anything else, whereas the
                // rating path in showRateDialog records true with the received text.
                ProfileViewModel.trackFeedback$default(ProfileFragment.this.getViewModel(), false, null, 2, null);
                final class SendFeedback extends Lambda implements Function0 {
                    public SendFeedback() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    public final void run() {
                        ShareHelper shareHelper = ShareHelper.INSTANCE;
                        Context requireContext = ProfileFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        // Shares an empty text with the share link and true, whereas the rating
                        // callback passes its text and false.
                        shareHelper.shareText(requireContext, "", ProfileFragment.this.getViewModel().getShareLink(), true);
                    }
                }
                ActivityHelper.runIfAllowed(ProfileFragment.this, new SendFeedback());
            }
        });
        ((ProfileItemWidget) findViewCached(ViewIds.aboutContainer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                final class OpenAbout extends Lambda implements Function0 {
                    public OpenAbout() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    public final void run() {
                        AboutActivity.Companion companion = AboutActivity.Companion;
                        Context requireContext = ProfileFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        companion.start(requireContext);
                    }
                }
                ActivityHelper.runIfAllowed(ProfileFragment.this, new OpenAbout());
            }
        });
        ((ProfileItemWidget) findViewCached(ViewIds.shareContainer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                final class ShareApp extends Lambda implements Function0 {
                    public ShareApp() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    public final void run() {
                        // share does nothing when helper is null.
                        ProfileFragment.this.share();
                    }
                }
                ActivityHelper.runIfAllowed(ProfileFragment.this, new ShareApp());
            }
        });
        ((ProfileItemWidget) findViewCached(ViewIds.settingsContainer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                final class OpenSettings extends Lambda implements Function0 {
                    public OpenSettings() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    public final void run() {
                        SettingsActivity.Companion companion = SettingsActivity.Companion;
                        Context requireContext = ProfileFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        companion.start(requireContext, false);
                    }
                }
                ActivityHelper.runIfAllowed(ProfileFragment.this, new OpenSettings());
            }
        });
        ((ProfileItemWidget) findViewCached(ViewIds.rateMeContainer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                final class RateApp extends Lambda implements Function0 {
                    public RateApp() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    public final void run() {
                        ProfileFragment.this.showRateDialog();
                    }
                }
                ActivityHelper.runIfAllowed(ProfileFragment.this, new RateApp());
            }
        });
        ((ProfileItemWidget) findViewCached(ViewIds.subscriptionContainer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                final class OpenSubscription extends Lambda implements Function0 {
                    public OpenSubscription() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    public final void run() {
                        // Opens the same PurchaseActivity as the premium row; updateContent makes
                        // only one of the two rows visible at a time.
                        PurchaseActivity.IntentFactory companion = PurchaseActivity.Companion;
                        Context requireContext = ProfileFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        companion.start(requireContext);
                    }
                }
                ActivityHelper.runIfAllowed(ProfileFragment.this, new OpenSubscription());
            }
        });
        ((MaterialButton) findViewCached(ViewIds.faqContainer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                final class OpenFaq extends Lambda implements Function0 {
                    public OpenFaq() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    public final void run() {
                        FaqActivity.Companion companion = FaqActivity.Companion;
                        Context requireContext = ProfileFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        FaqActivity.Companion.start$default(companion, requireContext, null, 2, null);
                    }
                }
                ActivityHelper.runIfAllowed(ProfileFragment.this, new OpenFaq());
            }
        });
        // Called only after all eight listeners above are attached.
        getViewModel().onViewReady();
    }

    /**
     * Builds an ACTION_SEND text/plain intent carrying the view model's share text and hands it to
     * helper with the profile_share_using string. When helper is null, the intent is built but
     * never launched.
     */
    public final void share() {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", getViewModel().getShareText());
        ExternalIntentLauncher externalIntentLauncher = this.helper;
        if (externalIntentLauncher != null) {
            String string = getString(R.string.profile_share_using);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.profile_share_using)");
            externalIntentLauncher.launchIntent(intent, string);
        }
    }

    /**
     * Shows the rating dialog. The FeedbackSender callback receives a string, records it with
     * trackFeedback(true, it) and shares it together with the share link, passing false.
     */
    public final void showRateDialog() {
        RatingDialogHelper ratingDialogHelper = RatingDialogHelper.INSTANCE;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        final class FeedbackSender extends Lambda implements Function1 {
            public FeedbackSender() {
                super(1);
            }

            public final void send(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Recording comes before sharing, so the feedback is tracked even if the share
                // call then fails.
                ProfileFragment.this.getViewModel().trackFeedback(true, it);
                ShareHelper shareHelper = ShareHelper.INSTANCE;
                Context context = ProfileFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                shareHelper.shareText(context, it, ProfileFragment.this.getViewModel().getShareLink(), false);
            }

            @Override
            public Object invoke(Object o) {
                send((String) o);
                return Unit.INSTANCE;
            }
        }
        // Only the context and the callback are supplied; the remaining arguments are left to
        // their defaults.
        RatingDialogHelper.showRatingDialog$default(ratingDialogHelper, requireContext, new FeedbackSender(), null, 0, 12, null);
    }

    /**
     * Exactly one of the two rows is visible. When subscribed, the premium row is GONE (8) and the
     * subscription row is VISIBLE (0); otherwise it is the reverse.
     */
    public final void updateContent(ProfileViewModel.ContentState contentState) {
        ProfileItemWidget profileItemWidget = (ProfileItemWidget) findViewCached(ViewIds.premiumContainer);
        Intrinsics.checkNotNullExpressionValue(profileItemWidget, "premiumContainer");
        profileItemWidget.setVisibility(contentState.isSubscribed() ? 8 : 0);
        ProfileItemWidget profileItemWidget2 = (ProfileItemWidget) findViewCached(ViewIds.subscriptionContainer);
        Intrinsics.checkNotNullExpressionValue(profileItemWidget2, "subscriptionContainer");
        profileItemWidget2.setVisibility(contentState.isSubscribed() ? 0 : 8);
    }

    @Override
    public void clearViewCache() {
        // Leaves a missing map alone, because only findViewCached creates it.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after super.onDestroyView, so the next findViewCached searches the new view
        // instead of returning views from the old one.
        clearViewCache();
    }

    @Override
    public void onPause() {
        // helper is stopped here and started in onResume, so it is only active while the fragment
        // is resumed.
        super.onPause();
        ExternalIntentLauncher externalIntentLauncher = this.helper;
        if (externalIntentLauncher != null) {
            externalIntentLauncher.onStop();
        }
        // The view model hears of the pause after the launcher has been stopped.
        getViewModel().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Overrides the colorPrimaryDark set in setupClicks each time the fragment resumes.
        ActivityHelper.setStatusBarColor(requireActivity, R.color.background_color);
        ExternalIntentLauncher externalIntentLauncher = this.helper;
        if (externalIntentLauncher != null) {
            externalIntentLauncher.onStart();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tells the view model the fragment started; this comes before onResume runs.
        getViewModel().onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ExternalIntentLauncher.Factory factory = ExternalIntentLauncher.factory;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // A new launcher is made for each created view, replacing any earlier one.
        this.helper = factory.create(requireContext);
        ExternalIntentLauncher externalIntentLauncher = this.helper;
        if (externalIntentLauncher != null) {
            final class ResultForwarder extends Lambda implements Function1 {
                public ResultForwarder() {
                    super(1);
                }

                public final void forward(String result) {
                    ProfileFragment.this.getViewModel().onIntentResult(result);
                }

                @Override
                public Object invoke(Object o) {
                    forward((String) o);
                    return Unit.INSTANCE;
                }
            }
            // Each string result from the launcher is passed on to the view model's
            // onIntentResult.
            externalIntentLauncher.setResultListener(new ResultForwarder());
        }
        // Runs after helper is set, so the clicks wired here can reach it.
        setupClicks();
    }

    @Override
    public ProfileViewModel createViewModel() {
        // The view model is scoped to this fragment, so the provider returns the same instance
        // while the fragment's store lives, for example across a configuration change.
        ProfileViewModel profileViewModel = (ProfileViewModel) ViewModelProviders.of(this, getFactory()).get(ProfileViewModel.class);
        Intrinsics.checkNotNullExpressionValue(profileViewModel, "ViewModelProviders.of(th\u2026, factory)[T::class.java]");
        // A reference to updateContent. The name and signature strings passed to super describe
        // that method and must be updated if it is renamed or its parameter type changes.
        final class ContentUpdater extends FunctionReferenceImpl implements Function1 {
            public ContentUpdater(ProfileFragment fragment) {
                super(1, fragment, ProfileFragment.class, "updateContent",
                        "updateContent(Lcom/torroro/words/screen/profile/ProfileViewModel$ContentState;)V", 0);
            }

            @Override
            public Object invoke(Object o) {
                update((ProfileViewModel.ContentState) o);
                return Unit.INSTANCE;
            }

            /**
             * receiver is the fragment given to the constructor, so update calls updateContent on
             * that fragment.
             */
            public final void update(ProfileViewModel.ContentState p1) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                ((ProfileFragment) receiver).updateContent(p1);
            }
        }
        // Hands the fragment, the view model's content-state source and the updateContent
        // reference to LiveDataBinder.bind.
        LiveDataBinder.bind(this, profileViewModel.getContentState(), new ContentUpdater(this));
        return profileViewModel;
    }

    /** The injected view model factory, under the name createViewModel uses. */
    public androidx.lifecycle.ViewModelProvider.Factory getFactory() {
        return getViewModelFactory();
    }

    /**
     * Returns the cached view for id; otherwise it looks the view up in getView() and caches the
     * result. With no view, it returns null without caching. A lookup that found nothing stores
     * null, which the next call treats as a miss and searches again. For example, the first call
     * for toolbar searches and stores it, and later calls return the stored view until
     * onDestroyView clears the map.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
