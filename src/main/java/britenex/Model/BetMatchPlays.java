/*
 * Models one play type of a bet match. getMatchs turns an untyped matches value into a list of
 * these objects, and getContent renders a bet-items value as text with the opened item marked in
 * red.
 */
package britenex.Model;

import britenex.util.NameDecoder;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class BetMatchPlays {
    public Object BetItems;
    public String OpenItem;
    public int PlayTypeId;
    public String PlayTypeName;
    public static String getBetItems(String s){
        String result="";
        return result;
    }
    /**
     * With an empty OpenItem, the items come back with only their brackets stripped. Otherwise
     * each comma piece is decoded and compared, and the pieces are joined without commas: for
     * items "[A, B]" where " B" decodes to OpenItem, the result is A<font color="#ff0000">
     * B</font>. On an exception, such as a null OpenItem, the text built so far is returned.
     */
    public static String  getContent(Object BetItems, String OpenItem){
        String content ="";

        try {
            if ("".equals(OpenItem)) {
                return BetItems.toString().replaceAll("\\[", "")
                        .replaceAll("\\]", "");
            }
            String[] contents = BetItems.toString().replaceAll("\\[", "")
                    .replaceAll("\\]", "").split(",");
            for (int j = 0; j < contents.length; j++) {
                if (OpenItem.equals(NameDecoder.decode(contents[j].trim()))) {
                    content += "<font color=\"#ff0000\">" + contents[j] + "</font>";
                } else {
                    content += contents[j];
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return content;
    }
    public static List getMatchs(Object Matches){
        List list=new ArrayList();
        try {
            // Round-trips through Gson so org.json can index the elements. On any exception the
            // trace is printed and the list keeps only the elements parsed before it.
            String matches=new Gson().toJson(Matches);
            JSONArray matchlist=new JSONArray(matches);
            if(matchlist.length()>0){
                for (int j = 0; j < matchlist.length(); j++) {
                    BetMatchPlays match=new Gson().fromJson(matchlist.getString(j),BetMatchPlays.class);
                    list.add(match);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }
}
