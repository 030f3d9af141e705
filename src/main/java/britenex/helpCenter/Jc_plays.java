/*
 * Shows a static page that explains play types and handicap lines. It has a title, a back button
 * and two worked example sentences rendered from inline HTML.
 */
package britenex.helpCenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.tc.R;

public class Jc_plays  extends Activity {

    private TextView titleText;
    private LinearLayout returnButton;

    private TextView dxfText;
    private TextView sfcText;
    private void initViews() {
        titleText = (TextView) findViewById(R.id.top_pay_tv_title);
        returnButton = (LinearLayout) findViewById(R.id.top_pay_return);

        dxfText = (TextView) findViewById(R.id.text_dxf);
        // Html.fromHtml turns the font tag into a styled span, so only 203.5 shows in green while
        // the rest keeps the view's default colour.
        dxfText.setText(Html.fromHtml("两队的总分为218（107+111）分大于<font color='#3AA509'>203.5</font>，彩果为“大”分。"));

        sfcText = (TextView) findViewById(R.id.text_sfc);
        // Same rendering: only the adjusted score 107:103.5 is coloured.
        sfcText.setText(Html.fromHtml("则让分玩法最终比分为<font color='#3AA509'>107:103.5</font>（111-7.5），彩果为”客胜"));

        returnButton.setOnClickListener(new JcPlaysReturnListener(this));
        titleText.setText("玩法、盘口介绍");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basketball_plays);
        initViews();
    }
}
