/*
 * Holds a reduced feedback entry of content, creation time as a string and a reply flag, with
 * plain accessors and no logic.
 */
package britenex.Model;

public class Suggest_Data {
	private String Content;
	private String InitTime;
	private boolean IsReply;
	public String getContent() {
		return Content;
	}
	public String getInitTime() {
		return InitTime;
	}
	public boolean isIsReply() {
		return IsReply;
	}
	public void setContent(String content) {
		Content = content;
	}
	public void setInitTime(String initTime) {
		InitTime = initTime;
	}
	public void setIsReply(boolean isReply) {
		IsReply = isReply;
	}
}
