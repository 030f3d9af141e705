/*
 * Mutable record of one option, with a multiplier (mulitpe), a total_prize, selection flags and
 * team strings. It also serves as its own Comparator: compare orders two instances by total_prize
 * times mulitpe. Sorting a list with any instance as the comparator therefore puts the smallest
 * product first.
 */
package britenex.Model;

import java.util.Comparator;
import java.util.List;

public class Optimization implements Comparator<Optimization> {
	private String IssueStr;
	private int mulitpe;
	private String plays;
	private boolean select;// 是否选中
	private String selectValue;
	private int state;
	/**
	 * team is a raw List, so its element type is not checked at compile time.
	 */
	private List team;
	private String teamSelect;// 选中的赛事
	private String teamSp;
	private double total_prize;

	/**
	 * Example: total_prize 2.5 with mulitpe 4 gives 10.0, and 3.0 with 3 gives 9.0, so the first
	 * argument compares greater and the method returns 1. Equal products, including both zero,
	 * return 0. The receiver's own fields are never used.
	 */
	@Override
	public int compare(Optimization arg0, Optimization arg1) {
		if (arg0.getTotal_prize() * arg0.getMulitpe() > arg1.getMulitpe()
				* arg1.getTotal_prize()) {
			return 1;
		}
		if (arg0.getTotal_prize() * arg0.getMulitpe() < arg1.getMulitpe()
				* arg1.getTotal_prize()) {
			return -1;
		}
		return 0;
	}
	
	public String getIssueStr() {
		return IssueStr;
	}

	public int getMulitpe() {
		return mulitpe;
	}

	public String getPlays() {
		return plays;
	}

	public String getSelectValue() {
		return selectValue;
	}

	public int getState() {
		return state;
	}

	public List getTeam() {
		return team;
	}

	public String getTeamSelect() {
		return teamSelect;
	}


	public String getTeamSp() {
		return teamSp;
	}

	public double getTotal_prize() {
		return total_prize;
	}

	public boolean isSelect() {
		return select;
	}

	public void setIssueStr(String issueStr) {
		IssueStr = issueStr;
	}

	public void setMulitpe(int mulitpe) {
		this.mulitpe = mulitpe;
	}

	public void setPlays(String plays) {
		this.plays = plays;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public void setSelectValue(String selectValue) {
		this.selectValue = selectValue;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setTeam(List team) {
		this.team = team;
	}

	public void setTeamSelect(String teamSelect) {
		this.teamSelect = teamSelect;
	}


	public void setTeamSp(String teamSp) {
		this.teamSp = teamSp;
	}

	public void setTotal_prize(double total_prize) {
		this.total_prize = total_prize;
	}

}
