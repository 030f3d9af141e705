/*
 * Holds one bet line's count, money, number text, play type and win amount as public fields
 * without logic.
 */
package britenex.Model;

//生成投注号码
public class SzcBetSimples {
	public int BetCount;
	public double BetMoney;
	public String BetNumber;
	public int BetTimes;
	public int PlayTypeId;
	public String PlayTypeName;
	public String WinMoney;
}
