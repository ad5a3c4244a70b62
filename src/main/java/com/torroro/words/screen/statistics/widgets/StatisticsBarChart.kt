/*
 * Draws a stacked bar chart with one bar per statistics entry, where new words are the lower
 * segment and repeats sit on top. The styling is fixed once in init. setStatisticData rebuilds the
 * bar entries and the xLabels list on each call, and the axis formatter reads that list by bar
 * index. On the first call a styled data set is created. Later calls swap the values into the
 * existing set, keeping its styling, and then limit the view to eight bars scrolled to the newest
 * one.
 */
package com.torroro.words.screen.statistics.widgets

import android.content.Context
import android.util.AttributeSet
import com.torroro.words.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import unnamed.DecimalStackedValueFormatter
import unnamed.StatisticWordsEntry
import unnamed.getColorFromRes
import unnamed.getDimension2

class StatisticsBarChart : BarChart {
    @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    val colorAccent = context.getColorFromRes(R.color.blue_4)
    private val textColorLight = context.getColorFromRes(R.color.text_color_light)
    private val yellowColor = context.getColorFromRes(R.color.yellow)
    private val gridColor = context.getColorFromRes(R.color.grey_400)
    private val whiteColor = context.getColorFromRes(R.color.white)

    /**
     * Holds one label per entry in the order of the last data set, and the x-axis formatter reads
     * it by bar index.
     */
    val xLabels: MutableList<String> = ArrayList()

    init {
        val rightOffset = context.getDimension2(R.dimen.margin_12)
        val edgeOffset = context.getDimension2(R.dimen.margin_8)
        val bottomOffset = context.getDimension2(R.dimen.margin_6)
        // The right side gets 4 more than margin_12 so the labels of the last bar have room.
        setExtraOffsets(edgeOffset, edgeOffset, rightOffset + 4, bottomOffset)
        isScaleXEnabled = true
        isDragEnabled = true
        setDrawGridBackground(false)

        description.isEnabled = false

        isHighlightPerTapEnabled = true
        isHighlightPerDragEnabled = true

        setNoDataText(context.getString(R.string.statistics_no_data))
        setNoDataTextColor(colorAccent)

        axisLeft.apply {
            // Forces exactly four evenly spaced labels from the 0 minimum up to the axis top.
            setLabelCount(4, true)
            setTextColor(textColorLight)
            setDrawGridLines(true)
            gridColor = this@StatisticsBarChart.gridColor
            setDrawAxisLine(false)
            axisMinimum = 0f
        }

        xAxis.run {
            position = XAxis.XAxisPosition.BOTTOM
            textSize = 12f
            textColor = textColorLight
            setDrawGridLines(false)
            setDrawAxisLine(false)
            // Keeps labels on whole x values, which match the integer bar indexes used as x.
            isGranularityEnabled = true
        }

        legend.isEnabled = false

        axisRight.isEnabled = false
        axisLeft.isEnabled = true
        // Turns off scaling on both axes, which overrides isScaleXEnabled above because it runs
        // later, so dragging stays on without zoom.
        setScaleEnabled(false)
    }

    fun setStatisticData(set: List<StatisticWordsEntry>) {
        // An empty list leaves the previous bars and labels as they were.
        if (set.isEmpty()) return

        val values = mutableListOf<BarEntry>()

        xLabels.clear()

        // Each entry sits at x = index with two stacked values; for example entry 2 with 5 new
        // words and 3 repeats gives a bar at x = 2 that is 8 high, split 5 and 3.
        set.forEachIndexed { index, stats ->
            values.add(
                BarEntry(
                    index.toFloat(),
                    listOf(stats.countOfNewWords, stats.countOfRepeats).toFloatArray(),
                    stats.normalizedMap
                )
            )

            // A name that is null or does not resolve to a plain String gets an empty label, so
            // xLabels stays index-aligned with the bars.
            xLabels += stats.name?.toCharSequence(context) as? String ?: ""
        }

        xAxis.valueFormatter = object : ValueFormatter() {

            override fun getFormattedValue(value: Float): String {
                val index = value.toInt()

                // With 3 entries, axis values 0 to 2 get their labels, and anything outside, such
                // as -1 or 3, gets an empty string.
                return if (index <= set.size - 1 && index >= 0) {
                    xLabels[index]
                } else ""
            }
        }

        setDrawValueAboveBar(false)

        // Reuses the existing set so its colors and formatter stay, and only the values and bar
        // width are replaced before the chart is told to recompute.
        if (data != null && data.dataSetCount > 0) {
            val set1 = data.getDataSetByIndex(0) as BarDataSet
            set1.values = values
            data.barWidth = 0.9f
            data.notifyDataChanged()

            // redrawing the chart
            notifyDataSetChanged()
            fitScreen()
        } else {
            val set1 = BarDataSet(values, "")
            set1.setDrawValues(true)
            set1.setDrawIcons(false)
            set1.valueTextColor = whiteColor
            // Colors go by stack position: the first value, new words, takes the accent and the
            // second, repeats, takes yellow.
            set1.colors = listOf(colorAccent, yellowColor)
            set1.isHighlightEnabled = false

            val barData = BarData(set1)
            barData.setValueFormatter(DecimalStackedValueFormatter(true, "", 0))
            barData.setValueTextSize(8f)
            barData.barWidth = 0.9f

            setData(barData)
        }

        invalidate()

        // The visible range depends on the data, so it is applied after the data is set; with more
        // than eight entries the view then moves toward x = size − 1 to show the newest bars.
        setVisibleXRangeMaximum(8f)
        moveViewToX((set.size - 1).toFloat())
    }
}
