/*
 * Holds one match record as public fields, with no accessors or logic. Fields typed Object keep
 * whatever shape a mapper puts there, so readers must check and cast them. The String, int and
 * boolean fields have fixed types.
 */
package britenex.Model;

public class MatchBf {
    public int Id;
    public int InfoId;
    public int LotteryId;
    public int IssueId;
    /**
     * If Gson fills these Object fields, each becomes a string, a Double, a map or a list,
     * depending on the JSON value.
     */
    public Object MatchNumber;
    public Object GameName;
    public Object GameColor;
    public Object HostName;
    public Object GuestName;
    public Object BcBf;
    public String MatchTime;
    public String StopSellTime;
    public String MatchState;
    public String PreTotalScore;
    public String ResultState;
    public String ResultSps;
    public String Results;
    public Object BetSps;
    public String QcBf;
    public Object Commends;
    public Object GgStopPlayIds;
    public Object DgStopPlayIds;
    public int HostId;
    public int GuestId;
    public int HostRed;
    public int HostYellow;
    public int GuestRed;
    public int GuestYellow;
    public Object HostRank;
    public Object GuestRank;
    public Object BdMatchDay;
    public Object BdGameType;
    public Object BdGameTypeColor;
    /**
     * Defaults to false, just as the int fields default to 0, when the source gives no value.
     */
    public boolean IsAutoUpdate;
    public Object LetScore;
    public Object AvgOdds;
    public Object IssueName;
    public Object MatchRound;
}
