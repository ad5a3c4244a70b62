package unnamed

/**
 * One stacked bar of the words chart (screen/statistics/words/StatisticsBarChart): new words,
 * repeats and learned words of one day or month, under its label.
 */
data class WordsStatisticItem(
    val primaryValue: Float,
    val secondaryValue: Float,
    val tertiaryValue: Float,
    val label: UiText
)
