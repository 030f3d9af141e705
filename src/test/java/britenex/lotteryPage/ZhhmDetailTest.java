/*
 * Places a football pools order as a joint buy and follows it into Zhhm_detailActivity, where the
 * seed user buys more shares. The balance at the backend is checked after each payment.
 */
package britenex.lotteryPage;

import static britenex.lotteryPage.SportsTestSupport.next;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import britenex.TestBackend;
import britenex.tc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZhhmDetailTest extends SportsTestSupport {

	@Test
	public void aPoolsJointBuyOpensItsSchemeWhereSharesAreBought() throws Exception {
		zcsf_main pools = Robolectric.buildActivity(zcsf_main.class).setup().get();
		TestBackend.await(() -> pools.matches.size() == 14);
		ListView list = (ListView) pools.findViewById(R.id.zcsf_list);
		for (int i = 0; i < 14; i++) {
			// Rows 0 and 1 get a tie, the rest a win.
			list.getAdapter().getView(i, null, list).findViewById(i < 2 ? R.id.zcsf_item_tie : R.id.zcsf_item_win)
					.performClick();
		}
		// Adding a win to row 0 makes 2 bets; at 2 yuan each with the multiple of 5 that is 20
		// yuan.
		list.getAdapter().getView(0, null, list).findViewById(R.id.zcsf_item_win).performClick();
		// The multiple wheel answers 5.
		pools.sendBroadcast(new android.content.Intent(britenex.userInterface.WheelViewActivity.BROADCAST_ACTION)
				.putExtra("MuilteNumber", 5));
		TestBackend.await(() -> "共2注 20元".equals(pools.betText.getText().toString()));
		pools.findViewById(R.id.zcsf_hemai).performClick();
		TestBackend.await(() -> pools.isFinishing());
		// 20 shares of 1 yuan; the initiator took 6 of them.
		assertEquals(194.0, backend.user("zhangsan").get("Balance").getAsDouble(), 0);
		Zhhm_detailActivity detail = next(pools, Zhhm_detailActivity.class);
		TestBackend.await(() -> detail.infoModel != null);
		assertEquals("足彩胜负", detail.lotNameView.getText().toString());
		// 20 yuan less the 6 shares taken at launch leaves 14.
		assertEquals("14元", detail.remainingMoneyView.getText().toString());

		detail.shareInput.setText("4");
		detail.findViewById(R.id.zhhm_mainbuy).performClick();
		// Buying 4 more shares lowers the remainder from 14 to 10 and the balance from 194 to 190.
		TestBackend.await(() -> "10元".equals(detail.remainingMoneyView.getText().toString()));
		assertEquals(190.0, backend.user("zhangsan").get("Balance").getAsDouble(), 0);
	}
}
