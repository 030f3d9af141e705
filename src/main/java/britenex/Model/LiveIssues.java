/*
 * Turns each element of a JSON array into a LiveIssues entry with an id and a name, using Gson on
 * each element.
 */
package britenex.Model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.kymjs.aframe.database.annotate.Id;

/**
 * 当前投注和下一期的彩票
 */
public class LiveIssues{

//	"LiveIssues": [{
//	"Id":彩种Id,
//	"Name":彩种名称
//	}
//	]
	@Id
	private int _id;
	/**
	 * Gson fills Id from the "Id" key. The annotated _id above is a separate key that parsing
	 * leaves at 0 unless the text carries "_id".
	 */
	private int Id;
	private String Name;

	/**
	 * Builds entries in array order with a fresh Gson each pass. An empty array yields an empty
	 * list. A JSONException propagates and the partly built list is lost. The list is raw-typed,
	 * so callers cast each element.
	 */
	public static List getIssue (JSONArray jsonArray) throws JSONException{
		List list = new ArrayList();
		for(int i=0;i<jsonArray.length();i++){
			LiveIssues t = new Gson().fromJson(jsonArray.getString(i), LiveIssues.class);
			list.add(t);
		}
		return list;
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

}
