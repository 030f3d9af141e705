/*
 * Stores one company's basketball odds row: current values plus First-prefixed counterparts for
 * host, guest, big, small and plate figures, along with a company name, details text and a Title
 * flag. Every field has a plain getter and setter. The accessors for FirstQuestOdds and QuestOdds
 * sit apart from the rest, but each still reads or writes only its own field. IsDynamic is a
 * double, not a boolean, so callers compare it as a number.
 */
package britenex.Model;

public class BasketBall_odds {
	private double BigOdds;            //大球盘口
	private String Company;             //盘口名称
	private String Details;             //查看详情
	/**
	 * Each First value is independent of its current counterpart; setting HostOdds leaves
	 * FirstHostOdds unchanged, and nothing here computes the change between them.
	 */
	private double FirstBigOdds;
	private double FirstHostOdds;
	private double FirstPlate;
	private double FirstQuestOdds;
	private double FirstSmallOdds;
	private double HostOdds;          //主胜赔率
	private double IsDynamic;
	private double Plate;             //盘口
	private double QuestOdds;         //客胜赔率
	private double SmallOdds;         //小球盘口
	/**
	 * Read through isTitle, the bean form for a boolean, and independent of every odds value.
	 */
	private boolean Title;
	public double getBigOdds() {
		return BigOdds;
	}
	public String getCompany() {
		return Company;
	}
	public String getDetails() {
		return Details;
	}
	public double getFirstBigOdds() {
		return FirstBigOdds;
	}
	public double getFirstHostOdds() {
		return FirstHostOdds;
	}
	public double getFirstPlate() {
		return FirstPlate;
	}
	
	
	public double getFirstSmallOdds() {
		return FirstSmallOdds;
	}
	public double getHostOdds() {
		return HostOdds;
	}
	public double getIsDynamic() {
		return IsDynamic;
	}
	public double getPlate() {
		return Plate;
	}
	

	public double getSmallOdds() {
		return SmallOdds;
	}
	public boolean isTitle() {
		return Title;
	}
	public void setBigOdds(double bigOdds) {
		this.BigOdds = bigOdds;
	}
	public void setCompany(String company) {
		this.Company = company;
	}
	public void setDetails(String details) {
		this.Details = details;
	}
	public void setFirstBigOdds(double firstBigOdds) {
		this.FirstBigOdds = firstBigOdds;
	}
	public void setFirstHostOdds(double firstHostOdds) {
		this.FirstHostOdds = firstHostOdds;
	}
	public void setFirstPlate(double firstPlate) {
		this.FirstPlate = firstPlate;
	}
	public double getFirstQuestOdds() {
		return FirstQuestOdds;
	}
	public void setFirstQuestOdds(double firstQuestOdds) {
		this.FirstQuestOdds = firstQuestOdds;
	}
	public void setFirstSmallOdds(double firstSmallOdds) {
		this.FirstSmallOdds = firstSmallOdds;
	}
	public void setHostOdds(double hostOdds) {
		this.HostOdds = hostOdds;
	}
	public void setIsDynamic(double isDynamic) {
		this.IsDynamic = isDynamic;
	}
	public void setPlate(double plate) {
		this.Plate = plate;
	}

	public double getQuestOdds() {
		return QuestOdds;
	}
	public void setQuestOdds(double questOdds) {
		this.QuestOdds = questOdds;
	}
	public void setSmallOdds(double smallOdds) {
		this.SmallOdds = smallOdds;
	}
	public void setTitle(boolean title) {
		this.Title = title;
	}
	
	
}
