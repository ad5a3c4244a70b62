package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.torroro.words.R;
import com.torroro.words.screen.statistics.goal.StatisticsGoalWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The statistics tab (AppComponent's InfoFragment): the streak of days the goal was reached, the
 * last seven days against the goal, today's minutes and words, and the words learned per week,
 * month or year with their chart. Statistics load while the tab is shown, so a lesson finished
 * meanwhile shows when the user comes back.
 */
public final class StatisticsFragment extends BaseViewModelFragment<StatisticsViewModel> implements Injectable {

    @Override
    public StatisticsViewModel initViewModel() {
        StatisticsViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(StatisticsViewModel.class);
        viewModel.getStatisticsLiveData().observe(this, new Observer<List<Object>>() {
            @Override
            public void onChanged(List<Object> items) {
                bindStatistics(items);
            }
        });
        return viewModel;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_statistics;
    }

    /** Binds the words card (counts, bar, summary, chart) and reports the week, month and year toggles. */
    public StatisticsSummaryHolder summaryHolder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MaterialButtonToggleGroup intervalGroup = view.findViewById(R.id.intervalGroup);
        intervalGroup.check(R.id.btnWeek);
        summaryHolder = new StatisticsSummaryHolder(view, new Function1<TimePeriod, Unit>() {
            @Override
            public Unit invoke(TimePeriod interval) {
                if (interval != getViewModel().interval) {
                    getViewModel().setInterval(interval);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().loadStatistics();
    }

    @Override
    public void onPause() {
        super.onPause();
        getViewModel().disposeStatistics();
    }

    /** Binds each block of the list by its type; a block missing from the list hides. */
    public void bindStatistics(List<Object> items) {
        View root = getView();
        if (root == null || items == null) {
            return;
        }
        boolean hasWords = false;
        for (Object item : items) {
            if (item instanceof GoalStatistic) {
                bindGoal(root, (GoalStatistic) item);
            } else if (item instanceof TodayStatistic) {
                bindToday(root, (TodayStatistic) item);
            } else if (item instanceof StatisticWords) {
                hasWords = true;
                bindWords(root, (StatisticWords) item);
            }
        }
        root.findViewById(R.id.wordsContainer).setVisibility(hasWords ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.statisticsNoData).setVisibility(hasWords ? View.GONE : View.VISIBLE);
    }

    public void bindGoal(View root, GoalStatistic goal) {
        TextView streak = root.findViewById(R.id.streakValue);
        streak.setText(getResources().getQuantityString(R.plurals.statistics_streak_days,
                goal.getStreakDays(), goal.getStreakDays()));
        StatisticsGoalWidget goalWidget = root.findViewById(R.id.goalWidget);
        goalWidget.setData(new ArrayList<GoalItem>(goal.getWeekProgress()));
    }

    public void bindToday(View root, TodayStatistic today) {
        TextView minutes = root.findViewById(R.id.todayMinute);
        minutes.setText(getString(R.string.statistics_today_minutes,
                String.format(Locale.getDefault(), "%.1f", today.getMinutes()), today.getGoalMinutes()));
        TextView words = root.findViewById(R.id.todayWords);
        words.setText(getString(R.string.statistics_today_words, today.getWords(), today.getWordsGoal()));
    }

    public void bindWords(View root, StatisticWords words) {
        summaryHolder.bind(words);
    }

}
