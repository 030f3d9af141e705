/*
 * Maps a numeric lottery id to its logo drawable and its display name through two switch tables.
 * Several ids share one family, so every id in the quick-3, 11-choose-5 and 12-choose-5 groups
 * gives the same logo and name as the rest of its group.
 */
package britenex.helper;

import britenex.tc.R;

/** A lottery's logo and name by its lottery id. */
public class LotteryIconHelper {

	/** The logo of a lottery; ids 1000-1002 are the k3, 11-of-5 and 12-of-5 groups. */
	public static int getIconResId(int lotteryId) {
		// Ids with no case here, such as 64 or 3, get the default logo even though getLotName
		// knows their names.
		switch (lotteryId) {
		case 5:
			return R.drawable.logo_ssq;
		case 39:
			return R.drawable.logo_dlt;
		case 6:
			return R.drawable.logo_fc3d;
		case 63:
			return R.drawable.logo_pl3;
		case 13:
			return R.drawable.logo_qlc;
		case 72:
			return R.drawable.logo_jczq;
		case 73:
			return R.drawable.logo_jclq;
		case 45:
		case 93:
			return R.drawable.logo_bjdc;
		case 74:
			return R.drawable.logo_zcsf;
		case 75:
			return R.drawable.logo_rx9c;
		case 83:
		case 84:
		case 85:
		case 86:
		case 89:
		case 90:
		case 1000:
			return R.drawable.logo_k3;
		case 62:
		case 70:
		case 78:
		case 87:
		case 1001:
			return R.drawable.logo_11x5;
		case 88:
		case 1002:
			return R.drawable.logo_12x5;
		default:
			return R.drawable.logo_default;
		}
	}

	/** The name of a lottery; an unknown id gives "". */
	public static String getLotName(int lotteryId) {
		// The grouped cases must match those in getIconResId so an id's name and logo agree; for
		// example, 87 gives "11选5" here and logo_11x5 there.
		switch (lotteryId) {
		case 5:
			return "双色球";
		case 39:
			return "大乐透";
		case 6:
			return "福彩3D";
		case 63:
			return "排列三";
		case 13:
			return "七乐彩";
		case 72:
			return "竞彩足球";
		case 73:
			return "竞彩篮球";
		case 45:
		case 93:
			return "北京单场";
		case 74:
			return "胜负彩";
		case 75:
			return "任选九场";
		case 64:
			return "排列五";
		case 3:
			return "七星彩";
		case 83:
		case 84:
		case 85:
		case 86:
		case 89:
		case 90:
		case 1000:
			return "快3";
		case 62:
		case 70:
		case 78:
		case 87:
		case 1001:
			return "11选5";
		case 88:
		case 1002:
			return "12选5";
		default:
			return "";
		}
	}
}
