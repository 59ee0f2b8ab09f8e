/*
 * onViewCreated wires the two seven-column grids and reads the spacing, animation time, layout
 * direction, first weekday and current month. It then leaves sizing and the first load to a
 * global-layout listener on the weekday row. After that, every display change goes through load:
 * showMonth fills the hidden grid with a slide, while refresh and selectDay reload the visible
 * grid in place. Each load runs CalendarLoader on its own thread with a fresh number from
 * loadCounter. Work posted to handler is dropped when the view is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The streak calendar: a month's days in a grid of seven columns, the days of the current streak,
 * the other days learned and the days earned back marked (CalendarAdapter). Two grids take turns:
 * moving a month back or forth fills the hidden one (CalendarLoader, then CalendarUpdateTask) and
 * slides it in over the other. Its first layout (GlobalLayoutTask kind 3) sizes the cells, names
 * the weekdays and loads today's month.
 */
public class StreakCalendarFragment extends BaseFragment {
    public final Handler handler = new Handler(Looper.getMainLooper());
    // counts the loads started; only the latest one shows
    public final AtomicInteger loadCounter = new AtomicInteger();
    public View headerRow;
    public View headerView;
    public View weekRow;
    public View container;
    public TextView titleView;
    public TextView dayLabel0;
    public TextView dayLabel1;
    public TextView dayLabel2;
    public TextView dayLabel3;
    public TextView dayLabel4;
    public TextView dayLabel5;
    public TextView dayLabel6;
    public ImageButton prevButton;
    public ImageButton nextButton;
    public RecyclerView firstView;
    public RecyclerView secondView;
    public CalendarAdapter firstAdapter;
    public CalendarAdapter secondAdapter;
    // the cell size (odd) and the width of a column, in px
    public int cellSize;
    public int columns;
    public int cellSpacing;
    // 1 Sunday ... 7 Saturday, as java.util.Calendar numbers them
    public int firstDayOfWeek;
    public long animDuration;
    public boolean rtl;
    public LocalDate today;
    // the month shown (its first day) and the month the title names
    public LocalDate displayedMonth;
    public LocalDate titleMonth;
    /**
     * True while firstView is the grid on screen; showMonth loads into the other one.
     */
    public boolean showingFirst = true;
    // a month is on its way in; the grids slide
    public boolean loading;
    public boolean calendarAnimating;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.streak_calendar_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        headerRow = view.findViewById(R.id.calendarHeader);
        titleView = view.findViewById(R.id.calendarTitleTxt);
        headerView = titleView;
        prevButton = view.findViewById(R.id.calendarPrevBtn);
        nextButton = view.findViewById(R.id.calendarNextBtn);
        weekRow = view.findViewById(R.id.weekRow);
        container = view.findViewById(R.id.calendarContainer);
        firstView = view.findViewById(R.id.calendarFirstGrid);
        secondView = view.findViewById(R.id.calendarSecondGrid);
        // Seven columns, one per weekday.
        firstView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        secondView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        cellSpacing = getResources().getDimensionPixelSize(R.dimen.streak_calendar_spacing);
        animDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        rtl = AppUtils.isRtl(getContext());
        // Depends on the locale, e.g. 1 for a US locale and 2 for a German one.
        firstDayOfWeek = Calendar.getInstance(Locale.getDefault()).getFirstDayOfWeek();
        // Always the first of a month, e.g. the 17th becomes the 1st, so the value stands for the
        // whole month.
        displayedMonth = AppUtils.today().withDayOfMonth(1);
        titleMonth = displayedMonth;
        // Cell sizes need the row's measured width, which exists only after the first layout pass.
        // Today is passed in separately from displayedMonth.
        weekRow.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutTask(this, view, AppUtils.today(), (byte) 3));
    }

    @Override
    public void onDestroyView() {
        // Clears every pending message and callback, so none of them runs once the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * A row of the calendar takes the height of a cell; the columns take its width.
     */
    public void styleView(View row) {
        // columns takes cellSize too, so a column is as wide as a row is high.
        columns = cellSize;
        ViewGroup.LayoutParams params = row.getLayoutParams();
        params.height = cellSize;
        row.setLayoutParams(params);
    }

    public void refreshTitle() {
        // LLLL gives the stand-alone full month name, which some languages inflect differently
        // from the form used inside a date.
        titleView.setText(titleMonth.format(DateTimeFormatter.ofPattern("LLLL yyyy", Locale.getDefault())));
    }

    /**
     * Slides in the month of date: direction 1 the next one, -1 the previous one.
     */
    public void showMonth(LocalDate date, int direction) {
        // Both flags are set before the thread starts, so they already hold while the load runs.
        loading = true;
        calendarAnimating = true;
        // !showingFirst picks the hidden grid, and a month change always animates.
        load(date, !showingFirst, direction, true);
    }

    /**
     * The month shown again, with what changed meanwhile (animate: its height).
     */
    public void refresh(boolean animate) {
        // Direction 0 reloads the visible grid with no slide.
        load(displayedMonth, showingFirst, 0, animate);
    }

    /**
     * The month shown again, with day picked out.
     */
    public void selectDay(LocalDate day) {
        load(day, showingFirst, 0, false);
    }

    public void load(LocalDate date, boolean first, int direction, boolean animate) {
        // Each call starts a new thread, so loads can overlap and finish out of order; each one
        // carries the counter value from its start.
        new Thread(new CalendarLoader(this, date, loadCounter.incrementAndGet(), first, direction, animate, (byte) 0), "streak-calendar-load").start();
    }
}
