package britenex.myClass;

/**
 * The display name of a lottery id.
 */
public class LotteryNameProvider {

	public String getLotteryName(int lotteryId) {
		switch (lotteryId) {
		case 3:
			return "七星彩";
		case 5:
			return "双色球";
		case 6:
			return "福彩3D";
		case 13:
			return "七乐彩";
		case 39:
			return "大乐透";
		case 45:
			return "北京单场";
		case 63:
			return "排列3";
		case 64:
			return "排列5";
		case 72:
			return "竞彩足球";
		case 73:
			return "竞彩篮球";
		case 74:
			return "胜负彩";
		default:
			return "";
		}
	}
}
