/*
 * Holds chart data for one issue: an Issue string plus string arrays, including paired fifty and
 * hundred variants of MaxMiss, OpenTime and maxSeries. Getters return the stored arrays and
 * setters keep the array passed in, so no copy is made. A change made to an array on either side
 * therefore shows up in the bean. Every field is null until its setter runs.
 */
package britenex.Model;

public class ChartInfo {
    /**
     * Field spellings mix Char and Chart, and upper and lower first letters. Any code that maps
     * values by field name has to use them exactly as written.
     */
    private String[] DxChar;
    private String[] ebtChart;
    private String[] ethChart;
    private String[] hzChar;
    /**
     * The only field here that is not an array.
     */
    private String Issue;
    private String[] JoChar;
    private String[] KuChart;
    private String[] LotChar;
    private String[] LotNum;
    private String[] LotXt;
    private String[] MaxMiss_fifty;
    private String[] MaxMiss_hundred;
    private String[] OpenTime_fifty;
    private String[] OpenTime_hundred;
    /**
     * Starts with a lower-case letter, unlike the other fifty and hundred fields; its accessors
     * are getMaxSeries_fifty and setMaxSeries_fifty.
     */
    private String[] maxSeries_fifty;
    private String[] maxSeries_hundred;

    /**
     * Returns the field's own array reference, so a caller gets null rather than an empty array
     * when nothing was set.
     */
    public String[] getDxChar() {
        return DxChar;
    }

    public String[] getEbtChart() {
        return ebtChart;
    }

    public String[] getEthChart() {
        return ethChart;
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

    public String[] getKuChart() {
        return KuChart;
    }

    public String[] getLotChar() {
        return LotChar;
    }

    public String[] getLotNum() {
        return LotNum;
    }

    public String[] getLotXt() {
        return LotXt;
    }

    public String[] getMaxMiss_fifty() {
        return MaxMiss_fifty;
    }

    public String[] getMaxMiss_hundred() {
        return MaxMiss_hundred;
    }

    public String[] getMaxSeries_fifty() {
        return maxSeries_fifty;
    }

    public String[] getMaxSeries_hundred() {
        return maxSeries_hundred;
    }

    public String[] getOpenTime_fifty() {
        return OpenTime_fifty;
    }

    public String[] getOpenTime_hundred() {
        return OpenTime_hundred;
    }

    /**
     * Stores the reference as given, null included.
     */
    public void setDxChar(String[] dxChar) {
        DxChar = dxChar;
    }

    public void setEbtChart(String[] ebtChart) {
        this.ebtChart = ebtChart;
    }

    public void setEthChart(String[] ethChart) {
        this.ethChart = ethChart;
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

    public void setKuChart(String[] kuChart) {
        KuChart = kuChart;
    }

    public void setLotChar(String[] lotChar) {
        LotChar = lotChar;
    }

    public void setLotNum(String[] lotNum) {
        LotNum = lotNum;
    }

    public void setLotXt(String[] lotXt) {
        LotXt = lotXt;
    }

    public void setMaxMiss_fifty(String[] maxMiss_fifty) {
        MaxMiss_fifty = maxMiss_fifty;
    }

    public void setMaxMiss_hundred(String[] maxMiss_hundred) {
        MaxMiss_hundred = maxMiss_hundred;
    }

    public void setMaxSeries_fifty(String[] maxSeries_fifty) {
        this.maxSeries_fifty = maxSeries_fifty;
    }

    public void setMaxSeries_hundred(String[] maxSeries_hundred) {
        this.maxSeries_hundred = maxSeries_hundred;
    }

    public void setOpenTime_fifty(String[] openTime_fifty) {
        OpenTime_fifty = openTime_fifty;
    }

    public void setOpenTime_hundred(String[] openTime_hundred) {
        OpenTime_hundred = openTime_hundred;
    }
}
