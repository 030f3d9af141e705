/*
 * Public-field record for one match in a bet's details. OpenItem and BetMatchPlays are untyped
 * Objects that keep whatever shape the source gives.
 */
package britenex.Model;

/**
 * 更多投注明细比赛
 */
public class BetMatches {
    public int Id;
    public String GameName;
    public String IssueName;
    public String MatchNumber;
    public String GameColor;
    public String QcBf;
    public String HostName;
    public String HostRank;
    public String GuestName;
    public String GuestRank;
    public String MatchTime;
    public String ResultState;
    public String LetScore;
    public String PreTotalScore;

    public boolean IsDan;
    public Object  OpenItem;

    public Object BetMatchPlays;

}
