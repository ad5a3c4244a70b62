/*
 * Labels stacked bar segments with a count rather than the segment's own value. The count is
 * looked up in the entry's data map, keyed by the segment value. It is printed with a grouped
 * pattern that has numDecimals decimal places.
 */
package unnamed

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.StackedValueFormatter
import java.text.DecimalFormat

class DecimalStackedValueFormatter(
    drawWholePart: Boolean,
    suffix: String,
    numDecimals: Int
) : StackedValueFormatter(drawWholePart, suffix, numDecimals) {

    var format: DecimalFormat? = null

    init {
        // Decimal point followed by one zero per decimal place
        val sb = StringBuffer()
        for (i in 0 until numDecimals) {
            if(i == 0) {
                sb.append(".")
            }
            sb.append("0")
        }
        // For example, numDecimals 2 gives "###,###,###,##0.00", while 0 gives a pattern with no
        // decimal point.
        format = DecimalFormat("###,###,###,##0$sb")
    }

    override fun getBarStackedLabel(value: Float, entry: BarEntry?): String {
        return if(value == 0F) {
            ""
        } else {
            val tippings = entry!!.data as Map<Float, Long>
            return format!!.format(tippings[value]?.toDouble())
        }
    }
}
