/*
 * Walks the help menu. Clicking the FAQ entry starts Help_self_question, which, once built from
 * that intent, loads a bundled asset page into its WebView. Clicking the plays entry starts
 * Jc_plays, whose text view holds a sample figure and whose back button finishes it. Robolectric
 * only records started intents, so each next screen is built by hand from the intent taken off the
 * menu's shadow.
 */
package britenex.helpCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import britenex.tc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpMainTest {

	@Test
	public void helpMenuOpensTheFaqAndThePlaysPage() {
		help_main menu = Robolectric.buildActivity(help_main.class).setup().get();

		menu.findViewById(R.id.help_main_question).performClick();
		Intent faqIntent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Help_self_question.class.getName(), faqIntent.getComponent().getClassName());
		Help_self_question faq = Robolectric.buildActivity(Help_self_question.class, faqIntent).setup().get();
		WebView web = (WebView) faq.findViewById(R.id.help_about_webview_main);
		// The WebView shadow records the last URL handed to it, which shows which asset page was
		// loaded.
		assertEquals("file:///android_asset/about_problem.html", shadowOf(web).getLastLoadedUrl());

		menu.findViewById(R.id.help_main_jc_plays).performClick();
		Intent playsIntent = shadowOf(menu).getNextStartedActivity();
		Jc_plays plays = Robolectric.buildActivity(Jc_plays.class, playsIntent).setup().get();
		// Only checks that the text contains the figure, not its full wording.
		assertTrue(((TextView) plays.findViewById(R.id.text_dxf)).getText().toString().contains("203.5"));
		plays.findViewById(R.id.top_pay_return).performClick();
		assertTrue(plays.isFinishing());
	}
}
