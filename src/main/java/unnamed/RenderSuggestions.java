/*
 * Value holder for a list of Word, with equality, hash code and string form all based only on that
 * list.
 */
package unnamed;

import com.torroro.words.domain.model.word.Word;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RenderSuggestions {
    public final List<Word> getSuggestions() {
        return suggestions;
    }

    @Override
    public boolean equals(Object object) {
        // The same reference is equal at once, without comparing lists.
        if (this != object) {
            if (!(object instanceof RenderSuggestions)) {
                return false;
            }

            RenderSuggestions renderSuggestions = (RenderSuggestions) object;
            // Intrinsics.areEqual handles null, so two instances with null lists compare equal.
            if (!Intrinsics.areEqual(this.suggestions, renderSuggestions.suggestions)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        List<Word> list = this.suggestions;
        // A null list hashes to 0, which matches the null case in equals.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RenderSuggestions(suggestions=" + this.suggestions + ")";
    }

    public final List<Word> suggestions;

    public RenderSuggestions(List<Word> suggestions) {
        this.suggestions = suggestions;
    }
}
