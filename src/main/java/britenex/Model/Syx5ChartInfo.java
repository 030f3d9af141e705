/*
 * Holds chart data for one issue: the Issue label plus several string arrays, with plain getters
 * and setters and no parsing or checks.
 */
package britenex.Model;

public class Syx5ChartInfo {
	/**
	 * Field spellings vary in case and suffix, such as DxChar against fbChart and KuChart, so
	 * anything that maps data by field name must use these exact names.
	 */
	private String[] DxChar;
	private String Issue;// 第几期 20130716-111
	private String[] maxSeries;
	private String[] MaxMiss;
	private String[] JoChar;
	private String[] KuChart;
	/**
	 * These accessors sit among the field declarations, which Java allows; they behave like the
	 * other array accessors.
	 */
	public String[] getKuChart() {
		return KuChart;
	}
	public void setKuChart(String[] kuChart) {
		KuChart = kuChart;
	}
	private String[] OpenTime;
	private String[] fbChart;
	private String[] hzChar;
	private String[] q1Chart;
	private String[] q2Chart;
	private String[] q3Chart;
	/**
	 * Array getters hand back the stored array itself, so a caller changing an element changes
	 * this object too.
	 */
	public String[] getDxChar() {
		return DxChar;
	}
	public String[] getFbChart() {
		return fbChart;
	}
	public String[] getHzChar() {
		return hzChar;
	}
	public String getIssue() {
		return Issue;
	}
	public String[] getJoChar() {
		return JoChar;
	}
	public String[] getMaxMiss() {
		return MaxMiss;
	}
	public String[] getMaxSeries() {
		return maxSeries;
	}
	public String[] getOpenTime() {
		return OpenTime;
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
	public void setDxChar(String[] dxChar) {
		DxChar = dxChar;
	}
	public void setFbChart(String[] fbChart) {
		this.fbChart = fbChart;
	}
	public void setHzChar(String[] hzChar) {
		this.hzChar = hzChar;
	}
	public void setIssue(String issue) {
		Issue = issue;
	}
	public void setJoChar(String[] joChar) {
		JoChar = joChar;
	}
	public void setMaxMiss(String[] maxMiss) {
		MaxMiss = maxMiss;
	}
	public void setMaxSeries(String[] maxSeries) {
		this.maxSeries = maxSeries;
	}
	public void setOpenTime(String[] openTime) {
		OpenTime = openTime;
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
}
