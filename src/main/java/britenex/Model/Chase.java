/*
 * Holds one chase record and builds lists of them from an org.json array. getChaseList reads each
 * element as a string and hands it to Gson. Gson fills the private fields by reflection, matching
 * JSON keys to the exact field names, so the accessors are not used during parsing. Accessors are
 * plain reads and writes with no checks, so counts and amounts stay exactly as received.
 */
package britenex.Model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Chase {

    /**
     * Keep each field name exactly as the JSON key, first capital included. A renamed field is no
     * longer filled by Gson and keeps its default.
     */
    private int Id;
    private String Code;
    private String InitUserName;
    private String InitTime;
    private int ChaseTaskId;
    private int LotteryId;
    private int ShareCount;
    private int InitUserId;
    private String LotteryName;
    /**
     * ChaseCount, FinishCount and QuashCount are independent ints; nothing here keeps FinishCount
     * or QuashCount within ChaseCount.
     */
    private int ChaseCount;
    private int FinishCount;
    private int OperTypeId;
    /**
     * Money values are doubles, so sums of them can carry binary rounding error, for example 0.1
     * plus 0.2 giving 0.30000000000000004.
     */
    private double WinMoney;
    private int QuashStatus;
    private int QuashCount;
    private double DetailMoney;
    private double DetailWinMoney;
    private double ChaseMoney;
    private int ChaseQuashStatus;
    /**
     * An int rather than a boolean, so getIsInitUser returns the number itself, and callers must
     * compare it to a value instead of testing it as true or false.
     */
    private int IsInitUser;
    /**
     * StopAtOpen is a boolean read through isStopAtOpen, while StopAtWin below is an int read
     * through getStopAtWin, so the two stop settings are handled differently.
     */
    private boolean StopAtOpen;
    private int StopAtWin;

    /**
     * Builds a new list in array order, and an empty array gives an empty list. A JSONException
     * from reading an element, or a Gson parse error, stops the loop, so no partial list is
     * returned.
     */
    public static List getChaseList(JSONArray json) throws JSONException {
        List list = new ArrayList();
        for (int i = 0; i < json.length(); i++) {
            Chase chaseList = new Gson().fromJson(json.getString(i), Chase.class);
            list.add(chaseList);
        }
        return list;
    }

    public int getChaseCount() {
        return ChaseCount;
    }

    public double getChaseMoney() {
        return ChaseMoney;
    }

    public int getChaseQuashStatus() {
        return ChaseQuashStatus;
    }

    public int getChaseTaskId() {
        return ChaseTaskId;
    }

    public String getCode() {
        return Code;
    }

    public double getDetailMoney() {
        return DetailMoney;
    }

    public double getDetailWinMoney() {
        return DetailWinMoney;
    }

    public int getFinishCount() {
        return FinishCount;
    }

    public int getId() {
        return Id;
    }

    public String getInitTime() {
        return InitTime;
    }

    public int getInitUserId() {
        return InitUserId;
    }

    public String getInitUserName() {
        return InitUserName;
    }

    public int getIsInitUser() {
        return IsInitUser;
    }

    public int getLotteryId() {
        return LotteryId;
    }

    public String getLotteryName() {
        return LotteryName;
    }

    public int getOperTypeId() {
        return OperTypeId;
    }

    public int getQuashCount() {
        return QuashCount;
    }

    public int getQuashStatus() {
        return QuashStatus;
    }

    public int getShareCount() {
        return ShareCount;
    }

    public int getStopAtWin() {
        return StopAtWin;
    }

    public double getWinMoney() {
        return WinMoney;
    }

    public boolean isStopAtOpen() {
        return StopAtOpen;
    }

    public void setChaseCount(int chaseCount) {
        ChaseCount = chaseCount;
    }

    public void setChaseMoney(double chaseMoney) {
        ChaseMoney = chaseMoney;
    }

    public void setChaseQuashStatus(int chaseQuashStatus) {
        ChaseQuashStatus = chaseQuashStatus;
    }

    public void setChaseTaskId(int chaseTaskId) {
        ChaseTaskId = chaseTaskId;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setDetailMoney(double detailMoney) {
        DetailMoney = detailMoney;
    }

    public void setDetailWinMoney(double detailWinMoney) {
        DetailWinMoney = detailWinMoney;
    }

    public void setFinishCount(int finishCount) {
        FinishCount = finishCount;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setInitTime(String initTime) {
        InitTime = initTime;
    }

    public void setInitUserId(int initUserId) {
        InitUserId = initUserId;
    }

    public void setInitUserName(String initUserName) {
        InitUserName = initUserName;
    }

    public void setIsInitUser(int isInitUser) {
        IsInitUser = isInitUser;
    }

    public void setLotteryId(int lotteryId) {
        LotteryId = lotteryId;
    }

    public void setLotteryName(String lotteryName) {
        LotteryName = lotteryName;
    }

    public void setOperTypeId(int operTypeId) {
        OperTypeId = operTypeId;
    }

    public void setQuashCount(int quashCount) {
        QuashCount = quashCount;
    }

    public void setQuashStatus(int quashStatus) {
        QuashStatus = quashStatus;
    }

    public void setShareCount(int shareCount) {
        ShareCount = shareCount;
    }

    public void setStopAtOpen(boolean stopAtOpen) {
        StopAtOpen = stopAtOpen;
    }

    public void setStopAtWin(int stopAtWin) {
        StopAtWin = stopAtWin;
    }

    public void setWinMoney(double winMoney) {
        WinMoney = winMoney;
    }
}
