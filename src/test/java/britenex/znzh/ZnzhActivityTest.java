/*
 * Tests the chase-plan screen for a quick-3 sum bet and its settings screen. The chase screen
 * builds one plan row per issue in the static ZnzhActivity.items, while the settings screen
 * validates its inputs, rebuilds that list and finishes. Commit then hands the plan to the quick-3
 * slip. Static state on both activities outlives a test, so setUp resets it before each one.
 */
package britenex.znzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import britenex.Model.btjsqItem;
import britenex.TestBackend;
import britenex.tc.R;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZnzhActivityTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		// Static fields survive between tests in one JVM; clearing them keeps a timer, edit flag
		// or profit mode from an earlier test out of this one.
		ZnzhActivity.timer = null;
		ZnzhSettingActivity.isEdit = false;
		ZnzhSettingActivity.profitMode = 2;
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/** As the quick-3 slip opens it: one sum line with a prize of 9, 4 yuan at multiple 1. */
	static ZnzhActivity open() throws Exception {
		// The extras mirror what the quick-3 slip puts in: play id 86, the sum play, and no chase
		// count yet.
		Intent intent = new Intent().putExtra("IsHasChasetCount", false).putExtra("Id", 86).putExtra("oneBounsMoney", 9)
				.putExtra("playName", "和值").putExtra("multiple", "1").putExtra("playMoney", 4)
				.putExtra("LotteryName", "江苏快3").putExtra("type", 0);
		ZnzhActivity chase = Robolectric.buildActivity(ZnzhActivity.class, intent).setup().get();
		// The issue on sale comes from the backend; the plan is only complete once currIssue is
		// set.
		TestBackend.await(() -> chase.currIssue != null);
		return chase;
	}

	@Test
	public void buildsAPlanPerIssueAndShowsTheIssueOnSale() throws Exception {
		ZnzhActivity chase = open();
		// Without settings, the plan covers 10 issues.
		assertEquals(10, ZnzhActivity.items.size());
		assertEquals("10", chase.issueCountText.getText().toString());
		// each issue: the smallest multiple whose prize beats all input by more than 30%
		for (Object each : ZnzhActivity.items) {
			btjsqItem item = (btjsqItem) each;
			assertTrue(item.incomeRate > 30);
		}
		// The list shows one row per planned issue.
		assertEquals(chase.listView.getAdapter().getCount(), 10);
		assertTrue(chase.issueText.getText().toString().contains(chase.currIssue.Name));
		// The five-issue shortcut sets the count to 5.
		chase.findViewById(R.id.znzh_issuefive).performClick();
		assertEquals("5", chase.issueCountText.getText().toString());
	}

	@Test
	public void settingsMakeTheNewPlanWithNamedIssuesAndCommitHandsItToTheSlip() throws Exception {
		ZnzhActivity chase = open();
		chase.findViewById(R.id.layout_znzh_setting).performClick();
		Intent intent = shadowOf(chase).getNextStartedActivity();
		assertEquals(ZnzhSettingActivity.class.getName(), intent.getComponent().getClassName());
		// The settings screen is built from the very intent the chase screen started, so it sees
		// the current issue that screen passed on.
		ZnzhSettingActivity settings = Robolectric.buildActivity(ZnzhSettingActivity.class, intent).setup().get();
		assertEquals(chase.currIssue.Name, ((TextView) settings.findViewById(R.id.znzh_setting_issue)).getText().toString());
		((EditText) settings.findViewById(R.id.znzh_setting_zhIssue)).setText("4");
		((EditText) settings.findViewById(R.id.znzh_setting_syl)).setText("50");
		// Confirm finishes the settings screen, and the chase screen rebuilds its static items to
		// the four requested issues.
		settings.findViewById(R.id.znzh_setting_confirm).performClick();
		assertTrue(settings.isFinishing());
		TestBackend.await(() -> ZnzhActivity.items.size() == 4 && ((btjsqItem) ZnzhActivity.items.get(0)).issueName != null);
		// The rebuilt plan starts at the issue on sale.
		assertEquals(chase.currIssue.Name, ((btjsqItem) ZnzhActivity.items.get(0)).issueName);
		assertEquals("4", chase.issueCountText.getText().toString());

		// With loginFlag set, commit goes to the slip rather than sign-in; the flag is cleared
		// again after the check.
		britenex.myClass.MyApplication.loginFlag = true;
		chase.findViewById(R.id.znzh_commit).performClick();
		Intent slip = shadowOf(chase).getNextStartedActivity();
		assertEquals("britenex.lotteryPage.K3_newPageListNumber", slip.getComponent().getClassName());
		// The slip is told it now carries a chase plan.
		assertTrue(slip.getBooleanExtra("hasChaset", false));
		britenex.myClass.MyApplication.loginFlag = false;
	}

	@Test
	public void settingsRefuseAMissingRateAndTooManyIssues() throws Exception {
		// Built directly with only the prize, multiple and cost extras, without a chase screen
		// behind it.
		ZnzhSettingActivity settings = Robolectric.buildActivity(ZnzhSettingActivity.class,
				new Intent().putExtra("oneBounsMoney", 9).putExtra("multiple", "1").putExtra("playMoney", 2)).setup().get();
		settings.findViewById(R.id.znzh_setting_confirm).performClick();
		// The whole-plan yield rate is required before anything else is checked.
		assertEquals("请填写全程收益率", ShadowToast.getTextOfLatestToast());
		((EditText) settings.findViewById(R.id.znzh_setting_syl)).setText("30");
		((EditText) settings.findViewById(R.id.znzh_setting_zhIssue)).setText("1001");
		settings.findViewById(R.id.znzh_setting_confirm).performClick();
		// 1001 is one over the 1000-issue limit.
		assertEquals("最多可追1000期", ShadowToast.getTextOfLatestToast());
		// an empty prize per multiple is no crash: the plan has nothing to win
		((EditText) settings.findViewById(R.id.znzh_setting_zhIssue)).setText("4");
		settings.rebateInput.setText("");
		settings.findViewById(R.id.znzh_setting_confirm).performClick();
		assertTrue(settings.isFinishing());

		// Checking mode 1 enables the minimum-profit input, disables the total-rate input and
		// unchecks mode 2.
		settings.modeBtn1.setChecked(true);
		assertTrue(settings.minProfitInput.isEnabled());
		assertTrue(!settings.totalRateInput.isEnabled() && !settings.modeBtn2.isChecked());
	}
}
