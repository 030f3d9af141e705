/*
 * Carries one football match for the jingcai and Beijing single-match lists: fields are stored and
 * returned as given, with no conversion or checks. Beside the match data it holds the row's picks
 * and their display text, plus an insert time and a lottery id. The pick list, the stop-play ids
 * and the match day are what JcMatchRow exposes, so football and basketball rows can be handled
 * together.
 */
package britenex.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * One football match row under a date heading of the jczq bet lists, filled by Matchs.
 */
public class jczq_expandlistchildobj implements JcMatchRow {

	/**
	 * The odds fields are kept as text. BjdcPlayAdapter reads zjqSP, bfSP, bqcSP or spfSP as a
	 * play's odds, and shows the play as not on sale when the chosen one is null or blank.
	 */
	private String bfSP;
	private String bqcSP;
	private String dgStopPlayIds;
	private String dt;
	private String game;
	private String guestRank;
	private String guestTeam;
	private String hostRank;
	private String infoId;
	private String isuseName;
	private String loseFlag;
	/**
	 * A plain int, so a row never given a value reads 0 rather than null.
	 */
	private int mainLoseball;
	private String mainTeam;
	private boolean matchDataShow;
	private String matchDate;
	private String matchID;
	private String matchNumber;
	private String playTypeIsStop;
	private String rqSpfSP;
	private String rq_lose;
	/**
	 * These three are stored independently of rqSpfSP; nothing here keeps them in step.
	 */
	private String rq_tie;
	private String rq_win;
	private String sechemID;
	private String spfSP;
	private String stopSellTime;
	private String tieFlag;
	private String winFlag;
	private String zjqSP;
	/** Beijing single-match odds of 胜, 平 and 负. */
	private String win;
	private String tie;
	private String lose;
	/** The picked options: maps with index, sp (odds), play (play id) and name. */
	private final List selectItem = new ArrayList();
	/**
	 * Starts empty rather than null. BjdcPlayAdapter appends it to the teams line, where null
	 * would print as the word null.
	 */
	private String selectShow = "";
	/** When the row was stored, and its lottery, for the KJDB cache. */
	private long InsertTime;
	private int LotteryId;

	public void setBfSP(String bfSP) {
		this.bfSP = bfSP;
	}

	public void setBqcSP(String bqcSP) {
		this.bqcSP = bqcSP;
	}

	public void setDgStopPlayIds(String dgStopPlayIds) {
		this.dgStopPlayIds = dgStopPlayIds;
	}

	public void setDt(String dt) {
		this.dt = dt;
	}

	public void setGame(String game) {
		this.game = game;
	}

	public void setGuestRank(String guestRank) {
		this.guestRank = guestRank;
	}

	public void setGuestTeam(String guestTeam) {
		this.guestTeam = guestTeam;
	}

	public void setHostRank(String hostRank) {
		this.hostRank = hostRank;
	}

	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}

	public void setIsuseName(String isuseName) {
		this.isuseName = isuseName;
	}

	public void setLoseFlag(String loseFlag) {
		this.loseFlag = loseFlag;
	}

	public void setMainLoseball(int mainLoseball) {
		this.mainLoseball = mainLoseball;
	}

	public void setMainTeam(String mainTeam) {
		this.mainTeam = mainTeam;
	}

	public void setMatchDataShow(boolean matchDataShow) {
		this.matchDataShow = matchDataShow;
	}

	public void setMatchDate(String matchDate) {
		this.matchDate = matchDate;
	}

	public void setMatchID(String matchID) {
		this.matchID = matchID;
	}

	public void setMatchNumber(String matchNumber) {
		this.matchNumber = matchNumber;
	}

	public void setPlayTypeIsStop(String playTypeIsStop) {
		this.playTypeIsStop = playTypeIsStop;
	}

	public void setRqSpfSP(String rqSpfSP) {
		this.rqSpfSP = rqSpfSP;
	}

	public void setRq_lose(String rq_lose) {
		this.rq_lose = rq_lose;
	}

	public void setRq_tie(String rq_tie) {
		this.rq_tie = rq_tie;
	}

	public void setRq_win(String rq_win) {
		this.rq_win = rq_win;
	}

	public void setSechemID(String sechemID) {
		this.sechemID = sechemID;
	}

	public void setSpfSP(String spfSP) {
		this.spfSP = spfSP;
	}

	public void setStopSellTime(String stopSellTime) {
		this.stopSellTime = stopSellTime;
	}

	public void setTieFlag(String tieFlag) {
		this.tieFlag = tieFlag;
	}

	public void setWinFlag(String winFlag) {
		this.winFlag = winFlag;
	}

	public void setZjqSP(String zjqSP) {
		this.zjqSP = zjqSP;
	}

	public String getBfSP() {
		return bfSP;
	}

	public String getBqcSP() {
		return bqcSP;
	}

	public String getDgStopPlayIds() {
		return dgStopPlayIds;
	}

	public String getDt() {
		return dt;
	}

	public String getGame() {
		return game;
	}

	public String getGuestRank() {
		return guestRank;
	}

	public String getGuestTeam() {
		return guestTeam;
	}

	public String getHostRank() {
		return hostRank;
	}

	public String getIsuseName() {
		return isuseName;
	}

	public String getLoseFlag() {
		return loseFlag;
	}

	public int getMainLoseball() {
		return mainLoseball;
	}

	public String getMainTeam() {
		return mainTeam;
	}

	/**
	 * This is also the day that JcMatchRow returns; it stays a string, and only callers compare or
	 * parse it.
	 */
	public String getMatchDate() {
		return matchDate;
	}

	public String getMatchID() {
		return matchID;
	}

	public String getMatchNumber() {
		return matchNumber;
	}

	public String getRqSpfSP() {
		return rqSpfSP;
	}

	public String getRq_lose() {
		return rq_lose;
	}

	public String getRq_tie() {
		return rq_tie;
	}

	public String getRq_win() {
		return rq_win;
	}

	public String getSechemID() {
		return sechemID;
	}

	public String getSpfSP() {
		return spfSP;
	}

	public String getStopSellTime() {
		return stopSellTime;
	}

	public String getTieFlag() {
		return tieFlag;
	}

	public String getWinFlag() {
		return winFlag;
	}

	public String getZjqSP() {
		return zjqSP;
	}

	public String getWin() {
		return win;
	}

	public void setWin(String win) {
		this.win = win;
	}

	public String getTie() {
		return tie;
	}

	public void setTie(String tie) {
		this.tie = tie;
	}

	public String getLose() {
		return lose;
	}

	public void setLose(String lose) {
		this.lose = lose;
	}

	/**
	 * Returns the live list, not a copy, and the list is never replaced. BjdcPlayAdapter passes it
	 * to addPlayRow and afterwards rebuilds selectShow from it, so changes made through this
	 * reference are the row's picks.
	 */
	public List getSelectItem() {
		return selectItem;
	}

	public String getSelectShow() {
		return selectShow;
	}

	/**
	 * Not derived from selectItem here. BjdcPlayAdapter sets it after each pick change, using
	 * 请选择投注选项 when the rebuilt text is empty.
	 */
	public void setSelectShow(String selectShow) {
		this.selectShow = selectShow;
	}

	/**
	 * A plain long, so it reads 0 until setInsertTime is called.
	 */
	public long getInsertTime() {
		return InsertTime;
	}

	public void setInsertTime(long InsertTime) {
		this.InsertTime = InsertTime;
	}

	public int getLotteryId() {
		return LotteryId;
	}

	public void setLotteryId(int LotteryId) {
		this.LotteryId = LotteryId;
	}
}
