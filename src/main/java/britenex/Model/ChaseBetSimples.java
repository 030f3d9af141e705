package britenex.Model;

public class ChaseBetSimples {
    public int PlayTypeId;     //玩法ID
    public String PlayTypeName;//玩法
    public String BetNumber;   //投注内容
    public int BetCount;       //投注注数
    public int BetTimes;       //投注倍数
    public double BetMoney;    //投注金额
    /**
     * WinMoney is text while BetMoney is a double, so totals need parsing first.
     */
    public String WinMoney;    //中奖金额
}
