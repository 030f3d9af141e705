package britenex.Model;

/**
 * All amounts, counts and progress are held as strings. Only MinShare is an int.
 */
public class ZhhmInfo {

	public String SchemeId;
	public String lotContent;// 开奖结果
	public String LotId;// "投注彩种"
	public String Name;// "名称"
	public String LotteryNumber;//"中奖号码"
	public String IsuseNumber;
	public String IsuseName;//"期号"
	public String ShareMoney;//"每份金额"
	public String ChaseMoney;// "追期金额"
	public String CountShare;// "已购份数"
	public String Progress;//"完成进度"
	public String BonusScale;//"返点奖金"
	public String RemainingShare;//"剩余份数"
	public String AssureMoney;//"保 底 额"
	public int MinShare;// "最小购买份数"
	
}
