package unnamed;

import android.view.View;

/**
 * The dashboard's "full version" row (item_dashboard_full_version): a tap on the card hands the
 * offer, its position and the card to the binder, which opens the purchase screen.
 */
public final class DashboardItemViewHolder extends BaseViewHolder<Object> {
    public final ViewHolderBinder<PurchaseOffer> onItemViewClickListener;

    public DashboardItemViewHolder(View view, ViewHolderBinder<PurchaseOffer> onItemViewClickListener) {
        super(view);
        this.onItemViewClickListener = onItemViewClickListener;
    }

    @Override
    public void bind(final Object value) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getAdapterPosition() != -1) {
                    onItemViewClickListener.bind(getAdapterPosition(), (PurchaseOffer) value, view);
                }
            }
        });
    }
}
