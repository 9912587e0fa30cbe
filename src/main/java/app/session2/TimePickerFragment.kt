/*
 * Shows the onboarding step where the user picks a time of day with three wheel pickers for hour,
 * minute and AM/PM, filled from string arrays read in onCreate. onViewCreated sets each picker's
 * range to its array's indexes, then moves the wheels to the time stored in onboardingViewModel,
 * or to fixed indexes when none is stored. getSelectedTime turns the chosen entries back into
 * millis through DateUtils. The binding exists from onCreateView until onDestroy, so
 * getSelectedTime and applyToolbarMargin must run inside that span.
 */
package app.session2

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.base.BasePresenter
import app.common.DateUtils
import app.databinding.OnboardingScheduleFragmentBinding
import app.log.LogFacade
import com.jalvivo.bettermen.R
import com.jalvivo.bettermen.presentation.App
import com.jalvivo.bettermen.presentation.view.onboarding.OnboardingActivity
import app.onboarding.OnboardingFragment
import app.onboarding.OnboardingState
import java.util.Calendar

class TimePickerFragment : OnboardingFragment() {
    /**
     * Must be assigned before onViewCreated, which reads the stored time from it.
     */
    lateinit var onboardingViewModel: OnboardingState

    private var activity: OnboardingActivity? = null
    private var binding: OnboardingScheduleFragmentBinding? = null

    private lateinit var hours: Array<String>
    private lateinit var minutes: Array<String>
    private lateinit var dayFormats: Array<String>
    private var amLabel: String? = null
    private var pmLabel: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Nullable cast: a missing host gives null, but a host of another type throws
        // ClassCastException.
        activity = getActivity() as OnboardingActivity?

        hours = requireActivity().resources.getStringArray(R.array.time_picker_hours)
        minutes = requireActivity().resources.getStringArray(R.array.time_picker_minutes)
        dayFormats = requireActivity().resources.getStringArray(R.array.time_picker_pm_am)

        amLabel = getString(R.string.scheduling_am)
        pmLabel = getString(R.string.scheduling_pm)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OnboardingScheduleFragmentBinding.inflate(inflater)
        applyToolbarMargin()
        return binding!!.root
    }

    override fun onDestroy() {
        activity = null
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val timeMillis = onboardingViewModel.getScheduledTime()
        activity?.setProgressStep(getStepIndex())

        binding?.hoursPicker?.minValue = 0
        // Picker values are indexes into the array, so getSelectedTime can use them directly to
        // look up the chosen string.
        binding?.hoursPicker?.maxValue = hours.size - 1
        binding?.hoursPicker?.displayedValues = hours
        binding?.hoursPicker?.wrapSelectorWheel = false
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change only by scrolling.
        binding?.hoursPicker?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        binding?.minutesPicker?.minValue = 0
        binding?.minutesPicker?.maxValue = minutes.size - 1
        binding?.minutesPicker?.displayedValues = minutes
        binding?.minutesPicker?.wrapSelectorWheel = false
        binding?.minutesPicker?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        binding?.dayFormatsPicker?.minValue = 0
        binding?.dayFormatsPicker?.maxValue = dayFormats.size - 1
        binding?.dayFormatsPicker?.displayedValues = dayFormats
        binding?.dayFormatsPicker?.wrapSelectorWheel = false
        binding?.dayFormatsPicker?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        // Runs after the ranges are set, because NumberPicker clamps a value to minValue..maxValue
        // and would cut it short otherwise.
        setPickersToTime(timeMillis)
    }

    /**
     * Passed to setProgressStep in onViewCreated to mark this step in the host's progress.
     */
    override fun getStepIndex(): Int = 9

    override fun createPresenter(): BasePresenter<*>? = null

    override fun injectDependencies() {
        App.getInstance().serviceComponent.injectTimePicker(this)
    }

    private fun setPickersToTime(timeMillis: Long) {
        if (timeMillis > 0) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeMillis

            // HOUR is the 12-hour field, 0 to 11, and AM_PM says which half of the day. For
            // example, 14:30 gives hour 2, minute 30 and PM, so the hour picker moves to the first
            // entry that parses to 2.
            val hour = calendar.get(Calendar.HOUR)
            val minute = calendar.get(Calendar.MINUTE)
            val dayFormat = calendar.get(Calendar.AM_PM)

            var hourIndex = hours.indexOfFirst {
                parseIntOrDefault(it) == hour
            }

            var minuteIndex = minutes.indexOfFirst {
                parseIntOrDefault(it) == minute
            }

            // Finds the picker entry equal to the AM or PM label; if no entry matches, the result
            // is -1.
            var dayIndex = dayFormats.indexOf(
                when (dayFormat) {
                    Calendar.AM -> amLabel
                    else -> pmLabel
                }
            )

            // Any index of -1 leaves that picker where it was instead of setting an invalid value.
            if (hourIndex > -1) binding?.hoursPicker?.value = hourIndex
            if (minuteIndex > -1) binding?.minutesPicker?.value = minuteIndex
            if (dayIndex > -1) binding?.dayFormatsPicker?.value = dayIndex
        } else {
            // With no stored time (zero or negative), the pickers take fixed default indexes.
            binding?.hoursPicker?.value = 6
            binding?.minutesPicker?.value = 0
            binding?.dayFormatsPicker?.value = 0
        }
    }

    fun getSelectedTime(): Long {
        val hour = hours[binding!!.hoursPicker.value]
        val minute = minutes[binding!!.minutesPicker.value]
        val dayFormat = dayFormats[binding!!.dayFormatsPicker.value]
        // Only an entry equal to amLabel counts as AM; every other entry is sent as PM.
        return DateUtils.instance.timeToMillis(hour, minute, if (amLabel == dayFormat) {
            Calendar.AM
        } else {
            Calendar.PM
        })
    }

    // Pushes the header content below the action bar
    private fun applyToolbarMargin() {
        val tv = TypedValue()
        requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)
        // Converts the theme's action bar size into pixels, used as the top margin.
        val actionBarHeight = resources.getDimensionPixelSize(tv.resourceId)
        // Requires headContent's parent to be a RelativeLayout, otherwise the cast throws.
        binding!!.headContent.layoutParams =
            (binding!!.headContent.layoutParams as RelativeLayout.LayoutParams).apply {
                setMargins(0, actionBarHeight, 0, 0)
            }
    }

    /**
     * Returns -1 for an entry that is not a number. No Calendar hour or minute is -1, so such
     * entries never match in setPickersToTime.
     */
    private fun parseIntOrDefault(val_: String): Int {
        return try {
            val_.toInt()
        } catch (e: NumberFormatException) {
            LogFacade.broadcaster.logThrowable(e)
            -1
        }
    }

    companion object Factory {

        fun newInstance(): TimePickerFragment = TimePickerFragment()
    }

}
