/*
 * Carries one video entry as private fields with getters and setters: a category number, a lottery
 * name and id, a display name and a URL string, with no validation.
 */
package britenex.Model;

public class Videos {

	private int Category;
	private String LotteryName;
	private int LottteryId;
	private String Name;
	private String Url;
	
	
	public int getCategory() {
		return Category;
	}
	public String getLotteryName() {
		return LotteryName;
	}
	public int getLottteryId() {
		return LottteryId;
	}
	public String getName() {
		return Name;
	}
	public String getUrl() {
		return Url;
	}
	public void setCategory(int category) {
		Category = category;
	}
	public void setLotteryName(String lotteryName) {
		LotteryName = lotteryName;
	}
	public void setLottteryId(int lottteryId) {
		LottteryId = lottteryId;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setUrl(String url) {
		Url = url;
	}
	
}
