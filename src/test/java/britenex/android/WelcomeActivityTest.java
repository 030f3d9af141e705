/*
 * Runs WelcomeActivity under Robolectric against a test backend that is started before each test
 * and stopped after it. The first test checks what start-up leaves behind: the limit buy rate
 * taken from the backend's settings, the CPS id constant, the SendSMS preference, and the jump to
 * MainPageActivity. The second test blanks the rate in the backend's settings and checks that the
 * rate and the static jsonText stay empty or zero.
 */
package britenex.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import britenex.Model.Const;
import britenex.TestBackend;
import britenex.myClass.MyApplication;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		// The setting lives on a static object, so it is zeroed here. Otherwise a value left by an
		// earlier test could satisfy the await on 0.3 before this test's start-up writes it.
		MyApplication.systemSetting.InitSchemeLimitBuyRate = 0;
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	@Test
	public void startReadsSettingsResetsPreferencesAndOpensMainPage() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Seeding -1 means that reading 1 later proves start-up wrote the preference, rather than
		// the default being returned.
		app.getSharedPreferences("Set", Context.MODE_PRIVATE).edit().putInt("SendSMS", -1).commit();

		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

		// The rate arrives asynchronously from the backend, so the test polls until it moves off
		// the zero set in setUp.
		TestBackend.await(() -> MyApplication.systemSetting.InitSchemeLimitBuyRate == 0.3);
		assertEquals(82412, Const.CPS_ID);
		assertEquals(1, app.getSharedPreferences("Set", Context.MODE_PRIVATE).getInt("SendSMS", 0));
		// The test waits for the welcome screen to finish before reading the activity it started.
		TestBackend.await(welcome::isFinishing);
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(MainPageActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void settingWithoutRateLeavesItUnchanged() throws Exception {
		// This test runs after setUp has started the backend, so the blank value is what the
		// activity reads when it starts.
		backend.data.getAsJsonObject("settings").addProperty("SchemeLimitBuyRate", "");
		ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class,
				new Intent().putExtra("json", "{}"));
		WelcomeActivity welcome = controller.setup().get();
		// An empty rate string comes back unchanged, and the stored rate keeps its zero.
		assertEquals("", welcome.loadSchemeLimitBuyRate(""));
		assertEquals(0.0, MyApplication.systemSetting.InitSchemeLimitBuyRate, 0);
		assertEquals("", WelcomeActivity.jsonText);
	}
}
