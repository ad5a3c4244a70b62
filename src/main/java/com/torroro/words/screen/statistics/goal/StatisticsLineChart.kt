/*
 * Draws goal statistics as a single curved line chart with no scaling or dragging, and reports
 * which point the user is pressing. setChartData turns the items into one entry per index and
 * builds a matching label list that the x-axis formatter reads. The first call creates and styles
 * the data set, and later calls only swap its values. onTouchEvent highlights the entry under the
 * finger on down or move and passes it to chartTouchEventListener. On lift or cancel it clears the
 * highlight and reports that nothing is selected.
 */
package com.torroro.words.screen.statistics.goal

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.torroro.words.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import unnamed.GoalStatisticItem
import unnamed.StatisticsChartMarkerView
import unnamed.StatisticsInterval
import unnamed.getColorFromRes
import unnamed.getDimenPx

class StatisticsLineChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LineChart(context, attrs, defStyleAttr) {

    val colorAccent = context.getColorFromRes(R.color.colorAccent)
    private val textColorLight = context.getColorFromRes(R.color.text_color_light)
    private val gridColor = context.getColorFromRes(R.color.grey_400)
    val xLabels = mutableListOf<String>()

    private val rightMargin = context.getDimenPx(R.dimen.margin_12)
    private val leftMargin = context.getDimenPx(R.dimen.margin_8)
    private val bottomMargin = context.getDimenPx(R.dimen.margin_6)

    var chartTouchEventListener: ChartTouchListener? = null

    init {
        // Left and top both use the left margin, and the right side gets four extra pixels beyond
        // its margin.
        setExtraOffsets(leftMargin, leftMargin, rightMargin + 4, bottomMargin)
        setScaleEnabled(false)
        isDragEnabled = false
        setDrawGridBackground(false)
        description.isEnabled = false
        setHighlightPerTapEnabled(true)
        setHighlightPerDragEnabled(true)
        setNoDataText(context.getString(R.string.statistics_no_data))
        setNoDataTextColor(colorAccent)
        axisLeft.run {
            // Passing false lets the library pick about four rounded y labels instead of forcing
            // exactly four.
            setLabelCount(4, false)
            textColor = textColorLight
            setDrawGridLines(true)
            // The qualified this is needed because inside run an unqualified gridColor would name
            // the axis's own property.
            gridColor = this@StatisticsLineChart.gridColor
            setDrawAxisLine(false)
        }
        xAxis.run {
            position = XAxis.XAxisPosition.BOTTOM
            textSize = 12F
            textColor = textColorLight
            setDrawGridLines(false)
            setDrawAxisLine(false)
        }
        legend.isEnabled = false
        axisRight.isEnabled = false
        axisLeft.isEnabled = true

        StatisticsChartMarkerView(context).also { marker ->
            marker.chartView = this
            this.marker = marker
        }

        animateY(1000)
    }

    /**
     * This expects chart data to be set already, since a null data cast fails; onTouchEvent checks
     * mData before calling it.
     */
    fun findEntry(highlight: Highlight): Entry {
        val lineData = data as LineData
        return lineData.getEntryForHighlight(highlight)
    }

    fun clearHighlight() {
        highlightValue(null)
    }

    /**
     * Only the first pointer is used, so multi-touch gestures highlight whatever lies under the
     * first finger.
     */
    fun highlightTouch(e: MotionEvent): Highlight {
        val highlight = getHighlightByTouchPoint(e.getX(0), e.getY(0))
        highlightValue(highlight)
        return highlight
    }

    fun setChartData(items: List<GoalStatisticItem>, interval: StatisticsInterval) {
        // An empty list returns early, so the previous entries and labels stay on screen.
        if (items.isEmpty()) return

        val arr: ArrayList<Entry> = ArrayList()
        xLabels.clear()
        // The x value is the item's position, so items A, B, C become points at x 0, 1, 2 with
        // labels xLabels[0..2].
        items.forEachIndexed { index, item ->
            arr.add(Entry(index.toFloat(), item.value))
            xLabels.add(item.label.asString(context) as String)
        }
        // Forcing the count to the item count puts one label under each point.
        xAxis.setLabelCount(items.size, true)
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Truncating the float picks the label, so 1.7 shows xLabels[1], and anything
                // outside 0..size-1 shows an empty string.
                val index = value.toInt()
                return if (index in 0..(items.size - 1)) xLabels[index] else ""
            }
        }

        // Reusing the existing set keeps its styling, and only the circle setting is refreshed for
        // the new interval.
        if (data != null && data.dataSetCount > 0) {
            val set1 = data.getDataSetByIndex(0) as LineDataSet
            set1.values = arr
            // Circles are drawn for the weekly interval only.
            set1.setDrawCircles(interval == StatisticsInterval.WEEK)
            // The data must recompute its bounds before the chart recalculates axes from them, and
            // only then is a redraw useful.
            data.notifyDataChanged()
            notifyDataSetChanged()
            invalidate()

        } else {
            val set1 = LineDataSet(arr, "")
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.lineWidth = 3f
            set1.circleRadius = 4f
            set1.cubicIntensity = 0.05f
            set1.setCircleColor(this@StatisticsLineChart.colorAccent)
            set1.highLightColor = this@StatisticsLineChart.colorAccent
            set1.color = this@StatisticsLineChart.colorAccent
            set1.setDrawCircles(interval == StatisticsInterval.WEEK)
            set1.setDrawHorizontalHighlightIndicator(false)
            set1.setDrawVerticalHighlightIndicator(true)
            set1.isHighlightEnabled = true
            // The fill boundary is the left axis's current minimum rather than zero.
            set1.fillFormatter = IFillFormatter { _, _ -> axisLeft.axisMinimum }
            val lineData = LineData(set1)
            lineData.setDrawValues(false)

            setData(lineData)
            invalidate()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Events go on to the library handler at the end, except lift and cancel, which return
        // here.
        if (event?.actionMasked == MotionEvent.ACTION_UP || event?.actionMasked == MotionEvent.ACTION_CANCEL) {
            // Lifting or cancelling the touch clears the selection and consumes the event
            clearHighlight()
            chartTouchEventListener?.onNothingSelected()
            return true
        } else if (event?.actionMasked == MotionEvent.ACTION_DOWN || event?.actionMasked == MotionEvent.ACTION_MOVE) {
            if (mData != null) {
                val highlight = highlightTouch(event)
                val entry = findEntry(highlight)
                chartTouchEventListener?.onValueSelected(entry)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * onValueSelected may fire repeatedly during a move, once for each touch event.
     */
    interface ChartTouchListener {
        fun onValueSelected(item: Entry)
        fun onNothingSelected()
    }
}
