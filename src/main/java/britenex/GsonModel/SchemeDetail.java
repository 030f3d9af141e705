/*
 * Describes one scheme's details as plain data, with straight getters and setters and no logic
 * between them. IsuseID and Schedule are Strings here, whereas the GsonModel AccountBuy stores
 * them as int and double, so code copying values between the two types must convert them.
 * WinMoneyNoWithTax is declared after the accessors, which Java allows; its position does not
 * change how getWinMoneyNoWithTax and setWinMoneyNoWithTax reach it.
 */
package britenex.GsonModel;

public class SchemeDetail {
	 private int BuyedShare;
     private String DateTime;
     private String InitiateName;
     /**
      * Text rather than int, so leading zeros or non-digit characters are kept exactly as given.
      */
     private String IsuseID;
     private String IsuseName;
     private int LotteryID;
     private String LotteryNumber;
     private double Money;
     private int Multiple;
     private String QuashStatus;
     /**
      * Kept as text; no parsing to a number happens anywhere in this class.
      */
     private String Schedule;
     private double SchemeBonusScale;
     private String SchemeNumber;
     private int Share;
     private String StatusWin;
     private String WinLotteryNumber;
	public int getBuyedShare() {
		return BuyedShare;
	}
	public String getDateTime() {
		return DateTime;
	}
	public String getInitiateName() {
		return InitiateName;
	}
	public String getIsuseID() {
		return IsuseID;
	}
	public String getIsuseName() {
		return IsuseName;
	}
	public int getLotteryID() {
		return LotteryID;
	}
	public String getLotteryNumber() {
		return LotteryNumber;
	}
	public double getMoney() {
		return Money;
	}
	public int getMultiple() {
		return Multiple;
	}
	public String getQuashStatus() {
		return QuashStatus;
	}
	public String getSchedule() {
		return Schedule;
	}
	public double getSchemeBonusScale() {
		return SchemeBonusScale;
	}
	public String getSchemeNumber() {
		return SchemeNumber;
	}
	public int getShare() {
		return Share;
	}
	public String getStatusWin() {
		return StatusWin;
	}
	public String getWinLotteryNumber() {
		return WinLotteryNumber;
	}
	public double getWinMoneyNoWithTax() {
		return WinMoneyNoWithTax;
	}
	public void setBuyedShare(int buyedShare) {
		// Setters assign by bare field name, which works because each parameter starts lower case
		// and so does not shadow the capitalised field.
		BuyedShare = buyedShare;
	}
	public void setDateTime(String dateTime) {
		DateTime = dateTime;
	}
	public void setInitiateName(String initiateName) {
		InitiateName = initiateName;
	}
	public void setIsuseID(String isuseID) {
		IsuseID = isuseID;
	}
	public void setIsuseName(String isuseName) {
		IsuseName = isuseName;
	}
	public void setLotteryID(int lotteryID) {
		LotteryID = lotteryID;
	}
	public void setLotteryNumber(String lotteryNumber) {
		LotteryNumber = lotteryNumber;
	}
	public void setMoney(double money) {
		Money = money;
	}
	public void setMultiple(int multiple) {
		Multiple = multiple;
	}
	public void setQuashStatus(String quashStatus) {
		QuashStatus = quashStatus;
	}
	public void setSchedule(String schedule) {
		Schedule = schedule;
	}
	public void setSchemeBonusScale(double schemeBonusScale) {
		SchemeBonusScale = schemeBonusScale;
	}
	public void setSchemeNumber(String schemeNumber) {
		SchemeNumber = schemeNumber;
	}
	public void setShare(int share) {
		Share = share;
	}
	public void setStatusWin(String statusWin) {
		StatusWin = statusWin;
	}
	public void setWinLotteryNumber(String winLotteryNumber) {
		WinLotteryNumber = winLotteryNumber;
	}
	public void setWinMoneyNoWithTax(double winMoneyNoWithTax) {
		WinMoneyNoWithTax = winMoneyNoWithTax;
	}
	 /**
	  * Declared last yet used by the accessors above, since Java resolves fields regardless of
	  * where they appear in the class body.
	  */
	 private double WinMoneyNoWithTax;
	 
}
