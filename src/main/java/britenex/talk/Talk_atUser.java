/*
 * Lets the user pick followed users from a grid for @mentions. Picks are kept in the public static
 * selectedUsers list. TalkDetail.onNewIntent reads that list, appending "@name" for each entry
 * whose isSelect() is true. Because the list is static, it outlives this activity. onCreate builds
 * the grid, starts FollowingLoadTask on a newly created cached thread pool, and reads the Type
 * extra.
 */
package britenex.talk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.adapter.UserGridAdapter;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import com.umeng.analytics.MobclickAgent;

public class Talk_atUser extends Activity
{
    private LinearLayout backButton;
    private TextView titleText;
    private GridView userGrid;
    UserGridAdapter userAdapter;


    /**
     * Shared by every instance; TalkDetail casts each entry to attention_class.
     */
    public static List selectedUsers=new ArrayList();
    int maxSelect=9;
    int selectedCount=0;
    private TextView confirmButton;

    int pageIndex = 1;
    int pageSize = 0;


    int type=0;

    /**
     * type stays 0 when there are no extras, and Bundle.getInt returns 0 for a missing key.
     */
    private void readType()
    {
        if(getIntent().getExtras()!=null)
        {
            type=getIntent().getExtras().getInt("Type");
        }
    }
    private void initViews()
    {
        titleText = (TextView) this.findViewById(R.id.top_uc_title);
        backButton = (LinearLayout) this.findViewById(R.id.top_uc_return);

        userGrid = (GridView) this.findViewById(R.id.list_atUser);
        confirmButton = (TextView) this.findViewById(R.id.atUser_confirm);

        userAdapter = new UserGridAdapter(this);
        userGrid.setAdapter(userAdapter);
        userGrid.setOnItemClickListener(new AtUserItemClickListener(this));
        // The scroll listener is built with this activity and the value 9.
        userGrid.setOnScrollListener(new AtUserScrollListener(this,9));
        confirmButton.setOnClickListener(new AtUserConfirmListener(this));
    }

    private void loadFollowing()
    {
        titleText.setText("我的关注");
        FollowingLoadTask loadTask = new FollowingLoadTask(this);
        loadTask.executeOnExecutor(Executors.newCachedThreadPool(), "");
    }

    private void bindListeners()
    {
        backButton.setOnClickListener(new AtUserBackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_atuser);
        initViews();
        loadFollowing();
        readType();
        bindListeners();

    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
