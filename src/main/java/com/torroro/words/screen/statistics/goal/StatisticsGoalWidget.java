/*
 * A horizontal row of goal indicators rebuilt from a list. setData clears the row and inflates one
 * item layout per GoalItem through createItemView, which fills in the title, a GoalProgressBar and
 * a favorite icon. The accent color is resolved once in the constructor and reused for the last
 * item's title.
 */
package com.torroro.words.screen.statistics.goal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.torroro.words.R;

import java.util.List;

import androidx.core.content.ContextCompat;
import unnamed.GoalItem;
import unnamed.ViewIds;

public final class StatisticsGoalWidget extends LinearLayout {
    public final LayoutInflater inflater;
    @ColorInt public final int accentColor;

    public StatisticsGoalWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatisticsGoalWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        accentColor = ContextCompat.getColor(context, R.color.colorAccent);
        setOrientation(HORIZONTAL);
    }

    public final View createItemView(GoalItem item, boolean lastItem) {
        // Passing false for attachToRoot lets setData add the view itself, while passing this
        // still gives the row's layout params.
        View itemView = inflater.inflate(R.layout.item_statistic_goal, this, false);
        TextView title = itemView.findViewById(ViewIds.title);
        title.setText(item.label().resolve(getContext()));
        GoalProgressBar progress = itemView.findViewById(ViewIds.progress);
        // The cast truncates, so 99.9 shows as 99, and the bar's color then depends on that
        // truncated value being over 50.
        progress.setProgress(((int) item.progress()));
        // The icon appears only when progress equals exactly 100F; a value of 99.99 keeps it
        // hidden.
        itemView.findViewById(ViewIds.favoriteIcon).setVisibility(item.progress() == 100F ? VISIBLE : GONE);
        if (lastItem) {
            TextView categoryTitle = itemView.findViewById(ViewIds.title);
            categoryTitle.setTextColor(accentColor);
        }
        return itemView;
    }

    public final void setData(final @NonNull List<GoalItem> values) {
        this.removeAllViews();

        int i = 0;
        for (GoalItem value : values) {
            // The index counter marks the final element: for a list of three, only i == 2 passes
            // true. An empty list leaves the row with no children.
            this.addView(createItemView(value, i == values.size() - 1));
            i++;
        }
        invalidate();
    }
}
