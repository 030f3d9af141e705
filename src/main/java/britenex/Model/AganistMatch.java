/*
 * Holds one past match between two teams, with plain getters and setters and no logic. It stores
 * the start time, team names, scores, plate and result text, and two flags. Result is stored text
 * and is never derived from HostScore and GuestScore, so the two can disagree if they are filled
 * that way. The boolean fields are read through is-prefixed getters, isIsHost and isIsmatch,
 * following the bean rule for boolean properties.
 */
package britenex.Model;

public class AganistMatch {
     private String BeginTime;
     private int Days;
     private int GuestScore;
     private String GuestTeam;
     private int HostScore;
     private String HostTeam;
     private boolean IsHost;
     private boolean Ismatch;
     private String Plate;
     private String Result;
     private String MatchName;
     /**
      * The only field starting lower case, so under name-based mapping such as Gson's default it
      * matches a lower-case key while the others need capitalised keys.
      */
     private String matchDetails;
	public String getBeginTime() {
		return BeginTime;
	}
	public int getDays() {
		return Days;
	}
	public int getGuestScore() {
		return GuestScore;
	}
	public String getGuestTeam() {
		return GuestTeam;
	}
	public int getHostScore() {
		return HostScore;
	}
	public String getHostTeam() {
		return HostTeam;
	}
	public String getMatchDetails() {
		return matchDetails;
	}
	public String getMatchName() {
		return MatchName;
	}
	public String getPlate() {
		return Plate;
	}
	public String getResult() {
		return Result;
	}
	public boolean isIsHost() {
		return IsHost;
	}
	public boolean isIsmatch() {
		return Ismatch;
	}
	public void setBeginTime(String beginTime) {
		BeginTime = beginTime;
	}
	public void setDays(int days) {
		Days = days;
	}
	public void setGuestScore(int guestScore) {
		GuestScore = guestScore;
	}
	public void setGuestTeam(String guestTeam) {
		GuestTeam = guestTeam;
	}
	public void setHostScore(int hostScore) {
		HostScore = hostScore;
	}
	public void setHostTeam(String hostTeam) {
		HostTeam = hostTeam;
	}
	public void setIsHost(boolean isHost) {
		IsHost = isHost;
	}
	public void setIsmatch(boolean ismatch) {
		Ismatch = ismatch;
	}
	public void setMatchDetails(String matchDetails) {
		this.matchDetails = matchDetails;
	}
	public void setMatchName(String matchName) {
		MatchName = matchName;
	}
	public void setPlate(String plate) {
		Plate = plate;
	}
	public void setResult(String result) {
		Result = result;
	}
}
