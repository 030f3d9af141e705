/*
 * Plain mutable record holding an id, a LotteryId link, a Name, an OpenNumber, times kept as
 * strings, and integer PrizePool and SumSales. Each field has a bare getter and setter, so nothing
 * here parses the strings or checks that the times are in order.
 */
package britenex.Model;

public class OpenAffice {

	private String EndTime;
	private int Id;
	private int LotteryId;
	private String Name;
	private String OpenNumber;
	/**
	 * EndTime and OpenTime stay raw strings and are never parsed or compared in this class.
	 */
	private String OpenTime;
	private int PrizePool;
	private int SumSales;

	public String getEndTime() {
		return EndTime;
	}

	public int getId() {
		return Id;
	}

	public int getLotteryId() {
		return LotteryId;
	}

	public String getName() {
		return Name;
	}

	public String getOpenNumber() {
		return OpenNumber;
	}

	public String getOpenTime() {
		return OpenTime;
	}

	public int getPrizePool() {
		return PrizePool;
	}

	public int getSumSales() {
		return SumSales;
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

	public void setName(String name) {
		Name = name;
	}

	public void setOpenNumber(String openNumber) {
		OpenNumber = openNumber;
	}

	public void setOpenTime(String openTime) {
		OpenTime = openTime;
	}

	public void setPrizePool(int prizePool) {
		PrizePool = prizePool;
	}

	public void setSumSales(int sumSales) {
		SumSales = sumSales;
	}

}
