/*
 * Mutable record of one recharge entry, with amounts kept as doubles and the other data as
 * strings. A static helper turns a JSONArray into a list of these records.
 */
package britenex.Model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Recharge {

	private String Description;
	/**
	 * FormallitiesFees and Money are doubles, so sums of them can carry binary rounding.
	 */
	private double FormallitiesFees;
	private int Id;
	private String InitTime;
	private String IsStatus;
	private double Money;
	private String PayTypeCode;

	/**
	 * Turns each element into its string form and lets Gson map keys onto fields by name, creating
	 * a new Gson for every element. An empty array gives an empty list. Keys that do not match a
	 * field name leave that field at its default value, and a malformed element makes Gson throw.
	 */
	public static List getRechargeList(JSONArray js) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; i < js.length(); i++) {
			Recharge rech = new Gson().fromJson(js.get(i)
					.toString(), Recharge.class);
			list.add(rech);
		}
		return list;
	}

	public String getDescription() {
		return Description;
	}

	public double getFormallitiesFees() {
		return FormallitiesFees;
	}

	public int getId() {
		return Id;
	}

	public String getInitTime() {
		return InitTime;
	}

	public String getIsStatus() {
		return IsStatus;
	}

	public double getMoney() {
		return Money;
	}

	public String getPayTypeCode() {
		return PayTypeCode;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public void setFormallitiesFees(double formallitiesFees) {
		FormallitiesFees = formallitiesFees;
	}

	public void setId(int id) {
		Id = id;
	}

	public void setInitTime(String initTime) {
		InitTime = initTime;
	}

	public void setIsStatus(String isStatus) {
		IsStatus = isStatus;
	}

	public void setMoney(double money) {
		Money = money;
	}

	public void setPayTypeCode(String payTypeCode) {
		PayTypeCode = payTypeCode;
	}

}
