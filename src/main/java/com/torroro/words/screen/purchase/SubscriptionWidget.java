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
import kotlin.jvm.functions.Function0;
import org.solovyev.android.checkout.Sku;
import kotlin.jvm.internal.Intrinsics;
import unnamed.wt0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Horizontal row of subscription cards, rebuilt from scratch on every setData call.
 */
public final class SubscriptionWidget extends LinearLayout {

    public SubscriptionWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        accentColor = jb0.c(context, R.color.colorAccent20);
        textPrimaryColor = jb0.c(context, R.color.text_primary);
        // No-op defaults mean both listeners can be invoked before any caller sets them.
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
        Intrinsics.checkParameterIsNotNull(values, "values");
        // Clearing first makes repeated calls replace the cards rather than append to them; an
        // empty list leaves the row empty.
        removeAllViews();
        for (wt0 item: values) {
            addView(createItemView(item));
        }
    }

    /**
     * Listener of premium cancel button
     */
    public final Function0<Unit> getOnClickCancelItemListener() {
        return onClickCancelItemListener;
    }

    /**
     * Listener of premium cancel button
     */
    public final void setOnClickCancelItemListener(Function0<Unit> onClickCancelItemListener) {
        Intrinsics.checkParameterIsNotNull(onClickCancelItemListener, "<set-?>");
        this.onClickCancelItemListener = onClickCancelItemListener;
    }

    /**
     * Listener which is invoked when user pick any subscription.
     */
    public final Function1<Sku, Unit> getOnClickItemListener() {
        // Unchecked cast from the stored wildcard type; only vg2 values are passed to it, from the
        // card click handler.
        return (Function1<Sku, Unit>) onClickItemListener;
    }

    /**
     * Listener which is invoked when user pick any subscription.
     */
    public final void setOnClickItemListener(Function1<? super Sku, Unit> onClickItemListener) {
        Intrinsics.checkParameterIsNotNull(onClickItemListener, "<set-?>");
        this.onClickItemListener = onClickItemListener;
    }


    @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
    public final View createItemView(wt0 item) {
        // Inflating against this gives the layout params of the row, while attachToRoot false
        // leaves attaching to setData's addView.
        View result = inflater.inflate(R.layout.item_subscription, this, false);

        // Currency.getInstance throws IllegalArgumentException for a code it does not know, so one
        // bad item stops the whole setData loop.
        Currency currency = Currency.getInstance(item.c().detailedPrice.currency);
        Locale systemLocale;
        // Locale.Category exists only from API 24; older devices read the locale from the resource
        // configuration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            systemLocale = Locale.getDefault(Locale.Category.DISPLAY);
        } else {
            Resources wrappedResources = getResources();
            Intrinsics.checkExpressionValueIsNotNull(wrappedResources, "resources");
            systemLocale = wrappedResources.getConfiguration().locale;
        }
        String symbol = currency.getSymbol(systemLocale);
        // Integer division drops the fraction, e.g. 4990000 becomes 4 and is shown without
        // decimals.
        long priceMonth = item.c().detailedPrice.amount / 1000000;

        // The current subscription gets a thicker stroke and its label, and its card cannot be
        // picked again.
        if (item.b()) {
            MaterialCardView card = (MaterialCardView) result.findViewById(R.id.card);
            Intrinsics.checkExpressionValueIsNotNull(card, "item.card");
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            card.setStrokeWidth(jb0.e(context, R.dimen.margin_2));
            TextView currentLabel = (TextView) result.findViewById(R.id.currentLbl);
            Intrinsics.checkExpressionValueIsNotNull(currentLabel, "item.currentLbl");
            currentLabel.setVisibility(View.VISIBLE);
            MaterialCardView card1 = (MaterialCardView) result.findViewById(R.id.card);
            Intrinsics.checkExpressionValueIsNotNull(card1, "item.card");
            card1.setClickable(false);
            MaterialCardView card2 = (MaterialCardView) result.findViewById(R.id.card);
            Intrinsics.checkExpressionValueIsNotNull(card2, "item.card");
            card2.setEnabled(false);
        }
        // This branch changes both colours and all of the text, and shows a struck-through old
        // price and a discount label.
        if (item.d()) {
            ((TextView) result.findViewById(R.id.subscriptionTitle)).setBackgroundColor(accentColor);
            ((TextView) result.findViewById(R.id.subscriptionTitle)).setTextColor(textPrimaryColor);
            TextView subscriptionOldPrice = (TextView) result.findViewById(R.id.subscriptionOldPrice);
            Intrinsics.checkExpressionValueIsNotNull(subscriptionOldPrice, "item.subscriptionOldPrice");
            subscriptionOldPrice.setText(symbol + " " + item.a());
            TextView subscriptionOldPrice1 = (TextView) result.findViewById(R.id.subscriptionOldPrice);
            Intrinsics.checkExpressionValueIsNotNull(subscriptionOldPrice1, "item.subscriptionOldPrice");
            subscriptionOldPrice1.setVisibility(View.VISIBLE);
            TextView subscriptionOldPrice2 = (TextView) result.findViewById(R.id.subscriptionOldPrice);
            Intrinsics.checkExpressionValueIsNotNull(subscriptionOldPrice2, "item.subscriptionOldPrice");
            TextView subscriptionOldPrice3 = (TextView) result.findViewById(R.id.subscriptionOldPrice);
            Intrinsics.checkExpressionValueIsNotNull(subscriptionOldPrice3, "item.subscriptionOldPrice");
            // OR keeps the paint flags already set and adds only strike-through.
            subscriptionOldPrice2.setPaintFlags(subscriptionOldPrice3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            TextView discountTv = (TextView) result.findViewById(R.id.discountTv);
            Intrinsics.checkExpressionValueIsNotNull(discountTv, "item.discountTv");
            discountTv.setText(getContext().getString(R.string.purchase_subscription_discount));
            TextView discountTv1 = (TextView) result.findViewById(R.id.discountTv);
            Intrinsics.checkExpressionValueIsNotNull(discountTv1, "item.discountTv");
            discountTv1.setVisibility(View.VISIBLE);
            TextView subscriptionTitle = (TextView) result.findViewById(R.id.subscriptionTitle);
            Intrinsics.checkExpressionValueIsNotNull(subscriptionTitle, "item.subscriptionTitle");
            subscriptionTitle.setText(getContext().getString(R.string.purchase_subscription_forever));
            TextView descriptionLbl = (TextView) result.findViewById(R.id.descriptionLbl);
            Intrinsics.checkExpressionValueIsNotNull(descriptionLbl, "item.descriptionLbl");
            descriptionLbl.setText(getContext().getString(R.string.purchase_subscription_forever_desc));
        } else {
            TextView subscriptionPeriod = (TextView) result.findViewById(R.id.subscriptionPeriod);
            Intrinsics.checkExpressionValueIsNotNull(subscriptionPeriod, "item.subscriptionPeriod");
            subscriptionPeriod.setVisibility(View.VISIBLE);
            TextView cancelLbl = (TextView) result.findViewById(R.id.cancelLbl);
            Intrinsics.checkExpressionValueIsNotNull(cancelLbl, "item.cancelLbl");
            // The cancel link appears only on the current subscription, and never on the item that
            // takes the branch above.
            cancelLbl.setVisibility(item.b() ? View.VISIBLE : View.GONE);
            TextView subscriptionTitle1 = (TextView) result.findViewById(R.id.subscriptionTitle);
            Intrinsics.checkExpressionValueIsNotNull(subscriptionTitle1, "item.subscriptionTitle");
            subscriptionTitle1.setText(getContext().getString(R.string.purchase_subscription_on_month));
            TextView descriptionLbl1 = (TextView) result.findViewById(R.id.descriptionLbl);
            Intrinsics.checkExpressionValueIsNotNull(descriptionLbl1, "item.descriptionLbl");
            descriptionLbl1.setText(getContext().getString(R.string.purchase_subscription_on_month_desc, symbol + " " + priceMonth));
        }
        TextView subscriptionPrice = (TextView) result.findViewById(R.id.subscriptionPrice);
        Intrinsics.checkExpressionValueIsNotNull(subscriptionPrice, "item.subscriptionPrice");
        subscriptionPrice.setText(item.c().price);

        ((MaterialCardView) result.findViewById(R.id.card)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                MaterialCardView card = (MaterialCardView) result.findViewById(R.id.card);
                Intrinsics.checkExpressionValueIsNotNull(card, "item.card");
                // Disabling before the callback stops a second tap from firing it twice; the card
                // stays disabled until setData rebuilds the row.
                card.setClickable(false);
                MaterialCardView card1 = (MaterialCardView) result.findViewById(R.id.card);
                Intrinsics.checkExpressionValueIsNotNull(card1, "item.card");
                card1.setEnabled(false);
                getOnClickItemListener().invoke(item.c());
            }
        });

        ((TextView) result.findViewById(R.id.cancelLbl)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getOnClickCancelItemListener().invoke();
            }
        });

        return result;
    }

    public Function0<Unit> onClickCancelItemListener;
    public Function1<? super Sku, Unit> onClickItemListener;
    public final LayoutInflater inflater;
    public final int accentColor;
    public final int textPrimaryColor;
}
