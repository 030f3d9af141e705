/*
 * Handles Getui push broadcasts: for action 10001 it reports receipt code 90001 for the message's
 * task and message ids, then appends the payload text and a newline to a shared static log. Any
 * other action is only logged.
 */
package britenex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.igexin.sdk.PushManager;

/**
 * 	功能：个推透传消息广播接收器
 *
 */
public class GetuiPushReceiver extends BroadcastReceiver{
	
	public static StringBuilder payloadLog = new StringBuilder();

	@Override
	public void onReceive(Context context, Intent intent) 
	{
		Bundle bundle = intent.getExtras();
		Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));
	    
	    switch (bundle.getInt("action")) 
	    {
			case 10001 :
				byte[] payload = bundle.getByteArray("payload");
				//第三方回执调用接口
				String taskid = bundle.getString("taskid");
				String messageid = bundle.getString("messageid");
				// The receipt is sent before the payload check, so it goes out even when no
				// payload bytes arrived.
				boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
				System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));
			
				if (payload != null) {
					// Bytes are decoded with the platform default charset.
					String data = new String(payload);
					payloadLog.append(data);
					payloadLog.append("\n");
				}
				break;
	 
		}
	}
}
