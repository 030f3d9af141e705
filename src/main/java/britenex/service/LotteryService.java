package britenex.service;

import britenex.Model.AppCall;

/**
 * Backend calls of the high-frequency lottery screens.
 */
public class LotteryService {

	/** The issue on sale now: Name, NowTime, SaleEndTime... */
	public static AppCall getCurrIssue(int lotteryId) {
		return AppCall.PostCenter("Lottery.CurrIssue", lotteryId);
	}

	/** Quick-3 miss data: six arrays under the names of the plays that have a miss grid. */
	public static AppCall getYlData(int lotteryId) {
		return AppCall.PostCenter("Lottery.K3Miss", lotteryId);
	}

	/** 11/12-choose-5 miss data: per play name, its single bets with Number and Miss. */
	public static AppCall getSyx5Miss(int lotteryId) {
		return AppCall.PostCenter("Lottery.Syx5Miss", lotteryId);
	}

	/** The last draw: Name, OpenNumber. */
	public static AppCall getLastIssue(int lotteryId) {
		return AppCall.PostCenter("Lottery.LastIssue", lotteryId);
	}

	/** The last draws, newest first: Name, OpenNumber each. */
	public static AppCall getOpenHistory(int lotteryId, int count) {
		return AppCall.PostCenter("Lottery.OpenHistory", lotteryId, count);
	}

	/** Chart rows, oldest first: Issue and LotNum each. */
	public static AppCall getChart(int lotteryId, int count) {
		return AppCall.PostCenter("Lottery.Chart", lotteryId, count);
	}
}
