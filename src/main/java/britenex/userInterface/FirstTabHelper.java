package britenex.userInterface;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import britenex.tc.R;

/**
 * The bottom tab bar that each top-level screen's layout includes: its tab views have the tab
 * names as ids. The current tab is highlighted; a tap on another starts that tab's screen. A tab
 * whose screen is not in the app is hidden.
 */
public class FirstTabHelper {

	static final String[][] TABS = { { "firstTab", "britenex.android.MainPageActivity" },
			{ "thirdTab", "britenex.open_notice.Notice_main" },
			{ "fourthTab", "britenex.user_center.Member_main" },
			{ "fifthTab", "britenex.talk.TalkList" } };

	public static void save(Activity activity, String tab) {
		selectTab(activity, tab);
	}

	public static void selectTab(final Activity activity, String tab) {
		for (String[] each : TABS) {
			TextView view = (TextView) activity.findViewById(
					activity.getResources().getIdentifier(each[0], "id", activity.getPackageName()));
			final Intent intent = new Intent().setClassName(activity, each[1]);
			boolean current = each[0].equals(tab);
			if (!current && activity.getPackageManager().resolveActivity(intent, 0) == null) {
				view.setVisibility(View.GONE);
				continue;
			}
			view.setSelected(current);
			view.setTextColor(activity.getResources().getColor(current ? R.color.green : R.color.text_main_color));
			view.setOnClickListener(current ? null : new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
				}
			});
		}
	}
}
