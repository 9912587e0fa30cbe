/*
 * Header view that shows one Sunday-to-Saturday week and lets the user step a week forward or
 * back. It reports the seven day timestamps of the shown week to an optional TimerEventListener.
 * One Calendar field is scratch space shared by every method, so each method first points it at a
 * time with setTimeInMillis and then sets fields. currentTime anchors the shown week and
 * previousTime holds the anchor from before the last step. Construction and each step run
 * updateWeekDates, which rebuilds weekDates, notifies the listener, and then refreshes the
 * animated title and the previous button, which stays hidden while the shown week is the current
 * one.
 */
package com.jalvivo.bettermen.presentation.view.food.week;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import kotlin.collections.CollectionsKt;
import app.common.DateUtils;
import app.databinding.WeekLayoutBinding;
import app.databinding.WeekTitleBinding;
import app.timer.events.TimerEventListener;

import com.jalvivo.bettermen.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WeekView extends RelativeLayout {
    private WeekLayoutBinding binding;
    /**
     * Shared scratch calendar with its first day of week set to Sunday in init. Every user resets
     * its time before reading it.
     */
    private Calendar calendar;
    /**
     * The DAY_OF_WEEK values 1 to 7 (Calendar.SUNDAY to Calendar.SATURDAY). Setting each one in
     * turn gives the seven days of the anchored week.
     */
    private List<Integer> calendarDays;
    /**
     * Set to the moment of construction. After each step it is the first day of the shown week,
     * still at the original time of day.
     */
    private long currentTime;
    private SimpleDateFormat dayFormat;
    private TimerEventListener listener;
    /**
     * Stays 0 until the first step. updateWeekTitle uses that to show the first title without
     * animation.
     */
    private long previousTime;
    /**
     * Seven millisecond timestamps in ascending order, Sunday first, each at currentTime's time of
     * day.
     */
    private List<Long> weekDates;

    /**
     * Passing mask 4 makes the three-argument call use defStyleAttr 0 while keeping the given
     * attributeSet.
     */
    public WeekView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public WeekView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        init();
    }

    /**
     * Bit 2 of defaultsMask replaces attributeSet with null and bit 4 replaces defStyleAttr with
     * 0. For example, a mask of 6 gives (context, null, 0) and a mask of 4 gives (context,
     * attributeSet, 0).
     */
    public /* synthetic */ WeekView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * dayFormat, binding and calendar must exist before the closing updateWeekDates call, because
     * that call formats the title and toggles a button.
     */
    private final void init() {
        Locale locale = Locale.getDefault();
        // "MMM d" gives a short month and a day number in the default locale, such as "Mar 7" in
        // English.
        this.dayFormat = new SimpleDateFormat("MMM d", locale);
        // Passing true attaches the inflated layout to this view, so its children sit inside this
        // RelativeLayout.
        WeekLayoutBinding inflate = WeekLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        inflate.previousButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                onPreviousClick(WeekView.this, view);
            }
        });
        WeekLayoutBinding weekLayoutBinding2 = this.binding;
        if (weekLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            weekLayoutBinding2 = null;
        }
        weekLayoutBinding2.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                onNextClick(WeekView.this, view);
            }
        });
        WeekLayoutBinding weekLayoutBinding3 = this.binding;
        if (weekLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            weekLayoutBinding3 = null;
        }
        // The factory supplies the views that the switcher animates between. Each one comes from
        // WeekTitleBinding inflated with no parent, and the switcher adds it.
        weekLayoutBinding3.weekLabelSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override // android.widget.ViewSwitcher.ViewFactory
            public final View makeView() {
                return createTitleView(WeekView.this);
            }
        });
        Calendar instance = Calendar.getInstance(locale);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(locale)");
        this.calendar = instance;
        if (instance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            instance = null;
        }
        // 1 is Calendar.SUNDAY, so each week runs Sunday through Saturday.
        instance.setFirstDayOfWeek(1);
        Calendar calendar = this.calendar;
        if (calendar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            calendar = null;
        }
        Calendar calendar2 = this.calendar;
        if (calendar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            calendar2 = null;
        }
        calendar.set(Calendar.DAY_OF_WEEK, calendar2.getActualMinimum(Calendar.DAY_OF_WEEK));
        this.calendarDays = CollectionsKt.listOf(1, 2, 3, 4, 5, 6, 7);
        // The current week is shown first. previousTime is left at 0, which marks this first
        // display.
        this.currentTime = System.currentTimeMillis();
        updateWeekDates();
    }

    private static final void onPreviousClick(WeekView this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showPreviousWeek();
    }

    private static final void onNextClick(WeekView this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showNextWeek();
    }

    private static final View createTitleView(WeekView this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return WeekTitleBinding.inflate(LayoutInflater.from(this$0.getContext())).getRoot();
    }

    /**
     * Snaps to the first day of the shown week, then adds seven calendar days rather than a fixed
     * number of milliseconds.
     */
    private final void showNextWeek() {
        Calendar calendar;
        TimerEventListener timerEventListener = this.listener;
        // The listener gets onStarted before the week moves forward. showPreviousWeek calls
        // onStopped instead.
        if (timerEventListener != null) {
            timerEventListener.onStarted();
        }
        Calendar calendar2 = this.calendar;
        if (calendar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            calendar2 = null;
        }
        calendar2.setTimeInMillis(this.currentTime);
        Calendar calendar3 = this.calendar;
        if (calendar3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            calendar3 = null;
        }
        Calendar calendar4 = this.calendar;
        if (calendar4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            calendar4 = null;
        }
        // Snap to Sunday, then add whole days. For example, an anchor on Wednesday the 10th
        // becomes Sunday the 7th, and adding 7 gives Sunday the 14th. Calendar carries month and
        // year over, so Sunday 28 December plus 7 is Sunday 4 January.
        calendar3.set(Calendar.DAY_OF_WEEK, calendar4.getFirstDayOfWeek());
        Calendar calendar5 = this.calendar;
        if (calendar5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            calendar5 = null;
        }
        calendar5.add(Calendar.DAY_OF_MONTH, 7);
        // The old anchor is saved before currentTime changes so that updateWeekTitle can compare
        // the two and choose the slide direction.
        this.previousTime = this.currentTime;
        Calendar calendar7 = this.calendar;
        if (calendar7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            calendar = null;
        } else {
            calendar = calendar7;
        }
        this.currentTime = calendar.getTimeInMillis();
        updateWeekDates();
    }

    /**
     * Same as showNextWeek, but it notifies onStopped and moves back 7 calendar days from the
     * Sunday of the shown week.
     */
    private final void showPreviousWeek() {
        Calendar calendar;
        TimerEventListener timerEventListener = this.listener;
        if (timerEventListener != null) {
            timerEventListener.onStopped();
        }
        Calendar calendar2 = this.calendar;
        if (calendar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            calendar2 = null;
        }
        calendar2.setTimeInMillis(this.currentTime);
        Calendar calendar3 = this.calendar;
        if (calendar3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            calendar3 = null;
        }
        Calendar calendar4 = this.calendar;
        if (calendar4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            calendar4 = null;
        }
        calendar3.set(Calendar.DAY_OF_WEEK, calendar4.getFirstDayOfWeek());
        Calendar calendar5 = this.calendar;
        if (calendar5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            calendar5 = null;
        }
        calendar5.add(Calendar.DAY_OF_MONTH, -7);
        this.previousTime = this.currentTime;
        Calendar calendar7 = this.calendar;
        if (calendar7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            calendar = null;
        } else {
            calendar = calendar7;
        }
        this.currentTime = calendar.getTimeInMillis();
        updateWeekDates();
    }

    /**
     * Setting DAY_OF_WEEK keeps the anchored week and the time of day. An anchor on Wednesday the
     * 10th at 09:30 gives Sunday the 7th at 09:30 through Saturday the 13th at 09:30.
     */
    private final void updateWeekDates() {
        Calendar calendar = this.calendar;
        List<Long> list = null;
        if (calendar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            calendar = null;
        }
        calendar.setTimeInMillis(this.currentTime);
        // A new list is made on each call. A list handed out earlier through the listener or
        // getWeekDates is not changed later and no longer matches the shown week.
        this.weekDates = new ArrayList();
        List<Integer> list2 = this.calendarDays;
        if (list2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendarDays");
            list2 = null;
        }
        Iterator<Integer> it = list2.iterator();
        while (true) {
            if (it.hasNext()) {
                int intValue = ((Number) it.next()).intValue();
                Calendar calendar2 = this.calendar;
                if (calendar2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("calendar");
                    calendar2 = null;
                }
                calendar2.set(Calendar.DAY_OF_WEEK, intValue);
                List list3 = this.weekDates;
                if (list3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("weekDates");
                    list3 = null;
                }
                Calendar calendar3 = this.calendar;
                if (calendar3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("calendar");
                    calendar3 = null;
                }
                list3.add(Long.valueOf(calendar3.getTimeInMillis()));
                List<Long> list4 = this.weekDates;
                if (list4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("weekDates");
                    list4 = null;
                }
                // The order matters to updateWeekTitle, which treats index 0 as the first day and
                // the last index as the last day.
                CollectionsKt.sort(list4);
            } else {
                TimerEventListener timerEventListener = this.listener;
                if (timerEventListener != null) {
                    List<Long> list5 = this.weekDates;
                    if (list5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("weekDates");
                    } else {
                        list = list5;
                    }
                    // The listener receives the same list object that weekDates now holds.
                    timerEventListener.onTimesSaved(list);
                }
                updateWeekTitle();
                // This runs after the title and leaves the shared calendar on the real current
                // week. Every other method resets the calendar before reading it.
                updateButtonVisibility();
                return;
            }
        }
    }

    /**
     * Works out the Sunday of the shown week and the Sunday of the real current week. The two
     * times of day usually differ (currentTime keeps its own and the other uses now), so the
     * comparison goes through DateUtils.isSameDay rather than an equality check on the timestamps.
     */
    private final void updateButtonVisibility() {
        Calendar calendar = this.calendar;
        WeekLayoutBinding weekLayoutBinding = null;
        if (calendar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            calendar = null;
        }
        calendar.setTimeInMillis(this.currentTime);
        Calendar calendar2 = this.calendar;
        if (calendar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            calendar2 = null;
        }
        Calendar calendar3 = this.calendar;
        if (calendar3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            calendar3 = null;
        }
        calendar2.set(Calendar.DAY_OF_WEEK, calendar3.getFirstDayOfWeek());
        Calendar calendar4 = this.calendar;
        if (calendar4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            calendar4 = null;
        }
        long timeInMillis = calendar4.getTimeInMillis();
        Calendar calendar5 = this.calendar;
        if (calendar5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            calendar5 = null;
        }
        calendar5.setTimeInMillis(System.currentTimeMillis());
        Calendar calendar6 = this.calendar;
        if (calendar6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            calendar6 = null;
        }
        Calendar calendar7 = this.calendar;
        if (calendar7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            calendar7 = null;
        }
        calendar6.set(Calendar.DAY_OF_WEEK, calendar7.getFirstDayOfWeek());
        Calendar calendar8 = this.calendar;
        if (calendar8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            calendar8 = null;
        }
        long timeInMillis2 = calendar8.getTimeInMillis();
        DateUtils instance = DateUtils.instance;
        Calendar calendar9 = this.calendar;
        if (calendar9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            calendar9 = null;
        }
        boolean isSameDay = instance.isSameDay(calendar9, timeInMillis, timeInMillis2);
        WeekLayoutBinding weekLayoutBinding2 = this.binding;
        if (weekLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            weekLayoutBinding = weekLayoutBinding2;
        }
        // 8 is View.GONE and 0 is View.VISIBLE. GONE also removes the button from the layout, so
        // the user cannot step back from the current week.
        weekLayoutBinding.previousButton.setVisibility(isSameDay ? 8 : 0);
    }

    /**
     * The first and last timestamps are formatted with "MMM d" and placed into
     * R.string.food_week_title, for example with "Mar 7" and "Mar 13".
     */
    private final void updateWeekTitle() {
        SimpleDateFormat simpleDateFormat = this.dayFormat;
        WeekLayoutBinding weekLayoutBinding = null;
        if (simpleDateFormat == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dayFormat");
            simpleDateFormat = null;
        }
        List<Long> list = this.weekDates;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weekDates");
            list = null;
        }
        String format = simpleDateFormat.format(list.get(0));
        SimpleDateFormat simpleDateFormat2 = this.dayFormat;
        if (simpleDateFormat2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dayFormat");
            simpleDateFormat2 = null;
        }
        List<Long> list2 = this.weekDates;
        if (list2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weekDates");
            list2 = null;
        }
        List<Long> list3 = this.weekDates;
        if (list3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weekDates");
            list3 = null;
        }
        String format2 = simpleDateFormat2.format(list2.get(list3.size() - 1));
        // A later anchor means the user moved forward. The new label then enters from the right
        // and the old one leaves to the left, and the reverse when moving back.
        boolean movedForward = this.currentTime > this.previousTime;
        WeekLayoutBinding weekLayoutBinding2 = this.binding;
        if (weekLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            weekLayoutBinding2 = null;
        }
        ViewSwitcher viewSwitcher = weekLayoutBinding2.weekLabelSwitcher;
        Context context = getContext();
        viewSwitcher.setInAnimation(context, movedForward ? R.anim.enter_from_right : R.anim.enter_from_left);
        WeekLayoutBinding weekLayoutBinding3 = this.binding;
        if (weekLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            weekLayoutBinding3 = null;
        }
        ViewSwitcher viewSwitcher2 = weekLayoutBinding3.weekLabelSwitcher;
        Context context2 = getContext();
        viewSwitcher2.setOutAnimation(context2, movedForward ? R.anim.exit_to_left : R.anim.exit_to_right);
        // previousTime is 0 only before the first step. setCurrentText replaces the label without
        // animation, while later steps use setText, which plays the animations chosen above.
        if (this.previousTime == 0) {
            WeekLayoutBinding weekLayoutBinding4 = this.binding;
            if (weekLayoutBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                weekLayoutBinding = weekLayoutBinding4;
            }
            weekLayoutBinding.weekLabelSwitcher.setCurrentText(getContext().getString(R.string.food_week_title, format, format2));
            return;
        }
        WeekLayoutBinding weekLayoutBinding5 = this.binding;
        if (weekLayoutBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            weekLayoutBinding = weekLayoutBinding5;
        }
        weekLayoutBinding.weekLabelSwitcher.setText(getContext().getString(R.string.food_week_title, format, format2));
    }

    /**
     * Returns the list built by the last updateWeekDates call. Each step replaces it with a new
     * list.
     */
    public final List<Long> getWeekDates() {
        List<Long> list = this.weekDates;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("weekDates");
        return null;
    }

    /**
     * May be null, and every call on it is null-checked. A listener set after construction does
     * not receive the onTimesSaved call made during init.
     */
    public final void setListener(TimerEventListener timerEventListener) {
        this.listener = timerEventListener;
    }
}
