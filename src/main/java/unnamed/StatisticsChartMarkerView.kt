/*
 * Fills the marker's one text with the touched entry's y value, rounded, before the base class
 * updates the view.
 */
package unnamed

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.torroro.words.R

/**
 * The bubble StatisticsLineChart draws over the touched point: the point's value, rounded.
 */
class StatisticsChartMarkerView(context: Context) : MarkerView(context, R.layout.view_statistics_chart_marker) {

    private val valueText: TextView = findViewById(R.id.markerValue)

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // Math.round on a Float gives an Int, so 12.5 shows as 13 and 12.4 as 12.
        valueText.text = Math.round(e.y).toString()
        super.refreshContent(e, highlight)
    }
}
