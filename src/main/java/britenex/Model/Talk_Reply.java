package britenex.Model;

/**
 * 评论我的
 * 
 */
public class Talk_Reply {

	/**
	 * AccaptUserId is spelled as shown, and its getter and setter keep that spelling.
	 */
	private int AccaptUserId;
	private int Id;
	/**
	 * InitTime is kept as raw text and is never parsed into a date.
	 */
	private String InitTime;
	/**
	 * IsRead is a primitive boolean, so it defaults to false rather than null; its getter is
	 * isIsRead.
	 */
	private boolean IsRead;
	private String MsgContent;
	private int MsgId;
	private String MsgUserCode;
	private String MsgUserFaceCode;
	private int MsgUserId;
	private String MsgUserName;
	/**
	 * The sender fields use two prefixes, SendUser* for code and face code and Sender* for the
	 * rest. Each accessor follows its own field's prefix exactly.
	 */
	private String SendUserCode;
	private String SendUserFaceCode;
	private String SenderMsgContent;
	private int SenderMsgId;
	private int SenderUserId;
	private String SenderUserName;
	private String TalkContent;
	private int TalkId;
	/**
	 * The int ids here default to 0 until a setter runs.
	 */
	private int TypeId;
	
	public int getAccaptUserId() {
		return AccaptUserId;
	}
	public int getId() {
		return Id;
	}
	public String getInitTime() {
		return InitTime;
	}
	public String getMsgContent() {
		return MsgContent;
	}
	public int getMsgId() {
		return MsgId;
	}
	public String getMsgUserCode() {
		return MsgUserCode;
	}
	public String getMsgUserFaceCode() {
		return MsgUserFaceCode;
	}
	public int getMsgUserId() {
		return MsgUserId;
	}
	public String getMsgUserName() {
		return MsgUserName;
	}
	public String getSendUserCode() {
		return SendUserCode;
	}
	public String getSendUserFaceCode() {
		return SendUserFaceCode;
	}
	public String getSenderMsgContent() {
		return SenderMsgContent;
	}
	public int getSenderMsgId() {
		return SenderMsgId;
	}
	public int getSenderUserId() {
		return SenderUserId;
	}
	public String getSenderUserName() {
		return SenderUserName;
	}
	public String getTalkContent() {
		return TalkContent;
	}
	public int getTalkId() {
		return TalkId;
	}
	public int getTypeId() {
		return TypeId;
	}
	/**
	 * Boolean-style getter name built from the field IsRead, giving isIsRead, while the setter is
	 * setIsRead.
	 */
	public boolean isIsRead() {
		return IsRead;
	}
	public void setAccaptUserId(int accaptUserId) {
		AccaptUserId = accaptUserId;
	}
	public void setId(int id) {
		Id = id;
	}
	public void setInitTime(String initTime) {
		InitTime = initTime;
	}
	public void setIsRead(boolean isRead) {
		IsRead = isRead;
	}
	public void setMsgContent(String msgContent) {
		MsgContent = msgContent;
	}
	public void setMsgId(int msgId) {
		MsgId = msgId;
	}
	public void setMsgUserCode(String msgUserCode) {
		MsgUserCode = msgUserCode;
	}
	public void setMsgUserFaceCode(String msgUserFaceCode) {
		MsgUserFaceCode = msgUserFaceCode;
	}
	public void setMsgUserId(int msgUserId) {
		MsgUserId = msgUserId;
	}
	public void setMsgUserName(String msgUserName) {
		MsgUserName = msgUserName;
	}
	public void setSendUserCode(String sendUserCode) {
		SendUserCode = sendUserCode;
	}
	public void setSendUserFaceCode(String sendUserFaceCode) {
		SendUserFaceCode = sendUserFaceCode;
	}
	public void setSenderMsgContent(String senderMsgContent) {
		SenderMsgContent = senderMsgContent;
	}
	public void setSenderMsgId(int senderMsgId) {
		SenderMsgId = senderMsgId;
	}
	public void setSenderUserId(int senderUserId) {
		SenderUserId = senderUserId;
	}
	public void setSenderUserName(String senderUserName) {
		SenderUserName = senderUserName;
	}
	public void setTalkContent(String talkContent) {
		TalkContent = talkContent;
	}
	public void setTalkId(int talkId) {
		TalkId = talkId;
	}
	public void setTypeId(int typeId) {
		TypeId = typeId;
	}
	
}
