package unnamed

/**
 * Base of the FAQ's expandable groups (FaqGroup): a title and its questions. The third value is an
 * optional tag (FaqGroup passes the default). FaqGroup overrides getItems.
 */
abstract class BaseFaqGroup(
    private val groupTitle: String?,
    private val groupItems: List<FaqQuestion>?,
    val tag: Any? = null
) {
    open val items: List<FaqQuestion>?
        get() = groupItems

    open fun getTitleText(): String? = groupTitle

    val childCount: Int
        get() = items?.size ?: 0
}
