package unnamed;

import com.torroro.words.domain.model.WordWithLessons;

import java.util.ArrayList;
import java.util.List;

public final class WordListMapper<T, R> implements Function<List<WordWithLessons>, List<Object>> {
    public static final WordListMapper instance = new WordListMapper();

    @Override
    public final List<Object> apply(List<WordWithLessons> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        List<Object> arrayList = new ArrayList();
        if (!it.isEmpty()) {
            arrayList.add(new ListHeader(new UiText.Resources(com.torroro.words.R.string.search_words, null, 2, null)));
            arrayList.add(Divider.instance);
            arrayList.addAll(it);
            arrayList.add(ListFooter.instance);
        }
        return arrayList;
    }
}
