/*
 * Opens the K3 basic chart for k3js and checks the chart rows against the backend draws. It also
 * checks the switch to the third page and a reload with the 100-issue setting.
 */
package britenex.open_notice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import britenex.Model.ChartInfo;
import britenex.TestBackend;
import britenex.tc.R;

import lotterybackend.LotteryBackend;
import lotterybackend.TrendMethods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class K3_jbChartTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		// defaultCount is static, so it is set back to 50 before each test.
		K3_jbChart.defaultCount = 50;
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	@Test
	public void showsThreeChartPagesAndReloadsWithTheHundredSetting() throws Exception {
		Intent intent = new Intent().putExtra("lotName", "江苏快3").putExtra("lotStr", "k3js");
		K3_jbChart screen = Robolectric.buildActivity(K3_jbChart.class, intent).setup().get();
		TestBackend.await(() -> screen.chartData.size() == 50);
		TrendMethods.Draw last = backend.trend.draws.get("k3js").get(99);
		// Rows run oldest first: of the backend's 100 draws the last 50 are shown, so row 49 is
		// draw 99.
		ChartInfo newest = (ChartInfo) screen.chartData.get(49);
		assertEquals(last.issue, newest.getIssue());
		// The column of the newest draw's first number, at index number − 1, reads 0.
		assertEquals("0", newest.getLotChar()[last.numbers[0] - 1]);
		assertEquals(3, screen.pagerAdapter.getCount());

		screen.findViewById(R.id.lkj_dxchart).performClick();
		assertEquals(2, screen.chartPager.getCurrentItem());
		ListView page = ((android.view.View) screen.findViewById(R.id.lkj_viewpager_char)).getRootView()
				.findViewById(R.id.k3_chart_list);
		assertEquals(50, page.getAdapter().getCount());

		// Picking 100 in the setting dialog reloads 100 rows and relabels the setting.
		screen.findViewById(R.id.lkj_setting).performClick();
		screen.settingDialog.findViewById(R.id.chart_setting100).performClick();
		TestBackend.await(() -> screen.chartData.size() == 100);
		assertEquals("100期", screen.settingText.getText().toString());
	}
}
