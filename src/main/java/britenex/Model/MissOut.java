/*
 * Plain holder for four strings, CurrMiss, InvestValue, MaxMiss and Number, read and written only
 * through getters and setters with no parsing or checks, so any numeric conversion falls to
 * callers.
 */
package britenex.Model;

public class MissOut 
{
   private String CurrMiss;
   private String InvestValue;
   private String MaxMiss;
   private String Number;

   
   public String getCurrMiss() {
	return CurrMiss;
}
public void setCurrMiss(String currMiss) {
	CurrMiss = currMiss;
}
public String getInvestValue() {
	return InvestValue;
}
public void setInvestValue(String investValue) {
	InvestValue = investValue;
}
public String getMaxMiss() {
	return MaxMiss;
}
public void setMaxMiss(String maxMiss) {
	MaxMiss = maxMiss;
}
public String getNumber() {
	return Number;
}
public void setNumber(String number) {
	Number = number;
}

}
