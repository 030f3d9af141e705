/*
 * Creates a joint-buy scheme through a backend call, opens HmdetailActivity on its id, and checks
 * the initiator, progress and match rows once the details load. It then checks that subscribing
 * beyond the shares left is refused with a toast, and that subscribing exactly the rest brings the
 * scheme to 100% and charges the user. The backend field comes from SportsTestSupport.
 */
package britenex.hemai;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import britenex.Model.AppCall;
import britenex.TestBackend;
import britenex.lotteryPage.SportsTestSupport;
import britenex.tc.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HmdetailActivityTest extends SportsTestSupport {

	@Test
	public void aSchemeShowsItsMatchesAndSellsTheSharesLeft() throws Exception {
		// A 4-yuan scheme of two matches; its initiator took the least part, 2 of 4 shares.
		AppCall launched = AppCall.PostCenter("Hemai.Launch", 72, "", "7205;2*1;1;20261216,周三001,101:7206=0|"
				+ "20261216,周三003,103:7206=2", 4.0);
		// The cast goes through Number so that whatever numeric type the result map holds still
		// yields the int id.
		int id = ((Number) ((Map) launched.Result).get("Id")).intValue();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HmdetailActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("LotteryId", 72);
		HmdetailActivity screen = Robolectric.buildActivity(HmdetailActivity.class, intent).setup().get();
		TestBackend.await(() -> screen.schemeDetails != null);
		assertEquals("zhangsan", screen.fqrView.getText().toString());
		// 2 of 4 shares taken gives 50%.
		assertEquals("50%", screen.jdView.getText().toString());
		assertEquals(2, screen.jcList.size());

		screen.rgShaleEdit.setText("3");
		screen.findViewById(R.id.zhhm_mainbuy).performClick();
		// 3 shares asked against 2 left is refused before anything is sent.
		assertEquals("认购份数不能超过剩余份数(2份)", ShadowToast.getTextOfLatestToast());
		screen.rgShaleEdit.setText("2");
		screen.findViewById(R.id.zhhm_mainbuy).performClick();
		TestBackend.await(() -> "100%".equals(screen.jdView.getText().toString()));
		// At 1 yuan per share, the 2 taken at launch plus the 2 subscribed here cost 4, so a
		// starting balance of 200 drops to 196.
		assertEquals(196.0, backend.user("zhangsan").get("Balance").getAsDouble(), 0);
	}
}
