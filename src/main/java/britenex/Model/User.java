/*
 * Keeps a user's account, contact, bank, balance and counter data as public mutable fields, plus
 * two static helpers. clearData resets a chosen subset of fields in place on the object it is
 * given. isLogin reads the shared MyApplication.currentUser and treats a non-null, non-empty Name
 * as logged in. Because clearData blanks Name to an empty string, calling it on currentUser makes
 * isLogin return false afterward.
 */
package britenex.Model;

import britenex.myClass.MyApplication;

public class User{
	public int Id;
	public int AppId;
	public short UserType;
	public String Code;
	public String Name;
	public String Password;
	public String RealName;
	public int Sex;
	public String Payword;
	public String PaywordTypeId;
	public String Mobile;
	public boolean IsMobileValid;
	public String NickName;
	public String Phome;
	public String Email;
	public boolean IsEmailValid;
	public String QQ;
	public String IdCard;
	public String FaceImageCode;
	public String Birthday;
	public String Address;
	public String BankProvinceName;
	public String BankCityName;
	public String BankTypeName;
	public String BankBranchName;
	public String BankCard;
	public double Balance;
	public double Freeze;
	public double Gold;
	public double RewardMoney;
	public double Bonus;
	public String AlipayId;
	public String PassLevel;
	public String RegTime;
	public String LastLoginTime;
	public String LastLoginIp;
	public int CountLogin;
	public int Score;
	public int CanCareLevel;
	public String UserLevel;
	public double UserStar;
	public int CountMyCare;
	public int CountFollowed;
	public int CountSchemeNotFinished;
	public int CountSmsNotRead;
	public String IsCobuyPrintImmediately;
	public String IsSmsWhenChaseEnd;
	public String IsSmsWhenWin;
	public String UserStatus;
	public String UserExploit;
	public int CountCareMe;
	public String PowerGroupId;
	public String PowerPageIds;
	public int AdminId;
	public int ShowLevel;
	public double SumCopyMoney;
	public int SumCopyCount;
	public int SumWinCount;
	public double SumWinMoney;
	
	/**
	 * Fields not assigned here keep their old values, for example Id, Password, Mobile and the
	 * bank fields. Only the identity, money, counter and level fields are reset.
	 */
	public static void clearData(User user){
		user.Code   = "";
		user.Name   = "";
		user.Freeze = 0;
		user.Balance = 0;
		user.Score = 0;
		user.CountSchemeNotFinished = 0;
		user.CountSmsNotRead = 0;
		user.UserType = 0;
		user.UserStar = 0;
		user.UserLevel = "";
		user.UserExploit = "";	
	}
	
	/**
	 * 判断是否登录
	 */
	public static boolean isLogin(){
		if(MyApplication.currentUser.Name != null && !"".equals(MyApplication.currentUser.Name)){
				return true;
		}
		return false;
	}

    
}
