/*
 * Checks that the print-detail screen loads the printed tickets of the scheme named by the
 * SchemeId extra, here seeded scheme 9003, which has one ticket.
 */
package britenex.user_center;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import britenex.Model.PrintDetail;
import britenex.TestBackend;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Print_detailTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		SignIn.as("zhangsan", "secret1");
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	@Test
	public void showsThePrintedTicketsOfTheScheme() throws Exception {
		Intent intent = new Intent().putExtra("SchemeId", 9003);
		Print_detail screen = Robolectric.buildActivity(Print_detail.class, intent).setup().get();
		// The ticket list loads asynchronously; the poll waits for the adapter to hold its single
		// row.
		TestBackend.await(() -> screen.adapter.getCount() == 1);
		PrintDetail ticket = (PrintDetail) screen.ticketItems.get(0);
		assertEquals("出票成功", ticket.getStatus());
		// The seeded ticket is reported as printed, with a bet of 20.
		assertEquals(20, ticket.getBetMoney());
	}
}
