/*
 * Shows a suggestion screen. onCreate inflates the layout, keeps the soft keyboard closed on
 * entry, looks up the views, attaches a SuggestClickListener to each clickable view and starts a
 * SuggestLoadTask that is handed this activity. The five category text views, the return bar and
 * the commit button all send their clicks to that one listener type. The listener and the task
 * work through the package-visible fields such as suggestions, selectedIndex, adapter and
 * progressDialog. onPause and onResume forward to the Umeng analytics agent.
 */
package britenex.user_center;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import britenex.adapter.SuggestAdapter;
import britenex.tc.R;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 提建议
 */
public class Member_Suggest extends Activity {
    private LinearLayout returnLayout;
    EditText contentEdit;
    private Button commitButton;
    private ListView suggestList;
    private TextView titleView;
    /**
     * Starts empty and nothing in this class adds to it, so its contents come from the classes
     * that receive this activity.
     */
    List suggestions=new ArrayList();
    /**
     * Begins at -1, a value that is not a valid list position.
     */
    int selectedIndex=-1;
    public ProgressDialog progressDialog;
    TextView schemeView;
    TextView cztkView;
    TextView cpxhView;
    TextView bssjView;
    TextView otherView;
    SuggestAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_suggest);
        // Keeps the keyboard closed when the screen opens, even though contentEdit can take focus.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		this.initViews();
		this.bindListeners();
		// Starts after initViews and bindListeners, so the adapter and views already exist when
		// the task's results come back.
		new SuggestLoadTask(this).execute("");
	}
	
	private void initViews()
	{
		returnLayout=(LinearLayout)this.findViewById(R.id.top_pay_return);
		titleView=(TextView)this.findViewById(R.id.top_pay_tv_title);
		suggestList=(ListView)this.findViewById(R.id.listview_suggest);
		contentEdit=(EditText)this.findViewById(R.id.ls_edit_content);
		commitButton=(Button)this.findViewById(R.id.ls_btn_commit);
		titleView.setText("提建议");
		adapter=new SuggestAdapter(this);
        suggestList.setAdapter(adapter);
        // Removes the separator lines between rows.
        suggestList.setDivider(null);
        schemeView=(TextView)this.findViewById(R.id.suggest_scheme);
        cztkView=(TextView)this.findViewById(R.id.suggest_cztk);
        cpxhView=(TextView)this.findViewById(R.id.suggest_cpxh);
        bssjView=(TextView)this.findViewById(R.id.suggest_bssj);
        otherView=(TextView)this.findViewById(R.id.suggest_other);
	}
	
	private void bindListeners()
	{
		// Each view gets its own listener instance, and SuggestClickListener decides which action
		// a click runs.
		schemeView.setOnClickListener(new SuggestClickListener(this));
		cztkView.setOnClickListener(new SuggestClickListener(this));
		cpxhView.setOnClickListener(new SuggestClickListener(this));
		bssjView.setOnClickListener(new SuggestClickListener(this));
		otherView.setOnClickListener(new SuggestClickListener(this));
		returnLayout.setOnClickListener(new SuggestClickListener(this));
		commitButton.setOnClickListener(new SuggestClickListener(this));
	}
	
    @Override
    protected void onPause() {
       super.onPause();
       MobclickAgent.onPause(this);
    }
       
    @Override
    protected void onResume() {
       super.onResume();
       MobclickAgent.onResume(this);
    }
}
