/*
 * Holds one on-sale lottery entry as a bean with an id, a name, a key and a chart code.
 */
package britenex.Model;

/**
 * 彩种实体类
 */
public class LotteryInSale {
//	  "LotteryInSale": [{
//	        "LotId": 1,//彩种Id
//	        "LotName": "双色球",//彩种名称
//	        "LotKey": "SSQ"//同ChartCode
//	    }]
	private int LotId;
	private String LotName;
	private String LotKey;
	/**
	 * A field in its own right, distinct from LotKey: setting one never copies into the other, so
	 * code that needs both must fill both.
	 */
	private String ChartCode;

	public int getLotId() {
		return LotId;
	}

	public void setLotId(int lotId) {
		LotId = lotId;
	}

	public String getLotName() {
		return LotName;
	}

	public void setLotName(String lotName) {
		LotName = lotName;
	}

	public String getLotKey() {
		return LotKey;
	}

	public void setLotKey(String lotKey) {
		LotKey = lotKey;
	}

	public String getChartCode() {
		return ChartCode;
	}

	public void setChartCode(String chartCode) {
		ChartCode = chartCode;
	}



}
