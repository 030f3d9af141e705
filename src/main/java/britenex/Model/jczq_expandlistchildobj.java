package britenex.Model;

/**
 * One football match row under a date heading of the jczq bet lists, filled by Matchs.
 */
public class jczq_expandlistchildobj {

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
	private int mainLoseball;
	private String mainTeam;
	private boolean matchDataShow;
	private String matchDate;
	private String matchID;
	private String matchNumber;
	private String playTypeIsStop;
	private String rqSpfSP;
	private String rq_lose;
	private String rq_tie;
	private String rq_win;
	private String sechemID;
	private String spfSP;
	private String stopSellTime;
	private String tieFlag;
	private String winFlag;
	private String zjqSP;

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

}
