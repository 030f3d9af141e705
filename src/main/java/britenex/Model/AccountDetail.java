/*
 * Records one balance change as plain data: fourteen private fields, each reached through a getter
 * and setter that do no checking. Nothing here ties Balance to DetailMoney, Freeze or Gold, so any
 * running total must be computed by the code that fills the object. Numeric fields left unset read
 * as 0, which is also a legal amount, so these getters cannot reveal that a value was never set.
 */
package britenex.Model;

public class AccountDetail {
	private double Balance;      //余额
	private int ChaseTaskId;
	private double DetailMoney;          //变化金额
	private double  Freeze;
	private double  Gold;
	private int  Id;
	/**
	 * Kept as text, so sorting records by time requires the caller to parse it first.
	 */
	private String  InitTime;         //变化时间
	private String  Memo;             //说明
	/**
	 * OperTypeId and OperTypeName are stored independently, so setting one does not update the
	 * other.
	 */
	private int  OperTypeId;          //变化枚举
	private String  OperTypeName;      //变化名称
	private int  PayTypeId;
	private int  ROWSTAT;
	private int  SchemeId;
	private double  Score;
	public double getBalance() {
		return Balance;
	}
	public int getChaseTaskId() {
		return ChaseTaskId;
	}
	public double getDetailMoney() {
		return DetailMoney;
	}
	public double getFreeze() {
		return Freeze;
	}
	public double getGold() {
		return Gold;
	}
	public int getId() {
		return Id;
	}
	public String getInitTime() {
		return InitTime;
	}
	public String getMemo() {
		return Memo;
	}
	public int getOperTypeId() {
		return OperTypeId;
	}
	public String getOperTypeName() {
		return OperTypeName;
	}
	public int getPayTypeId() {
		return PayTypeId;
	}
	public int getROWSTAT() {
		return ROWSTAT;
	}
	public int getSchemeId() {
		return SchemeId;
	}
	public double getScore() {
		return Score;
	}
	public void setBalance(double balance) {
		Balance = balance;
	}
	public void setChaseTaskId(int chaseTaskId) {
		ChaseTaskId = chaseTaskId;
	}
	public void setDetailMoney(double detailMoney) {
		DetailMoney = detailMoney;
	}
	public void setFreeze(double freeze) {
		Freeze = freeze;
	}
	public void setGold(double gold) {
		Gold = gold;
	}
	public void setId(int id) {
		Id = id;
	}
	public void setInitTime(String initTime) {
		InitTime = initTime;
	}
	public void setMemo(String memo) {
		Memo = memo;
	}
	public void setOperTypeId(int operTypeId) {
		OperTypeId = operTypeId;
	}
	public void setOperTypeName(String operTypeName) {
		OperTypeName = operTypeName;
	}
	public void setPayTypeId(int payTypeId) {
		PayTypeId = payTypeId;
	}
	public void setROWSTAT(int rOWSTAT) {
		ROWSTAT = rOWSTAT;
	}
	public void setSchemeId(int schemeId) {
		SchemeId = schemeId;
	}
	public void setScore(double score) {
		Score = score;
	} 
	
	
}
