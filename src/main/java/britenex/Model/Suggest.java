/*
 * Holds one feedback entry and decodes a page of them. getSuggestList turns an arbitrary rows
 * object back into JSON with Gson, reads its Rows array, and decodes each element into a Suggest,
 * keeping the array's order.
 */
package britenex.Model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//意见反馈
public class Suggest {
	private int Id;
	private int TypeId;
	private String Content;
	private int UserId;
	private String InitTime;
	private int Score;
	private String ReplyTime;
	private int ReplyUserId;
	private String Comment;
	private int Img;
	private String Url;
	/**
	 * Fields absent from the decoded JSON keep their Java defaults, such as false here and 0 for
	 * the ints.
	 */
	private boolean IsReply;
	/**
	 * rows must serialize to a JSON object holding a Rows array; otherwise the JSONObject
	 * constructor or getJSONArray throws JSONException, which reaches the caller. For example, an
	 * object whose Rows holds two entries returns a two-item list.
	 */
	public static List getSuggestList(Object rows) throws JSONException {
		List<Suggest> replyLists = new ArrayList<Suggest>();
		// Round-tripping through Gson lets rows be any object, such as a map decoded earlier, as
		// long as its JSON form has this shape.
		String result = new Gson().toJson(rows);
		JSONObject jsonObject=new JSONObject(result);
		JSONArray jsonArray = jsonObject.getJSONArray("Rows");
		for(int i = 0; i< jsonArray.length(); i++){
			replyLists.add(new Gson().fromJson(jsonArray.getString(i), Suggest.class));
		}
		return replyLists;
	}
	public String getComment() {
		return Comment;
	}
	public String getContent() {
		return Content;
	}
	public int getId() {
		return Id;
	}
	public int getImg() {
		return Img;
	}
	public String getInitTime() {
		return InitTime;
	}
	public String getReplyTime() {
		return ReplyTime;
	}
	public int getReplyUserId() {
		return ReplyUserId;
	}
	public int getScore() {
		return Score;
	}
	public int getTypeId() {
		return TypeId;
	}
	public String getUrl() {
		return Url;
	}
	public int getUserId() {
		return UserId;
	}
	public boolean isIsReply() {
		return IsReply;
	}
	public void setComment(String comment) {
		Comment = comment;
	}
	public void setContent(String content) {
		Content = content;
	}
	public void setId(int id) {
		Id = id;
	}
	public void setImg(int img) {
		Img = img;
	}
	public void setInitTime(String initTime) {
		InitTime = initTime;
	}
	public void setIsReply(boolean isReply) {
		IsReply = isReply;
	}
	public void setReplyTime(String replyTime) {
		ReplyTime = replyTime;
	}
	public void setReplyUserId(int replyUserId) {
		ReplyUserId = replyUserId;
	}
	public void setScore(int score) {
		Score = score;
	}
	public void setTypeId(int typeId) {
		TypeId = typeId;
	}
	public void setUrl(String url) {
		Url = url;
	}
	public void setUserId(int userId) {
		UserId = userId;
	}
}
