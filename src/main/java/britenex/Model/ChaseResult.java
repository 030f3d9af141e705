package britenex.Model;

/**
 * 追号记录
 */
public class ChaseResult {
    public int  Id;           //投注的SchemeId
    public String Name;       //彩种名称
    /**
     * BetMoney is an int here, unlike the double in ChaseBetSimples.
     */
    public int  BetMoney;     //投注金额
    public String WinMoney;   //中奖金额
    public int  BetTimes;     //投注倍数
    public int  OpenStatus;   //是否已经开奖    (0.未开奖 1.已开奖)
    public int  QuashStatus;  //是否已经撤单    (0.未撤单 1.已撤单)
    public boolean Executed;  //是否正在追号中   (true.是 false.否)
    public int SchemeId;      //撤单时需要的SchemeId
}
