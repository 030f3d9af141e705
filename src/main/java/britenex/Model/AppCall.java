/*
 * Sends requests to the server and keeps the replies. PostCenter builds a JSON array of the app
 * id, session and the caller's arguments, signs it, passes it to ImageLoaderUtil.load and parses
 * the reply into an AppCall with Gson. The static AppCallPool stores successful replies keyed by
 * signature; it supplies both pooled replies and the ResponseSign sent with later identical
 * requests. A reply reporting no login stores any Result as the new App.APP_SESSION, resets the
 * current user and opens the login screen.
 */
package britenex.Model;

import android.content.Context;
import android.content.Intent;

import britenex.android.login;
import britenex.net.ImageLoaderUtil;
import britenex.tools.Md5Util;
import britenex.myClass.MyApplication;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppCall {
	public String SessionId="";
	public int AppId;
	public int AdminId;
	public String ResponseSign;
	public Object Result;
	/**
	 * Defaults to "" because Gson runs this initialiser, so a reply without an Error key passes
	 * the success check in PostCenter.
	 */
	public String Error="";
	/**
	 * Shared by all threads, and every read and write in this class locks on the map itself, so
	 * new code touching it must lock it too.
	 */
	public static HashMap AppCallPool = new HashMap(); 
	public String FaceImageCode;
	public boolean UsePool;

	/*
	 * 将数据对象转换为JSON对象
	 * @param  obj 传递过来的数据对象
	 * @return JSONObject 返回最终的json对象
	*/
	public static JSONObject Object2Json(Object obj){
		JSONObject jsonOBJ = new JSONObject();
		// Null, or an object whose toString is empty, yields an empty JSONObject rather than null.
		if(obj == null || "".equals(obj.toString())){
			return jsonOBJ;
		}
		String BeanString="";
		Gson gson = new Gson();
		// If Gson produces something other than an object, for example "\"abc\"" for the string
		// abc, the JSONObject constructor throws and the empty object is returned.
		try{
			BeanString = gson.toJson(obj);
			jsonOBJ = new JSONObject(BeanString);
		}catch(JSONException ex){
			ex.printStackTrace();
		}
		return jsonOBJ;	
	}
	
	/*
	 * PostCenter 构造通讯协议Post数据并提交
	 * 
	 * @param obj 业务参数
	 * @return AppCall 返回一个AppCall对象，业务类根据协议自行解析，出错时返回null
	 */

	public static AppCall PostCenter(Object... obj) {

        AppCall ObjReturn = null;
        try{   

            String sPostData="";  
            String sGetData="";  
            sPostData = AppCall.BuildPostData( "", obj);  /*Post数据采用JSON格式*/
            // Index 0 holds the signature that Sign inserted last, so pooling is keyed by the
            // exact request content.
            String sPoolKey = new JSONArray(sPostData).getString(0);
            ImageLoaderUtil mServer=new ImageLoaderUtil();
            // Prefixing "" turns a null from load into the text "null", which Gson parses to a
            // null AppCall, caught just below.
            sGetData="" + mServer.load(sPostData);
            ObjReturn = new Gson().fromJson(sGetData,AppCall.class);

            if (ObjReturn == null){
                return ObjReturn;
            }
            //判断是否未登录，如果未登录跳转登录界面
            if ("sessionId".equals(ObjReturn.Error)||"未登录".equals(ObjReturn.Error)) {
            	// Stores the new session before any later request, since BuildPostData reads
            	// App.APP_SESSION.
            	if(ObjReturn.Result!=null){
            		App.APP_SESSION=ObjReturn.Result.toString();
            		MyApplication.currentUser = new User();
            	}
            	if (MyApplication.activities.size()>0) {
                	Context context=(Context) MyApplication.activities.get(MyApplication.activities.size()-1);
                	context.startActivity(new Intent(context,login.class));
				}
            	
			}
            // When the reply sets UsePool, a reply cached under the same signature replaces the
            // fresh one.
            if (ObjReturn.UsePool) {
                
                synchronized(AppCallPool){
                                if (AppCallPool.containsKey(sPoolKey))
                                    ObjReturn= (AppCall)AppCallPool.get( sPoolKey );
                }
                            
            }
            if (ObjReturn == null){
                return ObjReturn;
            }
            
            // Only error-free replies with a Result are stored, overwriting any earlier entry
            // under that key.
            if ("".equals(ObjReturn.Error)&&(ObjReturn.Result!= null)) {
                synchronized(AppCallPool){
                                AppCallPool.put( sPoolKey ,ObjReturn );
                }
            }
        }catch(Exception e){
           e.printStackTrace();
           ObjReturn = null;
    	}
	    return ObjReturn;
	}

    private static String BuildPostData(String FaceImageCode, Object... Data)
    {
    	//构造Data参数
		List list = new ArrayList();
    	for (int i = 0; i < Data.length; i++) {
    		list.add(Data[i]);
    	}
    	// Both inserts go to index 0, so PostCenter("a", 1) becomes [app id, session, "a", 1]
    	// before Sign prepends two more entries.
    	list.add(0, App.APP_SESSION);
    	list.add(0, "YOUR_APP_ID");

        Sign(list,  FaceImageCode);
        return new Gson().toJson(list);
    }

    // 在数据前依次插入签名和缓存中对应的ResponseSign
    private static void Sign(List data, String FaceImageCode) {

        com.google.gson.GsonBuilder mGsonBuilder =new com.google.gson.GsonBuilder();
        mGsonBuilder.disableHtmlEscaping();
        Gson gson = mGsonBuilder.create();

        String SignStr = gson.toJson(data); //转换成JSON字符串
        // A fixed string is appended after the JSON, and the MD5 hex digest of the result is
        // upper-cased to form the signature.
        SignStr += "YOUR_APP_SECRET"; 
        String TempSign =  Md5Util.encode(SignStr).toUpperCase();
        String ResponseSign="";

        AppCall tObjReturn=null;

        synchronized(AppCallPool){
                        if (AppCallPool.containsKey(TempSign)){
                            tObjReturn= (AppCall)AppCallPool.get(TempSign);
                            if (tObjReturn != null)
                            	ResponseSign= tObjReturn.ResponseSign;
                        }
        }

            // Both are inserted at index 0, so the signature comes first and ResponseSign second;
            // an empty string is sent when nothing is pooled.
            data.add(0, ResponseSign);
            data.add(0, TempSign);

    }

    
   
}
