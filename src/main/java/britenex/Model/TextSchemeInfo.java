/*
 * Holds three string fields, lot number, play name and ZhuNumer, behind plain getters and setters,
 * with no checks and no derived values.
 */
package britenex.Model;

public class TextSchemeInfo {

	private String LotNumber;
	private String PlayName;
	private String ZhuNumer;
	public String getLotNumber() {
		return LotNumber;
	}
	public String getPlayName() {
		return PlayName;
	}
	public String getZhuNumer() {
		return ZhuNumer;
	}
	public void setLotNumber(String lotNumber) {
		LotNumber = lotNumber;
	}
	public void setPlayName(String playName) {
		PlayName = playName;
	}
	public void setZhuNumer(String zhuNumer) {
		ZhuNumer = zhuNumer;
	}
	
}
