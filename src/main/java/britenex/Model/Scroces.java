/*
 * Holds one team's standing figures as int counters plus the team name, each behind a plain getter
 * and setter with no validation.
 */
package britenex.Model;

public class Scroces {
	private int Flat;
	private int Lost;
	private int LostBall;
	/**
	 * NetGain and Score are stored values, not computed here; nothing keeps them in step with
	 * WinBall, LostBall, Win, Lost or Flat, so callers must set them consistently.
	 */
	private int NetGain;
	private int Round;
	private int Score;
	private int TeamId;
	private String TeamName;
	private int Win;
	private int WinBall;
	public int getFlat() {
		return Flat;
	}
	public int getLost() {
		return Lost;
	}
	public int getLostBall() {
		return LostBall;
	}
	public int getNetGain() {
		return NetGain;
	}
	public int getRound() {
		return Round;
	}
	public int getScore() {
		return Score;
	}
	public int getTeamId() {
		return TeamId;
	}
	public String getTeamName() {
		return TeamName;
	}
	public int getWin() {
		return Win;
	}
	public int getWinBall() {
		return WinBall;
	}
	public void setFlat(int flat) {
		Flat = flat;
	}
	public void setLost(int lost) {
		Lost = lost;
	}
	public void setLostBall(int lostBall) {
		LostBall = lostBall;
	}
	public void setNetGain(int netGain) {
		NetGain = netGain;
	}
	public void setRound(int round) {
		Round = round;
	}
	public void setScore(int score) {
		Score = score;
	}
	public void setTeamId(int teamId) {
		TeamId = teamId;
	}
	public void setTeamName(String teamName) {
		TeamName = teamName;
	}
	public void setWin(int win) {
		Win = win;
	}
	public void setWinBall(int winBall) {
		WinBall = winBall;
	}
}
