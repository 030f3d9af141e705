package britenex.api;

import britenex.Model.AppCall;

/** Backend calls of the member centre's bet records. */
public class ApiClient2 {

	/**
	 * One page of the signed-in user's schemes. type: -1 all, 0 bought alone, 1 joint, 2 won,
	 * 3 chase; dateRange: 0 today, 1 a week, 2 a month, 3 three months, other values all.
	 * Result: {RecordCount, Rows} with BuyDetails rows.
	 */
	public static AppCall loadBetRecords(int pageSize, int pageIndex, int type, int dateRange) {
		return AppCall.PostCenter("Member.BetRecords", pageSize, pageIndex, type, dateRange);
	}
}
