/*
 * Holds one purchase detail row and builds lists of them from a JSON array.
 */
package britenex.Model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class BuyDetails {
    public String Code;
    public String InitUserName;
    public String InitTime;
    public int ChaseTaskId;
    public int LotteryId;
    public int ShareCount;       //总份数
    public String LotteryName;   //彩种名称
    public int SchemeId;
    public int OpenStatus;
    public int ChaseCount;       //总期数
    public int BuyedShare;       //购买份数
    public int PrintStatus;      //出票状态
    public int FinishCount;      //完成期数
    public int QuashStatus;      //撤单状态
    public int QuashCount;       //撤单期数
    public double DetailMoney;   //购买金额
    public double DetailWinMoney;//中奖金额

    /**
     * Gson parses each element's text and matches JSON keys to these exact field names. A
     * malformed element throws, so no partial list is returned, and an empty array yields an empty
     * list.
     */
    public static List getList(JSONArray json) throws JSONException{
        List list=new ArrayList();
        for(int i=0;i<json.length();i++){
            BuyDetails chaseList = new Gson().fromJson(json.get(i).toString(),BuyDetails.class);
            list.add(chaseList);
        }
        return list;
    }
}
