/*
 * Checks Member_AccountDetail for a user signed in against the test backend. One pager page lists
 * account movements and others list recharges and withdrawals. Actions are posted through
 * AppCall.PostCenter before the screen opens, then the test waits for the row counts they should
 * add to a base of 10 movements. Rows run newest first and carry the balance after each movement.
 * setUp signs in and sets the static selectDate to 1 before any screen is built.
 */
package britenex.user_center;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import britenex.Model.AccountDetail;
import britenex.Model.AppCall;
import britenex.Model.Distill;
import britenex.TestBackend;
import britenex.tc.R;

import java.util.Arrays;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Member_AccountDetailTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		SignIn.as("zhangsan", "secret1");
		// selectDate is static, so it is set before each test to start every screen from the same
		// range.
		Member_AccountDetail.selectDate = 1;
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	@Test
	public void showsTheWeeksMovementsThenTheRechargesOfThreeMonths() throws Exception {
		Member_AccountDetail screen = Robolectric.buildActivity(Member_AccountDetail.class).setup().get();
		TestBackend.await(() -> screen.accountDetailFragment.rows.size() == 10);
		AccountDetail newest = (AccountDetail) screen.accountDetailFragment.rows.get(0);
		assertEquals("投注", newest.getOperTypeName());
		// The newest movement is expected to be a bet leaving a balance of 200.
		assertEquals(200.0, newest.getBalance(), 0.001);

		screen.findViewById(R.id.top_account_time).performClick();
		ListView menu = (ListView) screen.popupWindow.getContentView().findViewById(R.id.pop_scores_list);
		// Building item 3's view and clicking it acts like tapping the three-month entry of the
		// date menu.
		menu.getAdapter().getView(3, null, menu).performClick();
		assertEquals("近三月", screen.txt_drawed_time.getText().toString());
		screen.pager.setCurrentItem(1);
		// The wait also checks for null because the recharge fragment may not exist until its page
		// is shown.
		TestBackend.await(() -> screen.rechargeDetailFragment != null && screen.rechargeDetailFragment.rows.size() == 2);
	}

	@Test
	public void aWithdrawalMadeOnTheMoneyScreensIsListed() throws Exception {
		// One withdrawal adds one movement, 10 to 11, and puts a second row on the withdrawal
		// page, newest first, for 30.
		AppCall.PostCenter("Withdraw.Bank", "30", "张三");
		Member_AccountDetail screen = Robolectric.buildActivity(Member_AccountDetail.class).setup().get();
		TestBackend.await(() -> screen.accountDetailFragment.rows.size() == 11);
		screen.pager.setCurrentItem(2);
		TestBackend.await(() -> screen.withdrawDetailFragment != null && screen.withdrawDetailFragment.rows.size() == 2);
		assertEquals(30.0, ((Distill) screen.withdrawDetailFragment.rows.get(0)).getMoney(), 0.001);
	}

	@Test
	public void aChaseItsCancelAndARewardAreListedWithTheBalanceAfterEach() throws Exception {
		// A chase, its cancel and a reward add three movements, 10 to 13. Row 2, the chase, takes
		// 6 and moves the balance from 200 to 194, and row 3 before it still shows 200.
		AppCall.PostCenter("Lottery.Chase", 86, "10|8601|1", Arrays.asList(1, 2), false);
		AppCall.PostCenter("Member.CancelChase", 7003);
		AppCall.PostCenter("Talk.Reward", 1, 5);
		Member_AccountDetail screen = Robolectric.buildActivity(Member_AccountDetail.class).setup().get();
		TestBackend.await(() -> screen.accountDetailFragment.rows.size() == 13);
		AccountDetail chase = (AccountDetail) screen.accountDetailFragment.rows.get(2);
		assertEquals(-6.0, chase.getDetailMoney(), 0.001);
		assertEquals(194.0, chase.getBalance(), 0.001);
		assertEquals(200.0, ((AccountDetail) screen.accountDetailFragment.rows.get(3)).getBalance(), 0.001);
	}

	@Test
	public void moreMovementsThanOnePageAreAllListed() throws Exception {
		// Fifty rewards make 60 movements, more than one page, so later pages must load too. Row
		// 50 is the first older movement, still at 200.
		for (int i = 0; i < 50; i++) {
			AppCall.PostCenter("Talk.Reward", 1, 1);
		}
		Member_AccountDetail screen = Robolectric.buildActivity(Member_AccountDetail.class).setup().get();
		TestBackend.await(() -> screen.accountDetailFragment.rows.size() == 60);
		assertEquals(200.0, ((AccountDetail) screen.accountDetailFragment.rows.get(50)).getBalance(), 0.001);
	}
}
