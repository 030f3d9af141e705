/*
 * Plain mutable record of one detail entry: bet count and bet money as ints, pass type and status
 * as strings, WinMoney as a double, and JcSingleMatchs kept as an untyped Object.
 */
package britenex.Model;

public class PrintDetail {
	
    private int BetCount;
    private int BetMoney;
    /**
     * Typed as Object, so whatever it holds must be checked or converted before use.
     */
    private Object JcSingleMatchs;
    private String PassType;
    private String Status;
    private double WinMoney;
    
	public int getBetCount() {
		return BetCount;
	}
	public int getBetMoney() {
		return BetMoney;
	}
	public Object getJcSingleMatchs() {
		return JcSingleMatchs;
	}
	public String getPassType() {
		return PassType;
	}
	public String getStatus() {
		return Status;
	}
	public double getWinMoney() {
		return WinMoney;
	}
	public void setBetCount(int betCount) {
		BetCount = betCount;
	}
	public void setBetMoney(int betMoney) {
		BetMoney = betMoney;
	}
	public void setJcSingleMatchs(Object jcSingleMatchs) {
		JcSingleMatchs = jcSingleMatchs;
	}
	public void setPassType(String passType) {
		PassType = passType;
	}
	public void setStatus(String status) {
		Status = status;
	}
	public void setWinMoney(double winMoney) {
		WinMoney = winMoney;
	}
	
    
    

}
