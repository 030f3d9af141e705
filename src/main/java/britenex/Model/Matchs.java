/*
 * Turns match JSON from the server into Matchs objects and regroups them into rows for expandable
 * lists. getMatchList, getMatchSingleList, getLive and getjclqDatafromcahe parse the JSON with
 * Gson. getJclqdata, getJczqdata and getSingledata then walk a list in order and build one child
 * row per match, with odds taken from BetSps by play id. They start a new parent group each time
 * IssueName changes. A match is skipped when its stop-play id string contains the play id being
 * tested, unless isFilter is set. The grouping methods expect equal IssueName values to sit next
 * to each other, and they print and swallow any exception.
 */
package britenex.Model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.database.annotate.Id;

/**
 * Gson fills fields by their exact names, so each field must be spelled like its JSON key; private
 * fields such as LotteryId and InsertTime are filled the same way.
 */
public class Matchs {

    public String MatchState;
    public String GameName;
    public String IssueName;
    public String StopSellTime;
    /**
     * The football builders strip '+' and parse this with Integer.parseInt, so "+1" gives 1 and
     * "-2" gives -2; text that is not an integer stops the whole build.
     */
    public String LetScore;
    public int Id;
    public int InfoId;
    /**
     * Must hold a decimal integer for sortList and getLive, which parse it with Integer.parseInt.
     */
    public String MatchNumber;
    public String GameColor;
    public String HostName;
    public int HostId;
    public String HostRank;
    public int HostYellow;
    public int HostRed;
    public String GuestName;
    public int GuestId;
    public String GuestRank;
    public int GuestYellow;
    public int GuestRed;
    /**
     * JSON object text keyed by play id; the grouping methods read the odds for each play from it.
     */
    public String BetSps;
    public String MatchTime;
    public String Commends;
    public String QcBf;
    public String AvgOdds;
    public double PreTotalScore;
    /**
     * Play ids stopped for parlay, tested with String.contains. Every builder calls toString on
     * it, so a null value ends the build by exception.
     */
    public String GgStopPlayIds;
    /**
     * Play ids stopped for single bets. getMatchSingleList and getSingledata drop a match when it
     * contains 7201 or 7206, and getJczqdata tests 7206 or 7201 depending on PassType.
     */
    public String DgStopPlayIds;
    /**
     * For lottery 73, getLive replaces this JSON text with a label built from its DeltaScore key.
     */
    public String BcBf;

    /**
     * Milliseconds since the epoch, set by getMatchList and getMatchSingleList to the moment each
     * call started.
     */
    private long InsertTime;

    /**
     * 比赛所属彩种 类型：Int32
     */
    private int LotteryId;

    /**
     * The aframe database annotation marks this as the id column; it is separate from Id, which
     * Gson fills from the JSON.
     */
    @Id
    private int _id;


    /**
     * Parses a JSON array string into Matchs, then groups it with getJclqdata. A parse error stops
     * parsing and is printed, and only the items read before it are grouped.
     */
    public static List getjclqDatafromcahe(String s, int PassType, String betype) {
        List temjczq_parentobj = new ArrayList<>();
        try {
            JSONArray dataArray = new JSONArray(s);
            // An empty array skips the loop, and getJclqdata then returns an empty list.
            if (dataArray.length() > 0) {
                for (int i = 0; i < dataArray.length(); i++) {
                    Matchs match = new Matchs();
                    JSONObject item = dataArray.getJSONObject(i);
                    Gson gson = new Gson();
                    match = gson.fromJson(item.toString(), Matchs.class);
                    temjczq_parentobj.add(match);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return getJclqdata(temjczq_parentobj, PassType, betype);

    }


    /**
     * 获取竞彩篮球已经选择的内容  PassType:选择的过关方式 betype选择的混合过关比赛类型
     */
    public static List getJclqdata(List clqdatas, int PassType, String betype) {
        // expandListData collects finished groups. dateItems records each IssueName used to open
        // or close a group, so its last entry is always the issue of the group in progress.
        List expandListData = new ArrayList<>();
        List dateItems = new ArrayList<>();
        // The group being filled; it is added to expandListData only when a new issue starts or
        // the last match is reached.
        jclq_expandlistparentobj parentobj = null;
        jclq_expandlistchildobj childobj;
        try {
            for (int i = 0; i < clqdatas.size(); i++) {
                Matchs match = (Matchs) clqdatas.get(i);

                childobj = new jclq_expandlistchildobj();
                // Substring test: betype "7301" skips a match whose GgStopPlayIds is "7301,7304".
                if (match.GgStopPlayIds.toString().contains(betype)) {
                    //如果选择是混合过关的，并且这场比赛混合过关盘不开 ，就不显示
                    if (i + 1 == clqdatas.size() && parentobj.getChildCount() > 0) {//如果到达了最后一个元素，需要注意
                        parentobj.setContext((String) dateItems.get(dateItems.size() - 1));
                        expandListData.add(parentobj);
                    }
                    continue;
                } else {
                    // Keeps at most six characters: a three-letter name stays whole, and an
                    // eight-letter name keeps its first six.
                    childobj.setGame(match.GameName.toString().substring(0, match.GameName.length() >= 6 ? 6 : match.GameName.length()));
                    childobj.setGuestTeam(match.GuestName);
                    childobj.setMatchID(String.valueOf(match.Id));
                    // BetSps is a JSON object string keyed by play-type id. Brackets are stripped,
                    // so "[1.5,2.3]" becomes "1.5,2.3". A missing key gives empty odds, so that play
                    // shows as not on sale.
                    JSONObject FPSPobj = new JSONObject(match.BetSps.toString());
                    childobj.setSfSp(FPSPobj.optString("7301").replace("[", "").replace("]", ""));
                    childobj.setRfSfSp(FPSPobj.optString("7302").replace("[", "").replace("]", ""));
                    childobj.setSfcSP(FPSPobj.optString("7303").replace("[", "").replace("]", ""));
                    childobj.setDxfSp(FPSPobj.optString("7304").replace("[", "").replace("]", ""));
                    childobj.setMainTeam(match.HostName);
                    childobj.setMatchDate(match.IssueName);
                    // MatchNumber is set here and again below; the later call with the raw field
                    // is the value kept.
                    childobj.setMatchNumber(String.valueOf(match.MatchNumber));
                    childobj.setStopSellTime(match.StopSellTime);
                    // Each new row starts with its win and lose flags at "0".
                    childobj.setWinFlag("0");
                    childobj.setLoseFlag("0");
                    childobj.setVs(match.LetScore);
                    childobj.setPreTotalScore(match.PreTotalScore);
                    childobj.setInfoId(String.valueOf(match.InfoId));
                    childobj.setPlayTypeIsStop(match.GgStopPlayIds.toString());
                    childobj.setDgStopPlayIds(match.DgStopPlayIds.toString());
                    childobj.setMatchNumber(match.MatchNumber);
                    // SechemID repeats Id, as MatchID does, and IsuseName repeats InfoId.
                    childobj.setSechemID(String.valueOf(match.Id));
                    childobj.setIsuseName(String.valueOf(match.InfoId));


                    // A match whose issue was seen before joins the group in progress. A repeat of
                    // an earlier issue that was already closed also lands in the current group, so
                    // the input must keep equal issues together.
                    if (dateItems.contains(match.IssueName) && parentobj != null) {
                        parentobj.addChild(childobj);
                    } else {
                        // A new issue closes the current group under the previous issue before a
                        // fresh group starts. Trace with issues A, A, B: matches 0 and 1 fill
                        // group A; at match 2 group A is closed and added, then group B opens; the
                        // last-match check then closes B, giving [A, B].
                        if (i > 0 && parentobj != null && parentobj.getChildCount() > 0) {

                            parentobj.setContext((String) dateItems.get(dateItems.size() - 1));
                            dateItems.add(match.IssueName);
                            expandListData.add(parentobj);
                        }
                        parentobj = new jclq_expandlistparentobj();
                        parentobj.addChild(childobj);
                        dateItems.add(match.IssueName);
                    }
                    //如果是选择的最有一个，需要考虑是否需要重新新增一个parentListObj对象

                    if (i + 1 == clqdatas.size() && parentobj.getChildCount() > 0) {//如果到达了最后一个元素，需要注意
                        parentobj.setContext(match.IssueName);
                        expandListData.add(parentobj);
                    }

                }

            }
        } catch (Exception ex) {
            // Any exception, such as a BetSps that is not JSON, ends the loop. Groups already
            // closed are returned and the group in progress is dropped.
            ex.printStackTrace();
        }
        //返回处理结果

        return expandListData;

    }

    /**
     * Round-trips data through Gson so that anything Gson writes as an array becomes a JSONArray,
     * then builds one Matchs per element. Matches whose DgStopPlayIds contains 7201 or 7206 are
     * dropped. If data does not serialize to an array, the JSONException is printed and an empty
     * list is returned.
     */
    public static List getMatchSingleList(Object data) {
        List<Matchs> list = new ArrayList<>();
        // One Date is taken before the loop, so every match kept in this call gets the same
        // InsertTime.
        Date date = new Date();
        try {
            String body = new Gson().toJson(data);
            JSONArray arr = new JSONArray(body);
            if (arr.length() > 0) {
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    Gson gson = new Gson();
                    Matchs zucaiObj = gson.fromJson(obj.toString(), Matchs.class);
                    // Example: "7201,7203" is dropped and "7203" is kept. A null DgStopPlayIds
                    // throws NullPointerException, which the JSONException catch below does not
                    // handle, so it reaches the caller.
                    if (zucaiObj.DgStopPlayIds.contains("7201") || zucaiObj.DgStopPlayIds.contains("7206")) {
                        continue;
                    }
                    zucaiObj.setInsertTime(date.getTime());
                    list.add(zucaiObj);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Uses the same round trip as getMatchSingleList but skips no matches; every element is kept
     * and stamped with the same InsertTime.
     */
    public static List getMatchList(Object data) {
        List<Matchs> list = new ArrayList<>();
        Date date = new Date();
        try {
            String body = new Gson().toJson(data);
            JSONArray arr = new JSONArray(body);
            if (arr.length() > 0) {
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    Gson gson = new Gson();
                    Matchs zucaiObj = gson.fromJson(obj.toString(), Matchs.class);
                    zucaiObj.setInsertTime(date.getTime());
                    list.add(zucaiObj);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
    /**
     * 按场次编号排序
     */
    public static void sortList(List matchs) {
        // Sorts in place, ascending by MatchNumber read as an integer: "301" comes before "1001",
        // although as strings it would come after. Every element must be a Matchs, and a null or
        // non-numeric MatchNumber throws out of the sort.
        Collections.sort(matchs, new Comparator<Matchs>() {
            @Override
            public int compare(Matchs s1, Matchs s2) {
                int id1 = Integer.parseInt((s1.getMatchNumber())), id2 = (Integer.parseInt(s2
                        .getMatchNumber()));
                // Comparing rather than subtracting keeps the sign right even when the two numbers
                // are far apart.
                int result = id1 > id2 ? 1 : (id1 < id2 ? -1 : 0);
                return result;
            }
        });
    }

    /**
     * Each array element is read as a string of match JSON. Lottery 73 entries get a relabelled
     * BcBf, and the list comes back sorted by MatchNumber. A BcBf that is not JSON object text
     * throws JSONException out of this method.
     */
    public static List getLive(JSONArray json) throws JSONException {
        List scores = new ArrayList();
        for (int i = 0; i < json.length(); i++) {
            Matchs matchs = new Gson().fromJson(json.getString(i), Matchs.class);
            if (matchs.getLotteryId() == 73) {
                JSONObject scoreobject = new JSONObject(matchs.getBcBf());
                try {
                    // Example: BcBf {"DeltaScore":"5"} becomes "分差:5"; when the key is missing,
                    // the field is cleared to an empty string.
                    matchs.setBcBf("分差:" + scoreobject.getString("DeltaScore"));
                } catch (Exception ex) {
                    matchs.setBcBf("");
                }
            }
            scores.add(matchs);

        }
        // The sort here means every match in the array needs a numeric MatchNumber, or the whole
        // call fails.
        Matchs.sortList(scores);
        return scores;
    }

    //竞彩足球获取list数据
    public static List getJczqdata(List clqdatas, int PassType, String betype, boolean isFilter) {
        // Groups football matches by issue the same way getJclqdata groups basketball ones,
        // including the last-match close. It differs in how matches are skipped and in which odds
        // and flags are copied to each row.
        List expandListData = new ArrayList<>();
        List dateItems = new ArrayList<>();
        jczq_expandlistparentobj parentobj = null;
        jczq_expandlistchildobj childobj;
        try {
            for (int i = 0; i < clqdatas.size(); i++) {
                Matchs match = (Matchs) clqdatas.get(i);

                childobj = new jczq_expandlistchildobj();

                // With isFilter true every match is kept. Otherwise PassType picks the test: 1
                // drops matches whose DgStopPlayIds contains 7206; 3 drops those containing 7201;
                // any other value up to 9, zero and negatives included, drops those whose
                // GgStopPlayIds contains betype; values above 9 keep all matches.
                if (!isFilter) {//isFilter 为 true 时不按停开盘过滤

                    String dgstopplayIds = match.DgStopPlayIds.toString();
                    String ggstopplayIds = match.GgStopPlayIds.toString();
                    //通过选择的是单关过来的
                    if (PassType == 1) {
                        if (dgstopplayIds.contains("7206")) {
                            //如果选择是单关的，并且这场比赛的单关盘不开，就不显示
                            if (i + 1 == clqdatas.size() && parentobj != null && parentobj.getChildCount() > 0) {//如果到达了最后一个元素，需要注意
                                parentobj.setContext((String) dateItems.get(dateItems.size() - 1));
                                expandListData.add(parentobj);
                            }
                            continue;
                        }
                    } else if (PassType == 3) {
                        if (dgstopplayIds.contains("7201"))//如果让球胜平负单关停开盘，就不显示
                        {
                            if (i + 1 == clqdatas.size() && parentobj != null && parentobj.getChildCount() > 0) {//如果到达了最后一个元素，需要注意
                                parentobj.setContext((String) dateItems.get(dateItems.size() - 1));
                                expandListData.add(parentobj);
                            }
                            continue;
                        }
                    } else if (PassType <= 9 && PassType != 1 && PassType != 3) {
                        //如果选择是混合过关的，并且这场比赛混合过关盘不开 ，就不显示
                        if (ggstopplayIds.contains(betype)) {
                            if (i + 1 == clqdatas.size() && parentobj != null && parentobj.getChildCount() > 0) {//如果到达了最后一个元素，需要注意
                                parentobj.setContext((String) dateItems.get(dateItems.size() - 1));
                                expandListData.add(parentobj);
                            }
                            continue;
                        }
                    }
                }
                childobj.setGame(match.GameName.toString().substring(0, match.GameName.length() >= 6 ? 6 : match.GameName.length()));
                childobj.setGuestTeam(match.GuestName);
                childobj.setMatchNumber(String.valueOf(match.MatchNumber));
                childobj.setMatchID(String.valueOf(match.Id));
                childobj.setMainTeam(match.HostName);
                childobj.setMatchDate(match.IssueName);
                childobj.setStopSellTime(match.StopSellTime);
                childobj.setInfoId(String.valueOf(match.InfoId));
                // A missing key from 7201 to 7204 and 7206 gives empty odds, so that play shows as
                // not on sale.
                JSONObject obj1 = new JSONObject(match.BetSps.toString());

                childobj.setSpfSP(obj1.optString("7206").replace("[", "").replace("]", ""));
                childobj.setRqSpfSP(obj1.optString("7201").replace("[", "").replace("]", ""));//让球胜平负(7201)
                childobj.setBqcSP(obj1.optString("7204").replace("[", "").replace("]", ""));//半全场(7204)
                childobj.setBfSP(obj1.optString("7202").replace("[", "").replace("]", ""));//比分(7202)
                childobj.setZjqSP(obj1.optString("7203").replace("[", "").replace("]", ""));//总进球(7203)
                // '+' is removed before parsing, so "+1" gives 1 and "-1" gives -1. An empty or
                // non-integer value throws, which ends the whole build through the catch below.
                childobj.setMainLoseball(Integer.parseInt(match.LetScore.toString().replace("+", "")));

                childobj.setHostRank(match.HostRank);
                childobj.setGuestRank(match.GuestRank);
                // Each new row starts with all six result flags at "0", MatchDataShow false and Dt
                // at Const.UnClik.
                childobj.setWinFlag("0");
                childobj.setTieFlag("0");
                childobj.setLoseFlag("0");
                childobj.setRq_win("0");
                childobj.setRq_tie("0");
                childobj.setRq_lose("0");
                childobj.setMatchDataShow(false);
                childobj.setPlayTypeIsStop(match.GgStopPlayIds.toString());
                childobj.setDgStopPlayIds(match.DgStopPlayIds.toString());
                childobj.setDt(Const.UnClik);

                childobj.setMatchNumber(match.MatchNumber);
                childobj.setSechemID(String.valueOf(match.Id));
                childobj.setIsuseName(String.valueOf(match.InfoId));

                // The grouping matches getJclqdata: equal issues must be adjacent in clqdatas, and
                // when a new issue appears the previous group closes under the last entry in
                // dateItems.
                if (dateItems.contains(match.IssueName) && parentobj != null) {
                    parentobj.addChild(childobj);
                } else {
                    if (i > 0 && parentobj != null && parentobj.getChildCount() > 0) {

                        parentobj.setContext((String) dateItems.get(dateItems.size() - 1));
                        dateItems.add(match.IssueName);
                        expandListData.add(parentobj);
                    }
                    parentobj = new jczq_expandlistparentobj();
                    parentobj.addChild(childobj);
                    dateItems.add(match.IssueName);
                }
                //如果是选择的最有一个，需要考虑是否需要重新新增一个parentListObj对象
                {
                    if (i + 1 == clqdatas.size() && parentobj != null && parentobj.getChildCount() > 0) {//如果到达了最后一个元素，需要注意
                        parentobj.setContext(match.IssueName);
                        expandListData.add(parentobj);
                    }
                }

            }
        } catch (Exception ex) {
            // Failures are printed and swallowed; closed groups are returned and the open one is
            // lost.
            ex.printStackTrace();
        }
        //返回处理结果

        return expandListData;
    }

    /**
     * 竞彩足球单关数据
     */

    public static List getSingledata(List clqdatas, boolean isFilter) {
        // Builds football groups like getJczqdata but ignores PassType and betype. When isFilter
        // is false it drops every match whose DgStopPlayIds contains 7206 or 7201, so a match
        // stays only if neither id appears.
        List expandListData = new ArrayList<>();
        List dateItems = new ArrayList<>();
        jczq_expandlistparentobj parentobj = null;
        jczq_expandlistchildobj childobj;
        try {
            for (int i = 0; i < clqdatas.size(); i++) {
                Matchs match = (Matchs) clqdatas.get(i);

                childobj = new jczq_expandlistchildobj();

                if (!isFilter) {
                    //通过选择的是单关过来的
                    String dgstopplayIds = match.DgStopPlayIds.toString();
                    if (dgstopplayIds.contains("7206") || dgstopplayIds.contains("7201")) {
                        //如果选择是单关的，并且这场比赛的单关盘不开，就不显示
                        if (i + 1 == clqdatas.size() && parentobj != null && parentobj.getChildCount() > 0) {//如果到达了最后一个元素，需要注意
                            parentobj.setContext((String) dateItems.get(dateItems.size() - 1));
                            expandListData.add(parentobj);
                        }
                        continue;
                    }

                }
                childobj.setGame(match.GameName.toString().substring(0, match.GameName.length() >= 6 ? 6 : match.GameName.length()));
                childobj.setGuestTeam(match.GuestName);
                childobj.setMatchNumber(String.valueOf(match.MatchNumber));
                childobj.setMatchID(String.valueOf(match.Id));
                childobj.setMainTeam(match.HostName);
                childobj.setMatchDate(match.IssueName);
                childobj.setStopSellTime(match.StopSellTime);
                childobj.setInfoId(String.valueOf(match.InfoId));
                JSONObject obj1 = new JSONObject(match.BetSps.toString());

                childobj.setSpfSP(obj1.optString("7206").replace("[", "").replace("]", ""));
                childobj.setRqSpfSP(obj1.optString("7201").replace("[", "").replace("]", ""));//让球胜平负(7201)
                childobj.setBqcSP(obj1.optString("7204").replace("[", "").replace("]", ""));//半全场(7204)
                childobj.setBfSP(obj1.optString("7202").replace("[", "").replace("]", ""));//比分(7202)
                childobj.setZjqSP(obj1.optString("7203").replace("[", "").replace("]", ""));//总进球(7203)
                // Uses the same integer parse as getJczqdata: "+2" gives 2, and a non-integer
                // value ends the build.
                childobj.setMainLoseball(Integer.parseInt(match.LetScore.toString().replace("+", "")));

                childobj.setHostRank(match.HostRank);
                childobj.setGuestRank(match.GuestRank);
                childobj.setWinFlag("0");
                childobj.setTieFlag("0");
                childobj.setLoseFlag("0");
                childobj.setRq_win("0");
                childobj.setRq_tie("0");
                childobj.setRq_lose("0");
                childobj.setMatchDataShow(false);
                childobj.setPlayTypeIsStop(match.GgStopPlayIds.toString());
                childobj.setDgStopPlayIds(match.DgStopPlayIds.toString());
                childobj.setDt(Const.UnClik);

                childobj.setMatchNumber(match.MatchNumber);
                childobj.setSechemID(String.valueOf(match.Id));
                childobj.setIsuseName(String.valueOf(match.InfoId));

                // The issue grouping matches getJczqdata, so the input must keep equal IssueName
                // values together.
                if (dateItems.contains(match.IssueName) && parentobj != null) {
                    parentobj.addChild(childobj);
                } else {
                    if (i > 0 && parentobj != null && parentobj.getChildCount() > 0) {

                        parentobj.setContext((String) dateItems.get(dateItems.size() - 1));
                        dateItems.add(match.IssueName);
                        expandListData.add(parentobj);
                    }
                    parentobj = new jczq_expandlistparentobj();
                    parentobj.addChild(childobj);
                    dateItems.add(match.IssueName);
                }
                //如果是选择的最有一个，需要考虑是否需要重新新增一个parentListObj对象
                {
                    if (i + 1 == clqdatas.size() && parentobj != null && parentobj.getChildCount() > 0) {//如果到达了最后一个元素，需要注意
                        parentobj.setContext(match.IssueName);
                        expandListData.add(parentobj);
                    }
                }

            }
        } catch (Exception ex) {
            // Groups closed before a failure are returned; the group in progress is dropped.
            ex.printStackTrace();
        }
        //返回处理结果

        return expandListData;
    }

    public double getPreTotalScore() {
        return PreTotalScore;
    }

    public void setPreTotalScore(double preTotalScore) {
        this.PreTotalScore = preTotalScore;
    }

    public String getGgStopPlayIds() {
        return GgStopPlayIds;
    }

    public void setGgStopPlayIds(String ggStopPlayIds) {
        this.GgStopPlayIds = ggStopPlayIds;
    }

    public String getQcBf() {
        return QcBf;
    }

    public void setQcBf(String qcBf) {
        this.QcBf = qcBf;
    }

    public String getAvgOdds() {
        return AvgOdds;
    }

    public void setAvgOdds(String avgOdds) {
        this.AvgOdds = avgOdds;
    }

    public String getMatchState() {
        return MatchState;
    }

    public void setMatchState(String matchState) {
        this.MatchState = matchState;
    }

    public String getGameName() {
        return GameName;
    }

    public void setGameName(String gameName) {
        this.GameName = gameName;
    }

    public String getIssueName() {
        return IssueName;
    }

    public void setIssueName(String issueName) {
        this.IssueName = issueName;
    }

    public String getStopSellTime() {
        return StopSellTime;
    }

    public void setStopSellTime(String stopSellTime) {
        this.StopSellTime = stopSellTime;
    }

    public String getLetScore() {
        return LetScore;
    }

    public void setLetScore(String letScore) {
        this.LetScore = letScore;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public int getInfoId() {
        return InfoId;
    }

    public void setInfoId(int infoId) {
        this.InfoId = infoId;
    }

    public String getMatchNumber() {
        return MatchNumber;
    }

    public void setMatchNumber(String matchNumber) {
        this.MatchNumber = matchNumber;
    }

    public String getGameColor() {
        return GameColor;
    }

    public void setGameColor(String gameColor) {
        this.GameColor = gameColor;
    }

    public String getHostName() {
        return HostName;
    }

    public void setHostName(String hostName) {
        this.HostName = hostName;
    }


    public int getHostId() {
        return HostId;
    }

    public void setHostId(int hostId) {
        this.HostId = hostId;
    }


    public String getHostRank() {
        return HostRank;
    }

    public void setHostRank(String hostRank) {
        this.HostRank = hostRank;
    }

    public int getHostYellow() {
        return HostYellow;
    }

    public void setHostYellow(int hostYellow) {
        this.HostYellow = hostYellow;
    }

    public int getHostRed() {
        return HostRed;
    }

    public void setHostRed(int hostRed) {
        this.HostRed = hostRed;
    }

    public String getGuestName() {
        return GuestName;
    }

    public void setGuestName(String guestName) {
        this.GuestName = guestName;
    }


    public int getGuestId() {
        return GuestId;
    }

    public void setGuestId(int guestId) {
        this.GuestId = guestId;
    }

    public String getGuestRank() {
        return GuestRank;
    }

    public void setGuestRank(String guestRank) {
        this.GuestRank = guestRank;
    }

    public int getGuestYellow() {
        return GuestYellow;
    }

    public void setGuestYellow(int guestYellow) {
        this.GuestYellow = guestYellow;
    }

    public int getGuestRed() {
        return GuestRed;
    }

    public void setGuestRed(int guestRed) {
        this.GuestRed = guestRed;
    }

    public String getBetSps() {
        return BetSps;
    }

    public void setBetSps(String betSps) {
        this.BetSps = betSps;
    }

    public String getMatchTime() {
        return MatchTime;
    }

    public void setMatchTime(String matchTime) {
        this.MatchTime = matchTime;
    }

    public String getCommends() {
        return Commends;
    }

    public void setCommends(String commends) {
        this.Commends = commends;
    }

    public String getDgStopPlayIds() {
        return DgStopPlayIds;
    }

    public void setDgStopPlayIds(String dgStopPlayIds) {

        this.DgStopPlayIds = dgStopPlayIds;
    }

    public int getLotteryId() {
        return LotteryId;
    }

    public void setLotteryId(int lotteryId) {
        this.LotteryId = lotteryId;
    }

    public long getInsertTime() {
        return InsertTime;
    }

    /**
     * getMatchList and getMatchSingleList pass the same timestamp for every match in one call.
     */
    public void setInsertTime(long insertTime) {
        this.InsertTime = insertTime;
    }

    /**
     * A database row id, separate from the match Id that Gson fills from the JSON.
     */
    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * After getLive, a lottery 73 match holds the 分差 label or an empty string here instead of the
     * raw JSON.
     */
    public String getBcBf() {
        return BcBf;
    }

    public void setBcBf(String bcBf) {
        this.BcBf = bcBf;
    }
}
