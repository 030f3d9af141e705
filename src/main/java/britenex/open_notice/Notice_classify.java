/*
 * Lists recent draw results for the lottery id passed in the starting intent, backed by a
 * five-minute SQLite cache. onCreate continues only when a network is available. It then makes
 * sure the cache table exists, finds the views, calls loadData and binds the listeners. loadData
 * sets the title, reads the cached row and, if that row is fresh, parses it into noticeItems and
 * attaches an adapter chosen by lottery id. A stale row is deleted, and a stale or missing row
 * leads to a progress dialog and NoticeLoadTask. The database and cursor fields are shared across
 * methods, and each method closes what it opened.
 */
package britenex.open_notice;

import android.app.Activity;
import com.umeng.analytics.MobclickAgent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import britenex.adapter.NoticeClassifyAdapter;
import britenex.adapter.NoticeListAdapter;
import britenex.myClass.DatabaseHelper;
import britenex.myClass.DateUtil;
import britenex.myClass.ErrorLogger;
import britenex.myClass.LotteryNameProvider;
import britenex.myClass.MyApplication;
import britenex.myClass.NetworkUtils;
import britenex.tc.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Notice_classify extends Activity
{
	private TextView titleView;
	private LinearLayout returnLayout;
	ListView noticeList;
	NoticeListAdapter noticeAdapter;
	NoticeClassifyAdapter classifyAdapter;

	private DatabaseHelper dbHelper;
	private SQLiteDatabase database;
	private Cursor cursor;

	private LinearLayout chartLayout;

	int itemCount = 0;
	String content = "";
	Boolean autoRefresh = true;
	int lotteryId = 0;
	public List noticeItems = new ArrayList();
	Map itemMap = null;

	ProgressDialog progressDialog = null;
	LinearLayout footerView = null;
	private LayoutInflater inflater = null;
	LinearLayout footLayout = null;
	TextView footText = null;

	private String tableName = "notice_classify";
	/**
	 * Age limit of a cached row, passed to DateUtil.isWithinMinutes in loadData.
	 */
	private int cacheMinutes = 5;

	SimpleDateFormat dateFormat = null;
	Date now = null;

	private JSONArray jsonArray = null;
	private JSONObject jsonItem = null;

	private void initViews()
	{
		titleView = (TextView) findViewById(R.id.top_pay_tv_title);
		chartLayout = (LinearLayout) findViewById(R.id.top_chart);

		noticeList = (ListView) findViewById(R.id.notice_classify_list_main);
		returnLayout = (LinearLayout) findViewById(R.id.top_pay_return);
		inflater = LayoutInflater.from(Notice_classify.this);

		footerView = (LinearLayout) inflater.inflate(R.layout.listview_foot, null);
		footLayout = (LinearLayout) footerView.findViewById(R.id.foot_layout);
		footText = (TextView) footerView.findViewById(R.id.foot_txt);

		footerView.setVisibility(View.GONE);
		noticeList.addFooterView(footerView);
	}

	private void showLotteryTitle(int lotteryId)
	{
		LotteryNameProvider nameProvider = new LotteryNameProvider();
		titleView.setText(nameProvider.getLotteryName(lotteryId) + "");

		// The chart entry is shown only for these ids. For any other id it is hidden.
		if (this.lotteryId == 5 || this.lotteryId == 6 || this.lotteryId == 13 || this.lotteryId == 39 || this.lotteryId == 63 || this.lotteryId == 64)
		{
			chartLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			// INVISIBLE keeps the space of the entry in the top bar, unlike GONE.
			chartLayout.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Parses a JSON array of objects and appends one map per object to noticeItems, storing
	 * OpenNumber under the key WinLotteryNumber. For example,
	 * [{"Name":"a","EndTime":"b","OpenNumber":"1,2,3"}] adds one map. A missing key makes
	 * getString throw, which stops the loop, but maps already added stay in the list.
	 */
	void parseNotices(String jsonString)
	{
		try
		{
			jsonArray = new JSONArray(jsonString);
			Log.i("JsonString", jsonString);
			itemCount = jsonArray.length();

			for (int i = 0; i < itemCount; i++)
			{
				jsonItem = jsonArray.getJSONObject(i);
				itemMap = new HashMap();
				itemMap.put("Name", jsonItem.getString("Name"));
				itemMap.put("EndTime", jsonItem.getString("EndTime"));
				itemMap.put("WinLotteryNumber", jsonItem.getString("OpenNumber"));

				noticeItems.add(itemMap);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private Boolean deleteCache(int lotteryId)
	{
		Boolean result = false;
		try
		{
			database = dbHelper.getWritableDatabase();

			// Removes every cached row for this lottery id.
			String sql = "delete from " + tableName + " where lotteryid='" + lotteryId + "'";
			database.execSQL(sql);
			result = true;
		}
		catch (Exception ex)
		{
			result = false;
		}
		finally
		{
			database.close();
		}

		return result;
	}

	private Boolean createTable(String tableName)
	{
		Boolean result = false;
		try
		{
			database = dbHelper.getWritableDatabase();

			// One row per stored fetch: the lottery id, the raw JSON text and the time it was
			// saved.
			String sql = "create table if not exists " + tableName + "(id integer primary key autoincrement,lotteryid integer,content text,time text)";
			database.execSQL(sql);
			database.close();
			result = true;
		}
		catch (Exception ex)
		{
			result = false;
		}

		return result;
	}

	private void bindListeners()
	{
		returnLayout.setOnClickListener(new NoticeReturnClickListener(this));
		chartLayout.setOnClickListener(new NoticeChartClickListener(this));
	}

	private void loadData()
	{
		Intent intent = getIntent();
		// Cleared so that a reload from onNewIntent replaces the list instead of appending to it.
		noticeItems.clear();
		if (intent != null)
		{
			try
			{
				lotteryId = intent.getExtras().getInt("LotteryID");
				showLotteryTitle(lotteryId);
				// Leaves the cursor and the database open in fields, and the finally block below
				// closes both.
				queryCache(lotteryId);

				// 缓存未过期时直接使用缓存内容
				if (cursor.getCount() > 0 && cursor.moveToPosition(0))
				{
					if (DateUtil.isWithinMinutes(cursor.getString(cursor.getColumnIndex("time")),
							cacheMinutes))
					{
						try
						{
							parseNotices(cursor.getString(cursor.getColumnIndex("content")));
							footerView.setVisibility(View.GONE);
							// Ids 5, 39, 13 and 3 use the classify adapter, and every other id
							// uses the plain list adapter.
							if (lotteryId == 5 || lotteryId == 39
									|| lotteryId == 13 || lotteryId == 3)
							{
								classifyAdapter = new NoticeClassifyAdapter(this,
										noticeItems, lotteryId);
								noticeList.setAdapter(classifyAdapter);
							}
							else
							{
								noticeAdapter = new NoticeListAdapter(this,
										noticeItems, lotteryId);

								noticeList.setAdapter(noticeAdapter);
							}

						}
						catch (Exception ex)
						{
							ex.printStackTrace();
						}
					}
					else
					{
						// The stale row is removed before a new fetch begins.
						deleteCache(lotteryId);
						
						progressDialog = new ProgressDialog(Notice_classify.this);
						progressDialog.setMessage("正在加载数据,请稍后......");
						progressDialog.show();
						new NoticeLoadTask(this).execute(0);
						
					}
				}
				else
				{
					
					progressDialog = new ProgressDialog(Notice_classify.this);
					progressDialog.setMessage("正在加载数据,请稍后......");
					progressDialog.show();
					new NoticeLoadTask(this).execute(0);
				}
			}
			catch (Exception ex)
			{

			}
			finally
			{
				if (cursor != null)
				{
					cursor.close();
				}
				if (database != null)
				{
					database.close();
				}
			}
		}
	}

	private void queryCache(int lotteryId)
	{
		database = dbHelper.getReadableDatabase();

		// Returns at most one row, because the limit "0,1" means offset 0 and count 1. The single
		// projection string is placed as written into the SELECT, which yields all three columns.
		cursor = database.query(tableName,
				new String[] { "lotteryid,content,time" }, "lotteryid=?",
				new String[] { lotteryId + "" }, null, null, null, "0,1");
	}

	/**
	 * Saves content for lotteryId with the current time in yyyy-MM-dd HH:mm:ss. That text is what
	 * loadData later hands to DateUtil.isWithinMinutes. A failure is logged rather than thrown,
	 * and the method then returns false.
	 */
	final Boolean insertCache()
	{
		Boolean result = false;
		try
		{
			Date nowDate = new Date();
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss", Locale.getDefault());

			database = dbHelper.getWritableDatabase();
			String sql = "insert into " + tableName + "(lotteryid,content,time) values(?,?,?)";
			database.execSQL(
					sql,
					new Object[]
					{ lotteryId, content,
							dateFormat.format(nowDate) });
			result = true;
		}
		catch (Exception ex)
		{
			ErrorLogger errorLogger = new ErrorLogger();
			errorLogger.log("britenex.DrawNotice", "britenex.notice_classify_insert"
					+ ex.getMessage());
		}
		finally
		{
			database.close();
		}

		return result;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_classify);
		MyApplication.getInstance().addActivity(this);
		// Without a network none of the views are set up. The user is sent to the network settings
		// instead.
		boolean flag = NetworkUtils.isNetworkAvailable(this);

		if (flag)
		{
			dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			now = new Date();
			
			dbHelper = new DatabaseHelper(this);
			// The table must exist before loadData queries it.
			createTable(tableName);

			initViews();
			loadData();
			bindListeners();
		}
		else
		{
			NetworkUtils.showNetworkSettings(this);
		}
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);

		// The new intent is stored so that getIntent in loadData reads its LotteryID rather than
		// the old one.
		setIntent(intent);
		
		Toast.makeText(getApplicationContext(), "onNewIntent", Toast.LENGTH_SHORT).show();
		loadData();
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
