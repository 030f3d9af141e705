/*
 * Checks the draw notice list for one lottery id: newest draws first, a ball row per draw, and the
 * row and chart clicks. It also checks that a second opening within five minutes reads the cache.
 */
package britenex.open_notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.TestBackend;
import britenex.adapter.NoticeListAdapter;
import britenex.tc.R;

import java.util.Map;

import lotterybackend.LotteryBackend;
import lotterybackend.TrendMethods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Notice_classifyTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	Notice_classify open(int lotteryId) {
		Intent intent = new Intent().putExtra("LotteryID", lotteryId);
		return Robolectric.buildActivity(Notice_classify.class, intent).setup().get();
	}

	@Test
	public void showsTheLatestDrawsNewestFirstAndARowOpensItsDetail() throws Exception {
		// Id 5 reads the backend's ssq draws.
		Notice_classify screen = open(5);
		TestBackend.await(() -> screen.noticeItems.size() == NoticeLoadTask.PAGE_SIZE);
		TrendMethods.Draw latest = backend.trend.draws.get("ssq").get(99);
		// Item 0 is draw 99, the last of the backend list, so items run newest first.
		assertEquals(latest.issue, ((Map) screen.noticeItems.get(0)).get("Name"));
		assertEquals("双色球", ((TextView) screen.findViewById(R.id.top_pay_tv_title)).getText().toString());

		View row = screen.classifyAdapter.getView(0, null, new FrameLayout(screen));
		// Each row shows 7 balls.
		assertEquals(7, ((LinearLayout) row.findViewById(R.id.notice_classify_balls)).getChildCount());
		row.performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(OpenDetail.class.getName(), next.getComponent().getClassName());
		assertEquals(5, next.getIntExtra("LotId", 0));
		assertEquals(latest.issue, next.getStringExtra("LotIssue"));

		screen.findViewById(R.id.top_chart).performClick();
		assertEquals("britenex.trend.SsqChart", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aSecondVisitWithinFiveMinutesReadsTheCache() throws Exception {
		Notice_classify first = open(64);
		TestBackend.await(() -> first.noticeItems.size() > 0);
		// With the backend method removed, the second screen can get its items only from the
		// cache, and it has a full page without waiting.
		backend.methods.remove(NoticeLoadTask.METHOD);
		Notice_classify second = open(64);
		assertEquals(NoticeLoadTask.PAGE_SIZE, second.noticeItems.size());
		// The cached load still uses NoticeListAdapter.
		assertEquals(NoticeListAdapter.class, second.noticeAdapter.getClass());
	}

	@Test
	public void withoutExtrasTheScreenOpensEmpty() {
		Notice_classify screen = Robolectric.buildActivity(Notice_classify.class).setup().get();
		// No LotteryID extra leaves the list empty.
		assertEquals(0, screen.noticeItems.size());
	}
}
