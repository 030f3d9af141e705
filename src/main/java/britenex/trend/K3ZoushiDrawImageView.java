package britenex.trend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import britenex.tc.R;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;

/**
 * The K3 chart-type menu: one entry a title (基本走势, 形态走势, 和值走势, 组合走势, in the order of
 * {@link #SCREENS}); an entry opens that chart of the same lottery (the screen's lotId, lotStr and
 * lotName) in place of the screen showing the menu.
 */
public class K3ZoushiDrawImageView {

	static final Class[] SCREENS = { K3basic_char.class, K3_form_char.class, Lottery_char_hzzh.class,
			K3_Combination_chart.class };

	/** The menu for the screen that owns the layout it is shown in. */
	public static View getInstance(String[] titles, final LinearLayout showLayout) {
		final Activity activity = (Activity) showLayout.getContext();
		LinearLayout menu = new LinearLayout(activity);
		menu.setOrientation(LinearLayout.VERTICAL);
		menu.setBackgroundColor(activity.getResources().getColor(R.color.white));
		for (int i = 0; i < titles.length; i++) {
			final Class screen = SCREENS[i];
			TextView item = new TextView(activity);
			item.setText(titles[i]);
			item.setGravity(Gravity.CENTER);
			item.setPadding(0, 24, 0, 24);
			item.setTextColor(activity.getResources().getColor(screen == activity.getClass() ? R.color.red : R.color.text_main_color));
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (screen == activity.getClass()) {
						return;
					}
					Object dialog = showLayout.getTag(R.id.charts_showlayout);
					if (dialog instanceof Dialog) {
						((Dialog) dialog).dismiss();
					} else if (dialog instanceof PopupWindow) {
						((PopupWindow) dialog).dismiss();
					}
					Intent intent = new Intent(activity, screen);
					intent.putExtras(activity.getIntent().getExtras());
					activity.startActivity(intent);
					activity.finish();
				}
			});
			menu.addView(item);
		}
		return menu;
	}

	/** Shows the menu in a dialog over the screen, as the basic trend's image button does. */
	static void showDialog(Activity activity, String[] titles) {
		NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(activity);
		View conView = activity.getLayoutInflater().inflate(R.layout.chart_dialog, null, false);
		LinearLayout showLayout = (LinearLayout) conView.findViewById(R.id.charts_showlayout);
		showLayout.setTag(R.id.charts_showlayout, dialogBuilder);
		showLayout.addView(getInstance(titles, showLayout));
		dialogBuilder.setCustomView(conView, activity).withDuration(kepXcaiConfig.ANIM_DEFAULT)
				.isCancelableOnTouchOutside(true).show();
	}
}
