/*
 * Builds a horizontal row of subscription cards from a list of wt0 items and reports taps to
 * replaceable listeners. setData clears the row and adds one card per item through createItemView,
 * which fills in the price, currency symbol, titles and labels according to item.b() and item.d().
 * Tapping a card disables it and passes item.c() to the item listener, while tapping the cancel
 * label calls the cancel listener. Both listeners start as no-op defaults and are read at tap
 * time, so setting them after setData still takes effect.
 */
package com.torroro.words.screen.purchase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torroro.words.R;
import com.google.android.material.card.MaterialCardView;

import java.util.Currency;
import java.util.List;
import java.util.Locale;

import unnamed.jb0;
import unnamed.jc0;
import unnamed.o42;
import unnamed.vg2;
import unnamed.w52;
import unnamed.wt0;
import unnamed.x12;
import unnamed.z42;

public final class SubscriptionWidget extends LinearLayout {

    /**
     * The inflater and both colors are resolved once here and reused for every card; the listeners
     * start as no-op instances, so a tap before any setter call does nothing.
     */
    public SubscriptionWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        accentColor = jb0.c(context, R.color.colorAccent20);
        textPrimaryColor = jb0.c(context, R.color.text_primary);
        this.onClickItemListener = DefaultItemAction.INSTANCE;
        this.onClickCancelItemListener = DefaultCancelAction.INSTANCE;
        setOrientation(HORIZONTAL);
    }

    public SubscriptionWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Provide List of subscriptions which you want to show, if it's selected or not
     */
    public final void setData(List<wt0> values) {
        w52.e(values, "values");
        // Existing cards are removed first, so a second call replaces the row instead of appending
        // to it; an empty list leaves the row empty, and cards appear in list order.
        removeAllViews();
        for (wt0 item: values) {
            addView(createItemView(item));
        }
    }

    /**
     * Listener of premium cancel button
     */
    public final o42<x12> getOnClickCancelItemListener() {
        return onClickCancelItemListener;
    }

    /**
     * Listener of premium cancel button
     */
    public final void setOnClickCancelItemListener(o42<x12> onClickCancelItemListener) {
        w52.e(onClickCancelItemListener, "<set-?>");
        this.onClickCancelItemListener = onClickCancelItemListener;
    }

    /**
     * Listener which is invoked when user pick any subscription.
     */
    public final z42<vg2, x12> getOnClickItemListener() {
        return (z42<vg2, x12>) onClickItemListener;
    }

    /**
     * Listener which is invoked when user pick any subscription.
     */
    public final void setOnClickItemListener(z42<? super vg2, x12> onClickItemListener) {
        w52.e(onClickItemListener, "<set-?>");
        this.onClickItemListener = onClickItemListener;
    }


    @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
    public final View createItemView(wt0 item) {
        // The card is inflated with this widget as parent for its layout params but not attached;
        // setData adds it.
        View result = inflater.inflate(R.layout.item_subscription, this, false);

        // Currency.getInstance throws IllegalArgumentException if the code is not a supported ISO
        // 4217 currency code.
        Currency currency = Currency.getInstance(item.c().c.b);
        Locale systemLocale;
        // Locale.Category needs API 24, so older devices fall back to the configuration locale;
        // the locale only changes the symbol, e.g. USD may show as "$" in one locale and "US$" in
        // another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            systemLocale = Locale.getDefault(Locale.Category.DISPLAY);
        } else {
            Resources wrappedResources = getResources();
            w52.d(wrappedResources, "resources");
            systemLocale = wrappedResources.getConfiguration().locale;
        }
        String symbol = currency.getSymbol(systemLocale);
        // Integer division drops the fraction: an amount of 4990000 gives 4, so the monthly text
        // shows whole units only.
        long priceMonth = item.c().c.a / 1000000;

        // When item.b() is true the card gets a thicker stroke and the current label, and is made
        // non-clickable and disabled so it does not respond to taps.
        if (item.b()) {
            MaterialCardView card = (MaterialCardView) result.findViewById(jc0.card);
            w52.d(card, "item.card");
            Context context = getContext();
            w52.d(context, "context");
            card.setStrokeWidth(jb0.e(context, R.dimen.margin_2));
            TextView currentLabel = (TextView) result.findViewById(jc0.currentLbl);
            w52.d(currentLabel, "item.currentLbl");
            currentLabel.setVisibility(View.VISIBLE);
            MaterialCardView card1 = (MaterialCardView) result.findViewById(jc0.card);
            w52.d(card1, "item.card");
            card1.setClickable(false);
            MaterialCardView card2 = (MaterialCardView) result.findViewById(jc0.card);
            w52.d(card2, "item.card");
            card2.setEnabled(false);
        }
        // item.d() selects the one-off layout, with the old price from item.a() struck through, a
        // discount label and the forever title and description; otherwise the monthly layout is
        // used.
        if (item.d()) {
            ((TextView) result.findViewById(jc0.subscriptionTitle)).setBackgroundColor(accentColor);
            ((TextView) result.findViewById(jc0.subscriptionTitle)).setTextColor(textPrimaryColor);
            TextView subscriptionOldPrice = (TextView) result.findViewById(jc0.subscriptionOldPrice);
            w52.d(subscriptionOldPrice, "item.subscriptionOldPrice");
            subscriptionOldPrice.setText(symbol + " " + item.a());
            TextView subscriptionOldPrice1 = (TextView) result.findViewById(jc0.subscriptionOldPrice);
            w52.d(subscriptionOldPrice1, "item.subscriptionOldPrice");
            subscriptionOldPrice1.setVisibility(View.VISIBLE);
            TextView subscriptionOldPrice2 = (TextView) result.findViewById(jc0.subscriptionOldPrice);
            w52.d(subscriptionOldPrice2, "item.subscriptionOldPrice");
            TextView subscriptionOldPrice3 = (TextView) result.findViewById(jc0.subscriptionOldPrice);
            w52.d(subscriptionOldPrice3, "item.subscriptionOldPrice");
            // The strike-through flag is OR-ed into the existing paint flags so flags already set
            // on the text survive.
            subscriptionOldPrice2.setPaintFlags(subscriptionOldPrice3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            TextView discountTv = (TextView) result.findViewById(jc0.discountTv);
            w52.d(discountTv, "item.discountTv");
            discountTv.setText(getContext().getString(R.string.purchase_subscription_discount));
            TextView discountTv1 = (TextView) result.findViewById(jc0.discountTv);
            w52.d(discountTv1, "item.discountTv");
            discountTv1.setVisibility(View.VISIBLE);
            TextView subscriptionTitle = (TextView) result.findViewById(jc0.subscriptionTitle);
            w52.d(subscriptionTitle, "item.subscriptionTitle");
            subscriptionTitle.setText(getContext().getString(R.string.purchase_subscription_forever));
            TextView descriptionLbl = (TextView) result.findViewById(jc0.descriptionLbl);
            w52.d(descriptionLbl, "item.descriptionLbl");
            descriptionLbl.setText(getContext().getString(R.string.purchase_subscription_forever_desc));
        } else {
            TextView subscriptionPeriod = (TextView) result.findViewById(jc0.subscriptionPeriod);
            w52.d(subscriptionPeriod, "item.subscriptionPeriod");
            subscriptionPeriod.setVisibility(View.VISIBLE);
            TextView cancelLbl = (TextView) result.findViewById(jc0.cancelLbl);
            w52.d(cancelLbl, "item.cancelLbl");
            // Within the monthly layout the cancel label is shown only when item.b() is true.
            cancelLbl.setVisibility(item.b() ? View.VISIBLE : View.GONE);
            TextView subscriptionTitle1 = (TextView) result.findViewById(jc0.subscriptionTitle);
            w52.d(subscriptionTitle1, "item.subscriptionTitle");
            subscriptionTitle1.setText(getContext().getString(R.string.purchase_subscription_on_month));
            TextView descriptionLbl1 = (TextView) result.findViewById(jc0.descriptionLbl);
            w52.d(descriptionLbl1, "item.descriptionLbl");
            // The description is formatted with the symbol and the whole-unit price, e.g. "$ 4".
            descriptionLbl1.setText(getContext().getString(R.string.purchase_subscription_on_month_desc, symbol + " " + priceMonth));
        }
        TextView subscriptionPrice = (TextView) result.findViewById(jc0.subscriptionPrice);
        w52.d(subscriptionPrice, "item.subscriptionPrice");
        // The price text comes from item.c().b_3 as given, not from the symbol and priceMonth
        // computed above.
        subscriptionPrice.setText(item.c().b_3);

        ((MaterialCardView) result.findViewById(jc0.card)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                MaterialCardView card = (MaterialCardView) result.findViewById(jc0.card);
                w52.d(card, "item.card");
                card.setClickable(false);
                MaterialCardView card1 = (MaterialCardView) result.findViewById(jc0.card);
                w52.d(card1, "item.card");
                card1.setEnabled(false);
                getOnClickItemListener().invoke(item.c());
            }
        });

        ((TextView) result.findViewById(jc0.cancelLbl)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The listener is read when the label is tapped, so one set after the cards were
                // built is the one called.
                getOnClickCancelItemListener().c();
            }
        });

        return result;
    }

    /**
     * Kept as fields rather than captured when a card is built, so replacing a listener affects
     * cards already on screen.
     */
    public o42<x12> onClickCancelItemListener;
    public z42<? super vg2, x12> onClickItemListener;
    public final LayoutInflater inflater;
    public final int accentColor;
    public final int textPrimaryColor;
}
