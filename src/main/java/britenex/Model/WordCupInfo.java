/*
 * Holds one team entry as five strings, choice, group, ID, team name and winSp, with plain getters
 * and setters; nothing is parsed, so numeric-looking values stay text.
 */
package britenex.Model;

public class WordCupInfo {
private String choice;
private String group;
private String ID;
private String TeamName;
private String winSp;

public String getChoice() {
	return choice;
}
public String getGroup() {
	return group;
}
public String getID() {
	return ID;
}
public String getTeamName() {
	return TeamName;
}
public String getWinSp() {
	return winSp;
}
public void setChoice(String choice) {
	this.choice = choice;
}
public void setGroup(String group) {
	this.group = group;
}
public void setID(String iD) {
	ID = iD;
}
public void setTeamName(String teamName) {
	TeamName = teamName;
}
public void setWinSp(String winSp) {
	this.winSp = winSp;
}

}
