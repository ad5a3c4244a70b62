/*
 * Fills a statistics card from a StatisticWords value: three counts as text, a stacked progress
 * bar, a formatted summary line and a bar chart. Views are found once through findCachedView and
 * reused across binds. On the first bind only, the week, month and year toggle buttons get
 * listeners that pass the chosen TimePeriod to the function given to the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.torroro.words.R;
import com.torroro.words.screen.statistics.widgets.StatisticsBarChart;
import com.torroro.words.widget.StackedHorizontalProgressBar;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StatisticsSummaryHolder extends BaseViewHolder<StatisticWords> {
    public HashMap viewCache;
    public final Function1<TimePeriod, Unit> listener;
    /**
     * Set on the first bind so later binds of this holder do not stack extra toggle listeners.
     */
    private boolean toggleListenersAdded;

    public final Function1<TimePeriod, Unit> getListener() {
        return listener;
    }

    // Looks up views inside the container view once and caches them by id
    public View findCachedView(int i) {
        // Keys are the view ids. A lookup that finds nothing stores null, so that id is searched
        // again on the next call, and a null container returns null without caching.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void bind(StatisticWords statisticsData) {
        Intrinsics.checkNotNullParameter(statisticsData, "value");
        TextView textView = (TextView) findCachedView(ViewIds.inProgressValue);
        Intrinsics.checkNotNullExpressionValue(textView, "inProgressValue");
        textView.setText(String.valueOf(statisticsData.getInProgressCount()));
        TextView textView2 = (TextView) findCachedView(ViewIds.learnedValue);
        Intrinsics.checkNotNullExpressionValue(textView2, "learnedValue");
        textView2.setText(String.valueOf(statisticsData.getLearnedCount()));
        TextView textView3 = (TextView) findCachedView(ViewIds.alreadyKnewValue);
        Intrinsics.checkNotNullExpressionValue(textView3, "alreadyKnewValue");
        textView3.setText(String.valueOf(statisticsData.getAlreadyKnewCount()));
        // Percent learned, reused for the progress bar and the summary: 30 learned of a total of
        // 120 gives 0.25 x 100 = 25. With a total of 0 and no learned words, 0/0 is NaN and
        // Math.round returns 0.
        int round = Math.round((((float) statisticsData.getLearnedCount()) / ((float) statisticsData.getTotalCount())) * 100);
        StackedHorizontalProgressBar stackedHorizontalProgressBar = (StackedHorizontalProgressBar) findCachedView(ViewIds.stackedProgressBar);
        Intrinsics.checkNotNullExpressionValue(stackedHorizontalProgressBar, "stackedProgressBar");
        // The primary progress is the in-progress share and the secondary is the learned share; 45
        // of 120 is 37.5, which Math.round turns into 38.
        stackedHorizontalProgressBar.setProgress(Math.round((((float) statisticsData.getInProgressCount()) / ((float) statisticsData.getTotalCount())) * 100));
        StackedHorizontalProgressBar stackedHorizontalProgressBar2 = (StackedHorizontalProgressBar) findCachedView(ViewIds.stackedProgressBar);
        Intrinsics.checkNotNullExpressionValue(stackedHorizontalProgressBar2, "stackedProgressBar");
        stackedHorizontalProgressBar2.setSecondaryProgress(round);
        TextView textView4 = (TextView) findCachedView(ViewIds.summaryValue);
        Intrinsics.checkNotNullExpressionValue(textView4, "summaryValue");
        // Format arguments in order: total, already-knew count, already-knew percent, in-progress
        // count, learned count, learned percent; the two percents are passed as strings.
        textView4.setText(getContext().getString(R.string.dashboard_summary_statistics, new Object[]{Integer.valueOf(statisticsData.getTotalCount()), Integer.valueOf(statisticsData.getAlreadyKnewCount()), String.valueOf(Math.round((((float) statisticsData.getAlreadyKnewCount()) / ((float) statisticsData.getTotalCount())) * 100)), Integer.valueOf(statisticsData.getInProgressCount()), Integer.valueOf(statisticsData.getLearnedCount()), String.valueOf(round)}));
        ((StatisticsBarChart) findCachedView(ViewIds.barChart)).setStatisticData(statisticsData.getStatisticData());
        // Without this guard, each rebind would add another listener per button and one check
        // would fire the callback several times.
        if (!toggleListenersAdded) {
            toggleListenersAdded = true;
            ((MaterialButton) findCachedView(ViewIds.btnWeek)).addOnCheckedChangeListener(new MaterialButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(MaterialButton button, boolean isChecked) {
                    // Unchecking a button sends nothing; only a change to checked reports its
                    // period.
                    if (isChecked) {
                        StatisticsSummaryHolder.this.getListener().invoke(TimePeriod.WEEK);
                    }
                }
            });
            ((MaterialButton) findCachedView(ViewIds.btnMonth)).addOnCheckedChangeListener(new MaterialButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(MaterialButton button, boolean isChecked) {
                    if (isChecked) {
                        StatisticsSummaryHolder.this.getListener().invoke(TimePeriod.MONTH);
                    }
                }
            });
            ((MaterialButton) findCachedView(ViewIds.btnYear)).addOnCheckedChangeListener(new MaterialButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(MaterialButton button, boolean isChecked) {
                    if (isChecked) {
                        StatisticsSummaryHolder.this.getListener().invoke(TimePeriod.YEAR);
                    }
                }
            });
        }
    }

    public StatisticsSummaryHolder(View view, Function1<? super TimePeriod, Unit> function1) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(function1, "statisticIntervalChanged");
        // Stored as the listener that the toggle callbacks invoke when a period is picked.
        this.listener = (Function1<TimePeriod, Unit>) function1;
    }
}
