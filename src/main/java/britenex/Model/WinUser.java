/*
 * Describes one winning record and builds lists of these records from JSON. WinerList walks a
 * JSONArray, reads each element as a string and has Gson map it onto the private fields by
 * matching field names. A JSON key spelled differently from Code, Id, InitUserName and the other
 * fields leaves that field at its default.
 */
package britenex.Model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class WinUser {
	private String Code;
	private int Id;
	private String InitUserName;
	private int LotteryId;
	private String PlayTypeName;
	private double WinMoney;
	
	public static List WinerList(JSONArray json) throws JSONException{
		List List = new ArrayList();
		for(int i=0;i<json.length();i++){
			// An empty array yields an empty list, and a new Gson instance is created for each
			// element.
			String	name = json.getString(i);
			WinUser user = new Gson().fromJson(name, WinUser.class);
			List.add(user);
		}
		return List;
	}
	
	public WinUser() {}
	public String getCode() {
		return Code;
	}
	public int getId() {
		return Id;
	}
	public String getInitUserName() {
		return InitUserName;
	}
	public int getLotteryId() {
		return LotteryId;
	}
	public String getPlayTypeName() {
		return PlayTypeName;
	}
	public double getWinMoney() {
		return WinMoney;
	}
	public void setCode(String code) {
		Code = code;
	}
	public void setId(int id) {
		Id = id;
	}
	public void setInitUserName(String initUserName) {
		InitUserName = initUserName;
	}
	public void setLotteryId(int lotteryId) {
		LotteryId = lotteryId;
	}
	public void setPlayTypeName(String playTypeName) {
		PlayTypeName = playTypeName;
	}
	public void setWinMoney(double winMoney) {
		WinMoney = winMoney;
	}
	
}
