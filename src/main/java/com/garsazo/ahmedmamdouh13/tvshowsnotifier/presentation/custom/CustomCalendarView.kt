package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.custom

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.DateUtil
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.CalendarFragmentPresenter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.CalendarFragment

import java.util.Calendar
import javax.inject.Inject

import timber.log.Timber

/**
 * Month calendar drawn into the views of fragment_calendar. Not a View itself: Dagger builds it
 * with a DateUtil and sets mPresenter afterwards, so nothing here touches the presenter before
 * init. Months are zero-based, as Calendar expects.
 */
class CustomCalendarView @Inject constructor(private val dateUtil: DateUtil) {

    @Inject
    lateinit var mPresenter: CalendarFragmentPresenter

    private lateinit var mCalendarInterface: CalendarFragment.CalendarInterface

    //views
    private lateinit var title: TextView
    private lateinit var loading: ProgressBar
    private lateinit var daysLayout: LinearLayout

    // The day views of the shown month, by day of month, so setShowDots can mark them.
    private val dayViews = HashMap<Int, TextView>()

    private var year = Calendar.getInstance().get(Calendar.YEAR)
    private var month = Calendar.getInstance().get(Calendar.MONTH)

    fun setInterface(calendarInterface: CalendarFragment.CalendarInterface) {
        this.mCalendarInterface = calendarInterface
    }

    fun init(view: View, context: Context) {
        val datePicker = view.findViewById<LinearLayout>(R.id.datepicker_calendarfragment)
        title = datePicker.findViewById(R.id.month_title_calendarfragment)
        loading = datePicker.findViewById(R.id.loading_calendarfragment)
        daysLayout = datePicker.findViewById(R.id.days_calendarfragment)
        datePicker.findViewById<Button>(R.id.previous_month_calendarfragment).setOnClickListener { changeMonth(-1, context) }
        datePicker.findViewById<Button>(R.id.next_month_calendarfragment).setOnClickListener { changeMonth(1, context) }
        showMonth(context)
    }

    private fun changeMonth(step: Int, context: Context) {
        // Calendar normalises month -1 or 12 into the neighbouring year.
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month + step, 1)
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        showMonth(context)
    }

    private fun showMonth(context: Context) {
        title.text = dateUtil.getDateInForm(year, month, 1, "MMMM yyyy")
        daysLayout.removeAllViews()
        dayViews.clear()
        daysLayout.addView(weekRow(context, WEEK_DAYS.map { dayText(context, it) }))

        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month, 1)
        // Sunday first: the blank cells before day 1, then the days, then blanks to fill the week.
        val blanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
        val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val cells = (0 until (blanks + days + 6) / 7 * 7).map { cell ->
            val day = cell - blanks + 1
            if (day < 1 || day > days) dayText(context, "") else dayCell(context, day)
        }
        cells.chunked(7).forEach { daysLayout.addView(weekRow(context, it)) }

        loading.visibility = View.VISIBLE
        // The repository reads the month within the current year, so months of other years are
        // passed as offsets from it (e.g. -1 is last December).
        mPresenter.init((year - Calendar.getInstance().get(Calendar.YEAR)) * 12 + month)
    }

    private fun dayCell(context: Context, day: Int): TextView {
        val text = dayText(context, day.toString())
        text.setOnClickListener {
            Timber.d("calendar picked $year-${month + 1}-$day")
            mCalendarInterface.dateCallBack(year, month, day)
            mPresenter.dismiss()
        }
        dayViews[day] = text
        return text
    }

    private fun dayText(context: Context, value: String): TextView {
        val text = TextView(context)
        text.text = value
        text.gravity = Gravity.CENTER
        val padding = (context.resources.displayMetrics.density * 10).toInt()
        text.setPadding(0, padding, 0, padding)
        text.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        return text
    }

    private fun weekRow(context: Context, cells: List<TextView>): LinearLayout {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        cells.forEach { row.addView(it) }
        return row
    }

    /**
     * Marks the shown month's days that have an episode with a dot in the episode's colour, or
     * colorAccent when it has none. Episodes of other months, or without a readable airdate, are
     * skipped.
     */
    fun setShowDots(episodes: List<Episode>, context: Context) {
        episodes.forEach { episode ->
            val date = try {
                dateUtil.getIntDateFromString(episode.airdate ?: return@forEach)
            } catch (e: Exception) {
                return@forEach
            }
            if (date[0] != year || date[1] != month) return@forEach
            val dot = GradientDrawable()
            dot.shape = GradientDrawable.OVAL
            dot.setColor(if (episode.prColor != 0) episode.prColor else ContextCompat.getColor(context, R.color.colorAccent))
            dayViews[date[2]]?.background = dot
        }
    }

    fun dismissLoading() {
        loading.visibility = View.GONE
    }

    companion object {
        private val WEEK_DAYS = listOf("Su", "Mo", "Tu", "We", "Th", "Fr", "Sa")
    }
}
