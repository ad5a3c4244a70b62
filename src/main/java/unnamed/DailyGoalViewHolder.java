/*
 * Fills a dashboard progress card from a ProgressItem. bind sets the goal title and subtitle and
 * turns the day's progress into a battery-meter level and color. It also points the card's click
 * at the stored callback and shows three word counts through plural resources. Every view comes
 * through findCachedView, which fills a per-holder map from id to view on first use, so later
 * binds of a recycled holder skip findViewById.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.torroro.words.R;

import eo.view.batterymeter.BatteryMeterView;

import java.util.HashMap;

public final class DailyGoalViewHolder extends BaseViewHolder<ProgressItem> {
    public final Function0<Unit> onProgressClickListener;
    public final int accentColor;
    public final int greyColor;

    public DailyGoalViewHolder(View view, final Function0<Unit> onProgressClickListener) {
        super(view);
        this.onProgressClickListener = onProgressClickListener;

        View it = this.itemView;
        LayoutInflater.from(it.getContext());
        // Both colors are resolved once per holder, so bind only chooses between them.
        this.accentColor = StatusBarExtensionsKt.getColorFromRes(this.getContext(), R.color.colorAccent);
        this.greyColor = StatusBarExtensionsKt.getColorFromRes(this.getContext(), R.color.grey_500);
    }

    public final Function0<Unit> getOnProgressClickListener() {
        return this.onProgressClickListener;
    }

    /**
     * Once the current value reaches the max, the subtitle shows the rounded current value;
     * otherwise it shows what is left rounded up, e.g. max 10 and current 7.4 give ceil(2.6) = 3.
     */
    @Override
    public void bind(final ProgressItem value) {
        ((TextView) this.findCachedView(ViewIds.subtitle)).setText(
                value.getPurposeOfTheDay() >= value.getPurposeOfTheDayMax() ? this.getContext().getString(R.string.dashboard_goal_completed, MathKt.roundToInt(value.getPurposeOfTheDay()))
                        : this.getContext().getString(R.string.dashboard_goal, (int) Math.ceil(value.getPurposeOfTheDayMax() - value.getPurposeOfTheDay())));
        // Percent of the goal, clamped to 2..100 and rounded: 7.4 of 10 gives 74, 0 of 10 gives 2
        // so the meter never reads empty, 15 of 10 gives 100; levels above 30 take the accent
        // color, 30 or less grey.
        int progressLevel = MathKt.roundToInt(RangesKt.coerceAtLeast(RangesKt.coerceAtMost((value.getPurposeOfTheDay() / value.getPurposeOfTheDayMax()) * 100, 100F), 2F));
        ((BatteryMeterView) this.findCachedView(ViewIds.progress)).setChargeLevel(progressLevel);
        ((BatteryMeterView) this.findCachedView(ViewIds.progress)).setChargingColor(
                (progressLevel > 30 ? this.accentColor : this.greyColor));
        TextView textView = (TextView) this.findCachedView(ViewIds.title);
        textView.setText(this.getContext().getString(value.getPurposeOfTheDay() >= value.getPurposeOfTheDayMax() ? R.string.purpose_of_the_day_achieved : R.string.purpose_of_the_day));
        ((CardView) this.findCachedView(ViewIds.progressContainer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The callback is read through the getter at click time; a new listener object is
                // set on every bind.
                DailyGoalViewHolder.this.getOnProgressClickListener().invoke();
            }
        });
        textView = (TextView) this.findCachedView(ViewIds.wordsInProgressValue);
        // The count is passed both as the plural quantity and as the format argument, so 1 and 5
        // choose different plural forms and still print the number.
        textView.setText(
                this.getContext().getResources().getQuantityString(R.plurals.words_count, value.getProgressInfo().getWordsInProgress(), value.getProgressInfo().getWordsInProgress()));
        textView = (TextView) this.findCachedView(ViewIds.wordsLearnedValue);
        textView.setText(this.getContext().getResources().getQuantityString(R.plurals.words_count, value.getProgressInfo().getWordsLearned(), value.getProgressInfo().getWordsLearned()));
        textView = (TextView) this.findCachedView(ViewIds.wordsInQueueValue);
        textView.setText(this.getContext().getResources().getQuantityString(R.plurals.words_count, value.getProgressInfo().getWordsInQueue(), value.getProgressInfo().getWordsInQueue()));
    }

    /**
     * Stays null until the first lookup.
     */
    public HashMap viewCache;

    // Looks a view up by id once and caches it for later calls.
    public View findCachedView(int id) {
        if (viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        // A cached null counts as a miss, so an id that was not found is looked up again on the
        // next call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View it = getView();
            // Without a root view nothing is cached and null is returned, so a later call can
            // still succeed.
            if (it == null) {
                return null;
            }

            view = it.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }
}
