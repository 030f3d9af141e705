/*
 * Holds one row of a basketball standings table, with plain getters and setters: team names, wins,
 * losses, points won and lost, their averages, a rank, a type and a Title flag. WinAverage and
 * LostAverage are stored as given and never recomputed from WinPoint, LosePoint, Win and Lose, so
 * they keep whatever value the filler set.
 */
package britenex.Model;

public class Basket_Rank {
   private int Id;
   private int Lose;               //输
   private double LosePoint;         //失分
   /**
    * Not derived here: LosePoint 900 over 10 games would give 90, but this class never performs
    * that division.
    */
   private double LostAverage;       //失分均值
   private String MatchTypeShortName; //主客场
   /**
    * An int, so a team whose rank was never set reads 0.
    */
   private int Rank;
   private String State;
   private String TeamName;
   private String TeamShortNam;
   private boolean Title;
   /**
    * Type and MatchTypeShortName are separate fields, and nothing here keeps them consistent with
    * each other.
    */
   private int Type;
   private int Win;
   private double WinAverage;
   private double WinPoint;
public int getId() {
	return Id;
}
public int getLose() {
	return Lose;
}
public double getLosePoint() {
	return LosePoint;
}
public double getLostAverage() {
	return LostAverage;
}
public String getMatchTypeShortName() {
	return MatchTypeShortName;
}
public int getRank() {
	return Rank;
}
public String getState() {
	return State;
}
public String getTeamName() {
	return TeamName;
}
public String getTeamShortNam() {
	return TeamShortNam;
}
public boolean isTitle() {
	return Title;
}
public int getType() {
	return Type;
}
public int getWin() {
	return Win;
}
public double getWinAverage() {
	return WinAverage;
}
public double getWinPoint() {
	return WinPoint;
}
public void setId(int id) {
	this.Id = id;
}
public void setLose(int lose) {
	this.Lose = lose;
}
public void setLosePoint(double losePoint) {
	this.LosePoint = losePoint;
}
public void setLostAverage(double lostAverage) {
	this.LostAverage = lostAverage;
}
public void setMatchTypeShortName(String matchTypeShortName) {
	this.MatchTypeShortName = matchTypeShortName;
}
public void setRank(int rank) {
	this.Rank = rank;
}
public void setState(String state) {
	this.State = state;
}
public void setTeamName(String teamName) {
	this.TeamName = teamName;
}
public void setTeamShortNam(String teamShortNam) {
	this.TeamShortNam = teamShortNam;
}
public void setTitle(boolean title) {
	this.Title = title;
}
public void setType(int type) {
	this.Type = type;
}
public void setWin(int win) {
	this.Win = win;
}
public void setWinAverage(double winAverage) {
	this.WinAverage = winAverage;
}
public void setWinPoint(double winPoint) {
	this.WinPoint = winPoint;
}


}
