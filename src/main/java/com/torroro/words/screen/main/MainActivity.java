/*
 * Hosts the main screen: a bottom navigation bar and a swipe-off view pager that a TabController
 * drives over the five tab fragments from buildTabs. onCreate builds the controller and gets the
 * ScreenPresenter through vmFactory, then starts it. It then selects the tab given in the
 * launching intent's "current_tab_extra" and forwards connectivity changes to the presenter. The
 * DashboardRouter callbacks turn into tab selections or a settings launch. The controller and
 * presenter exist only after onCreate assigns them; before that, the callbacks and accessors throw
 * an uninitialized-property exception.
 */
package com.torroro.words.screen.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.torroro.ui.widget.SwipeOffViewPager;
import com.torroro.words.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.CatalogFragment;
import unnamed.ConnectivityLiveData;
import androidx.core.content.ContextCompat;
import unnamed.DashboardFragment;
import unnamed.DashboardRouter;
import unnamed.LanguageSelectionHolder;
import unnamed.MyWordsFragment;
import unnamed.ProfileFragment;
import unnamed.ScreenPresenter;
import unnamed.StatisticsFragment;
import unnamed.TabController;
import unnamed.TabItem;
import unnamed.ViewIds;
import androidx.lifecycle.Observer;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModel;
import kotlin.LazyThreadSafetyMode;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Lambda;

public final class MainActivity extends AppCompatActivity implements DashboardRouter,
        LanguageSelectionHolder {
    /**
     * Must be assigned before onCreate runs; onCreate throws an uninitialized-property exception
     * while it is null.
     */
    public ViewModelProvider.Factory vmFactory;
    /**
     * Tab number from the launching intent, read on first access and reused afterwards; it is null
     * when the intent has no "current_tab_extra".
     */
    public final Lazy currentTabLazy;
    public TabController controller;
    /**
     * Maps a view id to its View; created on the first lookup by _$_findCachedViewById.
     */
    public HashMap viewCache;
    public ScreenPresenter viewModel;
    /**
     * Builds launch intents for this activity; see createIntent for how flags and the tab extra
     * are applied.
     */
    public static final IntentFactory Companion = new IntentFactory(null);

    public MainActivity() {
        // Lazily reads the tab requested by the launching intent
        final class CurrentTabInitializer extends Lambda<Integer> implements Function0<Integer> {
            public CurrentTabInitializer() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                return (Integer) MainActivity.this.getIntent().getSerializableExtra("current_tab_extra");
            }
        }
        CurrentTabInitializer initializer = new CurrentTabInitializer();
        // NONE means no locking; the extra is read at the first getValue call, which getInitialTab
        // makes from onCreate.
        currentTabLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    @Override
    public void openCatalog() {
        TabController tabController = this.controller;
        if (tabController != null) {
            // 2 is the number buildTabs gives the catalog TabItem, not its list position (third).
            tabController.selectTab(2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
        }
    }

    @Override
    public void openStatistics() {
        TabController tabController = this.controller;
        if (tabController != null) {
            // 4 is the number buildTabs gives the statistics TabItem.
            tabController.selectTab(4);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
        }
    }

    /**
     * Words are added by taking lessons from the catalog, so the dashboard's "add words" opens
     * the catalog tab.
     */
    @Override
    public void openAddWords() {
        openCatalog();
    }

    /**
     * The dashboard's "Goal of the day" card opens the settings scrolled to the daily goal, where
     * the user changes it.
     */
    @Override
    public void openReview() {
        com.torroro.words.screen.settings.SettingsActivity.Companion.start(this, true);
    }

    /**
     * Looks a view up once and serves later calls from viewCache; a null result is stored, but get
     * then returns null, so that id is looked up again on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Builds the tabs in display order: dashboard, my lessons, catalog, statistics, profile. Each
     * pairs a title and selector icon with a tab number and a fragment class. The numbers are not
     * list positions: my lessons is second but numbered 3, and catalog is third but numbered 2.
     * openCatalog and openStatistics pass these same numbers to selectTab.
     */
    public final List<TabItem<Fragment>> buildTabs() {
        TabItem dashboardTab = new TabItem<>(this.getString(R.string.dashboard_fragment_title),
                ContextCompat.getDrawable(this, R.drawable.ic_rocket_selector), 1, DashboardFragment
                        .class);
        TabItem myLessonsTab = new TabItem<>(this.getString(R.string.my_lessons_fragment_title),
                ContextCompat.getDrawable(this, R.drawable.ic_my_words_selector), 3,
                MyWordsFragment.class);
        TabItem catalogTab = new TabItem<>(this.getString(R.string.catalog_fragment_title),
                ContextCompat.getDrawable(this, R.drawable.ic_list_selector), 2, CatalogFragment
                        .class);
        TabItem statisticsTab = new TabItem<>(this.getString(R.string.statistics_fragment_title),
                ContextCompat.getDrawable(this, R.drawable.ic_statistics_selector), 4,
                StatisticsFragment.class);
        TabItem settingsTab = new TabItem<>(this.getString(R.string.profile_title),
                ContextCompat.getDrawable(this, R.drawable.ic_settings_selector), 5,
                ProfileFragment.class);
        ArrayList<TabItem<Fragment>> tabs = new ArrayList<>();
        tabs.add(dashboardTab);
        tabs.add(myLessonsTab);
        tabs.add(catalogTab);
        tabs.add(statisticsTab);
        tabs.add(settingsTab);
        return tabs;
    }

    /**
     * Returns null when the intent carried no tab, and onCreate then selects nothing.
     */
    public final Integer getInitialTab() {
        return (Integer)this.currentTabLazy.getValue();
    }

    public final ScreenPresenter getViewModel() {
        ScreenPresenter presenter = this.viewModel;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
        }

        return presenter;
    }

    public final void configureNavigationBar() {
        Window navigationWindow = this.getWindow();
        Intrinsics.checkNotNullExpressionValue(navigationWindow, "window");
        navigationWindow.setNavigationBarColor(ContextCompat.getColor(this, R.color
                .navigation_bar_color));
        Resources res = this.getResources();
        Intrinsics.checkNotNullExpressionValue(res, "resources");
        // Masks uiMode down to its night bits so the value can be compared directly with the night
        // constants.
        int mode = res.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Dark navigation bar icons unless night mode is on
        if ((mode == Configuration.UI_MODE_NIGHT_UNDEFINED || mode == Configuration.UI_MODE_NIGHT_NO) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = this.getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            View decor = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decor, "window.decorView");
            // The light-navigation-bar flag is only honoured from API 26, hence the version check.
            // setSystemUiVisibility replaces the decor view's flags with this single flag.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

    }

    @Override
    public void onBackPressed() {
        TabController tabController = this.controller;
        if (tabController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
        }

        // Back finishes the activity only when the controller says it should exit.
        // super.onBackPressed is never called, so otherwise this method does nothing more.
        if (tabController.shouldExit()) {
            this.finish();
        }

    }

    @Override
    public void onCreate(Bundle backup) {
        super.onCreate(backup);
        this.setContentView(R.layout.activity_main);
        // Views can be looked up only after setContentView has inflated the layout.
        AHBottomNavigation bottomNavBar = (AHBottomNavigation)this._$_findCachedViewById(ViewIds.bottomNavigation);
        Intrinsics.checkNotNullExpressionValue(bottomNavBar, "bottomNavigation");
        SwipeOffViewPager pager = (SwipeOffViewPager)this._$_findCachedViewById(ViewIds.viewPager);
        Intrinsics.checkNotNullExpressionValue(pager, "viewPager");
        List<TabItem<Fragment>> tabs = this.buildTabs();
        // The controller must exist before the initial-tab selection below and before any
        // DashboardRouter callback.
        this.controller = new TabController(this, bottomNavBar, pager, tabs);
        ViewModelProvider.Factory factory = this.vmFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
            throw null;
        }

        // Throws before reaching here if vmFactory was never assigned; the provider returns the
        // same ScreenPresenter instance for this activity across later calls.
        ViewModel model = ViewModelProviders.of(this, factory).get(ScreenPresenter.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProviders.of(th\u2026ainViewModel::class.java]");
        ScreenPresenter vm = (ScreenPresenter)model;
        this.viewModel = vm;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
        }

        // The presenter is started before the initial tab is selected.
        vm.start();
        Integer initialTab = this.getInitialTab();
        if (initialTab != null) {
            // For example, an intent built with currentTab 4 lands on the statistics tab.
            int tab = initialTab.intValue();
            TabController tabController = this.controller;
            if (tabController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            }

            tabController.selectTab(tab);
        }

        this.configureNavigationBar();
        // Observed with this activity as lifecycle owner; each emitted Pair goes to
        // applyAccessState.
        new ConnectivityLiveData(this).observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                this.applyAccessState((Pair) value);
            }

            public final void applyAccessState(Pair<Boolean, Boolean> pair) {
                // Only the pair's first Boolean is forwarded to the presenter's updateAccess.
                boolean canUpdate = pair.getFirst().booleanValue();
                pair.getSecond().booleanValue();
                MainActivity.this.getViewModel().updateAccess(canUpdate);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, not just once in onCreate.
        ActivityHelper.configureStatusBar(this, this, true);
    }

    public static final class IntentFactory {
        public IntentFactory() {
        }

        public IntentFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each set bit in mask replaces a parameter with its default. Bit 2 sets flags to
         * CLEAR_TOP | SINGLE_TOP, and bit 4 sets currentTab to 0. For example, mask 6 replaces
         * both, while mask 2 keeps the caller's currentTab.
         */
        public static Intent createIntentWithDefaults$default(MainActivity.IntentFactory factory, Context context, Integer flags, Integer currentTab, int mask, Object unused) {
            if ((mask & 2) != 0) {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
            }

            if ((mask & 4) != 0) {
                currentTab = 0;
            }

            return factory.createIntent(context, flags, currentTab);
        }

        /**
         * Flags are applied only when non-null and positive, so null or 0 leaves the intent's
         * flags unset. currentTab is always put as the extra, even when null.
         */
        public final Intent createIntent(Context context, Integer flags, Integer currentTab) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, MainActivity.class);
            if (flags != null && flags > 0) {
                intent.setFlags((int)flags);
            }

            intent.putExtra("current_tab_extra", currentTab);
            return intent;
        }
    }
}
