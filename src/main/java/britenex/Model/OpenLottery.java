/*
 * Mutable record that pairs fields named like the server data (Code, Id, LotteryId, OpenNumber,
 * PrizePool and so on) with locally kept fields. The local fields are _id, marked as the key by
 * the aframe database @Id annotation, plus drableId, state and time. The class has no logic of its
 * own, so callers fill in values such as the time string through the setters.
 */
package britenex.Model;

import org.kymjs.aframe.database.annotate.Id;

public class OpenLottery {
	private String Code;

	private String EndTime;
	private int Id;
	private int LotteryId;
	private String LotteryName;
	private String Name;
	private String OpenFrequency;
	private String OpenNumber;
	private int PrizePool;
	private int TypeId;

	// 下面四个是本地拓展字段
	@Id
	private int _id;
	private int drableId;
	private int state;

	/**
	 * Kept as a String, so setTime's caller alone decides the format of the countdown text.
	 */
	private String time;// 倒计时

	public String getCode() {
		return Code;
	}

	public int getDrableId() {
		return drableId;
	}

	public String getEndTime() {
		return EndTime;
	}

	public int getId() {
		return Id;
	}

	public int getLotteryId() {
		return LotteryId;
	}

	public String getLotteryName() {
		return LotteryName;
	}

	public String getName() {
		return Name;
	}

	public String getOpenFrequency() {
		return OpenFrequency;
	}

	public String getOpenNumber() {
		return OpenNumber;
	}

	public int getPrizePool() {
		return PrizePool;
	}

	public int getState() {
		return state;
	}

	public String getTime() {
		return time;
	}

	public int getTypeId() {
		return TypeId;
	}

	/**
	 * The accessor names keep the field's leading underscore (get_id and set_id).
	 */
	public int get_id() {
		return _id;
	}

	public void setCode(String code) {
		Code = code;
	}

	public void setDrableId(int drableId) {
		this.drableId = drableId;
	}

	public void setEndTime(String endTime) {
		EndTime = endTime;
	}

	public void setId(int id) {
		Id = id;
	}

	public void setLotteryId(int lotteryId) {
		LotteryId = lotteryId;
	}

	public void setLotteryName(String lotteryName) {
		LotteryName = lotteryName;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setOpenFrequency(String openFrequency) {
		OpenFrequency = openFrequency;
	}

	public void setOpenNumber(String openNumber) {
		OpenNumber = openNumber;
	}

	public void setPrizePool(int prizePool) {
		PrizePool = prizePool;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTypeId(int typeId) {
		TypeId = typeId;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

}
