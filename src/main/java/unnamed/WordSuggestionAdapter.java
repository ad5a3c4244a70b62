/*
 * Adapter delegate for Word items in a suggestion list. It inflates the suggestion row layout into
 * a WordViewHolder2 that carries the click callback, and binds each Word to it. Stable item ids
 * come from the word's hashCode, with the layout id as the fallback for items that are not Words.
 * Payload binding, recycling and attach handling defer to the AdapterDelegate defaults.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import com.torroro.words.domain.model.word.Word;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WordSuggestionAdapter implements AdapterDelegate {
    /**
     * Serves both as the inflated row layout and as the item id for items that are not Words.
     */
    public static final int itemLayoutId = R.layout.create_word_item_suggestion_asset;
    public final LayoutInflater layoutInflater;
    public final Function1<Word, Unit> onClickSuggest;

    @Override
    public long getItemId(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "item");
        if (!(obj instanceof Word)) {
            obj = null;
        }
        Word word = (Word) obj;
        return word != null ? (long) word.hashCode() : (long) itemLayoutId;
    }

    public WordSuggestionAdapter(Context context, Function1<? super Word, Unit> function1) {
        Intrinsics.checkNotNullParameter((Object) context, "context");
        Intrinsics.checkNotNullParameter((Object) function1, "onClickSuggest");
        // Invoked with the tapped Word; the same callback goes to every holder.
        this.onClickSuggest = (Function1<Word, Unit>) function1;
        LayoutInflater from = LayoutInflater.from(context);
        // The inflater is fetched once and reused for every suggestion row.
        this.layoutInflater = from;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter((Object) viewGroup, "parent");
        View inflate = this.layoutInflater.inflate(itemLayoutId, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(LAYOUT_ID, parent, false)");
        // Each holder receives the shared click callback at creation, so binding only has to
        // supply the Word.
        return new WordViewHolder2(inflate, this.onClickSuggest);
    }

    @Override
    public boolean isForViewType(Object obj, int i) {
        Intrinsics.checkNotNullParameter(obj, "item");
        // The position is ignored; only Word instances are claimed.
        return obj instanceof Word;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder c0Var) {
        Intrinsics.checkNotNullParameter((Object) c0Var, "viewHolder");
        AdapterDelegate.DefaultImpls.onViewRecycled(this, c0Var);
    }

    @Override
    public void onBindViewHolder(Object obj, int i, RecyclerView.ViewHolder c0Var) {
        Intrinsics.checkNotNullParameter(obj, "item");
        Intrinsics.checkNotNullParameter((Object) c0Var, "holder");
        ((WordViewHolder2) c0Var).bind((Word) obj);
    }

    @Override
    public void onBindViewHolderWithPayloads(Object obj, int i, RecyclerView.ViewHolder c0Var, List<? extends Object> list) {
        Intrinsics.checkNotNullParameter(obj, "item");
        Intrinsics.checkNotNullParameter((Object) c0Var, "holder");
        // Payloads are not handled here; the interface default receives them unchanged.
        AdapterDelegate.DefaultImpls.onBindViewHolderWithPayloads(this, obj, i, c0Var, list);
    }

    @Override
    public void onViewAttached(RecyclerView.ViewHolder c0Var) {
        Intrinsics.checkNotNullParameter((Object) c0Var, "viewHolder");
        AdapterDelegate.DefaultImpls.onViewAttached(this, c0Var);
    }
}
