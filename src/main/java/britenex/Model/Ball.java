/*
 * Holds one ball's display values: its number as text plus integer hot, cold and miss indicators,
 * set and read through plain accessors with no range checks. Miss is capitalised while the other
 * fields are not, so name-based mappers look for it under a differently cased key.
 */
package britenex.Model;

/**
 * fun:彩色球Model
 */
public class Ball {

	private String number; // 命中值
	private int state; // 冷热状态
	private int hots; // 热门值
	private int missState; // 遗漏状态
	private int Miss; // 遗漏值
	public int getHots() {
		return hots;
	}
	public int getMiss() {
		return Miss;
	}
	public int getMissState() {
		return missState;
	}
	public String getNumber() {
		return number;
	}
	public int getState() {
		return state;
	}
	public void setHots(int hots) {
		this.hots = hots;
	}
	public void setMiss(int miss) {
		Miss = miss;
	}
	public void setMissState(int missState) {
		this.missState = missState;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public void setState(int state) {
		this.state = state;
	}
	
}
