/*
 * Fetches one page of results through AppCall.PostCenter and turns each JSON entry into an
 * OpenNumber that holds only its Name and OpenNumber strings.
 */
package britenex.Model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class OpenNumber {
	public String Name;
	public String OpenNumber;

	/**
	 * Never throws. It returns an empty list when the call is null, when the Error check fails,
	 * when the array is empty, or when any parse step throws, in which case the stack trace is
	 * printed.
	 */
	public static List getOpenNumber(String opencode,int pageIndex,int pageSize) {
		List list = new ArrayList();
		
		try {
			AppCall call = AppCall.PostCenter(opencode,pageIndex,pageSize);
			if (call != null && "".equals(call.Error)) {
				// Result is serialized with Gson and parsed again as a JSONArray, so a Result that
				// is not an array makes the constructor throw.
				String strRet = new Gson().toJson(call.Result);
				JSONArray jsonArray = new JSONArray(strRet);
				if (jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						OpenNumber opennumber = new OpenNumber();			
						opennumber.Name = jsonArray.getJSONObject(i).getString("Name");
						opennumber.OpenNumber = jsonArray.getJSONObject(i).getString("OpenNumber");
						list.add(opennumber);
					}
					return list;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;

	}
}
