package unnamed;

import android.view.View;
import android.widget.TextView;

import com.torroro.words.screen.statistics.goal.GoalProgressBar;

/**
 * One day of the goal row (item_statistic_goal), bound as StatisticsGoalWidget binds its columns:
 * the day's label, the share of the goal as the bar, and the star when the goal was reached.
 */
public final class StatisticGoalViewHolder extends BaseViewHolder<StatisticGoalItem> {

    public StatisticGoalViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(StatisticGoalItem item) {
        TextView title = getView().findViewById(ViewIds.title);
        title.setText(item.label().resolve(getContext()));
        GoalProgressBar progress = getView().findViewById(ViewIds.progress);
        progress.setProgress((int) item.progress());
        getView().findViewById(ViewIds.favoriteIcon).setVisibility(item.progress() == 100F ? View.VISIBLE : View.GONE);
    }
}
