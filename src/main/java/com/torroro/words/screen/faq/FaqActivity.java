/*
 * Shows a three-section FAQ screen whose content comes entirely from string and drawable
 * resources. onCreate calls setupViews, which styles the status bar and toolbar and reports the
 * screen to analytics. It then builds the sections in the order purchase, usability, content, and
 * hands them to a FaqAdapter in the RecyclerView. An optional Integer sent through the
 * "expand_item_extra" intent extra by the companion's start methods is passed back to the
 * adapter's expandItem once the list is set up.
 */
package com.torroro.words.screen.faq;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;

import java.util.HashMap;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.AnalyticsTracker;
import kotlin.collections.CollectionsKt;
import unnamed.BaseViewModelActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FaqAdapter;
import unnamed.FaqGroup;
import unnamed.FaqQuestion;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LanguageSelectViewModel;
import unnamed.NavigationIcon;
import androidx.recyclerview.widget.SimpleItemAnimator;
import unnamed.ThinDividerDecoration;
import unnamed.ToolbarConfigurator;
import kotlin.Unit;
import unnamed.ViewExtensionsKt;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

public final class FaqActivity extends BaseViewModelActivity<LanguageSelectViewModel> {
    /**
     * Returned through getLayoutResourceId for the base class; it is assigned once in the
     * constructor.
     */
    public final int layoutRes;
    /**
     * Lazily created id-to-view map used by findCachedView.
     */
    public HashMap viewCache;
    public static final Companion Companion = new Companion(null);
    /**
     * Must be assigned before setupViews runs; if it is null there, an uninitialized-property
     * exception is thrown.
     */
    public AnalyticsTracker analyticsHelper;

    public FaqActivity() {
        this.layoutRes = R.layout.activity_faq;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The bit mask marks which arguments should take their defaults: when bit value 2 is set,
         * num is replaced by null and the caller's value is ignored. For example, a mask of 2 with
         * num 3 still starts the screen with no item to expand. The trailing Object is not used.
         */
        public static void startDefault(Companion companion, Context context, Integer num, int i, Object obj) {
            if ((i & 2) != 0) {
                num = null;
            }
            companion.start(context, num);
        }

        /** start's default-argument form under the name Kotlin gives it (num omitted when bit 2 is set). */
        public static void start$default(Companion companion, Context context, Integer num, int i, Object obj) {
            startDefault(companion, context, num, i, obj);
        }

        /** Same as start: the name PurchaseActivity's FAQ menu item uses. */
        public final void launch(Context context, Integer num) {
            start(context, num);
        }

        /**
         * Puts num in the intent even when it is null; a null extra reads back as null in
         * setupViews, so nothing is expanded.
         */
        public final void start(Context context, Integer num) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, FaqActivity.class);
            // The key must match the one read in setupViews, otherwise the item to expand is
            // silently lost.
            intent.putExtra("expand_item_extra", num);
            Unit unit = Unit.INSTANCE;
            // The intent has no flags added here, so the Context passed in must be able to start
            // activities as it is.
            context.startActivity(intent);
        }
    }

    @Override
    public Integer getLayoutResourceId() {
        return this.layoutRes;
    }

    /**
     * Calls findViewById once per id and then reuses the result; a null result is stored, but
     * because get then returns null again, the id is searched for on the next call.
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
     * The list order sets the display order: purchase first, then usability, then content. Each
     * call builds new FaqGroup objects from the resources.
     */
    public final List<FaqGroup> getSections() {
        return CollectionsKt.listOf(buildPurchaseSection(), buildUsabilitySection(), buildContentSection());
    }

    @Override
    public LanguageSelectViewModel createViewModel() {
        // The provider returns the instance already kept for this activity if there is one; the
        // view model is not used elsewhere in this class.
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(LanguageSelectViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th\u2026, factory)[T::class.java]");
        return (LanguageSelectViewModel) viewModel;
    }

    public final void setupViews() {
        // Unlike the about screen, which uses the background colour, this screen colours the
        // status bar with the primary dark colour.
        ActivityHelper.setStatusBarColor(this, R.color.colorPrimaryDark);
        // This configuration sets a back icon, so the navigation icon read below is normally
        // present; tinting is skipped when it is absent.
        ToolbarConfigurator.configure$default(this, (Toolbar) findCachedView(ViewIds.toolbar), NavigationIcon.BACK, true, null, 8, null);
        Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.setColorFilter(ViewExtensionsKt.getColorFromRes(this, R.color.text_color_dark), PorterDuff.Mode.SRC_ATOP);
        }
        ((Toolbar) findCachedView(ViewIds.toolbar)).setTitleTextAppearance(this, R.style.Text_Medium_S20);
        ActivityHelper.applyEdgeToEdge(this, this, true);
        AnalyticsTracker analyticsTracker = this.analyticsHelper;
        if (analyticsTracker != null) {
            // Everything after the event depends on analyticsHelper being set; when it is null,
            // the else path below throws before the list is built.
            analyticsTracker.sendFaqShown();
            RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.recyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            // Turning off change animations stops the default cross-fade when an item is rebound
            // on change; other animator types are left as they are.
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
            final List<FaqGroup> sections = getSections();
            // The adapter receives the same list that getSections returned, so the groups' order
            // and contents are fixed for the lifetime of this screen.
            final FaqAdapter faqAdapter = new FaqAdapter(sections);
            RecyclerView recyclerView2 = (RecyclerView) findCachedView(ViewIds.recyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
            recyclerView2.setAdapter(faqAdapter);
            RecyclerView recyclerView3 = (RecyclerView) findCachedView(ViewIds.recyclerView);
            Drawable drawable = getDrawable(R.drawable.shape_divider_thin);
            // getDrawable can return null, and this check throws at once rather than creating a
            // decoration with no drawable.
            Intrinsics.checkNotNull(drawable);
            Intrinsics.checkNotNullExpressionValue(drawable, "getDrawable(R.drawable.shape_divider_thin)!!");
            recyclerView3.addItemDecoration(new ThinDividerDecoration(drawable, 0, 2, null));
            Intent intent = getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "intent");
            // getSerializableExtra returns null both when the key is missing and when it was put
            // with a null value, so both cases skip the expansion.
            Integer num = (Integer) intent.getSerializableExtra("expand_item_extra");
            if (num != null) {
                // The value is passed exactly as the launcher supplied it; its meaning and range
                // are decided by FaqAdapter.expandItem.
                faqAdapter.expandItem(Integer.valueOf(num.intValue()));
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsHelper");
        throw null;
    }

    /**
     * Builds the content group: a title, the content icon and 2 question and answer pairs, each
     * taken from its own string resource.
     */
    public final FaqGroup buildContentSection() {
        String string = getString(R.string.faq_content);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.faq_content)");
        String string2 = getString(R.string.faq_content_1_question);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.faq_content_1_question)");
        String string3 = getString(R.string.faq_content_1_answer);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.faq_content_1_answer)");
        String string4 = getString(R.string.faq_content_2_question);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.faq_content_2_question)");
        String string5 = getString(R.string.faq_content_2_answer);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.faq_content_2_answer)");
        // Each FaqQuestion pairs a question with the answer that has the same number; the list
        // order becomes the order in which they are shown.
        return new FaqGroup(R.drawable.ic_content, string, CollectionsKt.listOf(new FaqQuestion(string2, string3), new FaqQuestion(string4, string5)));
    }

    /**
     * Builds the purchase group: a title, the premium icon and 7 question and answer pairs read in
     * numbered order.
     */
    public final FaqGroup buildPurchaseSection() {
        String string = getString(R.string.faq_purchase);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.faq_purchase)");
        String string2 = getString(R.string.faq_purchase_1_question);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.faq_purchase_1_question)");
        String string3 = getString(R.string.faq_purchase_1_answer);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.faq_purchase_1_answer)");
        String string4 = getString(R.string.faq_purchase_2_question);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.faq_purchase_2_question)");
        String string5 = getString(R.string.faq_purchase_2_answer);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.faq_purchase_2_answer)");
        String string6 = getString(R.string.faq_purchase_3_question);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.faq_purchase_3_question)");
        String string7 = getString(R.string.faq_purchase_3_answer);
        Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.faq_purchase_3_answer)");
        String string8 = getString(R.string.faq_purchase_4_question);
        Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.faq_purchase_4_question)");
        String string9 = getString(R.string.faq_purchase_4_answer);
        Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.faq_purchase_4_answer)");
        String string10 = getString(R.string.faq_purchase_5_question);
        Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.faq_purchase_5_question)");
        String string11 = getString(R.string.faq_purchase_5_answer);
        Intrinsics.checkNotNullExpressionValue(string11, "getString(R.string.faq_purchase_5_answer)");
        String string12 = getString(R.string.faq_purchase_6_question);
        Intrinsics.checkNotNullExpressionValue(string12, "getString(R.string.faq_purchase_6_question)");
        String string13 = getString(R.string.faq_purchase_6_answer);
        Intrinsics.checkNotNullExpressionValue(string13, "getString(R.string.faq_purchase_6_answer)");
        String string14 = getString(R.string.faq_purchase_7_question);
        Intrinsics.checkNotNullExpressionValue(string14, "getString(R.string.faq_purchase_7_question)");
        String string15 = getString(R.string.faq_purchase_7_answer);
        Intrinsics.checkNotNullExpressionValue(string15, "getString(R.string.faq_purchase_7_answer)");
        // Questions run from 1 to 7 in list order; adding a question means adding both resource
        // strings and a new pair here.
        return new FaqGroup(R.drawable.ic_premium, string, CollectionsKt.listOf(new FaqQuestion(string2, string3), new FaqQuestion(string4, string5), new FaqQuestion(string6, string7), new FaqQuestion(string8, string9), new FaqQuestion(string10, string11), new FaqQuestion(string12, string13), new FaqQuestion(string14, string15)));
    }

    /**
     * Builds the usability group: a title, the algorithm icon and 6 question and answer pairs read
     * in numbered order.
     */
    public final FaqGroup buildUsabilitySection() {
        String string = getString(R.string.faq_usability);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.faq_usability)");
        String string2 = getString(R.string.faq_usability_1_question);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.faq_usability_1_question)");
        String string3 = getString(R.string.faq_usability_1_answer);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.faq_usability_1_answer)");
        String string4 = getString(R.string.faq_usability_2_question);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.faq_usability_2_question)");
        String string5 = getString(R.string.faq_usability_2_answer);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.faq_usability_2_answer)");
        String string6 = getString(R.string.faq_usability_3_question);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.faq_usability_3_question)");
        String string7 = getString(R.string.faq_usability_3_answer);
        Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.faq_usability_3_answer)");
        String string8 = getString(R.string.faq_usability_4_question);
        Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.faq_usability_4_question)");
        String string9 = getString(R.string.faq_usability_4_answer);
        Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.faq_usability_4_answer)");
        String string10 = getString(R.string.faq_usability_5_question);
        Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.faq_usability_5_question)");
        String string11 = getString(R.string.faq_usability_5_answer);
        Intrinsics.checkNotNullExpressionValue(string11, "getString(R.string.faq_usability_5_answer)");
        String string12 = getString(R.string.faq_usability_6_question);
        Intrinsics.checkNotNullExpressionValue(string12, "getString(R.string.faq_usability_6_question)");
        String string13 = getString(R.string.faq_usability_6_answer);
        Intrinsics.checkNotNullExpressionValue(string13, "getString(R.string.faq_usability_6_answer)");
        // Questions run from 1 to 6 in list order, each question followed by the answer with the
        // same number.
        return new FaqGroup(R.drawable.ic_algorithm, string, CollectionsKt.listOf(new FaqQuestion(string2, string3), new FaqQuestion(string4, string5), new FaqQuestion(string6, string7), new FaqQuestion(string8, string9), new FaqQuestion(string10, string11), new FaqQuestion(string12, string13)));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate so that the base class setup is complete; the not-null checks
        // in setupViews throw if the layout's views are missing.
        setupViews();
    }
}
