package britenex.trend;

import android.content.Context;
import android.widget.Toast;

import britenex.Model.AppCall;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Loads the trend chart rows of one lottery from the backend (Trend.Chart: lottery code, chart
 * type, issue count), oldest issue first.
 */
public class TrendData {

	public static final String METHOD = "Trend.Chart";
	public static final String CURR_ISSUE = "Lottery.CurrIssue";

	/** The error of the last failed load, shown by {@link #showError}. */
	static String lastError = "";

	/** The rows as the given model, or null when the backend gives none. */
	public static List load(Class type, String code, String chart, int count) {
		AppCall call = AppCall.PostCenter(METHOD, code, chart, count);
		if (call == null || !"".equals(call.Error) || call.Result == null) {
			lastError = call == null ? "网络异常，请稍后再试" : call.Error;
			return null;
		}
		Gson gson = new Gson();
		return gson.fromJson(gson.toJson(call.Result), TypeToken.getParameterized(List.class, type).getType());
	}

	static void showError(Context context) {
		Toast.makeText(context, "走势数据加载失败：" + lastError, Toast.LENGTH_SHORT).show();
	}

	/** Number labels "01".."size" (or "0".."size-1" for digits). */
	public static String[] numbers(int from, int size, boolean twoDigits) {
		String[] labels = new String[size];
		for (int i = 0; i < size; i++) {
			labels[i] = twoDigits && i + from < 10 ? "0" + (i + from) : String.valueOf(i + from);
		}
		return labels;
	}
}
