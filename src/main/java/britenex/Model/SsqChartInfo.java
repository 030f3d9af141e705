/*
 * Holds chart data for one issue: the Issue and OpenNum strings plus several string arrays, with
 * plain accessors and no parsing.
 */
package britenex.Model;

public class SsqChartInfo {
	/**
	 * Array getters return, and setters keep, the caller's array itself, so later element changes
	 * on either side show up here; field names mix cases, such as blueChart and MaxMiss.
	 */
	private String[] blueChart;
	private String Issue;
	private String[] MaxMiss;
	private String OpenNum;
	private String[] OpenTime;
	private String[] redChart;
	private String[] maxSeries;
	public String[] getBlueChart() {
		return blueChart;
	}
	public String getIssue() {
		return Issue;
	}
	public String[] getMaxMiss() {
		return MaxMiss;
	}
	public String[] getMaxSeries() {
		return maxSeries;
	}
	public String getOpenNum() {
		return OpenNum;
	}
	public String[] getOpenTime() {
		return OpenTime;
	}
	public String[] getRedChart() {
		return redChart;
	}
	public void setBlueChart(String[] blueChart) {
		this.blueChart = blueChart;
	}
	public void setIssue(String issue) {
		Issue = issue;
	}
	public void setMaxMiss(String[] maxMiss) {
		MaxMiss = maxMiss;
	}
	public void setMaxSeries(String[] maxSeries) {
		this.maxSeries = maxSeries;
	}
	public void setOpenNum(String openNum) {
		OpenNum = openNum;
	}
	public void setOpenTime(String[] openTime) {
		OpenTime = openTime;
	}
	public void setRedChart(String[] redChart) {
		this.redChart = redChart;
	}
}
