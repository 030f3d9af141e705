/*
 * Holds one joint-purchase scheme as a plain mutable bean: a no-argument constructor plus a getter
 * and setter for every field, with no validation or derived values between them. The aframe @Id
 * annotation sits on scheme_id, so scheme_id, not the separate Id field, is the field the
 * library's database mapping treats as the key. Amounts and the ratio are doubles, while times,
 * names, level and progress stay as unparsed strings.
 */
package britenex.Model;

import org.kymjs.aframe.database.annotate.Id;

/**
 * 合买方案实体类
 */
public class JointBuy {
	/**
	 * The annotation marks scheme_id as the key. Id below is an ordinary column and is not the one
	 * the annotation picks.
	 */
	@Id
	private int scheme_id;
	/**
	 * Independent of scheme_id: nothing here links the two, so setting one never updates the
	 * other.
	 */
	private int Id;
	private int SecrecyLevel;
	private int InitUserId;
	private String InitUserName;
	/**
	 * Kept as raw text with no parsing or format check, so callers must parse it themselves before
	 * doing any time arithmetic.
	 */
	private String InitTime;
	private int LotteryId;
	private String LotteryName;
	private int PlayTypeId;
	private String PlayTypeName;
	private int BetTimes;
	/**
	 * Amounts are doubles. Nothing here rounds them or checks that BetMoney agrees with ShareCount
	 * and ShareMoney.
	 */
	private double BetMoney;
	private int ShareCount;
	private double ShareMoney;
	private int AssureShare;
	/**
	 * ShareCount, AssureShare and BuyedShare are separate ints. The bean does not enforce that
	 * bought plus assured shares stay within ShareCount.
	 */
	private int BuyedShare;
	private int State;
	private String JoinEndTime;
	private int JoinCount;
	private double cobuyWinBonusScale;// 提成比例
	private String UserLevel;// 等级
	private int UserStar;// 星星
	/**
	 * Stored as supplied rather than derived from BuyedShare and ShareCount, so the two can
	 * disagree if only one side is updated.
	 */
	private String Schedule;// 完成进度

	/**
	 * Leaves every int at 0, every double at 0.0 and every String null until setters or a mapper
	 * fill them in.
	 */
	public JointBuy(){

	}
	public int getScheme_id() {
		return scheme_id;
	}
	public void setScheme_id(int scheme_id) {
		this.scheme_id = scheme_id;
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public int getSecrecyLevel() {
		return SecrecyLevel;
	}

	public void setSecrecyLevel(int secrecyLevel) {
		SecrecyLevel = secrecyLevel;
	}

	public int getInitUserId() {
		return InitUserId;
	}

	public void setInitUserId(int initUserId) {
		InitUserId = initUserId;
	}

	public String getInitUserName() {
		return InitUserName;
	}

	public void setInitUserName(String initUserName) {
		InitUserName = initUserName;
	}

	public String getInitTime() {
		return InitTime;
	}

	public void setInitTime(String initTime) {
		InitTime = initTime;
	}

	public int getLotteryId() {
		return LotteryId;
	}

	public void setLotteryId(int lotteryId) {
		LotteryId = lotteryId;
	}

	public String getLotteryName() {
		return LotteryName;
	}

	public void setLotteryName(String lotteryName) {
		LotteryName = lotteryName;
	}

	public int getPlayTypeId() {
		return PlayTypeId;
	}

	public void setPlayTypeId(int playTypeId) {
		PlayTypeId = playTypeId;
	}

	public String getPlayTypeName() {
		return PlayTypeName;
	}

	public void setPlayTypeName(String playTypeName) {
		PlayTypeName = playTypeName;
	}

	public int getBetTimes() {
		return BetTimes;
	}

	public void setBetTimes(int betTimes) {
		BetTimes = betTimes;
	}

	public double getBetMoney() {
		return BetMoney;
	}

	public void setBetMoney(double betMoney) {
		BetMoney = betMoney;
	}

	public int getShareCount() {
		return ShareCount;
	}

	public void setShareCount(int shareCount) {
		ShareCount = shareCount;
	}

	public double getShareMoney() {
		return ShareMoney;
	}

	public void setShareMoney(double shareMoney) {
		ShareMoney = shareMoney;
	}

	public int getAssureShare() {
		return AssureShare;
	}

	public void setAssureShare(int assureShare) {
		AssureShare = assureShare;
	}

	public int getBuyedShare() {
		return BuyedShare;
	}

	public void setBuyedShare(int buyedShare) {
		BuyedShare = buyedShare;
	}

	public int getState() {
		return State;
	}

	public void setState(int state) {
		State = state;
	}

	public String getJoinEndTime() {
		return JoinEndTime;
	}

	public void setJoinEndTime(String joinEndTime) {
		JoinEndTime = joinEndTime;
	}

	public int getJoinCount() {
		return JoinCount;
	}

	public void setJoinCount(int joinCount) {
		JoinCount = joinCount;
	}

	public double getCobuyWinBonusScale() {
		return cobuyWinBonusScale;
	}

	public void setCobuyWinBonusScale(double cobuyWinBonusScale) {
		this.cobuyWinBonusScale = cobuyWinBonusScale;
	}

	public String getUserLevel() {
		return UserLevel;
	}

	public void setUserLevel(String userLevel) {
		UserLevel = userLevel;
	}

	public int getUserStar() {
		return UserStar;
	}

	public void setUserStar(int userStar) {
		UserStar = userStar;
	}

	public String getSchedule() {
		return Schedule;
	}

	public void setSchedule(String schedule) {
		Schedule = schedule;
	}

	/**
	 * A separate text field from InitTime and JoinEndTime, declared after the accessors. Like
	 * scheme_id and cobuyWinBonusScale, its name starts lower-case.
	 */
	private String time;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
