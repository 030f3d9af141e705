/*
 * Holds one user's profile and session state in static fields, so every caller in the process
 * reads and writes the same single record. InitUser fills the record from a JSON object. It turns
 * date strings into Date values through Dateserialize and parses numeric text into short or float
 * values. ClearData resets those same fields to empty strings, zeros, false and null. The rest of
 * the class is static getters and setters. A group of extra fields (Code, Gold, Score and others)
 * can be reached only through their accessors, and neither ClearData nor InitUser touches them.
 */
package britenex.Model;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录用户信息
 * 
 */
public class T_Users {
	/**
	 * SessionId and Error start as empty strings and Result as null; ClearData restores exactly
	 * these starting values.
	 */
	private static String SessionId = "";
	private static String Error = "";
	private static String Result = null;
	/**
	 * Resets every field that InitUser assigns to an empty string, 0, false or null. Setting _id
	 * to 0 matters because InitUser keeps an existing positive _id. Only after this reset will the
	 * next InitUser take the id from the JSON. The extra fields declared after the Boolean flags
	 * (Code, Gold, Score and the rest) are not reset and keep their values.
	 */
	public static void ClearData() {
		SessionId = "";
		Error = "";
		Result = null;
		AlipayID = "";
		BankName = "";
		BonusUse = 0;
		BonusAllow = 0;
		isMobileValided = false;
		AlipayName = "";
		QQ = "";
		CpsId = 0;
		VisitSource = "";
		isEmailValided = false;
		Name = "";
		NickName = "";
		Scoring = 0;
		RegisterTime = null;
		BankType = 0;
		Freeze = 0;
		CommenderId = 0;
		OwnerSites = "";
		LastLoginIP = "";
		_id = 0;
		_Password = "";
		QQid = "";
		Balance = 0;
		ScoringOfCommendBuy = 0;
		SecurityAnswer = "";
		LastLoginTime = null;
		_siteId = 0;
		Mobile = "";
		isCanLogin = false;
		BonusThisMonth = 0;
		UserType = 0;
		Sex = "";
		LoginCount = 0;
		PromotionMemberBonusScale = 0;
		HeadUrl = "";
		Reward = 0;
		Address = "";
		ScoringOfSelfBuy = 0;
		Memo = "";
		RealityName = "";
		isAlipayNameValided = false;
		Telephone = "";
		Level = 0;
		Reason = "";
		CityId = 0;
		SecurityQuestion = "";
		ComeFrom = 0;
		isQQValided = false;
		isAlipayCps = false;
		IsCrossLogin = false;
		IdCardNumber = "";
		BankCardNumber = "";
		PromotionSiteBonusScale = 0;
		_passwordadv = "";
		FriendList = "";
		Email = "";
		BirthDay = null;
		isPrivacy =false;
		Bonus = 0;
	}

	/**
	 * Turns text of the form /Date(millis)/ or /Date(millis+offset)/ into a Date. For example,
	 * "/Date(86400000+0800)/" becomes "86400000", which is one day after the epoch; the offset is
	 * dropped, not applied. Text the pattern does not match passes through unchanged, so a bare
	 * "86400000" also works. Any other text makes Long.valueOf throw NumberFormatException, and a
	 * null argument throws NullPointerException when the matcher is built.
	 */
	private static Date Dateserialize(String dataText) {

		// Group 2 is lazy, so it stops before the optional group 3, which matches only a suffix
		// that begins with '+'. A leading '-' on the millis, as in "/Date(-1000)/", stays in group
		// 2 and parses as a negative time.
		String pattern = "\\/(Date\\((.*?)(\\+.*)?\\))\\/";

		Matcher m = Pattern.compile(pattern).matcher(dataText);

		// replaceAll swaps each whole match for group 2 alone, removing the "/Date(" and ")/"
		// wrapper and any '+' suffix.
		dataText = m.replaceAll("$2");

		return new Date(Long.valueOf(dataText));
	}

	/**
	 * Copies the JSON user record into the static fields in a fixed order. A missing key or a
	 * wrong type raises JSONException, which is caught and printed. Fields assigned before the
	 * failure keep their new values, and every later field keeps its old one.
	 * NumberFormatException from Short.parseShort, Float.parseFloat or Dateserialize is not caught
	 * and leaves the method. Several keys differ in case or spelling from their fields (CityID,
	 * CommenderID, IDCardNumber, Siteid) and must match the JSON exactly.
	 */
	public static void InitUser(JSONObject user) {
		try {
			// These are read first, so session and error text are stored even if a later key is
			// missing and the method stops early.
			SessionId = user.getString("SessionId");
			Error = user.getString("Error");
			Result = user.getString("Result");

			Address = user.getString("Address");
			AlipayID = user.getString("AlipayID");
			AlipayName = user.getString("AlipayName");
			Balance = user.getDouble("Balance");
			BankCardNumber = user.getString("BankCardNumber");
			BankName = user.getString("BankName");
			// BankType is parsed from its string form; a value outside -32768..32767 throws
			// NumberFormatException.
			BankType = Short.parseShort(user.getString("BankType"));

			// BirthDay must be in the /Date(...)/ form or plain millisecond text, as Dateserialize
			// expects.
			BirthDay = Dateserialize(user.getString("BirthDay"));

			Bonus = user.getDouble("Bonus");
			BonusAllow = user.getDouble("BonusAllow");
			BonusThisMonth = user.getDouble("BonusThisMonth");
			BonusUse = user.getDouble("BonusUse");
			CityId = user.getInt("CityID");
			ComeFrom = user.getInt("ComeFrom");
			CommenderId = user.getLong("CommenderID");
			CpsId = user.getLong("CpsID");
			Email = user.getString("Email");
			Freeze = user.getDouble("Freeze");
			FriendList = user.getString("FriendList");
			HeadUrl = user.getString("HeadUrl");
			IdCardNumber = user.getString("IDCardNumber");
			IsCrossLogin = user.getBoolean("IsCrossLogin");
			LastLoginIP = user.getString("LastLoginIP");

			LastLoginTime = Dateserialize(user.getString("LastLoginTime") + "");
			// Level and UserType are read with get(...) plus "", which turns a numeric JSON value
			// such as 3 into "3" before Short.parseShort. A fractional value such as 3.5 gives
			// "3.5", which makes parseShort throw.
			Level = Short.parseShort(user.get("Level") + "");
			LoginCount = user.getInt("LoginCount");
			Memo = user.getString("Memo");
			Mobile = user.getString("Mobile");
			// Removes every occurrence of the literal shown, not only a leading one; a name
			// without it is stored unchanged.
			Name = user.getString("Name").replace("ffzfapp_", "");
			NickName = user.getString("NickName");
			OwnerSites = user.getString("OwnerSites");
			// The scale and scoring values are parsed to float, so they keep only about seven
			// significant digits.
			PromotionMemberBonusScale = Float.parseFloat(user
					.getString("PromotionMemberBonusScale"));
			PromotionSiteBonusScale = Float.parseFloat(user.get(
					"PromotionSiteBonusScale").toString());
			QQ = user.getString("QQ");
			QQid = user.getString("QQid");
			RealityName = user.getString("RealityName");
			Reason = user.getString("Reason");
			RegisterTime = Dateserialize(user.get("RegisterTime").toString());
			Reward = user.getDouble("Reward");
			Scoring = Float.parseFloat(user.getString("Scoring")
					.toString());
			ScoringOfCommendBuy = Float.parseFloat(user
					.get("ScoringOfCommendBuy").toString());
			ScoringOfSelfBuy = Float.parseFloat(user
					.get("ScoringOfSelfBuy").toString());
			SecurityAnswer = user.getString("SecurityAnswer");
			SecurityQuestion = user.getString("SecurityQuestion");
			Sex = user.getString("Sex");
			// Only Telephone uses optString. A missing key yields an empty string instead of a
			// JSONException that would stop the rest of the read.
			Telephone = user.optString("Telephone");
			UserType = Short.parseShort(user.get("UserType") + "");
			VisitSource = user.getString("VisitSource");

			// A positive _id already set, by set_id or an earlier InitUser, wins over the JSON Id;
			// Id is read only when _id is 0 or negative. Example: after set_id(42), a JSON Id of 7
			// is ignored and _id stays 42. After ClearData, the same JSON sets _id to 7.
			if (get_id() > 0)
				_id = get_id();
			else
				_id = user.getLong("Id");

			// The keys Password, PasswordAdv and Siteid differ in case or spelling from their
			// fields.
			_Password = user.getString("Password");
			_passwordadv = user.getString("PasswordAdv");
			_siteId = user.getLong("Siteid");
			isAlipayCps = user.getBoolean("isAlipayCps");
			isAlipayNameValided = user.getBoolean("isAlipayNameValided");
			isCanLogin = user.getBoolean("isCanLogin");
			isEmailValided = user.getBoolean("isEmailValided");
			isMobileValided = user.getBoolean("isMobileValided");
			isPrivacy = user.getBoolean("isPrivacy");
			isQQValided = user.getBoolean("isQQValided");

		} catch (JSONException e) {
			// Printing is the only handling here, so the caller gets no signal. getError returns
			// whatever Error was last stored.
			e.printStackTrace();
		}
	}

	// ---------------------------------以下User表信息-------------------------------------------
	private static String Address;
	/**
	 * These profile fields are null or 0 when the class loads and change only through ClearData,
	 * InitUser or their setters.
	 */
	private static String AlipayID;
	private static String AlipayName;
	private static double Balance;
	private static String BankCardNumber;
	private static String BankName;
	private static short BankType;
	private static Date BirthDay;
	private static double Bonus;
	private static double BonusAllow;
	private static double BonusThisMonth;
	private static double BonusUse;
	private static int CityId;
	private static int ComeFrom;

	private static long CommenderId;
	private static long CpsId;
	private static String Email;
	private static double Freeze;
	private static String FriendList;
	private static String HeadUrl;
	private static String IdCardNumber;
	/**
	 * IsCrossLogin and the is* flags are boxed Boolean, so they stay null until ClearData,
	 * InitUser or a setter assigns them. A caller that unboxes a getter result before then gets a
	 * NullPointerException.
	 */
	private static Boolean IsCrossLogin;
	private static String LastLoginIP;
	private static Date LastLoginTime;
	private static short Level;
	private static int LoginCount;
	private static String Memo;
	private static String Mobile;
	private static String Name;
	private static String NickName;
	private static String OwnerSites;
	private static float PromotionMemberBonusScale;
	private static float PromotionSiteBonusScale;
	private static String QQ;
	private static String QQid;
	private static String RealityName;
	private static String Reason;
	private static Date RegisterTime;
	private static double Reward;

	private static float Scoring;
	private static float ScoringOfCommendBuy;
	private static float ScoringOfSelfBuy;
	private static String SecurityAnswer;
	private static String SecurityQuestion;
	private static String Sex;
	private static String Telephone;
	private static short UserType;
	private static String VisitSource;
	private static long _id;
	private static String _Password;
	private static String _passwordadv;
	private static long _siteId;
	private static Boolean isAlipayCps;

	private static Boolean isAlipayNameValided;

	private static Boolean isCanLogin;

	private static Boolean isEmailValided;
	private static Boolean isMobileValided;
	private static Boolean isPrivacy;
	private static Boolean isQQValided;

	// ---------------------------------以下user非数据信息-------------------------------------------
	private static String Code;
	/**
	 * Code, the two counts, Gold, UserStar, UserLevel, UserExploit and Score are not read from the
	 * JSON record. Only their setters write them, and ClearData leaves them as they are.
	 */
	private static double CountSchemeNotFinished;

	private static double CountSmsNotRead;
	private static double Gold;
	private static int UserStar;

	private static String UserLevel;

	private static String UserExploit;

	private static double Score;

	public static String getAddress() {
		return Address;
	}

	public static String getAlipayID() {
		return AlipayID;
	}

	public static String getAlipayName() {
		return AlipayName;
	}

	public static double getBalance() {
		return Balance;
	}

	public static String getBankCardNumber() {
		return BankCardNumber;
	}

	public static String getBankName() {
		return BankName;
	}

	public static short getBankType() {
		return BankType;
	}

	/**
	 * Returns the stored Date object itself, so changing the returned object changes the shared
	 * value.
	 */
	public static Date getBirthDay() {
		return BirthDay;
	}

	public static double getBonus() {
		return Bonus;
	}

	public static double getBonusAllow() {
		return BonusAllow;
	}

	public static double getBonusThisMonth() {
		return BonusThisMonth;
	}

	public static double getBonusUse() {
		return BonusUse;
	}

	public static int getCityId() {
		return CityId;
	}

	public static String getCode() {
		return Code;
	}

	public static int getComeFrom() {
		return ComeFrom;
	}

	public static long getCommenderId() {
		return CommenderId;
	}

	public static double getCountSchemeNotFinished() {
		return CountSchemeNotFinished;
	}

	public static double getCountSmsNotRead() {
		return CountSmsNotRead;
	}

	public static long getCpsId() {
		return CpsId;
	}

	public static String getEmail() {
		return Email;
	}

	/**
	 * Returns the Error text from the last InitUser that reached that key, or "" after ClearData.
	 */
	public static String getError() {
		return Error;
	}

	public static double getFreeze() {
		return Freeze;
	}

	public static String getFriendList() {
		return FriendList;
	}

	public static double getGold() {
		return Gold;
	}

	public static String getHeadUrl() {
		return HeadUrl;
	}

	public static String getIdCardNumber() {
		return IdCardNumber;
	}

	public static Boolean getIsAlipayCps() {
		return isAlipayCps;
	}

	public static Boolean getIsAlipayNameValided() {
		return isAlipayNameValided;
	}

	/**
	 * Returns the boxed flag, which is null before ClearData or InitUser has run.
	 */
	public static Boolean getIsCanLogin() {
		return isCanLogin;
	}

	public static Boolean getIsCrossLogin() {
		return IsCrossLogin;
	}

	public static Boolean getIsEmailValided() {
		return isEmailValided;
	}

	public static Boolean getIsMobileValided() {
		return isMobileValided;
	}

	public static Boolean getIsPrivacy() {
		return isPrivacy;
	}

	public static Boolean getIsQQValided() {
		return isQQValided;
	}

	public static String getLastLoginIP() {
		return LastLoginIP;
	}

	public static Date getLastLoginTime() {
		return LastLoginTime;
	}

	public static short getLevel() {
		return Level;
	}

	public static int getLoginCount() {
		return LoginCount;
	}

	public static String getMemo() {
		return Memo;
	}

	public static String getMobile() {
		return Mobile;
	}

	/**
	 * InitUser stores the name with the literal removed, while setName stores its argument exactly
	 * as given.
	 */
	public static String getName() {
		return Name;
	}

	public static String getNickName() {
		return NickName;
	}

	public static String getOwnerSites() {
		return OwnerSites;
	}

	public static float getPromotionMemberBonusScale() {
		return PromotionMemberBonusScale;
	}

	public static float getPromotionSiteBonusScale() {
		return PromotionSiteBonusScale;
	}

	public static String getQQ() {
		return QQ;
	}

	public static String getQQid() {
		return QQid;
	}

	public static String getRealityName() {
		return RealityName;
	}

	public static String getReason() {
		return Reason;
	}

	public static Date getRegisterTime() {
		return RegisterTime;
	}

	/**
	 * Null before the first InitUser and after ClearData; otherwise the JSON Result string.
	 */
	public static String getResult() {
		return Result;
	}

	public static double getReward() {
		return Reward;
	}

	public static double getScore() {
		return Score;
	}

	public static float getScoring() {
		return Scoring;
	}

	public static float getScoringOfCommendBuy() {
		return ScoringOfCommendBuy;
	}

	public static float getScoringOfSelfBuy() {
		return ScoringOfSelfBuy;
	}

	public static String getSecurityAnswer() {
		return SecurityAnswer;
	}

	public static String getSecurityQuestion() {
		return SecurityQuestion;
	}

	/**
	 * Empty until InitUser or setSessionId stores a value.
	 */
	public static String getSessionId() {
		return SessionId;
	}

	public static String getSex() {
		return Sex;
	}

	public static String getTelephone() {
		return Telephone;
	}

	public static String getUserExploit() {
		return UserExploit;
	}

	public static String getUserLevel() {
		return UserLevel;
	}

	public static int getUserStar() {
		return UserStar;
	}

	public static short getUserType() {
		return UserType;
	}

	public static String getVisitSource() {
		return VisitSource;
	}

	public static String get_Password() {
		return _Password;
	}

	/**
	 * InitUser reads this to decide whether to keep the current id, so a positive value here stops
	 * the JSON Id from being used.
	 */
	public static long get_id() {
		return _id;
	}

	public static String get_passwordadv() {
		return _passwordadv;
	}

	/**
	 * Filled from the JSON key Siteid.
	 */
	public static long get_siteId() {
		return _siteId;
	}

	public static void setAddress(String address) {
		Address = address;
	}

	public static void setAlipayID(String alipayID) {
		AlipayID = alipayID;
	}

	public static void setAlipayName(String alipayName) {
		AlipayName = alipayName;
	}

	public static void setBalance(double balance) {
		Balance = balance;
	}

	public static void setBankCardNumber(String bankCardNumber) {
		BankCardNumber = bankCardNumber;
	}

	public static void setBankName(String bankName) {
		BankName = bankName;
	}

	public static void setBankType(short bankType) {
		BankType = bankType;
	}

	/**
	 * Stores the given Date reference as is; null is accepted and matches the state after
	 * ClearData.
	 */
	public static void setBirthDay(Date birthDay) {
		BirthDay = birthDay;
	}

	public static void setBonus(double bonus) {
		Bonus = bonus;
	}

	public static void setBonusAllow(double bonusAllow) {
		BonusAllow = bonusAllow;
	}

	public static void setBonusThisMonth(double bonusThisMonth) {
		BonusThisMonth = bonusThisMonth;
	}

	public static void setBonusUse(double bonusUse) {
		BonusUse = bonusUse;
	}

	public static void setCityId(int cityId) {
		CityId = cityId;
	}

	public static void setCode(String code) {
		Code = code;
	}

	public static void setComeFrom(int comeFrom) {
		ComeFrom = comeFrom;
	}

	public static void setCommenderId(long commenderId) {
		CommenderId = commenderId;
	}

	/**
	 * The counts are stored as double even though they are counts.
	 */
	public static void setCountSchemeNotFinished(double countSchemeNotFinished) {
		CountSchemeNotFinished = countSchemeNotFinished;
	}

	public static void setCountSmsNotRead(double countSmsNotRead) {
		CountSmsNotRead = countSmsNotRead;
	}

	public static void setCpsId(long cpsId) {
		CpsId = cpsId;
	}

	public static void setEmail(String email) {
		Email = email;
	}

	public static void setError(String error) {
		Error = error;
	}

	public static void setFreeze(double freeze) {
		Freeze = freeze;
	}

	public static void setFriendList(String friendList) {
		FriendList = friendList;
	}

	public static void setGold(double gold) {
		Gold = gold;
	}

	public static void setHeadUrl(String headUrl) {
		HeadUrl = headUrl;
	}

	public static void setIdCardNumber(String idCardNumber) {
		IdCardNumber = idCardNumber;
	}

	/**
	 * Parameter names end in 1 so they do not shadow the static fields, and the plain assignment
	 * reaches the field.
	 */
	public static void setIsAlipayCps(Boolean isAlipayCps1) {
		isAlipayCps = isAlipayCps1;
	}

	public static void setIsAlipayNameValided(Boolean isAlipayNameValided1) {
		isAlipayNameValided = isAlipayNameValided1;
	}

	public static void setIsCanLogin(Boolean isCanLogin1) {
		isCanLogin = isCanLogin1;
	}

	/**
	 * The parameter isCrossLogin differs from the field IsCrossLogin by case, so there is no
	 * shadowing and no class qualifier is needed.
	 */
	public static void setIsCrossLogin(Boolean isCrossLogin) {
		IsCrossLogin = isCrossLogin;
	}

	public static void setIsEmailValided(Boolean isEmailValided1) {
		isEmailValided = isEmailValided1;
	}

	public static void setIsMobileValided(Boolean isMobileValided1) {
		isMobileValided = isMobileValided1;
	}

	public static void setIsPrivacy(Boolean isPrivacy1) {
		isPrivacy = isPrivacy1;
	}

	public static void setIsQQValided(Boolean isQQValided1) {
		isQQValided = isQQValided1;
	}

	public static void setLastLoginIP(String lastLoginIP) {
		LastLoginIP = lastLoginIP;
	}

	public static void setLastLoginTime(Date lastLoginTime) {
		LastLoginTime = lastLoginTime;
	}

	public static void setLevel(short level) {
		Level = level;
	}

	public static void setLoginCount(int loginCount) {
		LoginCount = loginCount;
	}

	public static void setMemo(String memo) {
		Memo = memo;
	}

	public static void setMobile(String mobile) {
		Mobile = mobile;
	}

	public static void setName(String name) {
		Name = name;
	}

	public static void setNickName(String nickName) {
		NickName = nickName;
	}

	public static void setOwnerSites(String ownerSites) {
		OwnerSites = ownerSites;
	}

	public static void setPromotionMemberBonusScale(
			float promotionMemberBonusScale) {
		PromotionMemberBonusScale = promotionMemberBonusScale;
	}

	public static void setPromotionSiteBonusScale(float promotionSiteBonusScale) {
		PromotionSiteBonusScale = promotionSiteBonusScale;
	}

	public static void setQQ(String qQ) {
		QQ = qQ;
	}

	public static void setQQid(String qQid) {
		QQid = qQid;
	}

	public static void setRealityName(String realityName) {
		RealityName = realityName;
	}

	public static void setReason(String reason) {
		Reason = reason;
	}

	public static void setRegisterTime(Date registerTime) {
		RegisterTime = registerTime;
	}

	public static void setResult(String result) {
		Result = result;
	}

	public static void setReward(double reward) {
		Reward = reward;
	}

	/**
	 * Score is not read by InitUser, so this setter is the only way to change it.
	 */
	public static void setScore(double score) {
		Score = score;
	}

	public static void setScoring(float scoring) {
		Scoring = scoring;
	}

	public static void setScoringOfCommendBuy(float scoringOfCommendBuy) {
		ScoringOfCommendBuy = scoringOfCommendBuy;
	}

	public static void setScoringOfSelfBuy(float scoringOfSelfBuy) {
		ScoringOfSelfBuy = scoringOfSelfBuy;
	}

	public static void setSecurityAnswer(String securityAnswer) {
		SecurityAnswer = securityAnswer;
	}

	public static void setSecurityQuestion(String securityQuestion) {
		SecurityQuestion = securityQuestion;
	}

	public static void setSessionId(String sessionId) {
		SessionId = sessionId;
	}

	public static void setSex(String sex) {
		Sex = sex;
	}

	public static void setTelephone(String telephone) {
		Telephone = telephone;
	}

	public static void setUserExploit(String userExploit) {
		UserExploit = userExploit;
	}

	public static void setUserLevel(String userLevel) {
		UserLevel = userLevel;
	}

	public static void setUserStar(int userStar) {
		UserStar = userStar;
	}

	public static void setUserType(short userType) {
		UserType = userType;
	}

	public static void setVisitSource(String visitSource) {
		VisitSource = visitSource;
	}

	/**
	 * These setters qualify the field with the class name because the parameter shadows the static
	 * field. Without the qualifier, the assignment would write the parameter to itself.
	 */
	public static void set_Password(String _Password) {
		T_Users._Password = _Password;
	}

	/**
	 * A positive id set here makes the next InitUser keep it instead of reading Id from the JSON.
	 * Set 0 or call ClearData to let the JSON value through.
	 */
	public static void set_id(long _id) {
		T_Users._id = _id;
	}

	public static void set_passwordadv(String _passwordadv) {
		T_Users._passwordadv = _passwordadv;
	}

	public static void set_siteId(long _siteId) {
		T_Users._siteId = _siteId;
	}

}
