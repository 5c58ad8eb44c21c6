/*
 * Shows a dialog pinned to the bottom of the screen with six number pickers for year, month, day,
 * hour, minute and second, and hands the confirmed moment to a DateCallback as a Calendar. A base
 * Calendar and a type flag bound the choices: zero leaves them open, a negative type keeps them at
 * or before the base time, and a positive type keeps them at or after it. Picking a value in one
 * column stores it in the matching field and rebuilds the next column's list. That list is then
 * posted to the handler, which loads it into its picker and selects a value kept inside the list.
 * State arrives through getInstance arguments and survives recreation through onSaveInstanceState;
 * in onViewCreated the view is wired by init, then setListener, then setData.
 */
package com.dorlalin.datedialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.basic.library.view.PickerView
import com.dorlalin.library.R
import java.util.Calendar

/**
 * Lists are rebuilt in cascade order: year, month, day, hour, minute, second. Each builder reads
 * only calendar, type and the fields of the columns before it.
 */
class CalendarYMDialogFragment : DialogFragment() {

    /**
     * Set through setCallback and not written to the saved state, so after recreation it is null
     * unless set again. With a null callback the confirm click only saves and dismisses.
     */
    private var dateCallback: DateCallback? = null
    /**
     *  基准时间
     */
    private lateinit var calendar: Calendar
    /**
     *  type   0.不限   小于0.不能晚于基准时间   大于0.不能早于基准时间
     */
    private var type: Int = 0
    /**
     *  当前选择的时间
     */
    private var year: Int = 0
    /**
     * Month is one-based here (1 to 12), unlike Calendar.MONTH. Comparisons with calendar
     * therefore add one, and the confirm click subtracts one.
     */
    private var month: Int = 0
    /**
     * Day may exceed the length of a newly picked month; handler case 2 then selects the last
     * listed day instead.
     */
    private var day: Int = 0
    /**
     * Uses the 0 to 23 range of Calendar.HOUR_OF_DAY, and it is compared against that field of the
     * base calendar.
     */
    private var hour: Int = 0
    private var minute: Int = 0
    private var second: Int = 0
    /**
     *  每项是否显示
     */
    private var yearShow: Boolean = true
    /**
     * These flags are read only by init, so setVisible must run before the view is created. They
     * are not written to the saved state, so after recreation they return to true.
     */
    private var monthShow: Boolean = true
    private var dayShow: Boolean = true
    private var hourShow: Boolean = true
    private var minuteShow: Boolean = true
    private var secondShow: Boolean = true
    /**
     *  是否显示分割线
     */
    var showlines:Boolean = true
    /**
     *  集合
     */
    private var yearList: ArrayList<String> = ArrayList()
    /**
     * Each list holds the decimal strings a picker offers. Its builder clears and refills it, and
     * the handler then passes this same instance to the picker's setData.
     */
    private var monthList: ArrayList<String> = ArrayList()
    private var dayList: ArrayList<String> = ArrayList()
    private var hourList: ArrayList<String> = ArrayList()
    private var minuteList: ArrayList<String> = ArrayList()
    private var secondList: ArrayList<String> = ArrayList()
    /**
     *  标题
     */
    private var title: String = "选择时间"

    /**
     * Handler() binds to the looper of the thread that creates the fragment, so each update runs
     * after the current listener returns. What codes 1 to 5 each refresh one column, month through
     * second.
     */
    private val handler: Handler = object : Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Keeps the held month inside the list. Example: base month 4 with a positive type
                // gives list 4..12 of size 9, and a held month of 3 satisfies 3 <= 12 - 9, so "4"
                // is selected. With a negative type the list is 1..4, and a month of 6 satisfies 4
                // <= 6, so the last entry "4" is selected.
                1 -> {  // default month
                    view?.findViewById<PickerView>(R.id.v_month)?.setData(monthList)
                    when {
                        type < 0 && monthList.size <= month -> view?.findViewById<PickerView>(R.id.v_month)?.setSelected(monthList[monthList.size - 1])
                        type > 0 && month <= 12 - monthList.size -> view?.findViewById<PickerView>(R.id.v_month)?.setSelected(monthList[0])
                        else -> view?.findViewById<PickerView>(R.id.v_month)?.setSelected(month.toString())
                    }
                }
                // The month-length check comes first, so day 31 after choosing a 30-day month
                // selects "30". The type checks then clamp against the base date the same way as
                // months.
                2 -> {  // default day
                    view?.findViewById<PickerView>(R.id.v_day)?.setData(dayList)
                    if (day > getDaysByYearMonth(year, month)) {
                        view?.findViewById<PickerView>(R.id.v_day)?.setSelected(dayList[dayList.size - 1])
                    }else{
                        when {
                            type < 0 && dayList.size < day -> view?.findViewById<PickerView>(R.id.v_day)?.setSelected(dayList[dayList.size - 1])
                            // Example: base day 10 in a 30-day month with a positive type gives
                            // list 10..30 of size 21. Any held day <= 30 - 21 = 9 then selects
                            // "10".
                            type > 0 && day <= getDaysByYearMonth(year, month) - dayList.size -> view?.findViewById<PickerView>(R.id.v_day)?.setSelected(dayList[0])
                            else -> view?.findViewById<PickerView>(R.id.v_day)?.setSelected(day.toString())
                        }
                    }
                }
                // Example: base hour 14 with a negative type gives 0..14 (size 15), so any hour of
                // 15 or more selects "14". With a positive type the list is 14..23 (size 10), so
                // hour <= 24 - 10 selects "14".
                3 -> {  // default hour
                    view?.findViewById<PickerView>(R.id.v_hour)?.setData(hourList)
                    when {
                        type < 0 && hourList.size <= hour -> view?.findViewById<PickerView>(R.id.v_hour)?.setSelected(hourList[hourList.size - 1])
                        type > 0 && hour <= 24 - hourList.size -> view?.findViewById<PickerView>(R.id.v_hour)?.setSelected(hourList[0])
                        else -> view?.findViewById<PickerView>(R.id.v_hour)?.setSelected(hour.toString())
                    }
                }
                // Same clamp as hours over 60 values, with the picker looked up by the id
                // v_minite.
                4 -> {  // default minute
                    view?.findViewById<PickerView>(R.id.v_minite)?.setData(minuteList)
                    when {
                        type < 0 && minuteList.size <= minute -> view?.findViewById<PickerView>(R.id.v_minite)?.setSelected(minuteList[minuteList.size - 1])
                        type > 0 && minute <= 60 - minuteList.size -> view?.findViewById<PickerView>(R.id.v_minite)?.setSelected(minuteList[0])
                        else -> view?.findViewById<PickerView>(R.id.v_minite)?.setSelected(minute.toString())
                    }
                }
                // Same clamp over the 60 seconds, with the bound taken from calendar's SECOND.
                5 -> {  // default second
                    view?.findViewById<PickerView>(R.id.v_second)?.setData(secondList)
                    when {
                        type < 0 && secondList.size <= second -> view?.findViewById<PickerView>(R.id.v_second)?.setSelected(secondList[secondList.size - 1])
                        type > 0 && second <= 60 - secondList.size -> view?.findViewById<PickerView>(R.id.v_second)?.setSelected(secondList[0])
                        else -> view?.findViewById<PickerView>(R.id.v_second)?.setSelected(second.toString())
                    }
                }
            }
        }
    }

    /**
     * 默认dayList
     */
    private fun getDayList() {
        // The base date limits the list only when the chosen year and month are the base ones.
        // Every branch posts message 2, so the day picker refreshes after each month change.
        dayList.clear()
        when {
            type == 0 -> {  // 不限
                for (i in 1..getDaysByYearMonth(year, month)) {
                    dayList.add("$i")
                }
                handler.sendEmptyMessage(2)
            }
            type < 0 -> {  // 不能多
                if (year == calendar.get(Calendar.YEAR) && month == calendar.get(Calendar.MONTH) + 1) {
                    // Calendar.DATE is the day of the month, so a negative type ends the list at
                    // the base day, inclusive.
                    for (i in 1..calendar.get(Calendar.DATE)) {
                        dayList.add("$i")
                    }
                    handler.sendEmptyMessage(2)
                }else{
                    for (i in 1..getDaysByYearMonth(year, month)) {
                        dayList.add("$i")
                    }
                    handler.sendEmptyMessage(2)
                }
            }
            type > 0 -> {  // 不能少
                if (year == calendar.get(Calendar.YEAR) && month == calendar.get(Calendar.MONTH) + 1) {
                    // Starts at the base day. When the base day is the month's last day, this
                    // yields a single entry.
                    for (i in calendar.get(Calendar.DATE)..getDaysByYearMonth(year,month)) {
                        dayList.add("$i")
                    }
                    handler.sendEmptyMessage(2)
                }else{
                    for (i in 1..getDaysByYearMonth(year, month)) {
                        dayList.add("$i")
                    }
                    handler.sendEmptyMessage(2)
                }
            }
        }
    }
    /**
     *  通过年月获取天数
     */
    private fun getDaysByYearMonth(year: Int, month: Int): Int {
        // Starts from the current instant; only the year, month and day fields are replaced before
        // the count is read.
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year)
        // The month argument is one-based, while Calendar.MONTH is zero-based.
        cal.set(Calendar.MONTH, month - 1)
        // Setting day 1 first keeps a day such as 31 from pushing a 30-day month into the next
        // month when the fields are recomputed.
        cal.set(Calendar.DAY_OF_MONTH, 1)
        // Rolling the day back by one wraps to the last day of the same month without changing the
        // month, so February of a leap year gives 29.
        cal.roll(Calendar.DAY_OF_MONTH, -1)
        return cal.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * 默认hour
     */
    private fun getHourList() {
        // Hours are limited only when year, month and day all equal the base date; otherwise all
        // 24 hours are offered. Every branch posts message 3.
        hourList.clear()
        when {
            type < 0 -> {  // 不能多
                if (year == calendar.get(Calendar.YEAR) && month == calendar.get(Calendar.MONTH) + 1 && day == calendar.get(Calendar.DATE)) {
                    // A negative type ends the list at the base hour, inclusive; a positive type
                    // starts it there.
                    for (i in 0..calendar.get(Calendar.HOUR_OF_DAY)) {
                        hourList.add("$i")
                    }
                    handler.sendEmptyMessage(3)
                }else{
                    for (i in 0..23) {
                        hourList.add("$i")
                    }
                    handler.sendEmptyMessage(3)
                }
            }
            type > 0 -> {  // 不能少
                if (year == calendar.get(Calendar.YEAR) && month == calendar.get(Calendar.MONTH) + 1 && day == calendar.get(Calendar.DATE)) {
                    for (i in calendar.get(Calendar.HOUR_OF_DAY)..23) {
                        hourList.add("$i")
                    }
                    handler.sendEmptyMessage(3)
                }else{
                    for (i in 0..23) {
                        hourList.add("$i")
                    }
                    handler.sendEmptyMessage(3)
                }
            }
            else -> {   // 不限
                for (i in 0..23) {
                    hourList.add("$i")
                }
                handler.sendEmptyMessage(3)
            }
        }
    }
    /**
     *  默认Minute
     */
    private fun getMinuteList() {
        // Minutes are limited only when the full date and the hour match the base time. Every
        // branch posts message 4.
        minuteList.clear()
        when {
            type < 0 -> {  // 不能多
                if (year == calendar.get(Calendar.YEAR) && month == calendar.get(Calendar.MONTH) + 1 && day == calendar.get(Calendar.DATE) && hour == calendar.get(Calendar.HOUR_OF_DAY)) {
                    for (i in 0..calendar.get(Calendar.MINUTE)) {
                        minuteList.add("$i")
                    }
                    handler.sendEmptyMessage(4)
                }else{
                    for (i in 0..59) {
                        minuteList.add("$i")
                    }
                    handler.sendEmptyMessage(4)
                }
            }
            type > 0 -> {  // 不能少
                if (year == calendar.get(Calendar.YEAR) && month == calendar.get(Calendar.MONTH) + 1 && day == calendar.get(Calendar.DATE) && hour == calendar.get(Calendar.HOUR_OF_DAY)) {
                    for (i in calendar.get(Calendar.MINUTE)..59) {
                        minuteList.add("$i")
                    }
                    handler.sendEmptyMessage(4)
                }else{
                    for (i in 0..59) {
                        minuteList.add("$i")
                    }
                    handler.sendEmptyMessage(4)
                }
            }
            else -> {   // 不限
                for (i in 0..59) {
                    minuteList.add("$i")
                }
                handler.sendEmptyMessage(4)
            }
        }
    }
    /**
     * 默认monthList
     */
    private fun getMonthList() {
        // Months are limited only in the base year. Every branch posts message 1, so the month
        // picker refreshes after each year change.
        monthList.clear()
        when {
            type == 0 -> {  // 不限
                for (i in 1..12) {
                    monthList.add("$i")
                }
                handler.sendEmptyMessage(1)
            }
            type < 0 -> {  // 不能多
                if (year != calendar.get(Calendar.YEAR)) {
                    for (i in 1..12) {
                        monthList.add("$i")
                    }
                    handler.sendEmptyMessage(1)
                } else {
                    // Calendar.MONTH is zero-based, so adding one gives the last listed month. For
                    // example, Calendar.MONTH 3 gives entries 1 to 4.
                    for (i in 1..calendar.get(Calendar.MONTH) + 1) {
                        monthList.add("$i")
                    }
                    handler.sendEmptyMessage(1)
                }
            }
            type > 0 -> {  // 不能少
                if (year != calendar.get(Calendar.YEAR)) {
                    for (i in 1..12) {
                        monthList.add("$i")
                    }
                    handler.sendEmptyMessage(1)
                } else {
                    for (i in calendar.get(Calendar.MONTH) + 1..12) {
                        monthList.add("$i")
                    }
                    handler.sendEmptyMessage(1)
                }
            }
        }
    }
    /**
     * 默认Second
     */
    private fun getSecondList() {
        // Seconds are limited only when every higher field, down to the minute, equals the base
        // time. Every branch posts message 5.
        secondList.clear()
        when {
            type < 0 -> {  // 不能多
                if (year == calendar.get(Calendar.YEAR) && month == calendar.get(Calendar.MONTH) + 1 && day == calendar.get(Calendar.DATE) && hour == calendar.get(Calendar.HOUR_OF_DAY) && minute == calendar.get(Calendar.MINUTE)) {
                    for (i in 0..calendar.get(Calendar.SECOND)) {
                        secondList.add("$i")
                    }
                    handler.sendEmptyMessage(5)
                }else{
                    for (i in 0..59) {
                        secondList.add("$i")
                    }
                    handler.sendEmptyMessage(5)
                }
            }
            type > 0 -> {  // 不能少
                if (year == calendar.get(Calendar.YEAR) && month == calendar.get(Calendar.MONTH) + 1 && day == calendar.get(Calendar.DATE) && hour == calendar.get(Calendar.HOUR_OF_DAY) && minute == calendar.get(Calendar.MINUTE)) {
                    for (i in calendar.get(Calendar.SECOND)..59) {
                        secondList.add("$i")
                    }
                    handler.sendEmptyMessage(5)
                }else{
                    for (i in 0..59) {
                        secondList.add("$i")
                    }
                    handler.sendEmptyMessage(5)
                }
            }
            else -> {   // 不限
                for (i in 0..59) {
                    secondList.add("$i")
                }
                handler.sendEmptyMessage(5)
            }
        }
    }
    /**
     * 默认yearList
     */
    private fun getYearList() {
        // Builds eleven years and, unlike the other builders, sends no message, because setData
        // loads this list directly.
        yearList.clear()
        when {
            type == 0 -> {  // 不限
                // An open type gives the base year plus or minus five. A negative type gives the
                // ten years before the base year up to it, and a positive type gives the base year
                // and the ten after it.
                for (i in calendar.get(Calendar.YEAR) - 5..calendar.get(Calendar.YEAR) + 5) {
                    yearList.add("$i")
                }
            }
            type < 0 -> {  // 不能多
                for (i in calendar.get(Calendar.YEAR) - 10..calendar.get(Calendar.YEAR)) {
                    yearList.add("$i")
                }
            }
            type > 0 -> {  // 不能少
                for (i in calendar.get(Calendar.YEAR)..calendar.get(Calendar.YEAR) + 10) {
                    yearList.add("$i")
                }
            }
        }
    }

    /**
     * Applies the title, divider backgrounds and column visibility from fields set before the view
     * exists. It must run after inflation, since every lookup goes through view.
     */
    private fun init() {
        view?.findViewById<TextView>(R.id.tv_pop_date)?.text = title
        if (showlines){
            // The getDrawable overload that takes a theme needs API 21 or higher.
            view?.findViewById<PickerView>(R.id.v_year)?.setBackground(resources.getDrawable(R.drawable.shape_pickerview_bg_year, null))
            view?.findViewById<PickerView>(R.id.v_month)?.setBackground(resources.getDrawable(R.drawable.shape_pickerview_bg, null))
            view?.findViewById<PickerView>(R.id.v_day)?.setBackground(resources.getDrawable(R.drawable.shape_pickerview_bg, null))
            view?.findViewById<PickerView>(R.id.v_hour)?.setBackground(resources.getDrawable(R.drawable.shape_pickerview_bg, null))
            view?.findViewById<PickerView>(R.id.v_minite)?.setBackground(resources.getDrawable(R.drawable.shape_pickerview_bg, null))
            view?.findViewById<PickerView>(R.id.v_second)?.setBackground(resources.getDrawable(R.drawable.shape_pickerview_bg, null))
        }
        // Hiding a column also hides the label TextView that goes with it.
        if (!yearShow) {
            view?.findViewById<PickerView>(R.id.v_year)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.textView)?.visibility = View.GONE
        }
        if (!monthShow) {
            view?.findViewById<PickerView>(R.id.v_month)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.textView2)?.visibility = View.GONE
        }
        if (!dayShow) {
            view?.findViewById<PickerView>(R.id.v_day)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.textView3)?.visibility = View.GONE
        }
        if (!hourShow) {
            view?.findViewById<PickerView>(R.id.v_hour)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.textView4)?.visibility = View.GONE
        }
        if (!minuteShow) {
            view?.findViewById<PickerView>(R.id.v_minite)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.textView5)?.visibility = View.GONE
        }
        if (!secondShow) {
            view?.findViewById<PickerView>(R.id.v_second)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.textView6)?.visibility = View.GONE
        }
        // Only when all six columns are shown is the year picker's horizontalWeight set to 1.8.
        if (yearShow && monthShow && dayShow && hourShow && minuteShow && secondShow) {
            view?.findViewById<PickerView>(R.id.v_year)?.let {
                // The layout must place v_year directly in a ConstraintLayout, or this cast
                // throws.
                val layoutParams: ConstraintLayout.LayoutParams = view?.findViewById<PickerView>(R.id.v_year)?.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.horizontalWeight = 1.8f
                it.layoutParams = layoutParams
            }
        }
    }

    /**
     * Fills and selects only the year column here. The later columns are filled through the select
     * listeners attached just before in onViewCreated.
     */
    private fun setData() {
        getYearList()
        view?.findViewById<PickerView>(R.id.v_year)?.setData(yearList)
        // Selection is by text, so year must equal one of the listed strings to be matched.
        view?.findViewById<PickerView>(R.id.v_year)?.setSelected("$year")
    }

    /**
     * Each listener stores its column's value and rebuilds only the next column, so one selection
     * moves the cascade down by one step.
     */
    private fun setListener() {
        view?.findViewById<ImageView>(R.id.iv_yes)?.setOnClickListener {
            // Calendar.set takes a zero-based month, hence month - 1. MILLISECOND keeps the value
            // it got from getInstance.
            dateCallback?.onSelectTime(Calendar.getInstance().apply {
                this.set(year, month - 1, day, hour, minute, second)
            })
            // Writes the current selection into the arguments bundle, so a later onCreate without
            // saved state starts from the last confirmed values.
            arguments?.let { it1 -> onSaveInstanceState(it1) }
            dismiss()
        }
        view?.findViewById<PickerView>(R.id.v_year)?.setOnSelectListener { text, selected ->
            year = text.toInt()
            getMonthList()
        }
        view?.findViewById<PickerView>(R.id.v_month)?.setOnSelectListener { text, selected ->
            month = text.toInt()
            getDayList()
        }
        view?.findViewById<PickerView>(R.id.v_day)?.setOnSelectListener { text, selected ->
            day = text.toInt()
            getHourList()
        }
        view?.findViewById<PickerView>(R.id.v_hour)?.setOnSelectListener { text, selected ->
            hour = text.toInt()
            getMinuteList()
        }
        view?.findViewById<PickerView>(R.id.v_minite)?.setOnSelectListener { text, selected ->
            minute = text.toInt()
            getSecondList()
        }
        view?.findViewById<PickerView>(R.id.v_second)?.setOnSelectListener { text, selected ->
            second = text.toInt()
            handler.sendEmptyMessage(6)
        }
    }

    /**
     * Saved state takes priority over arguments. Both are read with the keys written by
     * getInstance and onSaveInstanceState, which must stay identical in all three places.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // Needs a Calendar under baseCal; if the key is missing the value is null and the cast
            // throws. With neither bundle present, calendar stays uninitialized and getYearList
            // would throw.
            this@CalendarYMDialogFragment.calendar = it.getSerializable("baseCal") as Calendar
            this@CalendarYMDialogFragment.type = it.getInt("type")
            this@CalendarYMDialogFragment.year = it.getInt("selYear")
            this@CalendarYMDialogFragment.month = it.getInt("selMonth")
            this@CalendarYMDialogFragment.day = it.getInt("selDay")
            this@CalendarYMDialogFragment.hour = it.getInt("selHour")
            this@CalendarYMDialogFragment.minute = it.getInt("selMinute")
            this@CalendarYMDialogFragment.second = it.getInt("selSecond")
        } ?: arguments?.let {
            this@CalendarYMDialogFragment.calendar = it.getSerializable("baseCal") as Calendar
            this@CalendarYMDialogFragment.type = it.getInt("type")
            this@CalendarYMDialogFragment.year = it.getInt("selYear")
            this@CalendarYMDialogFragment.month = it.getInt("selMonth")
            this@CalendarYMDialogFragment.day = it.getInt("selDay")
            this@CalendarYMDialogFragment.hour = it.getInt("selHour")
            this@CalendarYMDialogFragment.minute = it.getInt("selMinute")
            this@CalendarYMDialogFragment.second = it.getInt("selSecond")
        }
    }

    /**
     * The no-title feature has to be requested before the dialog's content is set, which is why it
     * happens before the inflated view is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.fragment_date_ym, container)
    }

    /**
     * Only the base calendar, type and the six selected values are kept. Title, the show flags,
     * showlines and the callback are not.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("baseCal", this@CalendarYMDialogFragment.calendar)
        outState.putInt("type", this@CalendarYMDialogFragment.type)
        outState.putInt("selYear", this@CalendarYMDialogFragment.year)
        outState.putInt("selMonth", this@CalendarYMDialogFragment.month)
        outState.putInt("selDay", this@CalendarYMDialogFragment.day)
        outState.putInt("selHour", this@CalendarYMDialogFragment.hour)
        outState.putInt("selMinute", this@CalendarYMDialogFragment.minute)
        outState.putInt("selSecond", this@CalendarYMDialogFragment.second)
    }

    /**
     * The dialog's window exists by onStart. Its attributes are copied out, edited and assigned
     * back so the changes take effect.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Clears the window background to fully transparent.
            it.setBackgroundDrawable(ColorDrawable(0x00000000))
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            val attributes = it.attributes
            attributes?.let {
                it.windowAnimations = R.style.FragmentDialogAnimation
                // Anchors the dialog to the bottom edge at full width, with height sized to its
                // content, and uses the FragmentDialogAnimation style for window transitions.
                it.gravity = Gravity.BOTTOM
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            it.attributes = attributes
        }
    }

    /**
     * Order matters: init sets the title and visibility, setListener attaches the cascade, and
     * setData then fills and selects the year column.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setListener()
        setData()
    }

    /**
     * The setters return this so they can be chained after getInstance. Title and the flags must
     * be set before the view is created, since init reads them only then.
     */
    fun setCallback(dateCallback: DateCallback?):CalendarYMDialogFragment{
        this@CalendarYMDialogFragment.dateCallback = dateCallback
        return this
    }

    fun setTitle(title:String):CalendarYMDialogFragment{
        this@CalendarYMDialogFragment.title = title
        return this
    }

    /**
     * Flags are read by init only, so calling this after the view exists does not change the
     * layout.
     */
    fun setVisible(yearShow:Boolean,monthShow:Boolean,dayShow:Boolean,hourShow:Boolean,minuteShow:Boolean,secondShow:Boolean):CalendarYMDialogFragment{
        this@CalendarYMDialogFragment.yearShow = yearShow
        this@CalendarYMDialogFragment.monthShow = monthShow
        this@CalendarYMDialogFragment.dayShow = dayShow
        this@CalendarYMDialogFragment.hourShow = hourShow
        this@CalendarYMDialogFragment.minuteShow = minuteShow
        this@CalendarYMDialogFragment.secondShow = secondShow
        return this
    }

    companion object {
        /**
         * Every default comes from baseCal, with the month made one-based; for example,
         * Calendar.MONTH 2 becomes 3. The type default of 0 leaves every column unrestricted.
         */
        fun getInstance(type: Int = 0, baseCal: Calendar = Calendar.getInstance(),
                        year:Int = baseCal.get(Calendar.YEAR),month:Int = baseCal.get(Calendar.MONTH) +1,day:Int = baseCal.get(Calendar.DATE),
                        hour:Int = baseCal.get(Calendar.HOUR_OF_DAY),minute:Int = baseCal.get(Calendar.MINUTE),second:Int = baseCal.get(Calendar.SECOND)) =
            CalendarYMDialogFragment().apply {
                arguments = Bundle().apply {
                    this.putSerializable("baseCal",baseCal)
                    this.putInt("type",type)
                    this.putInt("selYear",year)
                    this.putInt("selMonth",month)
                    this.putInt("selDay",day)
                    this.putInt("selHour",hour)
                    this.putInt("selMinute",minute)
                    this.putInt("selSecond",second)
                }
            }
    }

    /**
     * Receives the Calendar built on the confirm click, whose MONTH field is zero-based as
     * Calendar defines it.
     */
    interface DateCallback {
        fun onSelectTime(calendar: Calendar)
    }
}
