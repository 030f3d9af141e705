/*
 * Gathers the figures for one match: three odds, counts of past results, each side's recent record
 * and last game, and two average values. It is a passive bean: every field has a getter and setter
 * that store and return the value unchanged. Nothing checks that odds are positive or that counts
 * and scores are non-negative. Host and guest data use parallel field sets, so a change to one
 * side should be mirrored on the other.
 */
package britenex.Model;

public class Match_ItemData {
	/**
	 * Odds are doubles that read 0.0 when never set. Callers must tell that apart from a real
	 * value before dividing by it or ranking it.
	 */
	private double OddsWin;// 胜的赔率
	private double OddsFlat;// 平的赔率
	private double OddsLose;// 负的赔率
	//对赔胜平负记录
	private int AganistWin;// 赔胜数
	/**
	 * These three counts are independent ints. Their sum is not stored, so a total such as 3 + 1 +
	 * 2 = 6 has to be worked out by the reader.
	 */
	private int AganistFlat;// 赔平数
	private int AganistLose;// 赔负数
	// 主队
	private String hostResult;// 输赢
	/**
	 * No window size is kept with these counts, so this class cannot tell how many games they
	 * cover.
	 */
	private int HostRecentRecordWin;// 近期胜场数
	private int HostRecentRecordFlat;// 近期平场数
	private int HostRecentRecordLose;// 近期负场数

	/**
	 * A date kept as text, with no parsing or format check.
	 */
	private String HostLastMatch_BeginTime;// 比赛日期
	private String HostLastMatch_HostTeam;// 主队名称
	/**
	 * Scores default to 0, so an unset score reads the same as a real score of zero.
	 */
	private int HostLastMatch_HostScore;// 主队得分
	private String HostLastMatch_GuestTeam;// 客队名称
	private int HostLastMatch_GuestScore;// 客队得分
	/**
	 * Held as a string and passed through exactly as supplied.
	 */
	private String HostLastMatch_DxPlate;// 大小盘
	// 客队
	private String GuestResult;// 输赢
	/**
	 * Mirrors the host counts above field for field, with the same types and defaults.
	 */
	private int GuestRecentRecordWin;// 近期胜场数
	private int GuestRecentRecordFlat;// 近期平场数
	private int GuestRecentRecordLose;// 近期负场数

	/**
	 * The guest's last-match block repeats the host block in the same types and order. Adding a
	 * field to one side means adding it to the other as well.
	 */
	private String GuestLastMatch_BeginTime;// 比赛日期
	private String GuestLastMatch_HostTeam;// 主队名称
	private int GuestLastMatch_HostScore;// 主队得分
	private String GuestLastMatch_GuestTeam;// 客队名称
	private int GuestLastMatch_GuestScore;// 客队得分
	private String GuestLastMatch_DxPlate;// 大小盘
	// 亚盘国际平均值-让胜
	private double AvgFirstHostWin;
	// 亚盘国际平均值-让负
	private double AvgFirstGuestWin;

	/**
	 * Accessors return stored values directly. None of them computes anything from the other
	 * fields.
	 */
	public double getOddsWin() {
		return OddsWin;
	}

	public void setOddsWin(double oddsWin) {
		OddsWin = oddsWin;
	}

	public double getOddsFlat() {
		return OddsFlat;
	}

	public void setOddsFlat(double oddsFlat) {
		OddsFlat = oddsFlat;
	}

	public double getOddsLose() {
		return OddsLose;
	}

	public void setOddsLose(double oddsLose) {
		OddsLose = oddsLose;
	}

	public int getAganistWin() {
		return AganistWin;
	}

	public void setAganistWin(int aganistWin) {
		AganistWin = aganistWin;
	}

	public int getAganistFlat() {
		return AganistFlat;
	}

	public void setAganistFlat(int aganistFlat) {
		AganistFlat = aganistFlat;
	}

	public int getAganistLose() {
		return AganistLose;
	}

	public void setAganistLose(int aganistLose) {
		AganistLose = aganistLose;
	}

	public String getHostResult() {
		return hostResult;
	}

	/**
	 * this. is required here because the parameter has exactly the field's name. The other setters
	 * differ only in case and assign directly.
	 */
	public void setHostResult(String hostResult) {
		this.hostResult = hostResult;
	}

	public int getHostRecentRecordWin() {
		return HostRecentRecordWin;
	}

	public void setHostRecentRecordWin(int hostRecentRecordWin) {
		HostRecentRecordWin = hostRecentRecordWin;
	}

	public int getHostRecentRecordFlat() {
		return HostRecentRecordFlat;
	}

	public void setHostRecentRecordFlat(int hostRecentRecordFlat) {
		HostRecentRecordFlat = hostRecentRecordFlat;
	}

	public int getHostRecentRecordLose() {
		return HostRecentRecordLose;
	}

	public void setHostRecentRecordLose(int hostRecentRecordLose) {
		HostRecentRecordLose = hostRecentRecordLose;
	}

	public String getHostLastMatch_BeginTime() {
		return HostLastMatch_BeginTime;
	}

	public void setHostLastMatch_BeginTime(String hostLastMatch_BeginTime) {
		HostLastMatch_BeginTime = hostLastMatch_BeginTime;
	}

	public String getHostLastMatch_HostTeam() {
		return HostLastMatch_HostTeam;
	}

	public void setHostLastMatch_HostTeam(String hostLastMatch_HostTeam) {
		HostLastMatch_HostTeam = hostLastMatch_HostTeam;
	}

	public int getHostLastMatch_HostScore() {
		return HostLastMatch_HostScore;
	}

	public void setHostLastMatch_HostScore(int hostLastMatch_HostScore) {
		HostLastMatch_HostScore = hostLastMatch_HostScore;
	}

	public String getHostLastMatch_GuestTeam() {
		return HostLastMatch_GuestTeam;
	}

	public void setHostLastMatch_GuestTeam(String hostLastMatch_GuestTeam) {
		HostLastMatch_GuestTeam = hostLastMatch_GuestTeam;
	}

	public int getHostLastMatch_GuestScore() {
		return HostLastMatch_GuestScore;
	}

	public void setHostLastMatch_GuestScore(int hostLastMatch_GuestScore) {
		HostLastMatch_GuestScore = hostLastMatch_GuestScore;
	}

	public String getHostLastMatch_DxPlate() {
		return HostLastMatch_DxPlate;
	}

	public void setHostLastMatch_DxPlate(String hostLastMatch_DxPlate) {
		HostLastMatch_DxPlate = hostLastMatch_DxPlate;
	}

	public String getGuestResult() {
		return GuestResult;
	}

	/**
	 * No this. is needed: guestResult differs in case from the field GuestResult, so the plain
	 * assignment targets the field.
	 */
	public void setGuestResult(String guestResult) {
		GuestResult = guestResult;
	}

	public int getGuestRecentRecordWin() {
		return GuestRecentRecordWin;
	}

	public void setGuestRecentRecordWin(int guestRecentRecordWin) {
		GuestRecentRecordWin = guestRecentRecordWin;
	}

	public int getGuestRecentRecordFlat() {
		return GuestRecentRecordFlat;
	}

	public void setGuestRecentRecordFlat(int guestRecentRecordFlat) {
		GuestRecentRecordFlat = guestRecentRecordFlat;
	}

	public int getGuestRecentRecordLose() {
		return GuestRecentRecordLose;
	}

	public void setGuestRecentRecordLose(int guestRecentRecordLose) {
		GuestRecentRecordLose = guestRecentRecordLose;
	}

	public String getGuestLastMatch_BeginTime() {
		return GuestLastMatch_BeginTime;
	}

	public void setGuestLastMatch_BeginTime(String guestLastMatch_BeginTime) {
		GuestLastMatch_BeginTime = guestLastMatch_BeginTime;
	}

	public String getGuestLastMatch_HostTeam() {
		return GuestLastMatch_HostTeam;
	}

	public void setGuestLastMatch_HostTeam(String guestLastMatch_HostTeam) {
		GuestLastMatch_HostTeam = guestLastMatch_HostTeam;
	}

	public int getGuestLastMatch_HostScore() {
		return GuestLastMatch_HostScore;
	}

	public void setGuestLastMatch_HostScore(int guestLastMatch_HostScore) {
		GuestLastMatch_HostScore = guestLastMatch_HostScore;
	}

	public String getGuestLastMatch_GuestTeam() {
		return GuestLastMatch_GuestTeam;
	}

	public void setGuestLastMatch_GuestTeam(String guestLastMatch_GuestTeam) {
		GuestLastMatch_GuestTeam = guestLastMatch_GuestTeam;
	}

	public int getGuestLastMatch_GuestScore() {
		return GuestLastMatch_GuestScore;
	}

	public void setGuestLastMatch_GuestScore(int guestLastMatch_GuestScore) {
		GuestLastMatch_GuestScore = guestLastMatch_GuestScore;
	}

	public String getGuestLastMatch_DxPlate() {
		return GuestLastMatch_DxPlate;
	}

	public void setGuestLastMatch_DxPlate(String guestLastMatch_DxPlate) {
		GuestLastMatch_DxPlate = guestLastMatch_DxPlate;
	}

	/**
	 * Exposed as a pair with AvgFirstGuestWin. A value of 0.0 means either unset or a real zero.
	 */
	public double getAvgFirstHostWin() {
		return AvgFirstHostWin;
	}

	public void setAvgFirstHostWin(double avgFirstHostWin) {
		AvgFirstHostWin = avgFirstHostWin;
	}

	public double getAvgFirstGuestWin() {
		return AvgFirstGuestWin;
	}

	public void setAvgFirstGuestWin(double avgFirstGuestWin) {
		AvgFirstGuestWin = avgFirstGuestWin;
	}

}
