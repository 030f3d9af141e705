/*
 * Tests the chart hub Chart_main. Each grid group lists its lotteries, and a tapped item starts
 * its trend screen with the right extras. The setting dialog changes the static period counts of
 * both trend screens. A second test checks that the main page links to the hub and to the live
 * scores.
 */
package britenex.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;

import britenex.open_notice.K3_jbChart;
import britenex.scores.LiveScore;
import britenex.tc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Chart_mainTest {

	@Test
	public void eachGroupListsItsLotteriesAndOpensTheirTrend() {
		Chart_main hub = Robolectric.buildActivity(Chart_main.class).setup().get();
		GridView k3 = hub.findViewById(R.id.chart_k3);
		assertEquals(4, k3.getAdapter().getCount());
		// The item is reached by clicking the view the adapter builds for position 0, not through
		// performItemClick, and the started intent is then read from the hub's queue.
		k3.getAdapter().getView(0, null, k3).performClick();
		Intent next = shadowOf(hub).getNextStartedActivity();
		assertEquals(K3_jbChart.class.getName(), next.getComponent().getClassName());
		assertEquals("k3js", next.getStringExtra("lotStr"));

		GridView other = hub.findViewById(R.id.chart_other);
		other.getAdapter().getView(1, null, other).performClick();
		next = shadowOf(hub).getNextStartedActivity();
		assertEquals("britenex.trend.Syx5_rxChart", next.getComponent().getClassName());
		assertEquals(88, next.getIntExtra("lotId", 0));
		assertEquals(true, next.getBooleanExtra("isSex5", false));

		// The count is set to 50 first, so a 100 read afterwards can only come from the dialog's
		// chart_setting100 button.
		K3_jbChart.defaultCount = 50;
		hub.findViewById(R.id.top_uc_setting).performClick();
		Dialog setting = ShadowDialog.getLatestDialog();
		setting.findViewById(R.id.chart_setting100).performClick();
		// One choice in the dialog sets both counts, the one in K3_jbChart and the one in
		// Syx5_rxChart.
		assertEquals(100, K3_jbChart.defaultCount);
		assertEquals(100, britenex.trend.Syx5_rxChart.periodCount);
		// The counts are static: back to their start for the trend screens' tests.
		K3_jbChart.defaultCount = britenex.trend.Syx5_rxChart.periodCount = 50;
	}

	@Test
	public void theMainPageOpensTheLiveScoresAndTheTrendHub() {
		// No backend is started here, so only the clicks and the intents they start are checked.
		MainPageActivity page = Robolectric.buildActivity(MainPageActivity.class).setup().get();
		page.findViewById(R.id.main_chart).performClick();
		assertEquals(Chart_main.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		page.findViewById(R.id.main_live_score).performClick();
		assertEquals(LiveScore.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}
}
