package britenex.Model;

public class ChaseTask {
    public double ChaseMoney;       //追号金额
    public int    ChaseCount;       //总期数
    public int    FinishCount;      //已完成期数
    public int    QuashCount;       //已撤单期数
    public double QuashMoney;       //撤单金额
    public double FinishMoney;      //已完成金额
    public boolean StopAtOpen;      //中奖后停追 (true停止追号,false不停止追号)
    public int    StopAtWin;        //盈利，0-不盈利都停追；1-盈利后停追；2-不停追
    public String LotteryName;      //彩种名称
    public String PlayTypeName;     //玩法名称
    /**
     * BetSimples is left untyped, and nothing here converts it to ChaseBetSimples.
     */
    public Object BetSimples;
}
