package britenex.talk;

import britenex.Model.App;
import britenex.Model.AppCall;
import britenex.Model.Const;
import britenex.Model.User;
import britenex.myClass.MyApplication;

import com.google.gson.Gson;

/**
 * Signs a user in against the backend stand-in the way the sign-in screen does, or signs out.
 */
public class TalkTestSupport {

	public static void signIn(String name, String password) {
		AppCall call = AppCall.PostCenter("User.Login", name, password);
		App.APP_SESSION = call.SessionId;
		MyApplication.currentUser = new Gson().fromJson(new Gson().toJson(call.Result), User.class);
		MyApplication.loginFlag = true;
		Const.Code = MyApplication.currentUser.Code;
		Const.Name = MyApplication.currentUser.Name;
		Const.UserId = String.valueOf(MyApplication.currentUser.Id);
		Const.FaceImageCode = MyApplication.currentUser.FaceImageCode;
	}

	public static void signOut() {
		App.APP_SESSION = "";
		MyApplication.currentUser = new User();
		MyApplication.userInfo = new User();
		MyApplication.loginFlag = false;
		Const.Code = null;
		Const.Name = null;
		Const.UserId = null;
		Const.FaceImageCode = null;
		Const.TalkCount = 0;
	}
}
