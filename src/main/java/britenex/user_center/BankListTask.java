package britenex.user_center;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.List;

/**
 * Loads a list of names from the backend (banks here; provinces, cities and branches through the
 * same form) into a binding form's list and shows it in its spinner.
 */
public class BankListTask extends BackendTask {

	final Activity activity;
	final List list;
	final ArrayAdapter adapter;
	final Spinner spinner;
	final Object[] arguments;

	BankListTask(Activity activity, String method, List list, ArrayAdapter adapter, Spinner spinner,
			Object... arguments) {
		super(method);
		this.activity = activity;
		this.list = list;
		this.adapter = adapter;
		this.spinner = spinner;
		this.arguments = arguments;
	}

	public BankListTask(Member_BindBank activity) {
		this(activity, "Bind.Banks", activity.bankList, activity.bankAdapter, activity.bankSpinner);
	}

	@Override
	Object[] arguments() {
		return arguments;
	}

	@Override
	void onSuccess(Object result) {
		list.clear();
		list.addAll((List) result);
		adapter.notifyDataSetChanged();
		spinner.setAdapter(adapter);
	}

	@Override
	void onFault(String error) {
		Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
	}
}
