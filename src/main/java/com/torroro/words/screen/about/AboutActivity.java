/*
 * Shows a static about screen. onCreate calls setupViews, which styles the status bar and toolbar,
 * fills in the version text, makes four link-bearing text views clickable and switches on
 * edge-to-edge display. It then reports the screen to analytics. Views are looked up through a
 * lazily built id-to-view cache, and the companion's start opens the screen with no extras.
 */
package com.torroro.words.screen.about;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.torroro.words.R;

import java.util.HashMap;

import unnamed.ActivityHelper;
import unnamed.AnalyticsTracker;
import unnamed.BaseViewModelActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LanguageSelectViewModel;
import unnamed.NavigationIcon;
import unnamed.ToolbarConfigurator;
import kotlin.Unit;
import unnamed.ViewExtensionsKt;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

/**
 * The view model type parameter is a LanguageSelectViewModel, and createViewModel obtains it from
 * the factory the base class supplies.
 */
public final class AboutActivity extends BaseViewModelActivity<LanguageSelectViewModel> {
    /**
     * Handed to the base class through getLayoutResourceId; it is set once in the constructor.
     */
    public final int layoutRes;
    /**
     * Created on the first lookup rather than at construction, so it stays null until
     * findCachedView runs.
     */
    public HashMap viewCache;

    public AboutActivity() {
        this.layoutRes = R.layout.activity_about;
    }

    public static final Companion Companion = new Companion(null);
    public AnalyticsTracker analyticsHelper;

    @Override
    public Integer getLayoutResourceId() {
        return this.layoutRes;
    }

    /**
     * Calls findViewById once per id and reuses the result afterwards. A null result is stored as
     * well, but get then returns null again, so a missing id is searched for afresh on every call.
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

    @Override
    public LanguageSelectViewModel createViewModel() {
        // The provider returns the view model already kept for this activity if there is one, so a
        // recreated activity gets the same instance.
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(LanguageSelectViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th\u2026, factory)[T::class.java]");
        return (LanguageSelectViewModel) viewModel;
    }

    /**
     * The steps run in this order: status bar, toolbar, text views, edge-to-edge, then analytics.
     * The analytics event is sent only after every view has been configured.
     */
    public final void setupViews() {
        ActivityHelper.setStatusBarColor(this, R.color.background_color);
        // This call sets the back icon, so the navigation icon read just below is normally
        // present; the null check still skips tinting when it is absent.
        ToolbarConfigurator.configure$default(this, (Toolbar) findCachedView(ViewIds.toolbar), NavigationIcon.BACK, true, null, 8, null);
        Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            // SRC_ATOP recolours the icon's opaque pixels with the dark text colour and keeps its
            // transparency.
            navigationIcon.setColorFilter(ViewExtensionsKt.getColorFromRes(this, R.color.text_color_dark), PorterDuff.Mode.SRC_ATOP);
        }
        ((Toolbar) findCachedView(ViewIds.toolbar)).setTitleTextAppearance(this, R.style.Text_Medium_S20);
        TextView textView = (TextView) findCachedView(ViewIds.version);
        Intrinsics.checkNotNullExpressionValue(textView, "version");
        // The version is a fixed literal that is formatted into the string resource, not read from
        // the package at run time.
        textView.setText(getString(R.string.profile_about_version, "1.5.9"));
        TextView textView2 = (TextView) findCachedView(ViewIds.iconSources);
        Intrinsics.checkNotNullExpressionValue(textView2, "iconSources");
        // LinkMovementMethod is what makes link spans in the text respond to taps; without it they
        // still display but cannot be clicked. The same is applied to the next three views.
        textView2.setMovementMethod(LinkMovementMethod.getInstance());
        TextView textView3 = (TextView) findCachedView(ViewIds.exampleSources);
        Intrinsics.checkNotNullExpressionValue(textView3, "exampleSources");
        textView3.setMovementMethod(LinkMovementMethod.getInstance());
        TextView textView4 = (TextView) findCachedView(ViewIds.contactEmail);
        Intrinsics.checkNotNullExpressionValue(textView4, "contactEmail");
        textView4.setMovementMethod(LinkMovementMethod.getInstance());
        // The view is cast to AppCompatTextView, but only its TextView behaviour is used.
        TextView textView5 = (AppCompatTextView) findCachedView(ViewIds.privacyPolicy);
        Intrinsics.checkNotNullExpressionValue(textView5, "privacyPolicy");
        textView5.setMovementMethod(LinkMovementMethod.getInstance());
        ActivityHelper.applyEdgeToEdge(this, this, true);
        // analyticsHelper must be assigned before onCreate reaches this point; if it is null, an
        // uninitialized-property exception is thrown.
        AnalyticsTracker analyticsTracker = this.analyticsHelper;
        if (analyticsTracker != null) {
            analyticsTracker.sendAboutShown();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsHelper");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate so that the base class setup is complete; the not-null checks
        // in setupViews throw if the layout's views cannot be found.
        setupViews();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The intent carries no extras, so every launch shows the same content.
            Intent intent = new Intent(context, AboutActivity.class);
            Unit unit = Unit.INSTANCE;
            context.startActivity(intent);
        }
    }
}
