/*
 * Maps records holding an id, time, requested amount, fee, memo and processing result from JSON,
 * with Gson matching keys to these exact field names. getDistillList turns a JSONArray into a list
 * of these records, one Gson parse per element.
 */
package britenex.Model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 *新中心 Distill的对象代理
 */
public class Distill {
	/**
	 * 记录明细数据实体
	 */
	private int Id;
	/**
	 * 完成记录的时间
	 */
	private String InitTime;
	/**
	 * 请求金额
	 */
	private double Money;
	/**
	 * 处理结果 0.未处理 1成功 2失败
	 */
	private int Result;
	private double FormalitiesFees;
	private String Memo;

	/**
	 * Returns a raw List in array order, and an empty array gives an empty list.
	 */
	public static List getDistillList(JSONArray list) throws JSONException {
		Gson gson = new Gson();
		
		List ds = new ArrayList();
		for(int i=0;i<list.length();i++) {
			// Each element is turned back into text with toString and parsed on its own. A JSON
			// null element parses to a null entry in the list.
			Distill tz = gson.fromJson(list.get(i).toString(), Distill.class);
			ds.add(tz);
		}
		return ds;
	}
	
	public double getFormalitiesFees() {
		return FormalitiesFees;
	}
	public int getId() {
		return Id;
	}
	public String getInitTime() {
		return InitTime;
	}
	public String getMemo() {
		return Memo;
	}
	public double getMoney() {
		return Money;
	}
	public int getResult() {
		return Result;
	}
	public void setFormalitiesFees(double formalitiesFees) {
		FormalitiesFees = formalitiesFees;
	}
	public void setId(int id) {
		Id = id;
	}
	public void setInitTime(String initTime) {
		InitTime = initTime;
	} 
	public void setMemo(String memo) {
		Memo = memo;
	}
	public void setMoney(double money) {
		Money = money;
	}
	public void setResult(int result) {
		Result = result;
	}
}
