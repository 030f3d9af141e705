/*
 * Checks the K3 draw notice screen, which groups draws by day from the backend's k3js list. A
 * child row opens OpenDetail, and the chart button's popup starts a trend screen. The second test
 * drives showBalls directly to check ball colours.
 */
package britenex.open_notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import britenex.Model.Notice_ExpandparentObj;
import britenex.TestBackend;
import britenex.tc.R;

import java.util.List;

import lotterybackend.LotteryBackend;
import lotterybackend.TrendMethods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class K3_Notice_classifyTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	@Test
	public void showsTheProvincesDrawsByDayAndItsTrendMenu() throws Exception {
		Intent intent = new Intent().putExtra("lotId", 0).putExtra("lotName", "江苏快3");
		// lotId 0 is the Jiangsu K3 entry; later asserts show it maps to lottery 86 and the k3js
		// key.
		K3_Notice_classify screen = Robolectric.buildActivity(K3_Notice_classify.class, intent).setup().get();
		TestBackend.await(() -> screen.dataList.size() > 0);
		List<TrendMethods.Draw> draws = backend.trend.draws.get("k3js");
		TrendMethods.Draw latest = draws.get(draws.size() - 1);
		// The top block shows the newest draw, the last one in the backend list, with its three
		// balls.
		assertEquals("江苏快3 第" + latest.issue + "期", screen.firstTitle.getText().toString());
		assertEquals(3, ((LinearLayout) screen.findViewById(R.id.notice_firstview_layout_ball)).getChildCount());
		int rows = 0;
		for (Object day : screen.dataList) {
			rows += ((Notice_ExpandparentObj) day).getListItem();
		}
		// The day groups together hold exactly K3NoticeLoadTask.COUNT draws.
		assertEquals(K3NoticeLoadTask.COUNT, rows);
		assertEquals(View.GONE, screen.findViewById(R.id.notice_jumptok3_layout).getVisibility());
		// The first child of the first group is the newest draw, so its click passes that issue
		// on.
		screen.adapter.getChildView(0, 0, false, null, screen.listView).performClick();
		Intent detail = shadowOf(screen).getNextStartedActivity();
		assertEquals(OpenDetail.class.getName(), detail.getComponent().getClassName());
		assertEquals(86, detail.getIntExtra("LotId", 0));
		assertEquals(latest.issue, detail.getStringExtra("LotIssue"));

		screen.findViewById(R.id.top_left2_chart).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		GridView plays = popup.getContentView().findViewById(R.id.notice_plays_gridView);
		// The chart popup offers 4 plays, and item 2 starts Lottery_char_hzzh with the same id and
		// key.
		assertEquals(4, plays.getCount());
		plays.performItemClick(null, 2, 2);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals("britenex.trend.Lottery_char_hzzh", next.getComponent().getClassName());
		assertEquals(86, next.getIntExtra("lotId", 0));
		assertEquals("k3js", next.getStringExtra("lotStr"));
	}

	@Test
	public void aTripleIsVioletAPairYellowAndNoNumbersNoBalls() {
		Intent intent = new Intent().putExtra("lotId", 5).putExtra("lotName", "福建快3");
		K3_Notice_classify screen = Robolectric.buildActivity(K3_Notice_classify.class, intent).setup().get();
		LinearLayout balls = screen.findViewById(R.id.notice_firstview_layout_ball);
		// Three equal numbers make the first ball violet; for 1,1,3 the ball at index 2 is yellow;
		// an empty string clears the layout.
		screen.ballNumbers = "2,2,2";
		screen.showBalls();
		assertEquals(R.id.text_violetball, balls.getChildAt(0).getId());
		screen.ballNumbers = "1,1,3";
		screen.showBalls();
		assertEquals(R.id.text_yellowball, balls.getChildAt(2).getId());
		screen.ballNumbers = "";
		screen.showBalls();
		assertEquals(0, balls.getChildCount());
	}
}
