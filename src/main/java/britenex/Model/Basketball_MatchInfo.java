/*
 * Carries summary data for one basketball match: start time, host and guest names, ranks and
 * scores, an id and a status code, each behind a plain getter and setter. Ranks are Strings while
 * scores are ints, so scores never set read as 0. Status is a bare int with no constants defined
 * here, so its meaning comes from whatever fills it.
 */
package britenex.Model;

public class Basketball_MatchInfo {
	private String BeginTime;              //开始时间
	private String GuestRank;              //客队排名
	private int GuestScore;            	//客队得分
	private String GuestTeam;              //客队名称
	private String HostRank;               //主队排名
	private int HostScore;             	//主队得分
	private String HostTeam;               //主队名称
	private int Id;                        //比赛iD
	private int Status;                    //比赛状态
	public String getBeginTime() {
		return BeginTime;
	}
	public String getGuestRank() {
		return GuestRank;
	}
	public int getGuestScore() {
		return GuestScore;
	}
	public String getGuestTeam() {
		return GuestTeam;
	}
	public String getHostRank() {
		return HostRank;
	}
	public int getHostScore() {
		return HostScore;
	}
	public String getHostTeam() {
		return HostTeam;
	}
	public int getId() {
		return Id;
	}
	public int getStatus() {
		return Status;
	}
	public void setBeginTime(String beginTime) {
		// Setters assign to the capitalised fields directly; the lower-case parameter names keep
		// them from shadowing those fields.
		BeginTime = beginTime;
	}
	public void setGuestRank(String guestRank) {
		GuestRank = guestRank;
	}
	public void setGuestScore(int guestScore) {
		GuestScore = guestScore;
	}
	public void setGuestTeam(String guestTeam) {
		GuestTeam = guestTeam;
	}
	public void setHostRank(String hostRank) {
		HostRank = hostRank;
	}
	public void setHostScore(int hostScore) {
		HostScore = hostScore;
	}
	public void setHostTeam(String hostTeam) {
		HostTeam = hostTeam;
	}
	public void setId(int id) {
		Id = id;
	}
	public void setStatus(int status) {
		Status = status;
	}
	
	
}
