/*
 * Shows a list of word suggestions in a popup below the cursor line of an EditText. setSuggestions
 * feeds the list to the adapter and either shows or updates the popup, or dismisses it when the
 * list is empty. Position and height are worked out from the cursor line, the parent view's bottom
 * and dimension resources. A listener on the parent's layout reruns the positioning 150 ms after
 * each layout change, and an ON_DESTROY observer on the lifecycle owner dismisses the popup.
 */
package com.torroro.words.screen.create.word;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import com.torroro.words.domain.model.word.Word;

import java.util.HashMap;
import java.util.List;

import unnamed.BaseController;
import unnamed.BaseViewHolder;
import unnamed.DashboardController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.android.extensions.LayoutContainer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import kotlin.Unit;
import unnamed.ViewExtensionsKt;
import unnamed.ViewIds;

public final class SuggestionPopupWindow extends PopupWindow implements LayoutContainer, LifecycleObserver {
    /**
     * Built by createAdapter in the constructor; its data count drives the height whenever the
     * popup is repositioned.
     */
    public final DashboardController adapter;
    public final int bottomMargin;
    public final View parentView;
    public final int criticalSize;
    public final EditText editText;
    public final int itemHeight;
    /**
     * Height cap used when there are more than three suggestions and not enough space below: the
     * critical size plus the top and bottom margins.
     */
    public final int maxHeight;
    public final int topMargin;
    /**
     * Maps view ids to views found inside the content view; it is created on the first lookup.
     */
    public HashMap viewCache;

    @Override
    public View getContainerView() {
        return getContentView();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void dismissSuggestionPopup() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Returns null without caching anything when there is no content view. Otherwise it works like
     * an id-to-view cache, where a null lookup result is stored but searched for again on the next
     * call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public SuggestionPopupWindow(View parentView, EditText editText, LifecycleOwner lifecycleOwner, Function1<? super Word, Unit> clickSuggest) {
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, but updatePopup replaces the
        // height each time the popup is shown or updated.
        super(View.inflate(editText.getContext(), R.layout.create_word_suggestion_container, null), -1, -2);
        Intrinsics.checkNotNullParameter(parentView, "parentView");
        Intrinsics.checkNotNullParameter(editText, "editText");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(clickSuggest, "clickSuggest");
        this.parentView = parentView;
        this.editText = editText;
        // getContext reads the content view, which the super call has already set, so the
        // dimension reads here are valid.
        this.criticalSize = ViewExtensionsKt.getDimensionFromRes(getContext(), R.dimen.create_word_suggest_container_critical_size);
        this.itemHeight = ViewExtensionsKt.getDimensionFromRes(getContext(), R.dimen.create_word_suggest_item_height);
        this.topMargin = ViewExtensionsKt.getDimensionFromRes(getContext(), R.dimen.create_word_suggest_container_top_margin);
        this.bottomMargin = ViewExtensionsKt.getDimensionFromRes(getContext(), R.dimen.create_word_suggest_container_bottom_margin);
        // The three parts are in pixels, so maxHeight is in pixels too. For example, a critical
        // size of 200 with margins of 8 and 8 gives 216.
        this.maxHeight = this.criticalSize + this.topMargin + this.bottomMargin;
        // The adapter is created before setupViews, which attaches it to the RecyclerView;
        // reversing these two lines would attach a null adapter.
        this.adapter = createAdapter(getContext(), clickSuggest);
        // Registering the observer ties dismissal to the owner's ON_DESTROY, so the window does
        // not stay on screen after its owner is destroyed.
        lifecycleOwner.getLifecycle().addObserver(this);
        setupViews();
    }

    public final void setSuggestions(List<Word> list) {
        this.adapter.setItems(list);
        // The adapter receives the list even when it is null or empty; only showing or dismissing
        // depends on the list having items.
        if (!(list == null || list.isEmpty())) {
            showPopup(list.size());
        } else {
            dismissSuggestionPopup();
        }
    }

    public final Context getContext() {
        View contentView = getContentView();
        Intrinsics.checkNotNullExpressionValue(contentView, "contentView");
        Context context = contentView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "contentView.context");
        return context;
    }

    public final int calculateY() {
        EditText editText = this.editText;
        Layout layout = editText.getLayout();
        // Uses the line that holds the selection start, which is the cursor line when nothing is
        // selected.
        int lineForOffset = layout.getLineForOffset(editText.getSelectionStart());
        // Adds the status bar height, the bottom of the cursor line and the top padding to the
        // EditText's top, then subtracts the scroll offset so a scrolled field still tracks the
        // visible line. For example, 100 + 24 + 60 + 8 − 20 gives 172.
        return (editText.getTop() + ViewExtensionsKt.getStatusBarHeight(getContext()) + layout.getLineBottom(lineForOffset) + editText.getPaddingTop()) - editText.getScrollY();
    }

    public final int calculateHeightFor(int i) {
        // Adds the row heights, both margins and 16dp. For example, with 2 rows of 48, margins of
        // 8 each and 16dp equal to 16px, the result is 96 + 8 + 8 + 16 = 128.
        return (this.itemHeight * i) + this.topMargin + this.bottomMargin + ViewExtensionsKt.dpToPx(16.0F);
    }

    public final int calculateBottomSpace(int i) {
        // The space left between the given y and the parent's bottom, less a 54dp allowance; it
        // can be negative when y is near the bottom.
        return (this.parentView.getBottom() - i) - ViewExtensionsKt.dpToPx(54.0F);
    }

    public final void setupViews() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.suggestionViewRecycler);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "suggestionViewRecycler");
        recyclerView.setAdapter(this.adapter);
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(ViewIds.suggestionViewRecycler);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "suggestionViewRecycler");
        recyclerView2.setItemAnimator(null);
        // A transparent background, so only the content layout's own drawing shows.
        setBackgroundDrawable(new ColorDrawable(0));
        // With clipping off, the window may extend past the screen edges instead of being pushed
        // inside them.
        setClippingEnabled(false);
        setAnimationStyle(android.R.style.Animation_Dialog);
        // Reposition the popup shortly after the parent's layout changes
        this.parentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                SuggestionPopupWindow.this.parentView.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        SuggestionPopupWindow.this.updatePosition();
                    }
                }, 150);
            }
        });
        ((ImageView) findCachedView(ViewIds.closeBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SuggestionPopupWindow.this.dismissSuggestionPopup();
            }
        });
    }

    public final DashboardController createAdapter(Context context, Function1<? super Word, Unit> function1) {
        BaseController<Object, BaseViewHolder> controller = new DashboardController();
        controller.applyBlock(new SuggestionBuilderBlock(context, function1));
        return (DashboardController) controller;
    }

    public final void updatePopup(int i, boolean z) {
        int i2;
        int calculateY = calculateY();
        int calculateBottomSpace = calculateBottomSpace(calculateY);
        // More than three items with too little room: the height is capped at maxHeight. For
        // example, 5 items, 150 of space and a maxHeight of 216 give 216.
        if (i > 3 && calculateBottomSpace < (i2 = this.maxHeight)) {
            setHeight(i2);
        } else if (i > 3 || calculateBottomSpace >= calculateHeightFor(i)) {
            setHeight(calculateBottomSpace);
        } else {
            // Three or fewer items that do not fit: the popup takes its full row height even
            // though this passes the space below. For example, 2 items needing 128 with 100 free
            // give 128.
            setHeight(calculateHeightFor(i));
        }
        if (!z) {
            EditText editText = this.editText;
            // The first display anchors at window x 0 and a y just below the EditText plus 18dp.
            // Gravity 0 applies no gravity adjustment.
            showAtLocation(editText, 0, 0, calculateY + editText.getHeight() + ViewExtensionsKt.dpToPx(18.0F));
            return;
        }
        // Moves the popup that is already showing to the same y; a width of -1 keeps the current
        // width while the new height is applied.
        update(0, calculateY + this.editText.getHeight() + ViewExtensionsKt.dpToPx(18.0F), -1, getHeight());
    }

    public final void showPopup(int i) {
        // Passes isShowing so the first call shows the window and later calls only move and resize
        // it.
        updatePopup(i, isShowing());
    }

    public final void updatePosition() {
        if (isShowing()) {
            // Runs only when the popup is showing, so a layout change after dismissal does not
            // bring it back. The row count comes from the adapter's current data.
            updatePopup(this.adapter.getDataCount(), true);
        }
    }
}
