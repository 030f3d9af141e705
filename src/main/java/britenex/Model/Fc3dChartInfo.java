/*
 * Plain holder for one chart record: an issue, its drawn number, open times and per-position chart
 * columns with miss and series figures. Every getter and setter passes the array reference itself,
 * so when a caller changes an array, the change shows up in this object.
 */
package britenex.Model;

public class Fc3dChartInfo {
	
	private String[] OpenTime;
	private String Issue;
	private String OpenNum;
	private String [] MaxMiss;
	private String [] q1Chart;
	private String [] q2Chart;
	private String [] q3Chart;
	private String [] maxSeries;
	

	public String[] getOpenTime() {
		return OpenTime;
	}
	public String getIssue() {
		return Issue;
	}
	public String getOpenNum() {
		return OpenNum;
	}
	public String[] getMaxMiss() {
		return MaxMiss;
	}
	public String[] getQ1Chart() {
		return q1Chart;
	}
	public String[] getQ2Chart() {
		return q2Chart;
	}
	public String[] getQ3Chart() {
		return q3Chart;
	}
	public String[] getMaxSeries() {
		return maxSeries;
	}

	
	
	public void setOpenTime(String[] openTime) {
		OpenTime = openTime;
	}
	public void setIssue(String issue) {
		Issue = issue;
	}
	public void setOpenNum(String openNum) {
		OpenNum = openNum;
	}
	public void setMaxMiss(String[] maxMiss) {
		MaxMiss = maxMiss;
	}
	public void setQ1Chart(String[] q1Chart) {
		this.q1Chart = q1Chart;
	}
	public void setQ2Chart(String[] q2Chart) {
		this.q2Chart = q2Chart;
	}
	public void setQ3Chart(String[] q3Chart) {
		this.q3Chart = q3Chart;
	}
	public void setMaxSeries(String[] maxSeries) {
		this.maxSeries = maxSeries;
	}

}
