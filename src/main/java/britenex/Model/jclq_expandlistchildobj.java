/*
 * Carries one basketball match for the jingcai lists: its fields are stored and returned as given,
 * with no conversion or checks. Beside the match data it holds the row's picks and their display
 * text. The pick list, the stop-play ids and the match day are what JcMatchRow exposes, so code
 * that handles football and basketball rows together reaches them through that interface.
 */
package britenex.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * One basketball match row under a date heading of the jclq bet lists, filled by Matchs.
 */
public class jclq_expandlistchildobj implements JcMatchRow {

	private String dgStopPlayIds;
	/**
	 * The odds fields keep the text they were set with; this class never parses them.
	 */
	private String dxfSp;
	private String game;
	private String guestTeam;
	private String infoId;
	private String isuseName;
	private String loseFlag;
	private String mainTeam;
	private String matchDate;
	private String matchID;
	private String matchNumber;
	private String playTypeIsStop;
	/**
	 * This is the one numeric match field, so a row that was never given a value reads 0 rather
	 * than null.
	 */
	private double preTotalScore;
	private String rfSfSp;
	private String sechemID;
	private String sfSp;
	private String sfcSP;
	private String stopSellTime;
	private String vs;
	private String winFlag;
	/** The picked options: maps with index, sp (odds), play (play id) and name. */
	private final List selectItem = new ArrayList();
	/**
	 * Starts empty rather than null, so a row with no picks can be shown before anything calls
	 * setSelectShow.
	 */
	private String selectShow = "";

	public void setDgStopPlayIds(String dgStopPlayIds) {
		this.dgStopPlayIds = dgStopPlayIds;
	}

	public void setDxfSp(String dxfSp) {
		this.dxfSp = dxfSp;
	}

	public void setGame(String game) {
		this.game = game;
	}

	public void setGuestTeam(String guestTeam) {
		this.guestTeam = guestTeam;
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

	public void setMainTeam(String mainTeam) {
		this.mainTeam = mainTeam;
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

	public void setPreTotalScore(double preTotalScore) {
		this.preTotalScore = preTotalScore;
	}

	public void setRfSfSp(String rfSfSp) {
		this.rfSfSp = rfSfSp;
	}

	public void setSechemID(String sechemID) {
		this.sechemID = sechemID;
	}

	public void setSfSp(String sfSp) {
		this.sfSp = sfSp;
	}

	public void setSfcSP(String sfcSP) {
		this.sfcSP = sfcSP;
	}

	public void setStopSellTime(String stopSellTime) {
		this.stopSellTime = stopSellTime;
	}

	public void setVs(String vs) {
		this.vs = vs;
	}

	public void setWinFlag(String winFlag) {
		this.winFlag = winFlag;
	}

	/**
	 * Part of JcMatchRow; returns null until it is set.
	 */
	public String getDgStopPlayIds() {
		return dgStopPlayIds;
	}

	public String getDxfSp() {
		return dxfSp;
	}

	public String getGame() {
		return game;
	}

	public String getGuestTeam() {
		return guestTeam;
	}

	public String getIsuseName() {
		return isuseName;
	}

	public String getLoseFlag() {
		return loseFlag;
	}

	public String getMainTeam() {
		return mainTeam;
	}

	public String getMatchDate() {
		return matchDate;
	}

	public String getMatchID() {
		return matchID;
	}

	public String getMatchNumber() {
		return matchNumber;
	}

	public double getPreTotalScore() {
		return preTotalScore;
	}

	public String getRfSfSp() {
		return rfSfSp;
	}

	public String getSechemID() {
		return sechemID;
	}

	public String getSfSp() {
		return sfSp;
	}

	public String getStopSellTime() {
		return stopSellTime;
	}

	public String getVs() {
		return vs;
	}

	public String getWinFlag() {
		return winFlag;
	}

	/**
	 * Returns the live list, not a copy, and the list is never replaced, so adding or removing
	 * through this reference changes the row's picks directly.
	 */
	public List getSelectItem() {
		return selectItem;
	}

	public String getSelectShow() {
		return selectShow;
	}

	/**
	 * Not derived from selectItem here; whoever changes the picks must also set the matching text.
	 */
	public void setSelectShow(String selectShow) {
		this.selectShow = selectShow;
	}
}
