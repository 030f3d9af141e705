/*
 * Models one lottery issue as Gson fills it from JSON. Both factories convert a result through
 * AppCall.Object2Json and parse it with Gson. The url-based factory also posts the request and
 * reports the outcome in Error instead of returning null.
 */
package britenex.Model;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 新中心CurrIssue的对象代理
 */
public class CurrIssue {
    /**
     * 此字段用于排错
     */
    public String Error;
    /**
     * 期号数据实体
     */
    public int Id;
    /**
     * 期号期次描述
     */
    public String Name;
    /**
     * 中心系统此时此刻的时间
     */
    public String NowTime;
    /**
     * 中心系统本期的允许上传截止时间
     */
    public String CenterEndTime;
    /**
     * 中心系统本期的开售时间
     */
    public String CenterStartTime;
    /**
     * 客户端在中心查询期次的的非空表达
     */
    public String SaleEndTime;
    /**
     * 表达当前期次是否在售的字段，YES 或 NO
     */
    public String IsInSale;

    /**
     * Error is whatever the JSON carried, if anything, because no call status is checked here.
     */
    public static CurrIssue getCurrIssue(Object currIssue_Result) {
        JSONObject qh = AppCall.Object2Json(currIssue_Result);
        Gson gs = new Gson();
        CurrIssue currIssue = gs.fromJson(qh.toString(), CurrIssue.class);
        return currIssue;
    }
    public static CurrIssue getCurrIssue(String url,int LotteryId) {
        CurrIssue currIssue = new CurrIssue();
        AppCall result = AppCall.PostCenter(url,LotteryId);
        if (result != null) {
            if ("".equals(result.Error)) {
                JSONObject qh = AppCall.Object2Json(result.Result);
                Gson gs = new Gson();
                currIssue = gs.fromJson(qh.toString(), CurrIssue.class);
                // Overwrites any Error value parsed from the JSON, so an empty string means
                // success.
                currIssue.Error = "";
            } else {
                currIssue.Error = result.Error;
            }
        } else {
            // The literal text "null" marks a missing response, kept apart from a server error
            // message.
            currIssue.Error = "null";
        }
        return currIssue;
    }
}
