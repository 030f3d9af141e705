/*
 * Shows a title-less share panel of eight tappable rows, each given its own click listener that
 * receives this activity. onCreate inflates the layout, reads the launching intent, looks up the
 * rows and then attaches the listeners. This order matters because the lookups need the inflated
 * layout, and the listeners need the rows already stored in fields. Reading the intent also raises
 * the shared PublishState.isSharing flag and stores the file path and lottery id in fields.
 */
package britenex.dialog;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import britenex.talk.publish.PublishState;
import britenex.tc.R;

public class ShareDialog extends Activity {

     PackageInfo packageInfo;
    private LinearLayout shareToShuoshuo;
    private LinearLayout shareToWeixinFriend;
    private LinearLayout shareToPengyouquan;
    private LinearLayout shareToQzone;
    private LinearLayout shareToQq;
    private LinearLayout shareToSina;
    private LinearLayout shareToTencentWb;
    private LinearLayout shareToMore;
    /**
     * Static, so one value is shared by every ShareDialog and outlives this instance; it holds the
     * id from the most recent dialog that was opened.
     */
    static int lotteryId = 0;
    String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.share_dialog_layout);

        readIntentData();

        bindViews();

        bindListeners();
    }

    private void readIntentData() {
        PublishState.isSharing=true;
        Intent intent = getIntent();
        filePath = intent.getStringExtra("filepath");
        // Falls back to 0 when the extra is absent; filePath becomes null in that case.
        lotteryId = intent.getIntExtra("str_LotId",0);
    }

    private void bindViews() {
        shareToShuoshuo = (LinearLayout)findViewById(R.id.share_toshuoshuo);
        shareToWeixinFriend = (LinearLayout)findViewById(R.id.share_toweixinhaoyou);
        shareToPengyouquan = (LinearLayout)findViewById(R.id.share_topengyouquan);
        shareToQzone = (LinearLayout)findViewById(R.id.share_toqzone);
        shareToQq = (LinearLayout)findViewById(R.id.share_toqq);
        shareToSina = (LinearLayout)findViewById(R.id.share_tosina);
        shareToTencentWb = (LinearLayout)findViewById(R.id.share_totencentwb);
        shareToMore = (LinearLayout)findViewById(R.id.share_tomore);
    }

    private void bindListeners() {
        // Runs after bindViews; otherwise these fields would still be null here.
        shareToShuoshuo.setOnClickListener(new ShareToShuoshuoListener(this));
        shareToWeixinFriend.setOnClickListener(new ShareToWeixinListener(this));
        shareToPengyouquan.setOnClickListener(new ShareToPengyouquanListener(this));
        shareToQzone.setOnClickListener(new ShareToQzoneListener(this));
        shareToQq.setOnClickListener(new ShareToQqListener(this));
        shareToSina.setOnClickListener(new ShareToSinaListener(this));
        shareToTencentWb.setOnClickListener(new ShareToTencentWbListener(this));
        shareToMore.setOnClickListener(new ShareToMoreListener(this));
    }
}
