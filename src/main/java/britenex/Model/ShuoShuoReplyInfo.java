/*
 * Models one reply to a post and also holds the parser that turns a JSON array of posts into
 * ShuoshuoInfo objects with their replies attached. For each post, Gson builds the ShuoshuoInfo
 * from the element's JSON text. The raw ReplyList text is stored alongside it. Every ReplyList
 * element is then decoded by Gson into a ShuoShuoReplyInfo and collected in a fresh list. The
 * reply field and TalkId are plain accessors that the parser does not fill.
 */
package britenex.Model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 说说回复信息
 */
public class ShuoShuoReplyInfo {
    private int TargetMsgId;
    private String DateTime;
    private String Code;
    private String FaceImageCode;
    private String Name;
    private int Id;
    private String Content;
    private List reply;

    /**
     * Appends to and returns the caller's list itself, so arlist must be non-null and mutable; for
     * example, two posts with three and zero replies add two items whose reply lists hold three
     * and zero entries.
     */
    public static List getListInfo(List arlist, JSONArray json) {
        List ar = arlist;
        try {

            for (int i = 0; i < json.length(); i++) {
                ShuoshuoInfo vo = new ShuoshuoInfo();
                Gson gson = new Gson();
                JSONObject jb = json.getJSONObject(i);
                vo = gson.fromJson(jb.toString(), ShuoshuoInfo.class);
                // Requires a ReplyList key on every post; without it a JSONException jumps to the
                // catch and stops the loop.
                vo.setReplyMessage(json.getJSONObject(i).getString("ReplyList"));
                List replylist = new ArrayList();
                for (int j = 0; j < json.getJSONObject(i).getJSONArray("ReplyList").length(); j++) {
                    ShuoShuoReplyInfo reply = new ShuoShuoReplyInfo();
                    reply = gson.fromJson(json.getJSONObject(i).getJSONArray("ReplyList").getJSONObject(j).toString(), ShuoShuoReplyInfo.class);
                    replylist.add(reply);
                }
                vo.setReplylist(replylist);

                ar.add(vo);
            }

        } catch (Exception e) {
            // Errors are only printed: posts added before the failing one stay in the list, while
            // it and all later posts are dropped.
            e.printStackTrace();

        }

        return ar;
    }

    public String getCode() {
        return Code;
    }

    /**
     * @return the content
     */
    public String getContent() {
        return Content;
    }

    /**
     * @return the dateTime
     */
    public String getDateTime() {
        return DateTime;
    }

    /**
     * getFaceId and setFaceId read and write the same FaceImageCode field as getFaceImageCode and
     * setFaceImageCode.
     */
    public String getFaceId() {
        return FaceImageCode;
    }

    /**
     * @return the faceImageCode
     */
    public String getFaceImageCode() {
        return FaceImageCode;
    }

    /**
     * @return the id
     */
    public int getId() {
        return Id;
    }

    /**
     * @return the name
     */
    public String getName() {
        return Name;
    }

    public List getReply() {
        return reply;
    }

    /**
     * @return the targetMsgId
     */
    public int getTargetMsgId() {
        return TargetMsgId;
    }

    /**
     * @param code the code to set
     */
    public void setCode(String code) {
        Code = code;
    }

    /**
     * @param content the content to set
     */
    public void setContent(String content) {
        Content = content;
    }

    /**
     * @param dateTime the dateTime to set
     */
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

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        Id = id;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        Name = name;
    }

    public void setReply(List reply) {
        this.reply = reply;
    }

    /**
     * @param targetMsgId the targetMsgId to set
     */
    public void setTargetMsgId(int targetMsgId) {
        TargetMsgId = targetMsgId;
    }

    public int getTalkId() {
        return TalkId;
    }

    public void setTalkId(int talkId) {
        TalkId = talkId;
    }

    private int TalkId;
}
