/*
 * Plain mutable record of one image entry: a description, an id, an image URL and an init time
 * kept as a string. Each field has a bare getter and setter with no checks.
 */
package britenex.Model;

public class Pretty_Img_detail {

	private String Description;
	private int Id;
	private String ImgUrl;
	private String InitTime;

	public String getDescription() {
		return Description;
	}

	public int getId() {
		return Id;
	}

	public String getImgUrl() {
		return ImgUrl;
	}

	public String getInitTime() {
		return InitTime;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public void setId(int id) {
		Id = id;
	}

	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}

	public void setInitTime(String initTime) {
		InitTime = initTime;
	}

}
