/*
 * Holds six win, draw and loss counts as ints behind plain getters and setters.
 */
package britenex.Model;

public class MatchRecord {
	/**
	 * Each count starts at 0 and is set on its own. No total or ratio is kept, so callers add Win,
	 * Flat and Lose themselves when they need one.
	 */
	private int Flat;//	同赔平
	private int HomeFlat;//	客让赔平
	private int HomeLose;//	客让负
	private int HomeWin;//	客让胜
	private int Lose;//	赔负
	private int Win;//	赔胜
	public int getFlat() {
		return Flat;
	}
	public void setFlat(int flat) {
		Flat = flat;
	}
	public int getHomeFlat() {
		return HomeFlat;
	}
	public void setHomeFlat(int homeFlat) {
		HomeFlat = homeFlat;
	}
	public int getHomeLose() {
		return HomeLose;
	}
	public void setHomeLose(int homeLose) {
		HomeLose = homeLose;
	}
	public int getHomeWin() {
		return HomeWin;
	}
	public void setHomeWin(int homeWin) {
		HomeWin = homeWin;
	}
	public int getLose() {
		return Lose;
	}
	public void setLose(int lose) {
		Lose = lose;
	}
	public int getWin() {
		return Win;
	}
	public void setWin(int win) {
		Win = win;
	}

}
