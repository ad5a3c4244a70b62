/*
 * Shows subscription offers in a loading/content/error layout and passes the chosen SKU to a
 * BillingManager. onCreate sets up the toolbar, starts checkout and wires the subscription list
 * and retry button. It then builds the LceLayout and asks the view model for SKUs. View-model
 * states flow through ContentUpdateCallback and updateContent2 into renderState. billingManager
 * must be assigned before onCreate, and lceDelegate must be set before any state is rendered,
 * otherwise an uninitialized-property exception is thrown. Activity results go to the billing
 * manager, and it is disconnected in onDestroy.
 */
package com.torroro.words.screen.purchase;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.torroro.words.R;
import com.torroro.words.screen.faq.FaqActivity;
import com.torroro.words.widget.BulletListView;
import com.torroro.words.widget.SubscriptionWidget;

import java.util.HashMap;

import unnamed.ActivityHelper;
import unnamed.BaseViewModelActivity;
import unnamed.BillingManager;
import androidx.core.content.ContextCompat;
import unnamed.LceAnimator;
import unnamed.LceLayout;
import unnamed.LiveDataBinder;
import unnamed.UiText;
import unnamed.NavigationIcon;
import org.solovyev.android.checkout.Sku;
import unnamed.PurchaseViewModel;
import unnamed.Resource;
import unnamed.ToolbarConfigurator;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Purchase screen: shows the available subscriptions and passes
 * purchase results on to the billing manager.
 */
public final class PurchaseActivity extends BaseViewModelActivity<PurchaseViewModel> {

    /**
     * Every access here throws an uninitialized-property exception if it was never assigned.
     */
    public BillingManager billingManager;
    /**
     * Assigned in onCreate; renderState throws if a state arrives before that.
     */
    public LceLayout lceDelegate;

    public HashMap viewCache;
    /**
     * Fixed in the constructor and handed to the base class through getLayoutResourceId.
     */
    public final int layoutId;

    public PurchaseActivity() {
        layoutId = R.layout.activity_purchase;
    }

    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public Integer getLayoutResourceId() {
        // Always the purchase layout; the value never changes after construction.
        return layoutId;
    }

    public final BillingManager getBillingManager() {
        BillingManager manager = this.billingManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }

        return manager;
    }

    public final void setupToolbar() {
        ActivityHelper.setStatusBarColor(this, R.color.colorPrimaryDark);
        ActivityHelper.configureStatusBar(this, this, true);
        ToolbarConfigurator.setup$default(this, (Toolbar)this._$_findCachedViewById(ViewIds.toolbar), NavigationIcon.BACK, true, null, 8, null);
        ((Toolbar)this._$_findCachedViewById(ViewIds.toolbar)).setTitleTextAppearance(this, R.style.Text_Medium_S20);
        Toolbar toolbar = (Toolbar)this._$_findCachedViewById(ViewIds.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        Drawable navigationIcon = toolbar.getNavigationIcon();
        // The toolbar may have no navigation icon; when it does, it is tinted with the dark text
        // colour.
        if (navigationIcon != null) {
            navigationIcon.setColorFilter(ContextCompat.getColor(this, R.color.text_color_dark), PorterDuff.Mode.SRC_ATOP);
        }

    }

    @Override
    public PurchaseViewModel createViewModel() {
        // The factory comes from the base activity; the provider returns the same
        // PurchaseViewModel instance for this activity.
        ViewModel model = ViewModelProviders.of(this, this.getViewModelFactory()).get(PurchaseViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProviders.of(th\u2026, factory)[T::class.java]");
        PurchaseViewModel viewModel = (PurchaseViewModel)model;
        // Each state from the view model then reaches renderState through ContentUpdateCallback
        // and updateContent2.
        LiveDataBinder.bind(this, viewModel.getState(), new PurchaseActivity.ContentUpdateCallback(this));
        return viewModel;
    }

    /**
     * Applies a Resource to the screen. The LceLayout shows loading, content or error for every
     * state, and the content views are filled only when the state carries data.
     */
    public final void renderState(Resource<PurchaseViewModel.ContentState> state) {
        LceLayout delegate = this.lceDelegate;
        if (delegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lceDelegate");
            throw null;
        }

        // Called before the data check, so states without data still switch the visible container.
        delegate.showState(state);
        PurchaseViewModel.ContentState data = state.getData();
        if (data != null) {
            View content = (ConstraintLayout)this._$_findCachedViewById(ViewIds.content);
            Intrinsics.checkNotNullExpressionValue(content, "content");
            // 0 is View.VISIBLE; the content container is forced visible whenever data is present.
            content.setVisibility(0);
            UiText title = data.getProVersionTitle();
            TextView premiumLabel = (TextView)this._$_findCachedViewById(ViewIds.premuimLbl);
            Intrinsics.checkNotNullExpressionValue(premiumLabel, "premuimLbl");
            title.applyTo(premiumLabel);
            ((BulletListView)this._$_findCachedViewById(ViewIds.bulletList)).setData(data.getProVersionDescription());
            ((SubscriptionWidget)this._$_findCachedViewById(ViewIds.subscriptionList)).setData(data.getSkuItems());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BillingManager manager = this.billingManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }

        // The billing manager sees the result before the base class handles it.
        manager.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle backup) {
        super.onCreate(backup);
        this.setupToolbar();
        // Adapts SKU clicks to a Kotlin Function1; the untyped invoke casts to Sku and returns
        // Unit, and the typed one starts the purchase.
        final class SubscriptionClickListener extends Lambda implements Function1 {
            public SubscriptionClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                this.invoke((Sku)value);
                return Unit.INSTANCE;
            }

            public final void invoke(Sku it) {
                Intrinsics.checkNotNullParameter(it, "it");
                PurchaseActivity.this.getBillingManager().purchase(it);
            }
        }
        ((SubscriptionWidget)this._$_findCachedViewById(ViewIds.subscriptionList)).setOnClickItemListener(new SubscriptionClickListener());
        BillingManager manager = this.billingManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }

        // Checkout is started before the first SKU request at the end of onCreate.
        manager.startCheckout(this);
        ((FrameLayout)this._$_findCachedViewById(ViewIds.retryButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The retry button repeats the same SKU request that onCreate makes.
                PurchaseActivity.this.getViewModel().subscribeToSkus();
            }
        });
        Window window = this.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        View viewRoot = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(viewRoot, "window.decorView");
        ConstraintLayout contentView = (ConstraintLayout)this._$_findCachedViewById(ViewIds.content);
        Intrinsics.checkNotNullExpressionValue(contentView, "content");
        LinearLayout loadingView = (LinearLayout)this._$_findCachedViewById(ViewIds.loadingContainer);
        NestedScrollView errorView = (NestedScrollView)this._$_findCachedViewById(ViewIds.errorViewContainer);
        LceAnimator animator = new LceAnimator();
        // Built before subscribeToSkus so that a state produced by that request finds lceDelegate
        // set.
        this.lceDelegate = new LceLayout(viewRoot, contentView, loadingView, errorView, null, animator, 16, null);
        this.getViewModel().subscribeToSkus();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        this.getMenuInflater().inflate(R.menu.purchase_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        BillingManager manager = this.billingManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }

        // The billing manager is disconnected before the base class tears the activity down.
        manager.disconnect();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the FAQ item is handled here; every other item goes to the base implementation.
        if (item.getItemId() != R.id.faq) {
            return super.onOptionsItemSelected(item);
        }
        // Returning true marks the FAQ selection as consumed.
        FaqActivity.Companion.launch(this, 0);
        return true;
    }

    public static final PurchaseActivity.IntentFactory Companion = new PurchaseActivity.IntentFactory(null);

    /** Static forms for Kotlin callers (PurchaseActivity.start / PurchaseActivity.launch). */
    public static void start(Context context) {
        // Both static forms simply delegate to the companion's launch.
        Companion.launch(context);
    }

    public static void launch(Context context) {
        Companion.launch(context);
    }

    public static final class IntentFactory {
        /** Same as launch: the name Java callers use (PurchaseActivity.Companion.start). */
        public final void start(Context context) {
            // Delegates to launch, so both names open the same screen.
            launch(context);
        }

        public final void launch(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // A plain intent with no extras or flags, started from the given context.
            Intent intent = new Intent(context, PurchaseActivity.class);
            Unit unit = Unit.INSTANCE;
            context.startActivity(intent);
        }

        public IntentFactory() {
        }

        public IntentFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Function reference to updateContent, bound to the given activity
    final class ContentUpdateCallback extends FunctionReference implements Function1 {
        ContentUpdateCallback(PurchaseActivity activity) {
            // The activity becomes the reference's bound receiver, which onStateChanged casts
            // back.
            super(1, activity, PurchaseActivity.class, "updateContent",
                    "updateContent(Lcom/torroro/lce/LceState;)V", 0);
        }

        @Override
        public Object invoke(Object value) {
            // The untyped entry point casts the value to Resource and returns Unit.
            this.onStateChanged((Resource)value);
            return Unit.INSTANCE;
        }

        public final void onStateChanged(Resource<PurchaseViewModel.ContentState> p1) {
            // A null state is rejected here before it reaches renderState.
            Intrinsics.checkNotNullParameter(p1, "p1");
            PurchaseActivity.updateContent2((PurchaseActivity)receiver, p1);
        }
    }

    public static final void updateContent2(
            PurchaseActivity activity,
            Resource<PurchaseViewModel.ContentState> state) {
        // Forwards straight to renderState on the given activity.
        activity.renderState(state);
    }
}
