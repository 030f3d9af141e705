/*
 * Holds one post, both as decoded from server JSON and as a row for the aframe database layer, and
 * implements Serializable. Several members are aliases: getPc and getPraise share Pc, getFaceId
 * and getFaceImageCode share FaceImageCode, and getIsPraise and isIsPraise both return IsPraise.
 * Replies exist in three forms: the untyped ReplyList, the raw replyMessage text and the typed
 * replylist that ShuoShuoReplyInfo.getListInfo fills.
 */
package britenex.Model;

import java.io.Serializable;
import java.util.List;

import org.kymjs.aframe.database.annotate.Id;

public class ShuoshuoInfo implements Serializable {

    private String Code;

    private String Content;

    /**
     * _id is the local database key marked by the annotation, separate from the long Id decoded
     * from JSON.
     */
    @Id
    private int _id;

    private String DateTime;

    /**
     * Level is stored and returned by reference, so edits made through getLevel change this
     * object.
     */
    private int[] Level;

    private String Name;

    private String FaceImageCode;

    private long Id;

    private int MID;

    private int Pc;

    private int Num;

    private int UnReadCount;

    private int ReplyCount;

    private String PicId;

    /**
     * Typed Object, so whatever the ReplyList key decodes to is kept untyped; code wanting typed
     * replies should read replylist instead.
     */
    private Object ReplyList;

    private List replylist;

    /**
     * Holds the ReplyList JSON as text, set by getListInfo from the same key that ReplyList is
     * decoded from.
     */
    private String replyMessage;

    /**
     * A Boolean wrapper, so it is null, not false, when no value is given; callers unboxing it
     * must check for null first.
     */
    private Boolean IsPraise;

    public String getCode() {
        return Code;
    }

    public String getContent() {
        return Content;
    }

    public String getDateTime() {
        return DateTime;
    }

    public String getFaceId() {
        return FaceImageCode;
    }

    /**
     * @return the faceImageCode
     */
    public String getFaceImageCode() {
        return FaceImageCode;
    }

    public long getId() {
        return Id;
    }

    public Boolean getIsPraise() {
        return IsPraise;
    }

    public int[] getLevel() {
        return Level;
    }

    public int getMID() {
        return MID;
    }

    public String getName() {
        return Name;
    }

    public int getNum() {
        return Num;
    }

    public int getPc() {
        return Pc;
    }

    public String getPicId() {
        return PicId;
    }

    public int getPraise() {
        return Pc;
    }

    public int getReplyCount() {
        return ReplyCount;
    }

    public Object getReplyList() {
        return ReplyList;
    }

    public String getReplyMessage() {
        return replyMessage;
    }

    public List getReplylist() {
        return replylist;
    }

    public int getUnReadCount() {
        return UnReadCount;
    }

    public int get_id() {
        return _id;
    }

    public Boolean isIsPraise() {
        return IsPraise;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public void setFaceId(String faceId) {
        FaceImageCode = faceId;
    }

    /**
     * @param faceImageCode the faceImageCode to set
     */
    public void setFaceImageCode(String faceImageCode) {
        FaceImageCode = faceImageCode;
    }

    public void setId(long id) {
        Id = id;
    }

    public void setIsPraise(Boolean isPraise) {
        IsPraise = isPraise;
    }

    /**
     * @param level the level to set
     */
    public void setLevel(int[] level) {
        Level = level;
    }

    public void setMID(int mID) {
        MID = mID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNum(int num) {
        Num = num;
    }

    public void setPc(int pc) {
        Pc = pc;
    }

    public void setPicId(String picId) {
        PicId = picId;
    }

    public void setPraise(int praise) {
        Pc = praise;

    }

    public void setReplyCount(int replyCount) {
        ReplyCount = replyCount;
    }

    public void setReplyList(Object replyList) {
        ReplyList = replyList;
    }

    public void setReplyMessage(String replyMessage) {
        this.replyMessage = replyMessage;
    }

    public void setReplylist(List replylist) {
        this.replylist = replylist;
    }

    public void setUnReadCount(int unReadCount) {
        UnReadCount = unReadCount;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

}
