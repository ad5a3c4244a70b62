package unnamed

/**
 * One row of a bottom-sheet chooser (the trainings, the creation menu, the lesson picker): the
 * value handed back on click, with its title, subtitle, icon and tints, an enabled flag and an
 * optional hint. id is the adapter's stable item id.
 */
data class BottomSheetItem<out T>(
    val id: Long,
    val value: T,
    val title: String? = null,
    val subtitle: String? = null,
    val icon: Int = 0,
    val iconTint: Int? = null,
    val backgroundTint: Int = 0,
    val isEnabled: Boolean = true,
    val hint: UiText? = null
) {
    /** The value handed back on click (the search's lesson picker reads it as data). */
    val data: T get() = value
}
