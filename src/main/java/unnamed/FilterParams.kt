package unnamed

import com.torroro.words.domain.model.Complexity
import java.io.Serializable

/**
 * A lesson filter: the complexities to keep (none keeps all), the progress option, the catalog's
 * categories and a search query (null when there is none; an empty query still counts as set).
 */
data class FilterParams(
    val complexities: List<Complexity> = emptyList(),
    val filter: FilterOption? = null,
    val categories: List<Int> = emptyList(),
    val query: String? = null
) : Serializable {

    /** The filters in force besides the query: each chosen complexity and the progress option. */
    val filters: List<Any>
        get() = complexities + listOfNotNull(filter)
}
