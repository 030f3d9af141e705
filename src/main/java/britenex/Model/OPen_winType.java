/*
 * Plain mutable record holding an id, a LotteryId link, a Name, a Title flag, an UpdateFlag
 * string, and integer WinCount and WinMoney values. Each field is read and written only through
 * its own getter and setter, with no checks and no derived values.
 */
package britenex.Model;

public class OPen_winType {
	private int Id;
	private int LotteryId;
	private String Name;
	private boolean Title;
	private String UpdateFlag;
	private int WinCount;
	private int WinMoney;

	public int getId() {
		return Id;
	}

	public int getLotteryId() {
		return LotteryId;
	}

	public String getName() {
		return Name;
	}

	public String getUpdateFlag() {
		return UpdateFlag;
	}

	public int getWinCount() {
		return WinCount;
	}

	public int getWinMoney() {
		return WinMoney;
	}

	/**
	 * Title uses the boolean getter form isTitle, not getTitle, so lookups by the getTitle name
	 * will not find it.
	 */
	public boolean isTitle() {
		return Title;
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

	public void setTitle(boolean title) {
		Title = title;
	}

	public void setUpdateFlag(String updateFlag) {
		UpdateFlag = updateFlag;
	}

	public void setWinCount(int winCount) {
		WinCount = winCount;
	}

	public void setWinMoney(int winMoney) {
		WinMoney = winMoney;
	}

}
