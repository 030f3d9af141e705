package britenex.user_center;

import britenex.Model.App;
import britenex.Model.AppCall;
import britenex.Model.User;
import britenex.myClass.MyApplication;

import com.google.gson.Gson;

/** Signs the seeded user in through the backend, as the sign-in screen does. */
class SignedIn {

	static void zhangsan() {
		AppCall call = AppCall.PostCenter("User.Login", "zhangsan", "secret1");
		App.APP_SESSION = call.SessionId;
		MyApplication.currentUser = new Gson().fromJson(new Gson().toJson(call.Result), User.class);
	}

	static void out() {
		MyApplication.currentUser = new User();
	}
}
