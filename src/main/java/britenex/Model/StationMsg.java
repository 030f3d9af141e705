/*
 * Holds one in-site message and parses a JSON array of them with Gson, one element at a time, into
 * a list in array order.
 */
package britenex.Model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

//站内信
public class StationMsg {
	private String Body;
	private String DateTime;
	private int Id;
	private boolean IsRead;
	private boolean IsShow;
	private int Type;
	/**
	 * Unlike the other fields its name is lowercase, so name-matched decoding fills it only from a
	 * lowercase state key.
	 */
	private int state;
	/**
	 * Each element's text form is decoded separately, so an empty array yields an empty list and a
	 * JSON null element yields a null entry.
	 */
	public static List getStationList(JSONArray jsonArray) throws JSONException {
		List<StationMsg> stationLists = new ArrayList<StationMsg>();
		for(int i= 0;i<jsonArray.length();i++){
			stationLists.add(new Gson().fromJson(jsonArray.get(i).toString(), StationMsg.class));
		}
		return stationLists;
	}
	public String getBody() {
		return Body;
	}
	public String getDateTime() {
		return DateTime;
	}
	public int getId() {
		return Id;
	}
	public int getState() {
		return state;
	}
	public int getType() {
		return Type;
	}
	public boolean isIsRead() {
		return IsRead;
	}
	public boolean isIsShow() {
		return IsShow;
	}
	public void setBody(String body) {
		Body = body;
	}
	public void setDateTime(String dateTime) {
		DateTime = dateTime;
	}
	public void setId(int id) {
		Id = id;
	}
	public void setIsRead(boolean isRead) {
		IsRead = isRead;
	}
	public void setIsShow(boolean isShow) {
		IsShow = isShow;
	}
	public void setState(int state) {
		this.state = state;
	}
	public void setType(int type) {
		Type = type;
	}
}
