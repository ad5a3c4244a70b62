/*
 * Lays out one card per subscription item in a horizontal row, and rebuilds every card each time
 * setData is called. Each card is inflated from item_subscription and styled by two flags on its
 * item. A purchased item gets a thicker stroke, a current label and a disabled card. The selected
 * flag switches between a forever offer, with a struck-through old price and a discount, and a
 * monthly offer, with a period and a per-month description. Tapping a card disables it and passes
 * its Sku to the item click listener, which starts as the no-op instance.
 */
package com.torroro.words.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torroro.words.R;
import com.google.android.material.card.MaterialCardView;

import java.util.Currency;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import org.solovyev.android.checkout.Sku;
import unnamed.SkuItem;
import kotlin.Unit;
import unnamed.ViewExtensionsKt;
import unnamed.ViewIds;

/**
 * Custom view used for buy subscription payments - holds current, monthly and forever subscriptions.
 */
public final class SubscriptionWidget extends LinearLayout {

    public SubscriptionWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubscriptionWidget(@NonNull Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        accentColor = ViewExtensionsKt.getColorFromRes(context, R.color.colorAccent20);
        textColor = ViewExtensionsKt.getColorFromRes(context, R.color.text_color_dark);
        // The default keeps the listener non-null, so a card tapped before setOnClickItemListener
        // is called does nothing instead of failing.
        onClickItemListener = NoOpItemClickListener.INSTANCE;
        this.setOrientation(HORIZONTAL);
    }

    @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
    public final View createView(final SkuItem skuItem) {
        // With attachToRoot false, the view only takes this widget's layout params, and setData
        // adds it afterwards.
        final View item = inflater.inflate(R.layout.item_subscription, this, false);
        // The currency comes from the Sku's currency code. An unsupported code makes
        // Currency.getInstance throw.
        Currency currency = Currency.getInstance(skuItem.getSku().detailedPrice.currency);
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // on API 24+, use the default locale for display:
            locale = Locale.getDefault(Locale.Category.DISPLAY);
        } else {
            // on older versions of Android, use the locale of the resources configuration:
            Resources resources = this.getResources();
            locale = resources.getConfiguration().locale;
        }
        // The symbol depends on the locale, so the same currency can show as "$" or "US$".
        String currencySymbol = currency.getSymbol(locale);

        // The amount is in micro-units, so dividing by 1,000,000 gives whole units with the
        // fraction dropped: 4,990,000 becomes 4.
        long priceNum = skuItem.getSku().detailedPrice.amount / (long) 1000000;

        boolean isPurchased = skuItem.isPurchased();
        if (isPurchased) {
            MaterialCardView card = item.findViewById(ViewIds.card);
            Context context = this.getContext();
            card.setStrokeWidth(ViewExtensionsKt.getDimensionFromRes(context, R.dimen.margin_2));
            item.findViewById(ViewIds.currentLbl).setVisibility(VISIBLE);
            card = item.findViewById(ViewIds.card);
            // A purchased card cannot be tapped again.
            card.setClickable(false);
            card = item.findViewById(ViewIds.card);
            card.setEnabled(false);
        }

        boolean isSelected = skuItem.isSelected();
        if (isSelected) {
            ((TextView) item.findViewById(ViewIds.subscriptionTitle)).setBackgroundColor(accentColor);
            ((TextView) item.findViewById(ViewIds.subscriptionTitle)).setTextColor(textColor);
            TextView label = item.findViewById(ViewIds.subscriptionOldPrice);
            // The old price is shown with the currency symbol and a space in front of it.
            label.setText(currencySymbol + " " + skuItem.getOldPrice());
            label = item.findViewById(ViewIds.subscriptionOldPrice);
            label.setVisibility(VISIBLE);
            label = (TextView) item.findViewById(ViewIds.subscriptionOldPrice);
            int paintFlags = ((TextView)item.findViewById(ViewIds.subscriptionOldPrice)).getPaintFlags();
            // strike through the old price
            label.setPaintFlags(paintFlags | 16);
            label = item.findViewById(ViewIds.discountTv);
            label.setText(this.getContext().getString(R.string.purchase_subscription_discount));
            label = item.findViewById(ViewIds.discountTv);
            label.setVisibility(VISIBLE);
            label = item.findViewById(ViewIds.subscriptionTitle);
            // A selected item is labelled as the forever offer, whatever its Sku.
            label.setText(getContext().getString(R.string.purchase_subscription_forever));
            label = item.findViewById(ViewIds.descriptionLbl);
            label.setText(this.getContext().getString(R.string.purchase_subscription_forever_desc));
        } else {
            TextView label = item.findViewById(ViewIds.subscriptionPeriod);
            label.setVisibility(VISIBLE);
            label = item.findViewById(ViewIds.subscriptionTitle);
            label.setText(this.getContext().getString(R.string.purchase_subscription_on_month));
            label = item.findViewById(ViewIds.descriptionLbl);
            // The monthly description is filled with the symbol and the whole-unit price from
            // above, for example "$ 4".
            label.setText(getContext().getString(R.string.purchase_subscription_on_month_desc, new Object[]{currencySymbol + " " + priceNum}));
        }

        TextView priceTv = item.findViewById(ViewIds.subscriptionPrice);
        // The shown price is the Sku's own formatted price string, not the whole-unit value
        // computed above.
        priceTv.setText(skuItem.getSku().price);
        ((MaterialCardView) item.findViewById(ViewIds.card)).setOnClickListener((OnClickListener) (new OnClickListener() {
            public final void onClick(View it) {
                MaterialCardView card = item.findViewById(ViewIds.card);
                // The card is disabled before the listener runs, so a second tap on the same card
                // cannot call the listener again.
                card.setClickable(false);
                card = item.findViewById(ViewIds.card);
                card.setEnabled(false);
                getOnClickItemListener().invoke(skuItem.getSku());
            }
        }));
        return item;
    }

    public final Function1<Sku, Unit> getOnClickItemListener() {
        return (Function1<Sku, Unit>) onClickItemListener;
    }

    public final void setOnClickItemListener(@NonNull Function1<? super Sku, Unit> value) {
        this.onClickItemListener = value;
    }

    public final void setData(@NonNull List<SkuItem> values) {
        // Old cards are removed first, so an empty list leaves the row empty.
        this.removeAllViews();
        for (SkuItem item : values) {
            addView(createView(item));
        }

    }

    public final LayoutInflater inflater;
    public final int accentColor;
    public final int textColor;
    public Function1<? super Sku, Unit> onClickItemListener;
}
