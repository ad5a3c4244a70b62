/*
 * Hosts the dashboard list and connects it to a view model that is scoped to this fragment.
 * initViewModel subscribes updateAdapter to the view model's content, and each delivered content
 * sets the list items and shows or hides the empty, progress and premium views. onViewCreated sets
 * up views and then asks for a load, so the adapter is attached before any content arrives. The
 * controller is built lazily, once per fragment instance, and registers one delegate per row kind,
 * each given callbacks that open screens through the router or activity starters. Looked-up views
 * are cached by id and the cache is cleared in onDestroyView.
 */
package unnamed;
import androidx.lifecycle.ViewModel;
import androidx.fragment.app.FragmentActivity;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.ViewModelProviders;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import com.torroro.words.domain.model.BrainStormingLessons;
import com.torroro.words.domain.model.LessonType;
import com.torroro.words.screen.learn.LearnActivity;
import com.torroro.words.screen.purchase.PurchaseActivity;
import com.torroro.words.screen.settings.SettingsActivity;
import com.torroro.words.screen.trainsDetails.TrainsDetailsActivity;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * The router type is what getCallback returns, and the view model type is what requireViewModel
 * returns; the static helpers below rely on both.
 */
public final class DashboardFragment extends CallbackFragment<DashboardRouter, DashboardViewModel> {
    /**
     * Holds the lazy delegate created in the constructor; its first getValue runs
     * createController, and later reads return the same controller. Because of this the controller
     * outlives view recreation within one fragment instance.
     */
    public final Lazy controllerLazy;
    
    /**
     * Becomes true on the first updateAdapter and is never reset here, so onResume only calls
     * onScreenResumed once content has been shown at least once.
     */
    public boolean contentLoaded;
    /**
     * Maps view ids, boxed as Integer, to views. It starts as null, findViewCached fills it and
     * clearViews empties it.
     */
    public HashMap viewCache;

    @Override
    public DashboardViewModel initViewModel() {
        // Uses the fragment's view model factory, so each call for this fragment returns the view
        // model stored for it instead of a fresh one.
        ViewModel model = ViewModelProviders.of(this, this.getViewModelFactory()).get(DashboardViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProviders.of(th…, factory)[T::class.java]");
        final DashboardViewModel viewModel = (DashboardViewModel) model;

        // Function object that wraps updateAdapter with this fragment as its receiver, so the
        // binder can call it with each emitted content value.
        final class UpdateAdapterReference extends FunctionReferenceImpl implements Function1 {
            public UpdateAdapterReference(DashboardFragment fragment) {
                super(1, fragment, DashboardFragment.class, "updateAdapter",
                        "updateAdapter(Lcom/torroro/words/screen/dashboard/DashboardVewModel$DashboardContent;)V", 0);
            }

            public final void updateContent(DashboardViewModel.DashboardContent p1) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                // Goes through the static accessor rather than calling updateAdapter directly; the
                // receiver is the fragment passed to the constructor.
                DashboardFragment.accessUpdateAdapter((DashboardFragment) this.receiver, p1);
            }

            @Override
            public Object invoke(Object o) {
                this.updateContent((DashboardViewModel.DashboardContent) o);
                return Unit.INSTANCE;
            }
        }
        // From here on, every content value the binder delivers from getContent reaches
        // updateAdapter.
        LiveDataBinder.observe(this, viewModel.getContent(), new UpdateAdapterReference(this));

        return viewModel;
    }

    /**
     * The static helpers below let the nested handler classes reach the router, the view model,
     * the controller builder and updateAdapter on a given fragment.
     */
    public static final DashboardRouter getRouter(DashboardFragment fragment) {
        return fragment.getCallback();
    }

    public static final DashboardViewModel getViewModel(DashboardFragment fragment) {
        return fragment.requireViewModel();
    }

    public static final DashboardController createController(DashboardFragment fragment) {
        return fragment.buildController();
    }

    public static final void accessUpdateAdapter(DashboardFragment fragment, DashboardViewModel.DashboardContent content) {
        fragment.updateAdapter(content);
    }

    /**
     * Needs an existing view hierarchy, because findViewCached returns null before onCreateView;
     * onViewCreated calls it at the right time.
     */
    public final void setupViews() {
        this.setHasOptionsMenu(true);
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        // A null item animator turns off RecyclerView change animations, so the rows swap at once
        // when setItems replaces the list.
        recyclerView.setItemAnimator((RecyclerView.ItemAnimator) null);
        RecyclerView listView = (RecyclerView) findViewCached(ViewIds.recyclerView);
        Intrinsics.checkNotNullExpressionValue(listView, "recyclerView");

        // This first getController call triggers the lazy build of the controller, which then
        // serves as the adapter.
        listView.setAdapter(this.getController());

        ((MaterialButton) findViewCached(ViewIds.addBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The add button and the add-words row both go through the router's openAddWords,
                // so both entry points behave the same.
                DashboardFragment.getRouter(DashboardFragment.this).openAddWords();
            }
        });
        ((CardView) findViewCached(ViewIds.settings)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SettingsActivity.Companion companion = SettingsActivity.Companion;
                Context context = DashboardFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                companion.start(context, false);
            }
        });
        ((CardView) findViewCached(ViewIds.premium)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PurchaseActivity.IntentFactory companion = PurchaseActivity.Companion;
                Context context = DashboardFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                companion.start(context);
            }
        });
    }

    /**
     * Example: empty content for a non-premium user makes the empty container and background
     * visible, hides the progress bar, shows the premium card and dims the list to 0.6 alpha.
     * Non-empty premium content hides all three views and shows the list at full alpha.
     */
    public final void updateAdapter(DashboardViewModel.DashboardContent content) {
        this.contentLoaded = true;
        // Hands the items to the controller, which is also the adapter set in setupViews, so the
        // rows redraw from them.
        this.getController().setItems(content.getItems());
        View emptyContainer = (CardView) findViewCached(ViewIds.emptyContainer);
        Intrinsics.checkNotNullExpressionValue(emptyContainer, "emptyContainer");
        emptyContainer.setVisibility(content.isEmpty() ? View.VISIBLE : View.GONE);
        View backgroundView = findViewCached(ViewIds.backgroundView);
        Intrinsics.checkNotNullExpressionValue(backgroundView, "backgroundView");
        backgroundView.setVisibility(content.isEmpty() ? View.VISIBLE : View.GONE);
        View progressBar = findViewCached(ViewIds.progressBar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        // The progress bar is hidden on every update whatever the content, since any delivered
        // content means loading has finished.
        progressBar.setVisibility(View.GONE);
        View premium = (CardView) this.findViewCached(ViewIds.premium);
        Intrinsics.checkNotNullExpressionValue(premium, "premium");
        premium.setVisibility(content.isPremium() ? View.GONE : View.VISIBLE);
        View recyclerView = (RecyclerView) findViewCached(ViewIds.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        recyclerView.setAlpha(content.isEmpty() ? 0.6F : 1.0F);
    }

    /**
     * Creates a DashboardController and configures it with ModelsBuilder, which adds six delegates
     * in this order: title, train row, review row, empty state, error and premium item. Each
     * delegate gets a Context and the callbacks it fires.
     */
    public final DashboardController buildController() {

        final class ModelsBuilder extends Lambda implements Function1 {
            public ModelsBuilder() {
                super(1);
            }

            /**
             * Runs inside the controller's configure call with the scope to add delegates to. The
             * variable named title holds a Context and is fetched again with requireContext before
             * each delegate.
             */
            public final void buildModels(ControllerScope<Object, AdapterDelegate> $receiver) {

                Intrinsics.checkNotNullParameter($receiver, "$receiver");
                Context title = DashboardFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(title, "requireContext()");
                // Two-argument callback that the title delegate calls with a view and a text; it
                // shows that text in a snackbar tied to the view.
                final class TooltipHandler extends Lambda implements Function2 {
                    public TooltipHandler() {
                        super(2);
                    }

                    @Override
                    public Object invoke(Object o, Object o1) {
                        this.showTooltip((View) o, (String) o1);
                        return Unit.INSTANCE;
                    }

                    public final void showTooltip(View view, String text) {
                        Intrinsics.checkNotNullParameter(view, "view");
                        Intrinsics.checkNotNullParameter(text, "text");
                        SnackbarHelper helper = SnackbarHelper.INSTANCE;
                        Context context = DashboardFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        SnackbarHelper.show$default(helper, context, view, text, null, 0L, 24, null);
                    }
                }
                TooltipHandler tooltipHandler = new TooltipHandler();
                $receiver.add(new DashboardTitleAdapterDelegate(title, tooltipHandler));
                title = DashboardFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(title, "requireContext()");
                // Zero-argument callback for the train row. When it runs it reads the lessons and
                // both option flags from the view model, so the dialog opens with their values at
                // that moment.
                final class BrainstormingOpener extends Lambda implements Function0 {
                    public BrainstormingOpener() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        this.openBrainstorming();
                        return Unit.INSTANCE;
                    }

                    public final void openBrainstorming() {
                        Context context = DashboardFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        List<BrainStormingLessons> lessons = DashboardFragment.getViewModel(DashboardFragment.this).getBrainstormingLessons();

                        // Writes each new selection of lesson types straight back to the view
                        // model.
                        final class LessonTypesHandler extends Lambda implements Function1 {
                            public LessonTypesHandler() {
                                super(1);
                            }

                            public final void onSelectionChanged(Set<? extends LessonType> it) {
                                Intrinsics.checkNotNullParameter(it, "it");
                                DashboardFragment.getViewModel(DashboardFragment.this).setSelectedLessonTypes(it);
                            }

                            @Override
                            public Object invoke(Object o) {
                                this.onSelectionChanged((Set) o);
                                return Unit.INSTANCE;
                            }
                        }
                        LessonTypesHandler selectionHandler = new LessonTypesHandler();
                        boolean primaryEnabled = DashboardFragment.getViewModel(DashboardFragment.this).isPrimaryOptionEnabled();
                        boolean secondaryEnabled = DashboardFragment.getViewModel(DashboardFragment.this).isSecondaryOptionEnabled();
                        // Each toggle in the dialog goes to the matching view model setter, so the
                        // flags read on the next opening reflect the user's last choice.
                        BooleanToggleListener toggleListener = new BooleanToggleListener() {
                            @Override
                            public void onPrimaryOptionChanged(boolean it) {
                                DashboardFragment.getViewModel(DashboardFragment.this).setPrimaryOptionEnabled(it);
                            }

                            @Override
                            public void onSecondaryOptionChanged(boolean it) {
                                DashboardFragment.getViewModel(DashboardFragment.this).setSecondaryOptionEnabled(it);
                            }
                        };
                        BrainstormingDialog dialog = new BrainstormingDialog(context, lessons, selectionHandler, primaryEnabled, secondaryEnabled, toggleListener);
                        dialog.show();
                    }
                }
                BrainstormingOpener brainstormingOpener = new BrainstormingOpener();
                // Click callback for the train row. A non-null lesson type starts LearnActivity
                // with that type, and null opens TrainsDetailsActivity instead.
                final class LessonClickHandler extends Lambda implements Function1 {
                    public LessonClickHandler() {
                        super(1);
                    }

                    public final void onLessonClicked(LessonType lessonType) {
                        if (lessonType != null) {
                            LearnActivity.Companion companion = LearnActivity.Companion;
                            Context context = DashboardFragment.this.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            companion.start(context, lessonType, false, null);
                        } else {
                            TrainsDetailsActivity.Companion companion = TrainsDetailsActivity.Companion;
                            Context context = DashboardFragment.this.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            companion.start(context, null);
                        }

                    }

                    @Override
                    public Object invoke(Object o) {
                        this.onLessonClicked((LessonType) o);
                        return Unit.INSTANCE;
                    }
                }
                LessonClickHandler lessonClickHandler = new LessonClickHandler();
                $receiver.add(new TrainRowModel(title, brainstormingOpener, lessonClickHandler));
                title = DashboardFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(title, "requireContext()");
                // Opens the review screen through the router.
                final class ReviewClickHandler extends Lambda implements Function0 {
                    public ReviewClickHandler() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        this.perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        DashboardFragment.getRouter(DashboardFragment.this).openReview();
                    }
                }
                ReviewClickHandler reviewClickHandler = new ReviewClickHandler();
                $receiver.add(new ReviewRowModel(title, reviewClickHandler));
                title = DashboardFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(title, "requireContext()");
                // Opens the add-words screen through the router, the same call the add button
                // makes.
                final class AddWordsHandler extends Lambda implements Function0 {
                    public AddWordsHandler() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        this.perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        DashboardFragment.getRouter(DashboardFragment.this).openAddWords();
                    }
                }
                AddWordsHandler addWordsHandler = new AddWordsHandler();
                // Starts LearnActivity with LessonType.REPEAT, the same start call the train row
                // uses for a chosen type.
                final class RepeatLessonHandler extends Lambda implements Function0 {
                    public RepeatLessonHandler() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        this.perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        LearnActivity.Companion companion = LearnActivity.Companion;
                        Context context = DashboardFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        companion.start(context, LessonType.REPEAT, false, null);
                    }
                }
                RepeatLessonHandler repeatLessonHandler = new RepeatLessonHandler();
                // The empty-state delegate gets two callbacks, one for adding words and one for
                // repeating.
                $receiver.add(new EmptyLearnDelegate(title, addWordsHandler, repeatLessonHandler));
                title = DashboardFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(title, "requireContext()");

                // Whenever the error delegate calls bind with an ErrorItem, the view model is
                // asked to load the content again.
                ViewHolderBinder errorClickListener = new ViewHolderBinder<ErrorItem>() {
                    @Override
                    public void bind(int position, ErrorItem item, View view) {
                        Intrinsics.checkNotNullParameter(item, "item");
                        Intrinsics.checkNotNullParameter(view, "view");
                        DashboardFragment.getViewModel(DashboardFragment.this).loadContent();
                    }
                };
                $receiver.add(new ErrorItemDelegate(title, errorClickListener));
                title = DashboardFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(title, "requireContext()");

                // Binder for the dashboard item delegate. It casts the item to PurchaseOffer and
                // then starts the purchase screen.
                ViewHolderBinder premiumClickListener = new ViewHolderBinder() {
                    @Override
                    public void bind(int position, Object item, View view) {
                        Intrinsics.checkNotNullParameter(view, "view");
                        PurchaseOffer offer = (PurchaseOffer) item;
                        PurchaseActivity.IntentFactory companion = PurchaseActivity.Companion;
                        Context context = DashboardFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        companion.start(context);
                    }
                };
                $receiver.add(new DashboardItemDelegate(title, premiumClickListener));
            }

            @Override
            public Object invoke(Object o) {
                this.buildModels((ControllerScope) o);
                return Unit.INSTANCE;
            }
        }
        // Declared as the DSL builder type so configure can run ModelsBuilder on it; the cast back
        // is valid because the instance is a DashboardController.
        DslBuilder<Object, AdapterDelegate> builder = new DashboardController();

        builder.configure(new ModelsBuilder());

        return (DashboardController) builder;
    }

    /**
     * Reading the lazy value builds the controller on the first call only.
     */
    public final DashboardController getController() {
        return (DashboardController) this.controllerLazy.getValue();
    }

    // Looks views up by id once and keeps them for later calls.
    public View findViewCached(int viewId) {
        // The map is created on first use, so clearViews must handle a null map.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        // A missing or null entry leads to a lookup in the current root view. When getView is
        // null, as before onCreateView or after onDestroyView, the method returns null and caches
        // nothing, so a later call tries again.
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void clearViews() {
        // Drops cached references to the views of the destroyed hierarchy, so a recreated view is
        // looked up again instead of the old instances being returned.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dashboard;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass so the cache is emptied once the view is torn down.
        this.clearViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the view model on every pause, whether or not content has loaded.
        this.requireViewModel().onScreenPaused();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // onResume runs after onViewCreated, so this background color replaces the
        // colorPrimaryDark set there on each resume.
        ActivityHelper.setStatusBarColor(activity, R.color.background_color);
        // Skips the resume notification until updateAdapter has run once, so the view model is not
        // told about a resume before its first content is shown.
        if (this.contentLoaded) {
            this.requireViewModel().onScreenResumed();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Sets the status bar color when the view is created; onResume then applies the background
        // color on top of it.
        ActivityHelper.setStatusBarColor(activity, R.color.colorPrimaryDark);
        this.setupViews();
        // The load is requested after setupViews, so the adapter and listeners exist when content
        // arrives through the observer set in initViewModel.
        this.requireViewModel().loadContent();
    }

    public DashboardFragment() {
        super();

        // Supplies the controller to the lazy delegate through createController, and only when the
        // value is first read.
        final class ControllerProvider extends Lambda<DashboardController> implements Function0<DashboardController> {
            public ControllerProvider() {
                super(0);
            }

            @Override
            public final DashboardController invoke() {
                return DashboardFragment.createController(DashboardFragment.this);
            }
        }

        this.controllerLazy = LazyKt.lazy(new ControllerProvider());
    }
}
