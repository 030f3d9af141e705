/*
 * Carries a compact purchase summary in eleven private fields, each exposed through a plain getter
 * and setter with no checks or derived values. State, WinState and PassChase stay as raw strings,
 * and no code here interprets them.
 */
package britenex.GsonModel;

public class NewAccountBuy {
	private String DateTime;
	private double IbuyMoney;
	private int LotId;
	/**
	 * Held as a long, unlike the int SchemeID and Id of AccountBuy and AccountDetail, so getId and
	 * setId keep values above 2,147,483,647 without truncation.
	 */
	private long Id;
	private String LotName;
	private int Ltype;
	private String Name;
	private String PassChase;
	private String PlayName;
	private String State;
	private String WinState;
	public String getDateTime() {
		return DateTime;
	}
	public double getIbuyMoney() {
		return IbuyMoney;
	}
	public long getId() {
		return Id;
	}
	public int getLotId() {
		return LotId;
	}
	public String getLotName() {
		return LotName;
	}
	public int getLtype() {
		return Ltype;
	}
	public String getName() {
		return Name;
	}
	public String getPassChase() {
		return PassChase;
	}
	public String getPlayName() {
		return PlayName;
	}
	public String getState() {
		return State;
	}
	public String getWinState() {
		return WinState;
	}
	public void setDateTime(String dateTime) {
		this.DateTime = dateTime;
	}
	public void setIbuyMoney(double ibuyMoney) {
		this.IbuyMoney = ibuyMoney;
	}
	public void setId(long id) {
		this.Id = id;
	}
	public void setLotId(int lotId) {
		this.LotId = lotId;
	}
	public void setLotName(String lotName) {
		this.LotName = lotName;
	}
	public void setLtype(int ltype) {
		this.Ltype = ltype;
	}
	public void setName(String name) {
		this.Name = name;
	}
	public void setPassChase(String passChase) {
		this.PassChase = passChase;
	}
	public void setPlayName(String playName) {
		this.PlayName = playName;
	}
	public void setState(String state) {
		this.State = state;
	}
	public void setWinState(String winState) {
		this.WinState = winState;
	}
	
	
}
