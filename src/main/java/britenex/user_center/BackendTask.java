package britenex.user_center;

import android.os.AsyncTask;

import britenex.Model.AppCall;
import britenex.Model.T_Users;
import britenex.Model.User;
import britenex.myClass.MyApplication;

import com.google.gson.Gson;

import java.util.Map;

/**
 * One backend call of a member screen: the arguments are read from the screen before the call,
 * the call runs in the background, and the answer comes back on the screen's thread as a result
 * or as the error text to show.
 */
abstract class BackendTask extends AsyncTask<String, Void, AppCall> {

	final String method;
	private Object[] arguments;

	BackendTask(String method) {
		this.method = method;
	}

	/** The call's arguments, read from the screen. */
	abstract Object[] arguments();

	abstract void onSuccess(Object result);

	abstract void onFault(String error);

	@Override
	protected void onPreExecute() {
		arguments = arguments();
	}

	@Override
	protected AppCall doInBackground(String... params) {
		Object[] call = new Object[arguments.length + 1];
		call[0] = method;
		System.arraycopy(arguments, 0, call, 1, arguments.length);
		return AppCall.PostCenter(call);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		if (call == null) {
			onFault("网络异常，请稍后再试");
		} else if (!"".equals(call.Error)) {
			onFault(call.Error);
		} else {
			onSuccess(call.Result);
		}
	}

	/** Keeps the balance a money call answers with as the signed-in user's balance. */
	static double keepBalance(Object result) {
		double balance = ((Number) ((Map) result).get("Balance")).doubleValue();
		MyApplication.currentUser.Balance = balance;
		T_Users.setBalance(balance);
		return balance;
	}

	/** Keeps what a binding call answers (the user's record) in the signed-in user. */
	static void keepUser(Object result) {
		User bound = new Gson().fromJson(new Gson().toJson(result), User.class);
		User user = MyApplication.currentUser;
		user.RealName = bound.RealName;
		user.IdCard = bound.IdCard;
		user.BankCard = bound.BankCard;
		user.BankTypeName = bound.BankTypeName;
		user.BankProvinceName = bound.BankProvinceName;
		user.BankCityName = bound.BankCityName;
		user.BankBranchName = bound.BankBranchName;
		user.Mobile = bound.Mobile;
		user.IsMobileValid = bound.IsMobileValid;
		user.Email = bound.Email;
		user.IsEmailValid = bound.IsEmailValid;
		T_Users.setBankCardNumber(bound.BankCard);
		T_Users.setMobile(bound.Mobile);
		T_Users.setEmail(bound.Email);
	}
}
