/*
 * Holds one purchase record as plain data, with no validation, defaults or derived values. Every
 * field has a getter that returns it unchanged and a setter that overwrites it. Nothing in the
 * class reads one field to compute another, so callers must keep related values, such as share
 * counts and money totals, consistent themselves. If the object is filled by a default Gson
 * instance, as AppCall does for its own type, JSON keys must equal these capitalised field names
 * exactly, so renaming a field changes which key it reads.
 */
package britenex.GsonModel;

public class AccountBuy {
	private double AssureMoney;                //保底金额
	private int BuyedShare;                //购买注数
	private String DateTime;			//	生成时间
	private double DetailMoney;              //详情一共多少钱
	private int DetailShare;            //详情一共买了几注
	private String InitiateName;                //用户名
	/**
	 * IsOpened, QuashStatus and SecrecyLevel are Strings rather than booleans, so callers compare
	 * against the exact text stored, and a value never set stays null.
	 */
	private String IsOpened;                   //是否开奖
	/**
	 * An int left unset reads as 0, so 0 cannot be told apart from a missing value; the same holds
	 * for every numeric field here.
	 */
	private int IsuseID;                       //期号
	private String IsuseName;                  //期号
	private int LotteryID;                    //彩种
	private String LotteryNumber;            //号码
	private double Money;                     //消费金额
	private int Multiple;                     //购买倍数
	private String PlayTypeName;              //玩法名称
	private String QuashStatus;               //是否撤单
	/**
	 * Schedule is a double here but a String in SchemeDetail, so moving values between the two
	 * types needs an explicit conversion.
	 */
	private double Schedule;                   //进度
	private double SchemeBonusScale;           //中奖比例
	private int SchemeID;                     //注单ID
	private String SchemeNumber;              //注单编号
	private double SchemeWinMoney;              //中奖金额
	private String SecrecyLevel;               //是否保密
	/**
	 * Share and BuyedShare are separate fields with separate setters, so writing one leaves the
	 * other unchanged.
	 */
	private int Share;                        //购买注数
	private String WinLotteryNumber;           //开奖号码
	private double WinMoneyNoWithTax;  //中奖
	public double getAssureMoney() {
		return AssureMoney;
	}
	public int getBuyedShare() {
		return BuyedShare;
	}
	public String getDateTime() {
		return DateTime;
	}
	public double getDetailMoney() {
		return DetailMoney;
	}
	public int getDetailShare() {
		return DetailShare;
	}
	public String getInitiateName() {
		return InitiateName;
	}
	public String getIsOpened() {
		return IsOpened;
	}
	public int getIsuseID() {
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
	public String getPlayTypeName() {
		return PlayTypeName;
	}
	public String getQuashStatus() {
		return QuashStatus;
	}
	public double getSchedule() {
		return Schedule;
	}
	public double getSchemeBonusScale() {
		return SchemeBonusScale;
	}
	public int getSchemeID() {
		return SchemeID;
	}
	public String getSchemeNumber() {
		return SchemeNumber;
	}
	public double getSchemeWinMoney() {
		return SchemeWinMoney;
	}
	public String getSecrecyLevel() {
		return SecrecyLevel;
	}
	public int getShare() {
		return Share;
	}
	public String getWinLotteryNumber() {
		return WinLotteryNumber;
	}
	public double getWinMoneyNoWithTax() {
		return WinMoneyNoWithTax;
	}
	public void setAssureMoney(double assureMoney) {
		this.AssureMoney = assureMoney;
	}
	public void setBuyedShare(int buyedShare) {
		this.BuyedShare = buyedShare;
	}
	public void setDateTime(String dateTime) {
		this.DateTime = dateTime;
	}
	public void setDetailMoney(double detailMoney) {
		this.DetailMoney = detailMoney;
	}
	public void setDetailShare(int detailShare) {
		this.DetailShare = detailShare;
	}
	public void setInitiateName(String initiateName) {
		this.InitiateName = initiateName;
	}
	public void setIsOpened(String isOpened) {
		this.IsOpened = isOpened;
	}
	public void setIsuseID(int isuseID) {
		this.IsuseID = isuseID;
	}
	public void setIsuseName(String isuseName) {
		this.IsuseName = isuseName;
	}
	
	
	/**
	 * Writes the same BuyedShare field as setBuyedShare, so whichever of the two runs last decides
	 * the stored value.
	 */
	public void set_BuyedShare(int buyedShare) {
		this.BuyedShare = buyedShare;
	}
	public void setLotteryID(int lotteryID) {
		this.LotteryID = lotteryID;
	}
	public void setLotteryNumber(String lotteryNumber) {
		this.LotteryNumber = lotteryNumber;
	}
	public void setMoney(double money) {
		this.Money = money;
	}
	public void setMultiple(int multiple) {
		this.Multiple = multiple;
	}
	public void setPlayTypeName(String playTypeName) {
		this.PlayTypeName = playTypeName;
	}
	public void setQuashStatus(String quashStatus) {
		this.QuashStatus = quashStatus;
	}
	public void setSchedule(double schedule) {
		this.Schedule = schedule;
	}
	public void setSchemeBonusScale(double schemeBonusScale) {
		this.SchemeBonusScale = schemeBonusScale;
	}
	public void setSchemeID(int schemeID) {
		this.SchemeID = schemeID;
	}
	public void setSchemeNumber(String schemeNumber) {
		this.SchemeNumber = schemeNumber;
	}
	public void setSchemeWinMoney(double schemeWinMoney) {
		this.SchemeWinMoney = schemeWinMoney;
	}
	public void setSecrecyLevel(String secrecyLevel) {
		this.SecrecyLevel = secrecyLevel;
	}
	public void setShare(int share) {
		this.Share = share;
	}
	public void setWinLotteryNumber(String winLotteryNumber) {
		this.WinLotteryNumber = winLotteryNumber;
	}
	public void setWinMoneyNoWithTax(double winMoneyNoWithTax) {
		this.WinMoneyNoWithTax = winMoneyNoWithTax;
	}
	
	
}
