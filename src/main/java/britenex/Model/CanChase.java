/*
 * Holds an id and name pair and builds lists of them from an untyped value.
 */
package britenex.Model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CanChase {
    private int Id;
    private String Name;

    /**
     * Gson writes the value to JSON, and it is reparsed as an org.json array, so anything that
     * does not serialize to an array throws JSONException. Gson then reads each element back into
     * a new CanChase.
     */
    public static List getCanChaseList(Object jsonArray) throws JSONException{
        List list=new ArrayList();
        String result=new Gson().toJson(jsonArray);
        JSONArray json = new JSONArray(result);
        for(int i=0;i<json.length();i++){
            CanChase canChase = new Gson().fromJson(json.getString(i),CanChase.class);
            list.add(canChase);
        }
        return list;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public void setName(String name) {
        this.Name = name;
    }
}
