/*
 * Search screen. A SearchController placed in the layout's container reports query events back to
 * this activity, which passes them to a WordListViewModel. The view model's search-result LiveData
 * comes back through StateObserver into updateData. updateData hands each LceState to the
 * LceLayout and gives its data list to a lazily built DashboardController. Each row delegate in
 * that adapter sends its clicks either to the view model or to another screen. searchController,
 * lceDelegate and connectivityChecker are assigned during onCreate, and reading any of them before
 * that throws an uninitialized-property exception.
 */
package com.torroro.words.screen.search;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.domain.model.WordWithLessons;
import com.torroro.words.domain.model.word.Lesson;
import com.torroro.words.domain.model.word.Word;
import com.torroro.words.screen.create.LessonCreationActivity;
import com.torroro.words.screen.lessondetails.TrainDetailsActivity;
import com.torroro.words.screen.purchase.PurchaseActivity;

import java.util.HashMap;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.AdapterDelegate;
import unnamed.BaseViewModelActivity;
import unnamed.BottomSheetItem;
import unnamed.ConnectivityChecker;
import unnamed.ControllerScope;
import unnamed.DashboardController;
import unnamed.DslBuilder;
import unnamed.LceAnimator;
import unnamed.LceLayout;
import unnamed.LceState;
import unnamed.LessonItemDelegate;
import unnamed.LessonPickerDialog;
import unnamed.LiveDataBinder;
import unnamed.MessageBuilder;
import unnamed.SearchController;
import unnamed.SearchEmptyDelegate;
import unnamed.SearchHeaderDelegate;
import unnamed.SearchLoadingDelegate;
import unnamed.SearchMoreDelegate;
import unnamed.TextToSpeechManager;
import unnamed.ViewIds;
import unnamed.WordActionListener;
import unnamed.WordItemDelegate;
import unnamed.WordListViewModel;
import kotlin.jvm.functions.Function2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SearchActivity extends BaseViewModelActivity<WordListViewModel> implements SearchController.SearchListener {
    /**
     * Static factory that builds the Intent for this screen; callers use
     * intentFactory.createIntent(context).
     */
    public static final IntentFactory intentFactory = new IntentFactory(null);
    /**
     * Assigned in onCreate; every read goes through a null check that throws instead of returning
     * null, so any use before onCreate fails loudly.
     */
    public SearchController searchController;
    /**
     * Built in onCreate around the recycler view, progress bar and empty-view container;
     * updateData throws if a search state arrives before it exists.
     */
    public LceLayout lceDelegate;
    /**
     * Assigned in setupRecyclerView; the lesson start action samples its isConnected value at
     * click time and passes it to the view model.
     */
    public ConnectivityChecker connectivityChecker;
    /**
     * Read only through getTextToSpeechManager, which throws while this field is null.
     */
    public TextToSpeechManager textToSpeechManager;
    /**
     * View id to view, created on the first findViewCached call.
     */
    public HashMap viewCache;
    /**
     * Holds the single adapter instance; it is built by createAdapter on the first getAdapter
     * call, and that build also reads getViewModel().getDisplayOptions().
     */
    public final Lazy adapterLazy = LazyKt.lazy(new AdapterInitializer());
    public final Integer layoutRes = Integer.valueOf(com.torroro.words.R.layout.activity_search);

    public static final class IntentFactory {
        public IntentFactory() {
        }

        public IntentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Throws if context is null; otherwise returns an explicit Intent for SearchActivity with
         * no extras.
         */
        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "requireContext");
            return new Intent(context, SearchActivity.class);
        }
    }

    public final class AdapterInitializer extends Lambda<DashboardController> implements Function0<DashboardController> {
        public AdapterInitializer() {
            super(0);
        }

        @Override
        public final DashboardController invoke() {
            // Runs once, from adapterLazy, to build the adapter through the static bridge.
            return SearchActivity.buildAdapterOf(SearchActivity.this);
        }
    }

    @Override
    public Integer getLayoutResourceId() {
        return this.layoutRes;
    }

    /**
     * Calls findViewById at most once per id while the view is found. A null result is stored as
     * well, but null is treated as a miss, so an id with no view is looked up again on every call.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Static accessor used by the inner listeners; throws rather than returning null if onCreate
     * has not yet assigned the controller.
     */
    public static final SearchController getSearchController(SearchActivity activity) {
        SearchController controller = activity.searchController;
        if (controller != null) {
            return controller;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchController");
        throw null;
    }

    public static final ConnectivityChecker getConnectivityChecker(SearchActivity activity) {
        ConnectivityChecker checker = activity.connectivityChecker;
        if (checker != null) {
            return checker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("connectivityChecker");
        throw null;
    }

    /**
     * Every call returns the same DashboardController; the first call triggers createAdapter.
     */
    public final DashboardController getAdapter() {
        return (DashboardController) this.adapterLazy.getValue();
    }

    public final TextToSpeechManager getTextToSpeechManager() {
        TextToSpeechManager manager = this.textToSpeechManager;
        if (manager != null) {
            return manager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("textToSpeechManager");
        throw null;
    }

    public static final DashboardController buildAdapterOf(SearchActivity searchActivity) {
        return searchActivity.createAdapter();
    }

    /**
     * Creates the DashboardController and registers its row delegates inside AdapterConfigurer:
     * load-more, header, empty, loading, lesson rows and word rows. The delegates are added in
     * that order. Every listener reads the view model and the controllers at click time, not at
     * build time. The one exception is the display options handed to WordItemDelegate, which are
     * read once during the build.
     */
    public final DashboardController createAdapter() {
        DslBuilder<Object, AdapterDelegate> dslBuilder = new DashboardController();

        final class AdapterConfigurer extends Lambda implements Function1 {
            AdapterConfigurer() {
                super(1);
            }

            public final void configure(ControllerScope<Object, AdapterDelegate> receiver) {
                Intrinsics.checkNotNullParameter(receiver, "$receiver");
                // The load-more row asks the view model for the next results of the query the
                // controller holds at the moment of the click.
                receiver.add(new SearchMoreDelegate(SearchActivity.this, new ItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object item, View view) {
                        Intrinsics.checkNotNullParameter(view, "view");
                        SearchActivity.this.getViewModel().loadMore(SearchActivity.getSearchController(SearchActivity.this).getQuery());
                    }
                }));
                receiver.add(new SearchHeaderDelegate(SearchActivity.this));
                receiver.add(new SearchEmptyDelegate(SearchActivity.this));
                receiver.add(new SearchLoadingDelegate(SearchActivity.this));

                // Blocked lessons lead to the purchase screen instead of starting
                final class LessonStartAction extends Lambda implements Function1 {
                    LessonStartAction() {
                        super(1);
                    }

                    /**
                     * For a lesson that is not blocked, the connectivity state is sampled at this
                     * moment and passed along with the lesson.
                     */
                    public final void start(Lesson lesson) {
                        Intrinsics.checkNotNullParameter(lesson, "lesson");
                        if (lesson.isBlocked()) {
                            PurchaseActivity.Companion.start(SearchActivity.this);
                        } else {
                            SearchActivity.this.getViewModel().startLesson(lesson, SearchActivity.getConnectivityChecker(SearchActivity.this).isConnected());
                        }
                    }

                    @Override
                    public Object invoke(Object o) {
                        start((Lesson) o);
                        return Unit.INSTANCE;
                    }
                }
                // Tapping the row opens the lesson details, while LessonStartAction, passed as the
                // third argument, handles the start request.
                receiver.add(new LessonItemDelegate(SearchActivity.this, new ItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object item, View view) {
                        Intrinsics.checkNotNullParameter(view, "view");
                        Lesson lesson = (Lesson) item;
                        TrainDetailsActivity.Companion.start(SearchActivity.this, lesson);
                    }
                }, new LessonStartAction()));

                final class SpeakAction extends Lambda implements Function2 {
                    SpeakAction() {
                        super(2);
                    }

                    @Override
                    public Object invoke(Object o, Object o1) {
                        speak((String) o, (String) o1);
                        return Unit.INSTANCE;
                    }

                    /**
                     * Speech is posted through a Handler created on the calling thread, so it runs
                     * on that thread's looper after the current callback returns rather than
                     * inside it.
                     */
                    public final void speak(String value, String language) {
                        Intrinsics.checkNotNullParameter(value, "value");
                        new Handler().post(new Runnable() {
                            @Override
                            public final void run() {
                                // 4 is the default mask for the third argument
                                TextToSpeechManager.speak$default(SearchActivity.this.getTextToSpeechManager(), value, language, null, 4, null);
                            }
                        });
                    }
                }
                // Word rows get the speak action, a listener that routes every word action, and
                // the display options read from the view model at build time.
                receiver.add(new WordItemDelegate(SearchActivity.this, new SpeakAction(), new WordActionListener() {
                    @Override
                    public void onCheckedChanged(Word word, boolean checked) {
                        Intrinsics.checkNotNullParameter(word, "word");
                        SearchActivity.this.getViewModel().toggleWordChecked(word);
                    }

                    @Override
                    public void onWordClicked(Word word) {
                        Intrinsics.checkNotNullParameter(word, "word");
                        SearchActivity.this.getViewModel().handleWordClick(word);
                    }

                    @Override
                    public void onResetClicked(Word word) {
                        Intrinsics.checkNotNullParameter(word, "word");
                        // Reset is keyed by the word's id only.
                        SearchActivity.this.getViewModel().resetWord(word.getId());
                    }

                    @Override
                    public boolean isPremium() {
                        return SearchActivity.this.getViewModel().isPremium();
                    }

                    @Override
                    public void onCopyClicked(Word word) {
                        Intrinsics.checkNotNullParameter(word, "word");
                        // Shows the lesson picker filled with the view model's lessons. Picking an
                        // item copies the word into that lesson and shows a success message. The
                        // picked item's data must be a non-null Lesson: checkNotNull throws on
                        // null, and the cast fails on any other type.
                        new LessonPickerDialog(SearchActivity.this, SearchActivity.this.getViewModel().getLessons(), new ItemClickListener() {
                            @Override
                            public void onItemClick(int position, Object item, View view) {
                                Intrinsics.checkNotNullParameter(view, "view");
                                BottomSheetItem sheetItem = (BottomSheetItem) item;
                                WordListViewModel viewModel = SearchActivity.this.getViewModel();
                                Object data = sheetItem.getData();
                                Intrinsics.checkNotNull(data);
                                viewModel.copyWordToLesson(word, ((Lesson) data).getId());
                                MessageBuilder messageBuilder = new MessageBuilder(SearchActivity.this);
                                messageBuilder.success();
                                messageBuilder.setMessage(com.torroro.words.R.string.word_copied);
                                messageBuilder.show();
                            }
                        }).show();
                    }

                    @Override
                    public void onDeleteClicked(Word word) {
                        Intrinsics.checkNotNullParameter(word, "word");
                        SearchActivity.this.getViewModel().deleteWord(word.getId());
                    }

                    @Override
                    public void onRemoveFromStudyClicked(WordWithLessons word) {
                        Intrinsics.checkNotNullParameter(word, "word");
                        // Removal from study goes through a confirmation dialog, whereas delete
                        // and reset call the view model at once.
                        SearchActivity.this.showRemoveDialog(word);
                    }

                    @Override
                    public void onEditClicked(WordWithLessons word) {
                        Intrinsics.checkNotNullParameter(word, "word");
                        // Opens the creation screen in edit mode for the word's first lesson;
                        // CollectionsKt.first throws NoSuchElementException if the word has no
                        // lessons.
                        LessonCreationActivity.Companion.startEdit(SearchActivity.this, CollectionsKt.first(word.getLessons()).getId(),
                                word.getWord().getId());
                    }
                }, SearchActivity.this.getViewModel().getDisplayOptions()));
            }

            @Override
            public Object invoke(Object o) {
                configure((ControllerScope) o);
                return Unit.INSTANCE;
            }
        }

        // Runs the configurer against the controller, then returns that same object cast back to
        // DashboardController.
        dslBuilder.configure(new AdapterConfigurer());
        return (DashboardController) dslBuilder;
    }

    /**
     * Static bridge that lets StateObserver reach updateData on its receiver.
     */
    public static final void forwardLceState(SearchActivity searchActivity, LceState lceState) {
        searchActivity.updateData(lceState);
    }

    /**
     * Also assigns connectivityChecker, which the lesson start action needs. The item animator is
     * set to null before the adapter is attached, and getAdapter here is what first builds the
     * adapter when onCreate runs.
     */
    public final void setupRecyclerView() {
        this.connectivityChecker = new ConnectivityChecker(this);
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        recyclerView.setItemAnimator(null);
        RecyclerView recyclerView2 = (RecyclerView) findViewCached(ViewIds.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
        recyclerView2.setAdapter(getAdapter());
    }

    @Override
    public WordListViewModel createViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(WordListViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th\u2026, factory)[T::class.java]");
        WordListViewModel wordListViewModel = (WordListViewModel) viewModel;

        final class StateObserver extends FunctionReference implements Function1 {
            StateObserver(SearchActivity activity) {
                super(1, activity, SearchActivity.class, "updateData", "updateData(Lcom/torroro/lce/LceState;)V", 0);
            }

            @Override
            public Object invoke(Object o) {
                update((LceState) o);
                return Unit.INSTANCE;
            }

            public final void update(LceState<? extends List<? extends Object>> state) {
                Intrinsics.checkNotNullParameter(state, "p1");
                // The receiver is the activity passed to the FunctionReference constructor, which
                // is why the cast to SearchActivity holds.
                SearchActivity.forwardLceState((SearchActivity) receiver, state);
            }
        }

        LiveDataBinder.bind(this, wordListViewModel.getSearchResult(), new StateObserver(this));
        return wordListViewModel;
    }

    /**
     * Only the positive button calls removeFromStudy; the negative button has no listener and just
     * dismisses the dialog.
     */
    public final void showRemoveDialog(WordWithLessons wordWithLessons) {
        Intrinsics.checkNotNullParameter(wordWithLessons, "word");
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);
        dialogBuilder.setMessage(com.torroro.words.R.string.dialog_word_remove_from_study);
        dialogBuilder.setPositiveButton(getString(com.torroro.words.R.string.dialog_yes), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                SearchActivity.this.getViewModel().removeFromStudy(wordWithLessons);
            }
        });
        dialogBuilder.setNegativeButton(getString(com.torroro.words.R.string.dialog_no), null);
        dialogBuilder.create().show();
    }

    /**
     * Applies one search state in two steps: the LCE layout shows the views for that state, then
     * the adapter gets the state's data list as its items. Throws if onCreate has not built
     * lceDelegate yet.
     */
    public final void updateData(LceState<? extends List<? extends Object>> lceState) {
        LceLayout lceLayout = this.lceDelegate;
        if (lceLayout != null) {
            lceLayout.showState(lceState);
            getAdapter().setItems(lceState.getData());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("lceDelegate");
        throw null;
    }

    /**
     * Every query text change is forwarded straight to the view model's search, with only the
     * query supplied.
     */
    @Override
    public void onSearchQueryChanged(String query) {
        // 2 is the default mask for the second argument
        WordListViewModel.search$default(getViewModel(), query, false, 2, null);
    }

    /**
     * When the controller reports that a search is starting, any search already running in the
     * view model is cancelled.
     */
    @Override
    public void onSearchStarted() {
        getViewModel().cancelSearch();
    }

    /**
     * Submitting the search closes the screen through onBackPressed, so it gets the same fade
     * transition; the submitted query is only null-checked.
     */
    @Override
    public void onSearchAction(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        onBackPressed();
    }

    /**
     * The fade animation pair is applied after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(com.torroro.words.R.anim.activity_fade_in, com.torroro.words.R.anim.activity_fade_out);
    }

    /**
     * The order of steps matters. The controller and the LceLayout both need views from the
     * layout. setupRecyclerView assigns connectivityChecker and attaches the adapter. In the
     * LceLayout call, mask 8 leaves the null fourth argument at its default.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RelativeLayout relativeLayout = (RelativeLayout) findViewCached(ViewIds.container);
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "container");
        // The activity is passed both as the context and as the SearchListener, so query, start,
        // action and focus events return to the overrides below.
        this.searchController = new SearchController(this, relativeLayout, this);
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        this.lceDelegate = new LceLayout(decorView, recyclerView, (ContentLoadingProgressBar) findViewCached(ViewIds.progressBar), null, (LinearLayout) findViewCached(ViewIds.emptyViewContainer), new LceAnimator(), 8, null);
        setupRecyclerView();
        ActivityHelper.setup(this, this, true);
    }

    /**
     * Cancels any search the controller still holds when the activity is destroyed; throws if
     * onCreate never assigned the controller.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SearchController controller = this.searchController;
        if (controller != null) {
            controller.cancelPendingSearch();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("searchController");
            throw null;
        }
    }

    /**
     * Focus is requested only when the activity is not finishing, so leaving the screen does not
     * refocus the search field.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFinishing()) {
            SearchController controller = this.searchController;
            if (controller != null) {
                controller.requestSearchFocus(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("searchController");
                throw null;
            }
        }
    }

    /**
     * Replaces the list's touch listener on each focus change. With focus, TouchBlocker returns
     * false and touches reach the list; without focus, it returns true and every touch is
     * consumed.
     */
    @Override
    public void onFocusChanged(boolean focused) {
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.recyclerView);
        recyclerView.setOnTouchListener(new TouchBlocker(focused));
    }
}
