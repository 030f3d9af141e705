/*
 * Plain data holder for one talk module entry, with a getter and setter for each field and no
 * other logic.
 */
package britenex.Model;

import org.kymjs.aframe.database.annotate.Id;

public class TalkModule {
	private String AppBgUrl;//背景图地址
	private String Description;
	private String Flag;
	@Id
	private int _Id;
	/**
	 * Separate from _Id: getId and setId read and write only this field.
	 */
	private int Id;
	private Boolean IsShow;
	private String Name;
	/**
	 * Unlike the other fields, time is lowercase; its accessors are getTime and setTime.
	 */
	private String time;
	
	public String getAppBgUrl() {
		return AppBgUrl;
	}
	public String getDescription() {
		return Description;
	}
	public String getFlag() {
		return Flag;
	}
	public int getId() {
		return Id;
	}
	public Boolean getIsShow() {
		return IsShow;
	}
	public String getName() {
		return Name;
	}
	public String getTime() {
		return time;
	}
	public int get_Id() {
		return _Id;
	}
	public void setAppBgUrl(String appBgUrl) {
		AppBgUrl = appBgUrl;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public void setFlag(String flag) {
		Flag = flag;
	}
	public void setId(int id) {
		Id = id;
	}
	public void setIsShow(Boolean isShow) {
		IsShow = isShow;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void set_Id(int _Id) {
		this._Id = _Id;
	}
	
	
}
