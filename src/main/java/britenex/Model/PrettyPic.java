/*
 * Mutable record for an image entry (Id, ImgUrl, InitTime, Md5, ImgType, _id), plus a static
 * converter that builds a list of these records from decoded JSON data.
 */
package britenex.Model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PrettyPic {

	private int Id;
	private int ImgType;
	private String ImgUrl;
	private String InitTime;
	private String Md5;
	/**
	 * Gson fills _id only when the JSON carries a key of that exact name.
	 */
	private int _id;

	/**
	 * Serializes dates with Gson, parses the result as a JSONArray, and maps each element back to
	 * a PrettyPic with Gson. It then stamps every item with the given type, which the JSON does
	 * not supply. Data that does not serialize to an array makes JSONArray throw JSONException.
	 */
	public static List getPrettyList(Object dates, int type)
			throws JSONException {
		List list = new ArrayList();
		String jsonStr = new Gson().toJson(dates);
		JSONArray jsonArray = new JSONArray(jsonStr);
		for (int i = 0; i < jsonArray.length(); i++) {
			PrettyPic pp = new Gson().fromJson(jsonArray
					.getJSONObject(i).toString(), PrettyPic.class);
			pp.setImgType(type);
			list.add(pp);
		}
		return list;

	}

	public int getId() {
		return Id;
	}

	public int getImgType() {
		return ImgType;
	}

	public String getImgUrl() {
		return ImgUrl;
	}

	public String getInitTime() {
		return InitTime;
	}

	public String getMd5() {
		return Md5;
	}

	public int get_id() {
		return _id;
	}

	public void setId(int id) {
		Id = id;
	}

	public void setImgType(int imgType) {
		ImgType = imgType;
	}

	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}

	public void setInitTime(String initTime) {
		InitTime = initTime;
	}

	public void setMd5(String md5) {
		Md5 = md5;
	}

	public void set_id(int _id) {
		this._id = _id;
	}
}
