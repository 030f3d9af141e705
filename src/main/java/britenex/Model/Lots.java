package britenex.Model;

/**
 * Public fields with no accessors, so callers read and write them directly.
 */
public class Lots{
//	"AddMoneyTip":"",
//	 "Lots": [ {
//		"Id":1,
//		"Name":"双色球",
//		}],
	public int Id; //彩种Id,
	public String Name; //彩种名称
	public boolean InSale; //是否在售
	public boolean IsAddMoney;//是否需要出票用户判断
	public boolean IsSiteAndCenterAddMoney;//竞技彩出票是否需要中心或者平台判断
}
