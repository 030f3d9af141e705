/*
 * Holds one basketball match record: start time, a day count, host and guest full and short names
 * with their scores, a score difference, a total score, a title flag with its text, a match type
 * and a result. Every getter returns its field and every setter overwrites it, with no checks,
 * defaults or derived values. String fields therefore stay null until set, and numbers and the
 * flag start at zero or false.
 */
package britenex.Model;

public class Basketball_Standing {
    private String BeginTime;
    private int Days;
    private int GuestScore;
    private String GuestShortName;
    private String GuestTeam;
    private int HostScore;
    private String HostShortName;
    private String HostTeam;
    /**
     * Read through isIsTitle and written through setIsTitle, the bean form for a boolean field
     * whose name already begins with Is.
     */
    private boolean IsTitle;
    private String MatchType;
    private String Result;
    /**
     * Stored on its own: nothing here computes it from HostScore and GuestScore, so changing a
     * score leaves it as it was unless it is set as well.
     */
    private int ScoreDiff;
    private String TitleString;
    /**
     * A double while both team scores are ints, so it can carry a fractional value such as 150.5.
     */
    private double TotalScore;

    public String getBeginTime() {
        return BeginTime;
    }

    public int getDays() {
        return Days;
    }

    public int getGuestScore() {
        return GuestScore;
    }

    public String getGuestShortName() {
        return GuestShortName;
    }

    public String getGuestTeam() {
        return GuestTeam;
    }

    public int getHostScore() {
        return HostScore;
    }

    public String getHostShortName() {
        return HostShortName;
    }

    public String getHostTeam() {
        return HostTeam;
    }

    public String getMatchType() {
        return MatchType;
    }

    public String getResult() {
        return Result;
    }

    public int getScoreDiff() {
        return ScoreDiff;
    }

    public String getTitleString() {
        return TitleString;
    }

    public double getTotalScore() {
        return TotalScore;
    }

    public boolean isIsTitle() {
        return IsTitle;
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

    public void setGuestShortName(String guestShortName) {
        GuestShortName = guestShortName;
    }

    public void setGuestTeam(String guestTeam) {
        GuestTeam = guestTeam;
    }

    public void setHostScore(int hostScore) {
        HostScore = hostScore;
    }

    public void setHostShortName(String hostShortName) {
        HostShortName = hostShortName;
    }

    public void setHostTeam(String hostTeam) {
        HostTeam = hostTeam;
    }

    public void setIsTitle(boolean isTitle) {
        IsTitle = isTitle;
    }

    public void setMatchType(String matchType) {
        MatchType = matchType;
    }

    public void setResult(String result) {
        Result = result;
    }

    public void setScoreDiff(int scoreDiff) {
        ScoreDiff = scoreDiff;
    }

    public void setTitleString(String titleString) {
        TitleString = titleString;
    }

    public void setTotalScore(double totalScore) {
        TotalScore = totalScore;
    }
}
