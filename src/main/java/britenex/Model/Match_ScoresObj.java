/*
 * Holds one match's score line as ten strings with plain getters and setters. Every value, scores
 * included, is text, so nothing here parses, compares or validates it.
 */
package britenex.Model;

public class Match_ScoresObj {
	private String matchNumber;// 编号
	private String mainTeam;// 主队
	private String guestTeam;// 客队
	private String games;// 比赛名称
	private String dateTime;// 比赛时间
	private String resultState;// 状态
	private String resultMainQc;// 情况
	/**
	 * Breaks the camel-case pattern of its host twin resultMainQc. Its accessors keep that
	 * spelling, so any name-matching mapper must use it exactly.
	 */
	private String result_guestQC;// 情况
	/**
	 * Both score fields are strings, so sorting or arithmetic on them needs parsing first. An
	 * unset one is null, not an empty string.
	 */
	private String resultBF;// 比分
	private String resultBC;// 半场比分

	public String getMatchNumber() {
		return matchNumber;
	}

	public void setMatchNumber(String matchNumber) {
		this.matchNumber = matchNumber;
	}

	public String getMainTeam() {
		return mainTeam;
	}

	public void setMainTeam(String mainTeam) {
		this.mainTeam = mainTeam;
	}

	public String getGuestTeam() {
		return guestTeam;
	}

	public void setGuestTeam(String guestTeam) {
		this.guestTeam = guestTeam;
	}

	public String getGames() {
		return games;
	}

	public void setGames(String games) {
		this.games = games;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public String getResultState() {
		return resultState;
	}

	public void setResultState(String resultState) {
		this.resultState = resultState;
	}

	public String getResultMainQc() {
		return resultMainQc;
	}

	public void setResultMainQc(String resultMainQc) {
		this.resultMainQc = resultMainQc;
	}

	public String getResult_guestQC() {
		return result_guestQC;
	}

	public void setResult_guestQC(String result_guestQC) {
		this.result_guestQC = result_guestQC;
	}

	public String getResultBF() {
		return resultBF;
	}

	public void setResultBF(String resultBF) {
		this.resultBF = resultBF;
	}

	public String getResultBC() {
		return resultBC;
	}

	/**
	 * Stores the value exactly as given. Like every setter here, it accepts null and never trims
	 * or normalises the text.
	 */
	public void setResultBC(String resultBC) {
		this.resultBC = resultBC;
	}

}
