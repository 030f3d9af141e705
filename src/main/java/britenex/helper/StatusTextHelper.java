package britenex.helper;

/** The texts of a scheme's states. */
public class StatusTextHelper {

	/** OpenStatus: 0 waiting for the tickets, 1 waiting for the draw, 2 drawn. */
	public static String getOpenStatusText(int openStatus) {
		switch (openStatus) {
		case 0:
			return "等待出票";
		case 1:
			return "等待开奖";
		case 2:
			return "已开奖";
		default:
			return "";
		}
	}

	/** QuashStatus: 1 cancelled by the user, 2 by the system (not enough shares or tickets). */
	public static String getQuashStatusText(int quashStatus) {
		switch (quashStatus) {
		case 1:
			return "用户撤单";
		case 2:
			return "系统撤单";
		default:
			return "";
		}
	}
}
