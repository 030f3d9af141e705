/*
 * Handles two kinds of views with one listener. A click on one of the four play tabs records the
 * menu index, lets the activity switch menus and refreshes the list. Any other click opens a date
 * picker seeded from the activity's calendar. Choosing a day updates the calendar, the date string
 * and its label, then reloads.
 */
package britenex.open_notice;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import britenex.tc.R;

import java.util.Calendar;

/**
 * The Jingcai results' date and play tabs: the date opens a date picker and the chosen day is
 * loaded; a play tab shows that play's results and payouts.
 */
class DateClickListener implements View.OnClickListener {

	/**
	 * The tabs in menu order; a tab's position in this array is the index passed to selectMenu.
	 */
	static final int[] TABS = { R.id.notice_jcclassify_txt_playway_1, R.id.notice_jcclassify_txt_playway_2,
			R.id.notice_jcclassify_txt_playway_3, R.id.notice_jcclassify_txt_playway_4 };

	private final Notice_jcClassify activity;

	DateClickListener(Notice_jcClassify activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Tabs are checked first; any other view that reaches this listener is treated as the date
		// control.
		for (int i = 0; i < TABS.length; i++) {
			if (v.getId() == TABS[i]) {
				Notice_jcClassify.menuIndex = i;
				activity.selectMenu(i);
				// The adapter can still be null before the first load.
				if (activity.adapter != null) {
					activity.adapter.notifyDataSetChanged();
				}
				return;
			}
		}
		Calendar calendar = activity.calendar;
		// The picker opens on the day the activity's calendar holds, so it reopens on the last
		// chosen day.
		activity.datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				activity.calendar.set(year, month, day);
				// DatePicker months are 0-based, hence the +1; fields are not zero-padded, so
				// month 2 and day 5 give "-3-5".
				activity.currentDate = year + "-" + (month + 1) + "-" + day;
				activity.timeView.setText(activity.currentDate);
				activity.loadData();
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
		activity.datePickerDialog.show();
	}
}
