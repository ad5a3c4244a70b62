/*
 * Supplies the adapter, layout manager and item decoration for a lesson list. The constructor
 * builds a DashboardController and configures it with two delegates. The lesson-category delegate
 * gets the item-click listener and the add-lesson callback; the shelf delegate gets the tag-view
 * callback. The layout manager and decoration come from WordListHost's default implementations.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.domain.model.word.Lesson;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class LessonAdapterDelegate implements WordListHost<Lesson> {
    public final DashboardController adapter;
    public final Context context;
    /**
     * Called with a CatalogTagView and an integer. It is returned by getOnItemClick and handed to
     * the shelf delegate.
     */
    public final Function2<CatalogTagView, Integer, Unit> onAddClickListener;
    /**
     * Passed to the lesson-category delegate and exposed through getOnItemClickListener.
     */
    public final ItemClickListener<Lesson> onItemClickListener;

    public ItemClickListener<Lesson> getOnItemClickListener() {
        return this.onItemClickListener;
    }

    /**
     * Of the four arguments, only context, onItemClickListener and function1 are null-checked
     * here.
     */
    public LessonAdapterDelegate(Context context, Function2<? super CatalogTagView, ? super Integer, Unit> binaryFunction, ItemClickListener<Lesson> onItemClickListener, final Function1<? super Lesson, Unit> function1) {
        Intrinsics.checkNotNullParameter((Object) context, "context");
        Intrinsics.checkNotNullParameter((Object) onItemClickListener, "onItemClickListener");
        Intrinsics.checkNotNullParameter(function1, "onAddLessonClickListener");
        this.context = context;
        this.onAddClickListener = (Function2<CatalogTagView, Integer, Unit>) binaryFunction;
        this.onItemClickListener = onItemClickListener;
        DslBuilder<Object, AdapterDelegate> dashboardController = new DashboardController();

        // Registers the lesson and tag delegates on the adapter.
        final class AdapterSetup extends Lambda implements Function1 {
            public AdapterSetup() {
                super(1);
            }

            /**
             * Reads the context and listeners through the outer getters, so it depends on the
             * fields assigned above.
             */
            public final void addDelegates(DelegateRegistry<Object, AdapterDelegate> receiver) {
                Intrinsics.checkNotNullParameter(receiver, "$receiver");
                // The lesson-category delegate receives the item-click listener and the add-lesson
                // callback, function1.
                receiver.addDelegate(new LessonCategoryAdapterDelegate(LessonAdapterDelegate.this.getContext(), LessonAdapterDelegate.this.getOnItemClickListener(), function1));
                // The shelf delegate receives the CatalogTagView callback from getOnItemClick, not
                // the lesson item-click listener.
                receiver.addDelegate(new ShelfCategoryMoreAdapter(LessonAdapterDelegate.this.getContext(), LessonAdapterDelegate.this.getOnItemClick()));
            }

            @Override
            public Object invoke(Object o1) {
                addDelegates((DelegateRegistry) o1);
                return Unit.INSTANCE;
            }
        }
        // The fields are set above this call because the setup reads them through the outer
        // getters when it runs.
        dashboardController.configure(new AdapterSetup());
        // Stored as the concrete controller type so that getAdapter can return it directly.
        this.adapter = (DashboardController) dashboardController;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Built by WordListHost's default implementation from this host.
        return WordListHost.DefaultImpls.createLayoutManager(this);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return WordListHost.DefaultImpls.createItemDecoration(this);
    }

    @Override
    public DashboardController getAdapter() {
        return this.adapter;
    }

    /**
     * Returns the tag-view callback that was passed in as binaryFunction.
     */
    @Override
    public Function2<CatalogTagView, Integer, Unit> getOnItemClick() {
        return this.onAddClickListener;
    }

    @Override
    public Context getContext() {
        return this.context;
    }
}
