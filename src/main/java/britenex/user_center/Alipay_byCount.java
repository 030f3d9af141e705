/*
 * Displays the Alipay transfer instructions screen. onCreate inflates the layout, bindViews sets
 * the header title and an HTML explanation whose middle phrase is drawn in an orange, enlarged
 * font, and bindListeners wires the header's return area to AlipayExplainClickListener.
 */
package britenex.user_center;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.tc.R;

/** 会员中心.支付定义转账类 */
public class Alipay_byCount extends Activity {
	
	private LinearLayout top_return;
	private TextView top_title;
	private TextView text_explain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipaybyaccount);
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        top_title = (TextView)findViewById(R.id.top_pay_tv_title);
        top_title.setText("支付宝转账");
        top_return = (LinearLayout)findViewById(R.id.top_pay_return);

        text_explain = (TextView)findViewById(R.id.alipay_text_explain);
        // Html.fromHtml turns the font and big tags into styled spans, so the note about the
        // remark shows highlighted.
        text_explain.setText(Html.fromHtml("1.支付宝转账时请"
                + "<font color='#E26B1B'><big>备注网站星河用户名</big></font>" + "我们会按照备注用户名入账"));
    }

    private void bindListeners() {
        top_return.setOnClickListener(new AlipayExplainClickListener(this));
    }

}
