/*
 * Builds the word-details list from three delegates: example sentences (ExampleEntry), a Tatoeba
 * search row (TatoebaItem) and a Context Reverso search row (ContextReversoItem). Each delegate
 * claims items by type, and these type checks never overlap. The last constructor flag sets how
 * examples show translations. When it is true, translations are always visible and the text is
 * selectable. When it is false, tapping an example that has a translation toggles it, and the
 * state is kept in expandedPositions, keyed by the hash code of the example text. Each row's
 * holder forwards taps to a listener passed in through the adapter's constructor.
 */
package unnamed;

import android.content.Context;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.torroro.ui.widget.RipplePulseLayout;
import com.torroro.words.R;
import com.torroro.words.domain.model.LessonType;
import com.torroro.words.domain.model.word.ExampleEntry;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The item type is Object, so one list can mix example entries with the two marker objects.
 */
public final class WordDetailsAdapter extends DelegateAdapter<Object> {

    // Hash codes of the examples whose translation is currently expanded.
    public final Set<Integer> expandedPositions;

    public WordDetailsAdapter(final Context context, final String wordName, final Function4<? super String, ? super Integer, ? super Boolean, ? super LessonType, Unit> speechWordListener, final Function1<? super String, Unit> tatoebaSearchListener, final Function1<? super String, Unit> contextReversoClickListener, final boolean b) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(wordName, "wordName");
        Intrinsics.checkNotNullParameter(speechWordListener, "speechWordListener");
        Intrinsics.checkNotNullParameter(tatoebaSearchListener, "tatoebaSearchListener");
        Intrinsics.checkNotNullParameter(contextReversoClickListener, "contextReversoClickListener");
        // Starts empty, so every example begins collapsed when tap-to-expand mode is on.
        this.expandedPositions = new LinkedHashSet<Integer>();
        // When b is true a null listener is passed, which puts every example holder in
        // always-expanded, selectable mode. When b is false the listener below reads and writes
        // expandedPositions.
        this.addDelegate(new ExampleDelegate(context, wordName, speechWordListener, b ? null : new ExpansionListener() {
            @Override
            public boolean isExpanded(final int n) {
                // Key n is the hash code of the example text, not a row position. The state
                // therefore follows the sentence if rows move, and examples with the same text or
                // the same hash code share one state.
                return WordDetailsAdapter.this.expandedPositions.contains(n);
            }

            @Override
            public void setExpanded(final int i, final boolean b) {
                // Adding a key that is already present, or removing one that is absent, leaves the
                // set unchanged, so repeated calls do no harm.
                if (b) {
                    WordDetailsAdapter.this.expandedPositions.add(i);
                } else {
                    WordDetailsAdapter.this.expandedPositions.remove(i);
                }
            }
        }));
        // The search rows appear only if the list given to the adapter contains a TatoebaItem or a
        // ContextReversoItem.
        this.addDelegate(new TatoebaSearchDelegate(context, wordName, tatoebaSearchListener));
        this.addDelegate(new ContextReversoDelegate(context, wordName, contextReversoClickListener));
    }

    /**
     * The rows here are RecyclerAdapterDelegates of any item; the base adapter keeps AdapterDelegates,
     * so each is added through one that passes every call on to it.
     */
    public final void addDelegate(final RecyclerAdapterDelegate<Object> delegate) {
        // Each call on the wrapper goes to the method of the same name on the given delegate, with
        // the same arguments, and returns that method's result unchanged.
        addDelegate(new AdapterDelegate() {
            @Override
            public long getItemId(Object item) {
                return delegate.getItemId(item);
            }

            @Override
            public boolean isForViewType(Object item, int position) {
                return delegate.isForViewType(item, position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
                return delegate.onCreateViewHolder(parent);
            }

            @Override
            public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
                delegate.onBindViewHolder(item, position, holder);
            }

            @Override
            public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
                delegate.onBindViewHolder(item, position, holder, payloads);
            }

            @Override
            public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
                delegate.onViewRecycled(viewHolder);
            }

            @Override
            public void onFailedToRecycleView(RecyclerView.ViewHolder viewHolder) {
                delegate.onFailedToRecycleView(viewHolder);
            }

            @Override
            public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
                delegate.onViewAttachedToWindow(viewHolder);
            }

            @Override
            public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
                delegate.onViewDetachedFromWindow(viewHolder);
            }
        });
    }

    /**
     * Reads and writes the expanded flag for an int key. The adapter's implementation uses the
     * example text's hash code as the key.
     */
    public interface ExpansionListener {
        boolean isExpanded(final int p0);

        void setExpanded(final int p0, final boolean p1);
    }

    /**
     * Creates and binds example rows. The LayoutInflater is taken from the context once, in the
     * constructor, and reused for every row.
     */
    public static final class ExampleDelegate implements RecyclerAdapterDelegate<Object> {

        public final LayoutInflater inflater;
        public final String wordName;
        public final Function4<String, Integer, Boolean, LessonType, Unit> speechWordListener;

        /**
         * Null selects always-expanded mode. The same reference is handed to every holder this
         * delegate creates.
         */
        public final ExpansionListener expansionListener;

        public ExampleDelegate(final Context context, final String wordName, final Function4<? super String, ? super Integer, ? super Boolean, ? super LessonType, Unit> speechWordListener, final ExpansionListener expansionListener) {
            super();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(wordName, "wordName");
            Intrinsics.checkNotNullParameter(speechWordListener, "speechWordListener");
            this.wordName = wordName;
            this.speechWordListener = (Function4<String, Integer, Boolean, LessonType, Unit>) speechWordListener;
            this.expansionListener = expansionListener;
            final LayoutInflater from = LayoutInflater.from(context);
            Intrinsics.checkNotNullExpressionValue(from, "LayoutInflater.from(context)");
            this.inflater = from;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // attachToRoot is false because the RecyclerView adds the row itself; the parent only
            // supplies layout parameters.
            final View inflate = this.inflater.inflate(R.layout.item_example, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            return new ExampleViewHolder(inflate, this.wordName, this.speechWordListener, this.expansionListener);
        }

        @Override
        public boolean isForViewType(final Object o, final int n) {
            Intrinsics.checkNotNullParameter(o, "item");
            return o instanceof ExampleEntry;
        }

        @Override
        public void onViewAttached(final RecyclerView.ViewHolder viewHolder) {
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            RecyclerAdapterDelegate.DefaultImpls.onViewAttached(this, viewHolder);
        }

        @Override
        public void onBindViewHolder(final Object o, final int n, final RecyclerView.ViewHolder holder) {
            // The casts below rely on isForViewType having matched an ExampleEntry and on
            // onCreateViewHolder having made an ExampleViewHolder.
            Intrinsics.checkNotNullParameter(o, "item");
            Intrinsics.checkNotNullParameter(holder, "holder");
            ((ExampleViewHolder) holder).bind((ExampleEntry) o);
            // The click listener and clickability are set only in tap-to-expand mode. In
            // always-expanded mode, bind has already made the row unclickable through
            // bindTranslation.
            if (this.expansionListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(final View view) {
                        // The key is computed from the example text when the tap happens, in the
                        // same way bindTranslation computes it, so both refer to the same state.
                        final int hashCode = ((ExampleEntry) o).getExample().hashCode();
                        // n is the position captured at bind time. -1 is RecyclerView.NO_POSITION,
                        // and a tap with that value is ignored.
                        if (n != -1) {
                            final boolean expanded = ExampleDelegate.this.expansionListener.isExpanded(hashCode);
                            // Toggle: an expanded entry is stored as collapsed, and a collapsed
                            // one as expanded.
                            ExampleDelegate.this.expansionListener.setExpanded(hashCode, !expanded);
                            final View itemView = holder.itemView;
                            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                            final ImageView arrow = (ImageView) itemView.findViewById(ViewIds.arrow);
                            Intrinsics.checkNotNullExpressionValue(arrow, "holder.itemView.arrow");
                            // The rotation follows the new state. If the entry was expanded it is
                            // now collapsed, so the arrow goes to 0 degrees; otherwise it goes to
                            // 180. These are the same angles bindTranslation uses.
                            arrow.setRotation(expanded ? 0.0f : 180.0f);
                            final View itemView2 = holder.itemView;
                            Intrinsics.checkNotNullExpressionValue(itemView2, "holder.itemView");
                            // The delayed transition starts before the change, so the framework
                            // can animate the layout change that the rebind below causes.
                            TransitionManager.beginDelayedTransition((RecyclerView) itemView2.getParent());
                            final View itemView3 = holder.itemView;
                            Intrinsics.checkNotNullExpressionValue(itemView3, "holder.itemView");
                            // The parent is read again and null-checked, so a row no longer inside
                            // a RecyclerView skips the refresh.
                            final RecyclerView parent = (RecyclerView) itemView3.getParent();
                            if (parent != null) {
                                final RecyclerView.Adapter adapter = parent.getAdapter();
                                if (adapter != null) {
                                    // Rebinding row n runs bindTranslation again, which shows or
                                    // hides the translation for the new state.
                                    adapter.notifyItemChanged(n);
                                }
                            }
                        }
                    }
                });
                final String translation = ((ExampleEntry) o).getTranslation();
                // Setting a click listener makes a view clickable. This reset stops rows with a
                // null or empty translation from responding to taps.
                holder.itemView.setClickable(translation != null && translation.length() != 0);
            }
        }

        @Override
        public void onBindViewHolder(final Object o, final int n, final RecyclerView.ViewHolder holder, final List<?> list) {
            Intrinsics.checkNotNullParameter(o, "item");
            Intrinsics.checkNotNullParameter(holder, "holder");
            RecyclerAdapterDelegate.DefaultImpls.onBindViewHolder(this, o, n, holder, list);
        }

        @Override
        public void onViewDetached(final RecyclerView.ViewHolder viewHolder) {
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            RecyclerAdapterDelegate.DefaultImpls.onViewDetached(this, viewHolder);
        }

        /**
         * Shows one example sentence with the word highlighted, its translation and a speak
         * button. A null expansionListener means translations are always shown.
         */
        public static final class ExampleViewHolder extends BaseViewHolder2<ExampleEntry> {

            public HashMap viewCache;
            public final String wordName;
            public final Function4<String, Integer, Boolean, LessonType, Unit> speechWordListener;

            public final ExpansionListener expansionListener;
            /**
             * Resolved once per holder from the accent colour, then used as the highlight colour
             * on every bind.
             */
            public final int textColor;

            public ExampleViewHolder(final View view, final String wordName, final Function4<? super String, ? super Integer, ? super Boolean, ? super LessonType, Unit> speechWordListener, final ExpansionListener expansionListener) {
                super(view);
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(wordName, "wordName");
                Intrinsics.checkNotNullParameter(speechWordListener, "speechWordListener");
                this.wordName = wordName;
                this.speechWordListener = (Function4<String, Integer, Boolean, LessonType, Unit>) speechWordListener;
                this.expansionListener = expansionListener;
                this.textColor = ContextCompat.getColor(this.getContext(), R.color.colorAccent);
            }

            /**
             * Id-keyed lookup cache. A view that is found is reused; a null container returns null
             * and nothing is cached.
             */
            public View findCachedView(final int n) {
                if (this.viewCache == null) {
                    this.viewCache = new HashMap();
                }
                View view;
                if ((view = (View) this.viewCache.get(n)) == null) {
                    final View containerView = this.getContainerView();
                    if (containerView == null) {
                        return null;
                    }
                    view = containerView.findViewById(n);
                    this.viewCache.put(n, view);
                }
                return view;
            }

            /**
             * Sets visibility and clickability from the mode and the stored state. bind calls it
             * after setting the translation text, and a tap reaches it again through the rebind.
             */
            public final void bindTranslation(final ExampleEntry exampleEntry) {
                if (this.expansionListener == null) {
                    // Always-expanded mode: the translation is visible, the arrow is hidden and
                    // the row is not clickable, whatever the entry contains.
                    final AppCompatTextView appCompatTextView = (AppCompatTextView) this.findCachedView(ViewIds.translate);
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView, "translate");
                    appCompatTextView.setVisibility(View.VISIBLE);
                    final ImageView imageView = (ImageView) this.findCachedView(ViewIds.arrow);
                    Intrinsics.checkNotNullExpressionValue(imageView, "arrow");
                    imageView.setVisibility(View.GONE);
                    final View itemView = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    itemView.setClickable(false);
                } else {
                    final ImageView imageView2 = (ImageView) this.findCachedView(ViewIds.arrow);
                    Intrinsics.checkNotNullExpressionValue(imageView2, "arrow");
                    final CharSequence translation = exampleEntry.getTranslation();
                    // x ^ true negates x, so the arrow is visible only when the translation is
                    // non-null and non-empty. Example: a null translation gives GONE here and an
                    // unclickable row below.
                    imageView2.setVisibility(((translation == null || translation.length() == 0) ^ true) ? View.VISIBLE : View.GONE);
                    final View itemView2 = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
                    final CharSequence translation2 = exampleEntry.getTranslation();
                    itemView2.setClickable(!(translation2 == null || translation2.length() == 0));
                    final int hashCode = exampleEntry.getExample().hashCode();
                    // Expanded shows the translation and turns the arrow to 180 degrees; collapsed
                    // hides it and sets 0. Both branches set every property, so a recycled holder
                    // never keeps the previous row's state.
                    if (this.expansionListener.isExpanded(hashCode)) {
                        final ImageView imageView3 = (ImageView) this.findCachedView(ViewIds.arrow);
                        Intrinsics.checkNotNullExpressionValue(imageView3, "arrow");
                        imageView3.setRotation(180.0f);
                        final AppCompatTextView appCompatTextView2 = (AppCompatTextView) this.findCachedView(ViewIds.translate);
                        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "translate");
                        appCompatTextView2.setVisibility(View.VISIBLE);
                    } else {
                        final ImageView imageView4 = (ImageView) this.findCachedView(ViewIds.arrow);
                        Intrinsics.checkNotNullExpressionValue(imageView4, "arrow");
                        imageView4.setRotation(0.0f);
                        final AppCompatTextView appCompatTextView3 = (AppCompatTextView) this.findCachedView(ViewIds.translate);
                        Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "translate");
                        appCompatTextView3.setVisibility(View.GONE);
                    }
                }
            }

            /**
             * Sets the speak button, the highlighted sentence and the translation text, then
             * applies visibility. The speak listener is replaced on every bind, so it always
             * refers to the entry currently bound.
             */
            public void bind(final ExampleEntry exampleEntry) {
                Intrinsics.checkNotNullParameter(exampleEntry, "item");
                ((RipplePulseLayout) this.findCachedView(ViewIds.volumeBtn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(final View view) {
                        ((RipplePulseLayout) ExampleViewHolder.this.findCachedView(ViewIds.volumeBtn)).startPulse();
                        // Passes the sentence, its hash code (the same value used as the expansion
                        // key), Boolean.TRUE and a null lesson type.
                        ExampleViewHolder.this.speechWordListener.invoke(exampleEntry.getExample(), exampleEntry.getExample().hashCode(), Boolean.TRUE, null);
                    }
                });
                // A pattern built from wordName is highlighted in the sentence in the accent
                // colour. NoOpCallback means nothing runs when highlighting completes.
                final WordPattern pattern = WordPattern.of(this.wordName);
                final AppCompatTextView appCompatTextView = (AppCompatTextView) this.findCachedView(ViewIds.title);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "title");
                final HighlightTextBuilder builder = new HighlightTextBuilder(exampleEntry.getExample());
                builder.setHighlightColor(this.textColor);
                builder.highlight(pattern, NoOpCallback.INSTANCE);
                appCompatTextView.setText(builder.build());
                final String translation = exampleEntry.getTranslation();
                final AppCompatTextView appCompatTextView2 = (AppCompatTextView) this.findCachedView(ViewIds.translate);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "translate");
                // The text is set even when the row is collapsed, so expanding only changes
                // visibility.
                appCompatTextView2.setText(translation);
                this.bindTranslation(exampleEntry);
                // Both texts are made selectable only in always-expanded mode.
                if (this.expansionListener == null) {
                    final AppCompatTextView appCompatTextView3 = (AppCompatTextView) this.findCachedView(ViewIds.title);
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "title");
                    this.makeSelectable(appCompatTextView3);
                    final AppCompatTextView appCompatTextView4 = (AppCompatTextView) this.findCachedView(ViewIds.translate);
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "translate");
                    this.makeSelectable(appCompatTextView4);
                }
            }

            // Selection is switched back on after the view has been laid out again.
            public final void makeSelectable(final TextView textView) {
                // Selection is turned off here and turned back on by a posted runnable. The
                // re-enable therefore runs later, from the view's message queue, not during this
                // bind.
                textView.setTextIsSelectable(false);
                textView.measure(-1, -1);
                textView.post(new SelectableTextRunnable(textView));
            }
        }
    }

    /**
     * Creates and binds the Tatoeba search row. A new LayoutInflater is taken from the stored
     * context for each row created, and tapping the row passes wordName to tatoebaSearchListener.
     */
    public static final class TatoebaSearchDelegate implements RecyclerAdapterDelegate<Object> {

        public final Context context;
        public final String wordName;
        public final Function1<String, Unit> tatoebaSearchListener;

        public TatoebaSearchDelegate(final Context context, final String wordName, final Function1<? super String, Unit> tatoebaSearchListener) {
            super();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(wordName, "wordName");
            Intrinsics.checkNotNullParameter(tatoebaSearchListener, "tatoebaSearchListener");
            this.context = context;
            this.wordName = wordName;
            this.tatoebaSearchListener = (Function1<String, Unit>) tatoebaSearchListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            final LayoutInflater from = LayoutInflater.from(this.context);
            final View inflate = from.inflate(R.layout.item_tatoeba_search, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            return new TatoebaViewHolder(inflate, this.wordName, this.tatoebaSearchListener);
        }

        @Override
        public boolean isForViewType(final Object o, final int n) {
            Intrinsics.checkNotNullParameter(o, "item");
            // Only a TatoebaItem matches; the item carries no data.
            return o instanceof TatoebaItem;
        }

        @Override
        public void onViewAttached(final RecyclerView.ViewHolder viewHolder) {
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            RecyclerAdapterDelegate.DefaultImpls.onViewAttached(this, viewHolder);
        }

        @Override
        public void onBindViewHolder(final Object o, final int n, final RecyclerView.ViewHolder holder) {
            // The casts rely on isForViewType having matched a TatoebaItem and on
            // onCreateViewHolder having made a TatoebaViewHolder.
            Intrinsics.checkNotNullParameter(o, "item");
            Intrinsics.checkNotNullParameter(holder, "holder");
            ((TatoebaViewHolder) holder).bind((TatoebaItem) o);
        }

        @Override
        public void onBindViewHolder(final Object o, final int n, final RecyclerView.ViewHolder holder, final List<?> list) {
            Intrinsics.checkNotNullParameter(o, "item");
            Intrinsics.checkNotNullParameter(holder, "holder");
            RecyclerAdapterDelegate.DefaultImpls.onBindViewHolder(this, o, n, holder, list);
        }

        @Override
        public void onViewDetached(final RecyclerView.ViewHolder viewHolder) {
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            RecyclerAdapterDelegate.DefaultImpls.onViewDetached(this, viewHolder);
        }

        /**
         * bind ignores the item's contents, because the row always searches for the same wordName.
         */
        public static final class TatoebaViewHolder extends BaseViewHolder2<TatoebaItem> {

            public final String wordName;
            public final Function1<String, Unit> tatoebaSearchListener;

            public TatoebaViewHolder(final View view, final String wordName, final Function1<? super String, Unit> tatoebaSearchListener) {
                super(view);
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(wordName, "wordName");
                Intrinsics.checkNotNullParameter(tatoebaSearchListener, "tatoebaSearchListener");
                this.wordName = wordName;
                this.tatoebaSearchListener = (Function1<String, Unit>) tatoebaSearchListener;
            }

            public void bind(final TatoebaItem tatoebaItem) {
                Intrinsics.checkNotNullParameter(tatoebaItem, "item");
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(final View view) {
                        // getAdapterPosition returns -1 when the holder no longer matches a row,
                        // for example during removal, and the tap is then dropped.
                        if (TatoebaViewHolder.this.getAdapterPosition() != -1) {
                            TatoebaViewHolder.this.tatoebaSearchListener.invoke(TatoebaViewHolder.this.wordName);
                        }
                    }
                });
            }
        }

        /**
         * Marker type with no state; putting one in the list adds the search row. There is no
         * equals override, so equality is identity, and reusing INSTANCE keeps all such items
         * equal to one another.
         */
        public static final class TatoebaItem {

            public static final TatoebaItem INSTANCE = new TatoebaItem();
        }
    }

    /**
     * Works like the Tatoeba delegate for the Context Reverso row: a new inflater for each row,
     * the same position guard, and wordName passed to contextReversoClickListener on a tap.
     */
    public static final class ContextReversoDelegate implements RecyclerAdapterDelegate<Object> {

        public final Context context;
        public final String wordName;
        public final Function1<String, Unit> contextReversoClickListener;

        public ContextReversoDelegate(final Context context, final String wordName, final Function1<? super String, Unit> contextReversoClickListener) {
            super();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(wordName, "wordName");
            Intrinsics.checkNotNullParameter(contextReversoClickListener, "contextReversoClickListener");
            this.context = context;
            this.wordName = wordName;
            this.contextReversoClickListener = (Function1<String, Unit>) contextReversoClickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            final LayoutInflater from = LayoutInflater.from(this.context);
            final View inflate = from.inflate(R.layout.item_context_reverso_search, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            return new ContextReversoViewHolder(inflate, this.wordName, this.contextReversoClickListener);
        }

        @Override
        public boolean isForViewType(final Object o, final int n) {
            Intrinsics.checkNotNullParameter(o, "item");
            return o instanceof ContextReversoItem;
        }

        @Override
        public void onViewAttached(final RecyclerView.ViewHolder viewHolder) {
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            RecyclerAdapterDelegate.DefaultImpls.onViewAttached(this, viewHolder);
        }

        @Override
        public void onBindViewHolder(final Object o, final int n, final RecyclerView.ViewHolder holder) {
            Intrinsics.checkNotNullParameter(o, "item");
            Intrinsics.checkNotNullParameter(holder, "holder");
            ((ContextReversoViewHolder) holder).bind((ContextReversoItem) o);
        }

        @Override
        public void onBindViewHolder(final Object o, final int n, final RecyclerView.ViewHolder holder, final List<?> list) {
            Intrinsics.checkNotNullParameter(o, "item");
            Intrinsics.checkNotNullParameter(holder, "holder");
            RecyclerAdapterDelegate.DefaultImpls.onBindViewHolder(this, o, n, holder, list);
        }

        @Override
        public void onViewDetached(final RecyclerView.ViewHolder viewHolder) {
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            RecyclerAdapterDelegate.DefaultImpls.onViewDetached(this, viewHolder);
        }

        public static final class ContextReversoViewHolder extends BaseViewHolder2<ContextReversoItem> {

            public final String wordName;
            public final Function1<String, Unit> contextReversoClickListener;

            public ContextReversoViewHolder(final View view, final String wordName, final Function1<? super String, Unit> contextReversoClickListener) {
                super(view);
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(wordName, "wordName");
                Intrinsics.checkNotNullParameter(contextReversoClickListener, "contextReversoClickListener");
                this.wordName = wordName;
                this.contextReversoClickListener = (Function1<String, Unit>) contextReversoClickListener;
            }

            public void bind(final ContextReversoItem contextReversoItem) {
                Intrinsics.checkNotNullParameter(contextReversoItem, "item");
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(final View view) {
                        // Drops a tap while the holder has no adapter position (-1).
                        if (ContextReversoViewHolder.this.getAdapterPosition() != -1) {
                            ContextReversoViewHolder.this.contextReversoClickListener.invoke(ContextReversoViewHolder.this.wordName);
                        }
                    }
                });
            }
        }

        /**
         * Marker item like TatoebaItem; the shared INSTANCE keeps equality by identity consistent.
         */
        public static final class ContextReversoItem {

            public static final ContextReversoItem INSTANCE = new ContextReversoItem();
        }
    }
}
