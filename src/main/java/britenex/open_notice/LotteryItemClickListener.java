package britenex.open_notice;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import britenex.Model.OpenLottery;

/**
 * A draw-info row opens that lottery's history: the number games their list, the Jingcai games
 * one day's results, and the K3, 11x5 and 12x5 groups first ask for the province. The province's
 * index is the lotId the group screens map to a lottery code.
 */
class LotteryItemClickListener implements AdapterView.OnItemClickListener {

	static final String[] K3_PROVINCES = { "江苏", "吉林", "安徽", "广西", "湖北", "福建", "河北", "上海", "青海",
			"贵州", "内蒙古", "甘肃", "北京", "河南" };
	static final String[] SYX5_PROVINCES = { "山东", "江西", "广东", "上海", "安徽", "湖北", "重庆", "江苏", "贵州",
			"吉林", "辽宁", "山西", "陕西", "四川", "福建", "河南", "广西", "甘肃", "浙江", "天津", "新疆", "黑龙江" };
	static final String[] SEX5_PROVINCES = { "辽宁", "浙江", "四川" };

	private final Notice_main activity;

	LotteryItemClickListener(Notice_main activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		OpenLottery lottery = (OpenLottery) parent.getItemAtPosition(position);
		int lotteryId = lottery.getLotteryId();
		if (lotteryId == 1000) {
			chooseProvince(K3_Notice_classify.class, K3_PROVINCES, lottery.getLotteryName());
		} else if (lotteryId == 1001) {
			chooseProvince(Syx5_notice_classify.class, SYX5_PROVINCES, lottery.getLotteryName());
		} else if (lotteryId == 1002) {
			chooseProvince(Sex5_notice_classify.class, SEX5_PROVINCES, lottery.getLotteryName());
		} else {
			Class screen = lotteryId == 72 || lotteryId == 73 ? Notice_jcClassify.class : Notice_classify.class;
			activity.startActivity(new Intent(activity, screen).putExtra("LotteryID", lotteryId));
		}
	}

	private void chooseProvince(final Class screen, final String[] provinces, final String groupName) {
		new AlertDialog.Builder(activity).setTitle(groupName)
				.setItems(provinces, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(activity, screen);
						intent.putExtra("lotId", which);
						intent.putExtra("lotName", provinces[which] + groupName);
						activity.startActivity(intent);
					}
				}).show();
	}
}
