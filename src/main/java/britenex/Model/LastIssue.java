/*
 * Holds the latest draw result for one lottery and provides a converter from any object into that
 * shape.
 */
package britenex.Model;

import com.google.gson.Gson;

/**
 * 描述：最新的1期彩种开奖信息
 */
public class LastIssue{

	private String Name;
	private String OpenNumber;
	private String OpenCountdown;

	/**
	 * Round-trips through JSON. Gson first serialises the argument, then parses that text into a
	 * LastIssue by matching keys to the capitalised field names. Keys with no matching field are
	 * dropped, and fields with no key stay null.
	 */
	public static LastIssue getIssue(Object object)  {
		String json = new Gson().toJson(object);
		LastIssue t = new Gson().fromJson(json, LastIssue.class);
		return t;
	}
	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getOpenNumber() {
		return OpenNumber;
	}

	public void setOpenNumber(String openNumber) {
		OpenNumber = openNumber;
	}

	public String getOpenCountdown() {
		return OpenCountdown;
	}

	public void setOpenCountdown(String openCountdown) {
		OpenCountdown = openCountdown;
	}

}
