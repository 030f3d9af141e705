/*
 * Plain holder for one draw record, with a draw date, winning numbers and issue, set and read
 * through setters and getters without checks.
 */
package britenex.Model;

public class Notice_childobj {
	/**
	 * 开奖日期
	 */
	private String date;
	/**
	 * 中奖号码
	 */
	private String lotNum;

	/**
	 * 开奖期数
	 */
	private String Issue;


	public String getDate() {
		return date;
	}

	public String getLotNum() {
		return lotNum;
	}

	public String getIssue() {
		return Issue;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setLotNum(String lotNum) {
		this.lotNum = lotNum;
	}

	public void setIssue(String issue) {
		Issue = issue;
	}


}
