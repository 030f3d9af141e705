/*
 * Shows a help page of common questions in a WebView, loaded from a bundled HTML asset, under a
 * titled header with a back button. Page pauses and resumes are reported to Umeng analytics.
 * onCreate inflates the layout, registers the activity with the application singleton and then
 * configures the views.
 */
package britenex.helpCenter;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.myClass.MyApplication;
import britenex.tc.R;
import com.umeng.analytics.MobclickAgent;

public class Help_self_question extends Activity {

    private WebView webView;
    private TextView titleView;
    private LinearLayout returnButton;

    private void initViews() {
        webView = (WebView) findViewById(R.id.help_about_webview_main);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setDownloadListener(new HelpDownloadListener(this));
        // JavaScript and the download listener are set before this load, so they are already
        // active for the first page.
        webView.loadUrl("file:///android_asset/about_problem.html");
        webView.setWebViewClient(new AboutWebViewClient(this));

        titleView = (TextView) findViewById(R.id.top_pay_tv_title);
        returnButton = (LinearLayout) findViewById(R.id.top_pay_return);

        titleView.setText("常见问题");
        // The return listener receives this activity so it can act on it.
        returnButton.setOnClickListener(new ReturnClickListener(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_about);

        MyApplication.getInstance().addActivity(this);
        initViews();
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    public void onRestart() {
        super.onRestart();
        // Registers the activity again each time it restarts, in addition to the call in onCreate.
        MyApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }

}
