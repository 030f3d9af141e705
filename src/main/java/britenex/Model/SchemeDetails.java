/*
 * Holds one scheme's details as public fields with no accessors or logic; several amounts and
 * times are strings while others are numbers, so callers must convert as needed.
 */
package britenex.Model;

//方案详细
public class SchemeDetails {
	public String AssureMoney;
	public int BetTimes;
	public double BetMoney;
	public int BuyedShare;
	/**
	 * Typed Object, so whatever is assigned here is kept as it is; this class never converts it.
	 */
	public Object BetSimples;
	public int Id;
	public String InitTime;
	public int InitUserId;
	public String InitUserName;
	public double InitUserBuyBonus;
	public String InitUserCopyBonus;
	public boolean IsOptimize;
	public int IssueId;
	public String IssueName;
	public String JoinEndTime;
	public int LotteryId;
	public String LotteryName;
	public int MinBuyShare;
	public String OpenNumber;
	public int OpenStatus;
	public int PlayTypeId;
	public String PlayTypeName;
	public String PreBonus;
	public int PrintStatus;
	public String PrintEndTime;
	public int QuashStatus;
	public double Schedule;
	public int SecrecyLevel;
	public int ShareCount;
	public int ShareMoney;
	public String WinMoney;
}
