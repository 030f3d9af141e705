/*
 * Each test starts a detail screen with a SchemeId taken from the seeded schemes: 9001 is a number
 * scheme, 9003 a sports scheme, 9007 a joint scheme and 9004 a football-pools scheme. The test
 * waits for the screen's loaded field and then checks the figures shown and the screen each button
 * starts. setUp signs zhangsan in and reports external storage as mounted; two tests switch it to
 * unmounted before building the screen, to show that sharing still works.
 */
package britenex.user_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import britenex.TestBackend;
import britenex.dialog.ShareDialog;
import britenex.lotteryPage.jclq_main;
import britenex.lotteryPage.zcsf_main;
import britenex.tc.R;

import java.io.File;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The three scheme-detail screens, each started as a bet-record row starts it. */
@RunWith(RobolectricTestRunner.class)
public class SchemeDetailTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		SignIn.as("zhangsan", "secret1");
		// This is the default state; tests that need unmounted storage override it before building
		// their screen.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * The detail screens read the scheme id as an int extra under "SchemeId", as Print_detail
	 * does.
	 */
	Intent scheme(int id) {
		return new Intent().putExtra("SchemeId", id);
	}

	@Test
	public void numberSchemeShowsNumbersDrawAndWin() throws Exception {
		Member_GpcBetRecrodDetail screen = Robolectric.buildActivity(Member_GpcBetRecrodDetail.class, scheme(9001)).setup().get();
		// schemeDetails stays null until the backend's answer has been applied.
		TestBackend.await(() -> screen.schemeDetails != null);
		assertEquals("5.0元", screen.prizeText.getText().toString());
		// Red numbers are separated by spaces, with the blue number after the bar. The draw below
		// differs in three reds, and the scheme shows a prize of 5.0元.
		assertEquals("01 05 12 18 23 30|07", screen.schemeLotNumText.getText().toString());
		assertEquals("01 05 12 19 25 31|07", screen.winNoText.getText().toString());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.share_my_plan).getVisibility());
		screen.findViewById(R.id.share_my_plan).performClick();
		Intent share = shadowOf(screen).getNextStartedActivity();
		assertEquals(ShareDialog.class.getName(), share.getComponent().getClassName());
		// The share intent carries the path of the image written for sharing, and that file must
		// not be empty.
		assertTrue(new File(share.getStringExtra("filepath")).length() > 0);
	}

	@Test
	public void numberSchemeOpensAndSharesWithoutExternalStorage() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		Member_GpcBetRecrodDetail screen = Robolectric.buildActivity(Member_GpcBetRecrodDetail.class, scheme(9001)).setup().get();
		TestBackend.await(() -> screen.schemeDetails != null);
		// Without external storage the number scheme still loads and still opens the share screen.
		assertEquals("5.0元", screen.prizeText.getText().toString());
		screen.findViewById(R.id.share_my_plan).performClick();
		assertEquals(ShareDialog.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void sportsSchemeSharesWithoutExternalStorage() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		Member_JcBetRecrodDetail screen = Robolectric.buildActivity(Member_JcBetRecrodDetail.class, scheme(9003)).setup().get();
		TestBackend.await(() -> screen.loaded);
		screen.findViewById(R.id.share_my_plan).performClick();
		assertEquals(ShareDialog.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void sportsSchemeShowsMatchesPrintsAndWin() throws Exception {
		Member_JcBetRecrodDetail screen = Robolectric.buildActivity(Member_JcBetRecrodDetail.class, scheme(9003)).setup().get();
		TestBackend.await(() -> screen.loaded);
		// Scheme 9003 holds two matches, one list row each.
		assertEquals(2, screen.schemeListView.getChildCount());
		TextView prize = (TextView) screen.findViewById(R.id.jc_betrecord_prize);
		assertEquals("36.5元", prize.getText().toString());
		// A winning prize is drawn in red.
		assertEquals(Color.RED, prize.getCurrentTextColor());
		screen.findViewById(R.id.jc_bet_printdetails).performClick();
		Intent print = shadowOf(screen).getNextStartedActivity();
		assertEquals(Print_detail.class.getName(), print.getComponent().getClassName());
		// The print-detail screen is given the same scheme id, which Print_detailTest loads.
		assertEquals(9003, print.getIntExtra("SchemeId", 0));
	}

	@Test
	public void jointSchemeNotDrawnIsCancelledAndBetAgainOpensItsLottery() throws Exception {
		Member_JcBetRecrodDetail screen = Robolectric.buildActivity(Member_JcBetRecrodDetail.class, scheme(9007)).setup().get();
		TestBackend.await(() -> screen.loaded);
		screen.continueButton.performClick();
		// Bet-again opens the basketball page, the lottery scheme 9007 was bought on.
		assertEquals(jclq_main.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		screen.findViewById(R.id.jc_betrecord_scheme_cancle).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The confirmation dialog's positive button cancels the scheme; QuashStatus turns 1 once
		// the backend's answer is applied.
		TestBackend.await(() -> screen.scheme.QuashStatus == 1);
		assertEquals("用户撤单", ((TextView) screen.findViewById(R.id.jc_betrecord_prize)).getText().toString());
		// The refund takes the seeded 200 to 210, so the cancelled scheme returned 10.
		assertEquals(210.0, backend.user("zhangsan").get("Balance").getAsDouble(), 0.001);
	}

	@Test
	public void footballPoolsSchemeShowsItsFourteenPicks() throws Exception {
		Member_zcRecrodDetail screen = Robolectric.buildActivity(Member_zcRecrodDetail.class, scheme(9004)).setup().get();
		TestBackend.await(() -> screen.details != null);
		// A football-pools scheme has one row and one pick for each of its 14 matches.
		assertEquals(14, screen.schemeListView.getChildCount());
		assertEquals(14, screen.betList.size());
		// The scheme is not drawn yet, so the draw label reads 未开奖.
		assertEquals("未开奖", screen.openNum.getText().toString());
		assertTrue(screen.multipleText.getText().toString().startsWith("1"));
		screen.findViewById(R.id.zc_betrecord_continiu).performClick();
		assertEquals(zcsf_main.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
