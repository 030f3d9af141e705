package britenex.Model;

/**
 * One issue of a smart-chase plan: its place in the plan, multiple, this issue's and the running
 * input, the winnings, profit and profit rate.
 */
public class btjsqItem {
	public int issueNumber;
	/** Name of the issue, once the backend gave the issues of the plan. */
	public String issueName;
	public int multiple;
	public double CurIssueInput;
	public double totalInput;
	public double CurIssueIncome;
	public double profitIncome;
	public double incomeRate;
	public int skip;
	public double hadInput;
}
