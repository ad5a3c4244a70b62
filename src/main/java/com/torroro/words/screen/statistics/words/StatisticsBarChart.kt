/*
 * Shows word statistics as stacked bars with three values per bar, and lets the user scroll across
 * at most eight bars at a time. setStatisticData builds one bar per item and a parallel label list
 * for the x-axis formatter. It creates the styled data set on the first call and replaces its
 * values on later calls. It always ends scrolled to the newest bar. Touch handling works as in the
 * line chart: down or move highlights and reports the bar under the finger, and lift or cancel
 * clears it and reports no selection.
 */
package com.torroro.words.screen.statistics.words

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.torroro.words.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.StackedValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import unnamed.WordsStatisticItem
import unnamed.getColorFromRes
import unnamed.getDimenPx

class StatisticsBarChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BarChart(context, attrs, defStyleAttr) {

    val colorAccent = context.getColorFromRes(R.color.colorAccent)
    private val textColorLight = context.getColorFromRes(R.color.text_color_light)
    private val textColorDark = context.getColorFromRes(R.color.text_color_dark)
    private val yellow = context.getColorFromRes(R.color.yellow)
    private val red = context.getColorFromRes(R.color.red)
    private val gridColor = context.getColorFromRes(R.color.grey_400)
    val xLabels = mutableListOf<String>()

    private val rightMargin = context.getDimenPx(R.dimen.margin_12)
    private val leftMargin = context.getDimenPx(R.dimen.margin_8)
    private val bottomMargin = context.getDimenPx(R.dimen.margin_6)

    var chartTouchEventListener: ChartTouchListener? = null

    init {
        setExtraOffsets(leftMargin, leftMargin, rightMargin + 4, bottomMargin)
        // Horizontal zoom and drag are on because the view shows only eight bars at once and the
        // rest must be reachable by scrolling.
        isScaleXEnabled = true
        isDragEnabled = true
        setDrawGridBackground(false)
        description.isEnabled = false
        setHighlightPerTapEnabled(true)
        setHighlightPerDragEnabled(true)
        setNoDataText(context.getString(R.string.statistics_no_data))
        setNoDataTextColor(colorAccent)
        axisLeft.run {
            // Passing true forces exactly four y labels at evenly spaced values.
            setLabelCount(4, true)
            textColor = textColorLight
            setDrawGridLines(true)
            gridColor = this@StatisticsBarChart.gridColor
            setDrawAxisLine(false)
        }
        // Fixing the minimum at zero makes every stack start from the baseline.
        axisLeft.axisMinimum = 0f
        xAxis.run {
            position = XAxis.XAxisPosition.BOTTOM
            textSize = 12F
            textColor = textColorLight
            setDrawGridLines(false)
            setDrawAxisLine(false)
            // Granularity keeps x labels on whole steps when zoomed, so truncated indices in the
            // formatter don't repeat labels.
            isGranularityEnabled = true
        }
        legend.isEnabled = false
        axisRight.isEnabled = false
        axisLeft.isEnabled = true

        animateY(1000)
    }

    fun findEntry(highlight: Highlight): Entry {
        return (data as BarData).getEntryForHighlight(highlight)
    }

    fun clearHighlight() {
        highlightValue(null)
    }

    /**
     * The result is nullable here, and onTouchEvent skips the listener when no bar is under the
     * touch.
     */
    fun highlightTouch(e: MotionEvent): Highlight? {
        val highlight = getHighlightByTouchPoint(e.getX(0), e.getY(0))
        highlightValue(highlight)
        return highlight
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.actionMasked == MotionEvent.ACTION_UP || event?.actionMasked == MotionEvent.ACTION_CANCEL) {
            // Lifting or cancelling the touch clears the selection and consumes the event
            clearHighlight()
            chartTouchEventListener?.onNothingSelected()
            return true
        } else if (event?.actionMasked == MotionEvent.ACTION_DOWN || event?.actionMasked == MotionEvent.ACTION_MOVE) {
            if (mData != null) {
                val highlight = highlightTouch(event)
                if (highlight != null) {
                    val entry = findEntry(highlight)
                    chartTouchEventListener?.onValueSelected(entry)
                }
            }
        }
        return super.onTouchEvent(event)
    }

    fun setStatisticData(items: List<WordsStatisticItem>) {
        // An empty list returns early and leaves the previous bars and labels as they were.
        if (items.isEmpty()) return

        val arr: ArrayList<BarEntry> = ArrayList()
        xLabels.clear()
        items.forEachIndexed { index, item ->
            arr.add(BarEntry(index.toFloat(), arrayOf(item.primaryValue, item.secondaryValue, item.tertiaryValue).toFloatArray()))
            xLabels.add(item.label.asString(context) as String)
        }

        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val index = value.toInt()
                // The float is truncated to an index, and values outside the item range get an
                // empty label.
                return if (index in 0..(items.size - 1)) xLabels[index] else ""
            }
        }

        if (data != null && data.dataSetCount > 0) {
            val set = data.getDataSetByIndex(0) as BarDataSet
            set.values = arr
            data.notifyDataChanged()
            notifyDataSetChanged()
            // Resetting the zoom first lets the visible range and scroll position below apply to
            // the new data from a clean viewport.
            fitScreen()
            invalidate()
            // The maximum range and the scroll must follow the data update because both depend on
            // the new x range. With 20 items this shows about the last eight, ending at x 19.
            setVisibleXRangeMaximum(8F)
            moveViewToX((items.size - 1).toFloat())

        } else {
            val set = BarDataSet(arr, "")
            set.setDrawValues(true)
            set.setDrawIcons(false)
            set.valueTextColor = textColorDark
            // The colors map to stack positions in order: the primary value gets the accent color,
            // the secondary yellow and the tertiary red.
            set.colors = listOf(
                colorAccent, yellow, red
            )
            set.isHighlightEnabled = true
            val lineData = BarData(set)
            // With true the formatter prints only the stack total above each bar, with no suffix
            // and zero decimals, instead of one label per segment.
            lineData.setValueFormatter(StackedValueFormatter(true, "", 0))
            lineData.setDrawValues(true)
            lineData.setValueTextSize(9f)
            // Width is in x-axis units, so each bar covers 0.3 of the one-unit gap between
            // indices.
            lineData.barWidth = 0.3f
            setData(lineData)
            invalidate()
            setVisibleXRangeMaximum(8F)
            moveViewToX((items.size - 1).toFloat())
        }
    }

    interface ChartTouchListener {
        /**
         * onValueSelected receives the bar entry as a whole, so the listener gets the full stack
         * rather than one segment.
         */
        fun onValueSelected(item: Entry)
        fun onNothingSelected()
    }
}
