/*
 * Plain data holder for one reply on an image, with a getter and setter per field and no checks or
 * conversions.
 */
package britenex.Model;

public class Talk_ImgReply {

	private String Code;
	private String Content;
	private String FaceImageCode;
	private int Id;
	/**
	 * ImgId and ThumbUp are kept as strings, while Id and UserId are ints that default to 0.
	 */
	private String ImgId;
	/**
	 * InitTime is kept as raw text and is never parsed into a date here.
	 */
	private String InitTime;
	private String ThumbUp;
	private int UserId;
	private String UserName;
	public String getCode() {
		return Code;
	}
	public String getContent() {
		return Content;
	}
	public String getFaceImageCode() {
		return FaceImageCode;
	}
	public int getId() {
		return Id;
	}
	public String getImgId() {
		return ImgId;
	}
	public String getInitTime() {
		return InitTime;
	}
	public String getThumbUp() {
		return ThumbUp;
	}
	public int getUserId() {
		return UserId;
	}
	public String getUserName() {
		return UserName;
	}
	public void setCode(String code) {
		Code = code;
	}
	public void setContent(String content) {
		Content = content;
	}
	public void setFaceImageCode(String faceImageCode) {
		FaceImageCode = faceImageCode;
	}
	public void setId(int id) {
		Id = id;
	}
	public void setImgId(String imgId) {
		ImgId = imgId;
	}
	public void setInitTime(String initTime) {
		InitTime = initTime;
	}
	public void setThumbUp(String thumbUp) {
		ThumbUp = thumbUp;
	}
	public void setUserId(int userId) {
		UserId = userId;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	
	
}
