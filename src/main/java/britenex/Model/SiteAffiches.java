/*
 * Holds one announcement's title, content, ID and timestamp, kept as an unparsed string, behind
 * plain accessors with no logic.
 */
package britenex.Model;

//站点公告
public class SiteAffiches {
	private String Content;
	private String DateTime;
	private int ID;
	private String Title;
	public String getContent() {
		return Content;
	}
	public String getDateTime() {
		return DateTime;
	}
	public int getID() {
		return ID;
	}
	public String getTitle() {
		return Title;
	}
	public void setContent(String content) {
		Content = content;
	}
	public void setDateTime(String dateTime) {
		DateTime = dateTime;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setTitle(String title) {
		Title = title;
	}
}
