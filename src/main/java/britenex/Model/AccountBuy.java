/*
 * Keeps a reduced purchase record of nine fields, each with a getter and setter that copy values
 * in and out unchanged. Unlike the GsonModel class of the same name, it stores a LotteryName
 * string instead of lottery ids, numbers and share counts. The two types share a simple name, so
 * the import decides which one a caller gets.
 */
package britenex.Model;

public class AccountBuy {
	private String DateTime;			//	生成时间
	private double DetailMoney;              //详情一共多少钱
	private String InitiateName;                //用户名
	private String IsOpened;                   //是否开奖
	private String LotteryName;            //彩种名称
	private double Money;                     //消费金额
	private String QuashStatus;               //是否撤单 
	/**
	 * An unset int reads as 0, so 0 cannot mark a missing scheme apart from a real one.
	 */
	private int SchemeID;                     //注单ID
	private double WinMoneyNoWithTax;  //中奖
	public String getDateTime() {
		return DateTime;
	}
	public double getDetailMoney() {
		return DetailMoney;
	}
	public String getInitiateName() {
		return InitiateName;
	}
	public String getIsOpened() {
		return IsOpened;
	}
	public String getLotteryName() {
		return LotteryName;
	}
	public double getMoney() {
		return Money;
	}
	public String getQuashStatus() {
		return QuashStatus;
	}
	public int getSchemeID() {
		return SchemeID;
	}
	public double getWinMoneyNoWithTax() {
		return WinMoneyNoWithTax;
	}
	public void setDateTime(String dateTime) {
		DateTime = dateTime;
	}
	public void setDetailMoney(double detailMoney) {
		DetailMoney = detailMoney;
	}
	public void setInitiateName(String initiateName) {
		InitiateName = initiateName;
	}
	public void setIsOpened(String isOpened) {
		IsOpened = isOpened;
	}
	public void setLotteryName(String lotteryName) {
		LotteryName = lotteryName;
	}
	public void setMoney(double money) {
		Money = money;
	}
	public void setQuashStatus(String quashStatus) {
		QuashStatus = quashStatus;
	}
	public void setSchemeID(int schemeID) {
		SchemeID = schemeID;
	}
	public void setWinMoneyNoWithTax(double winMoneyNoWithTax) {
		WinMoneyNoWithTax = winMoneyNoWithTax;
	}
	
	
}
