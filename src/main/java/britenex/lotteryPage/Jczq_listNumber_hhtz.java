/*
 * Shows the matches picked elsewhere as one betting slip, offers pass options for them, and
 * computes the bet count, money and bonus range. onCreate binds the views and listeners, then
 * initData copies every match that has a selection out of jczq_main.matchGroups into the static
 * matches list and fills the list view. updatePlayWay derives the pass options from the game
 * count, jczq_main.maxPassCount, the bile matches and stopped single plays. refreshAmount then
 * combines the chosen options with the per-match counts and odds that collectStats gathered.
 * buildSubmitUrl later serializes the same matches list into a URL-encoded order string, with bile
 * matches first, so the maps in matches are the state every step reads.
 */
package britenex.lotteryPage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import britenex.Model.Const;
import britenex.Model.jczq_expandlistchildobj;
import britenex.Model.jczq_expandlistparentobj;
import britenex.android.login;
import britenex.bet.BetCalculator2;
import britenex.helper.PlayTypeUtil;
import britenex.helper.SelectUtil;
import britenex.myClass.DateUtil;
import britenex.myClass.MyApplication;
import britenex.myClass.PlayOptions;
import britenex.tc.R;
import britenex.userInterface.ConfirmDialog;
import britenex.userInterface.WheelViewActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 足彩混合过关页面
 */
public class Jczq_listNumber_hhtz extends Activity
{
    /**
     * Static, so its contents outlive this activity instance and are shared with any other code
     * that reads it. Each entry is a HashMap built by loadMatches, with keys such as MatchID,
     * SelectShow, SelectSp, minSp, max, playType and bile. loadMatches clears it before each
     * reload.
     */
    public static List               matches                = new ArrayList();
    /**
     * initData sets this to the index DateUtil.earliestIndex returns, and that match's
     * StopSellTime is what timerText shows.
     */
    int                              currentIndex           = 0;
    /**
     * Read from the intent extras. refreshList only runs collectStats when this value is even, and
     * the default 0 counts as even.
     */
    int                              playWay                = 0;
    /**
     * Parsed from the "GamesNumber" extra. It is used as a 1-based row index into
     * PlayOptions.passOptions, so it must be at least 1 whenever maxPassCount does not cap it.
     */
    int                              gamesNumber            = 0;
    TextView                         gameNumberText;
    TextView                         playWayText;
    TextView                         investNumText;
    TextView                         countMoneyText;
    private LinearLayout                  multipleLeftLayout;
    private LinearLayout                  multipleRightLayout;
    EditText                         multipleEdit;
    private ListView                 listView;
    DecimalFormat                    format                 = new DecimalFormat( "#0.00" );
    /**
     * normalCounts and bileCounts hold the ItemCount of each non-bile and each bile match, in list
     * order. collectStats rebuilds them and calculator.countBets reads them.
     */
    private ArrayList                normalCounts           = new ArrayList();
    private ArrayList                bileCounts             = new ArrayList();         // 胆码
    private BetCalculator2           calculator             = new BetCalculator2();
    private LinearLayout             playWayLayout;
    public Map                       matchMap               = null;
    /**
     * Pass options currently offered. checked is always reallocated to the same length, so both
     * arrays can be indexed together.
     */
    String[] options;
    public ProgressDialog            progressDialog;
    boolean[]                        checked;
    String                           isuseName              = "";
    MatchAdapter                     adapter                = null;
    private TextView                 timerText;
    // 过关添加数组
    private List                     spfCodes               = new ArrayList();
    /**
     * This list and the other spf, bqc, bf and zjq lists are scratch space. buildBetCode clears
     * them and addSelectionCode refills them for one match at a time.
     */
    private List                     rqspfCodes             = new ArrayList();
    private List                     bqcCodes               = new ArrayList();
    private List                     bfCodes                = new ArrayList();
    private List                     zjqCodes               = new ArrayList();
    /**
     * Odds lists filled by collectStats. The drag lists hold the max and minSp of bile matches,
     * and dragMinSp also takes the minSp of non-bile matches whose isSelectPlaysAll is true. The
     * single lists hold the rest of the non-bile values.
     */
    private List                     singleMinSp            = new ArrayList();
    private List                     singleMaxSp            = new ArrayList();
    private List                     dragMinSp              = new ArrayList();
    private List                     dragMaxSp              = new ArrayList();
    /**
     * Stays null until registerWheelReceiver runs and becomes null again after
     * unregisterWheelReceiver. The null check in both methods keeps the receiver from being
     * registered or unregistered twice.
     */
    private WheelReceiver            wheelReceiver          = null;
    /**
     * Option strings the user has chosen. They drive playWayText, the bonus range in
     * refreshAmount, the dialog text and the play codes in buildSubmitUrl.
     */
    List                             selectedPlays          = new ArrayList();
    boolean                          initialized            = false;
    private TextView                 hemaiText;
    int                              betCount;
    private TextView                 titleText;
    private LinearLayout                  returnLayout;
    /**
     * 格式化截止时间
     * 
     * @param stopSellTime 截止时间
     * @return 格式化过后的时间
     */
    private static String formatStopTime(String stopSellTime)
    {
        // An input longer than 16 characters in the form yyyy-MM-dd HH:mm:ss keeps only characters
        // 5 to 15, which is MM-dd HH:mm. An input of 16 characters or fewer yields an empty
        // string, and a null input throws NullPointerException.
        int mlength = stopSellTime.length();
        String mStopTime = "";

        if( mlength > 16 ) // yyyy-MM-dd HH:mm:ss(格式化前的格式)
        {
            mStopTime = stopSellTime.substring( 5, 16 );
        }
        return mStopTime; // MM-dd HH:mm(格式化后的格式)
    }
    /**
     * Turns one match's comma-separated SelectShow labels into a code string grouped by play. Each
     * label is filed into one of five lists by addSelectionCode. Each non-empty list then becomes
     * its numeric prefix, "=", its codes joined by commas and a closing "&". For example, labels
     * equal to JCZQ_spf[0] and JCZQ_spf[2] give "7206=0,2". selectSp needs at least as many
     * entries as there are labels, because get(i) is called for each one.
     */
    private String buildBetCode(String Select, List selectSp)
    {
        String code = "";
        // The lists are fields shared across calls. Without clearing them, each match's code would
        // also carry the selections of the match serialized before it.
        spfCodes.clear();
        bfCodes.clear();
        bqcCodes.clear();
        zjqCodes.clear();
        rqspfCodes.clear();
        String[] SelectArr = Select.split( "," );

        for(int i = 0; i < SelectArr.length; i++)
        {
            addSelectionCode( SelectArr[i], (String)selectSp.get( i ) );
        }

        String spfStr = "";
        String bfStr = "";
        String bqcStr = "";
        String zjqStr = "";
        String rqspfStr = "";
        if( spfCodes.size() > 0 )
        {
            spfStr = "7206=";
            for(int i = 0; i < spfCodes.size(); i++)
            {
                if( i + 1 != spfCodes.size() )
                {
                    spfStr = spfStr + spfCodes.get( i ) + ",";
                }
                else
                {
                    spfStr = spfStr + spfCodes.get( i ) + "&";
                }
            }
        }
        if( rqspfCodes.size() > 0 )
        {
            rqspfStr = "7201=";
            for(int i = 0; i < rqspfCodes.size(); i++)
            {
                if( i + 1 != rqspfCodes.size() )
                {
                    rqspfStr = rqspfStr + rqspfCodes.get( i ) + ",";
                }
                else
                {
                    rqspfStr = rqspfStr + rqspfCodes.get( i ) + "&";
                }
            }
        }
        if( bqcCodes.size() > 0 )
        {
            bqcStr = "7204=";
            for(int i = 0; i < bqcCodes.size(); i++)
            {
                if( i + 1 != bqcCodes.size() )
                {
                    bqcStr = bqcStr + bqcCodes.get( i ) + ",";
                }
                else
                {
                    bqcStr = bqcStr + bqcCodes.get( i ) + "&";
                }
            }
        }
        if( zjqCodes.size() > 0 )
        {
            zjqStr = "7203=";
            for(int i = 0; i < zjqCodes.size(); i++)
            {
                if( i + 1 != zjqCodes.size() )
                {
                    zjqStr = zjqStr + zjqCodes.get( i ) + ",";
                }
                else
                {
                    zjqStr = zjqStr + zjqCodes.get( i ) + "&";
                }
            }
        }
        if( bfCodes.size() > 0 )
        {
            bfStr = "7202=";
            for(int i = 0; i < bfCodes.size(); i++)
            {
                if( i + 1 != bfCodes.size() )
                {
                    bfStr = bfStr + bfCodes.get( i ) + ",";
                }
                else
                {
                    bfStr = bfStr + bfCodes.get( i ) + "&";
                }
            }
        }

        // Groups are joined in the order spf, rqspf, zjq, bqc, bf. That order differs from the
        // order they were built above.
        code = spfStr + rqspfStr + zjqStr + bqcStr + bfStr;

        if( code.length() > 0 )
        {
            // Drops the "&" left after whichever group came last. If no label matched any array,
            // code stays empty and nothing is cut.
            code = code.substring( 0, code.length() - 1 );
        }

        return code;
    }
    /*
     * 把所选项的index转成从1开始、逗号分隔的字符串
     */
    private String buildSelectValue(List selectItem)
    {
        // Each item's 0-based "index" is turned into a 1-based number, so indexes 0 and 3 give
        // "1,4". loadMatches only passes non-empty lists, and an empty one would make substring(0,
        // -1) throw StringIndexOutOfBoundsException.
        StringBuilder selectValue = new StringBuilder();
        for(Map item : (List<Map>)selectItem)
        {
            selectValue.append( Integer.parseInt( item.get( "index" ).toString() ) + 1 );
            selectValue.append( "," );
        }

        return selectValue.toString().substring( 0, selectValue.toString().length() - 1 );
    }
    /**
     * Compares the label with Const.JCZQ_spf, JCZQ_rqspf, JCZQ_bqc and JCZQ_zjq in that order. A
     * label equal to entries in several arrays is therefore filed under the first one. The code
     * added is the label's position in its array: 0–2, 0–2, 0–8 or 0–7.
     */
    private void addSelectionCode(String option, String sp)
    {
        if( Const.JCZQ_spf[0].equals( option ) )
        {
            spfCodes.add( "0" );
        }
        else if( Const.JCZQ_spf[1].equals( option ) )
        {
            spfCodes.add( "1" );
        }
        else if( Const.JCZQ_spf[2].equals( option ) )
        {
            spfCodes.add( "2" );
        }
        else if( Const.JCZQ_rqspf[0].equals( option ) )
        {
            rqspfCodes.add( "0" );
        }
        else if( Const.JCZQ_rqspf[1].equals( option ) )
        {
            rqspfCodes.add( "1" );
        }
        else if( Const.JCZQ_rqspf[2].equals( option ) )
        {
            rqspfCodes.add( "2" );
        }
        else if( Const.JCZQ_bqc[0].equals( option ) )
        {
            bqcCodes.add( "0" );
        }
        else if( Const.JCZQ_bqc[1].equals( option ) )
        {
            bqcCodes.add( "1" );
        }
        else if( Const.JCZQ_bqc[2].equals( option ) )
        {
            bqcCodes.add( "2" );
        }
        else if( Const.JCZQ_bqc[3].equals( option ) )
        {
            bqcCodes.add( "3" );
        }
        else if( Const.JCZQ_bqc[4].equals( option ) )
        {
            bqcCodes.add( "4" );
        }
        else if( Const.JCZQ_bqc[5].equals( option ) )
        {
            bqcCodes.add( "5" );
        }
        else if( Const.JCZQ_bqc[6].equals( option ) )
        {
            bqcCodes.add( "6" );
        }
        else if( Const.JCZQ_bqc[7].equals( option ) )
        {
            bqcCodes.add( "7" );
        }
        else if( Const.JCZQ_bqc[8].equals( option ) )
        {
            bqcCodes.add( "8" );
        }
        else if( Const.JCZQ_zjq[0].equals( option ) )
        {
            zjqCodes.add( "0" );
        }
        else if( Const.JCZQ_zjq[1].equals( option ) )
        {
            zjqCodes.add( "1" );
        }
        else if( Const.JCZQ_zjq[2].equals( option ) )
        {
            zjqCodes.add( "2" );
        }
        else if( Const.JCZQ_zjq[3].equals( option ) )
        {
            zjqCodes.add( "3" );
        }
        else if( Const.JCZQ_zjq[4].equals( option ) )
        {
            zjqCodes.add( "4" );
        }
        else if( Const.JCZQ_zjq[5].equals( option ) )
        {
            zjqCodes.add( "5" );
        }
        else if( Const.JCZQ_zjq[6].equals( option ) )
        {
            zjqCodes.add( "6" );
        }
        else if( Const.JCZQ_zjq[7].equals( option ) )
        {
            zjqCodes.add( "7" );
        }
        else
        {
            // Any other label is looked up by position in JCZQ_bf, so a label at position 12 adds
            // "12". A label found in no array adds nothing.
            for(int i = 0; i < Const.JCZQ_bf.length; i++)
            {
                if( Const.JCZQ_bf[i].equals( option ) )
                {
                    bfCodes.add( i + "" );
                    return;
                }
            }
        }
    }
    // 过关方式多选监听
    DialogInterface.OnMultiChoiceClickListener multiChoiceListener = new PlayWayChoiceListener( this );
    /**
     * 确认对话框
     */

    private ConfirmDialog confirmDialog = null;

    /**
     * 切换胆码状态
     * 
     * @param selectItem 比赛列表
     * @param currentIndex 比赛位置
     * @return true 设为胆码， false 取消胆码
     */
    boolean toggleBile(List selectItem, int currentIndex)
    {
        // Flips the map's "bile" between the strings "0" and "1". loadMatches stores the Integer
        // 0, whose toString is "0", so the first toggle sets "1". After that, only this method
        // writes the String "1" that collectStats and buildSubmitUrl look for.
        boolean flg = false;
        if( "0".equals( ( (Map)selectItem.get( currentIndex ) ).get( "bile" ).toString() ) )
        {
            ( (Map)selectItem.get( currentIndex ) ).put( "bile", "1" );
            flg = true;
        }
        else
        {
            ( (Map)selectItem.get( currentIndex ) ).put( "bile", "0" );
        }

        return flg;

    }
    private void initData()
    {
        // Without extras, playWay and gamesNumber stay 0 and matches keeps whatever the static
        // list already held. loadMatches has to run before refreshList, because the adapter and
        // collectStats both read matches.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        if( intent.getExtras() != null )
        {
            bundle = intent.getExtras();
            playWay = bundle.getInt( "playWay" );
            loadMatches();
            // The extra is a String. A missing or non-numeric value makes Integer.parseInt throw
            // NumberFormatException.
            gamesNumber = Integer.parseInt( bundle.getString( "GamesNumber" ) );
            gameNumberText.setText( gamesNumber + "" );
            isuseName = bundle.getString( "IsuseName" );
        }
        // refreshList runs collectStats before updatePlayWay because refreshAmount, at the end of
        // updatePlayWay, needs the counts and odds lists to be current.
        refreshList( 0 );
        updatePlayWay( 0 );
        currentIndex = DateUtil.earliestIndex( matches );
        // matches must be non-empty here, since the stop time is read from the entry at
        // currentIndex.
        timerText.setText( formatStopTime( ( (Map)matches.get( currentIndex ) ).get( "StopSellTime" )
                .toString() ) );
    }
    /**
     * 更新 playWayText
     * 
     * @param ytype 为1时不默认选中过关方式
     */
    void updatePlayWay(int ytype)
    {
        // The first pass counts matches whose bile is "1" and sets dgStop if any match's playType
        // string contains any id from its own DgStopPlayIds list.
        bileCount = 0;
        boolean dgStop = false;
        for(int i = 0; i < matches.size(); i++)
        {
            if( "1".equals( ( (Map)matches.get( i ) ).get( "bile" ).toString() ) )
            {
                bileCount++;
            }
            String selectptid = ""
                    + ( (Map)matches.get( i ) ).get( "playType" );
            String DgStopPlayIds = ""
                    + ( (Map)matches.get( i ) ).get( "DgStopPlayIds" );
            // The ids arrive bracketed and comma-separated. An empty string or "[]" means none,
            // and otherwise the brackets are stripped before splitting.
            if( !"".equals( DgStopPlayIds ) && !"[]".equals( DgStopPlayIds ) )
            {
                DgStopPlayIds = DgStopPlayIds.replace( "[", "" );
                DgStopPlayIds = DgStopPlayIds.replace( "]", "" );

                String[] noStopSellDgDs = DgStopPlayIds.split( "," );

                if( noStopSellDgDs != null && noStopSellDgDs.length > 0 )
                {
                    for(int j = 0; j < noStopSellDgDs.length; j++)
                    {
                        // contains is a substring test, so an id also matches when it appears
                        // inside a longer play-type string.
                        if( selectptid.contains( noStopSellDgDs[j] ) )
                        {
                            dgStop = true;
                            break;
                        }
                    }
                }
            }
        }

        // A maxPassCount of 0 means there is no cap. Otherwise the options row is chosen by the
        // smaller of gamesNumber and maxPassCount. For example, 5 games with maxPassCount 4 use
        // row index 3.
        if( jczq_main.maxPassCount == 0 || gamesNumber <= jczq_main.maxPassCount )
        {
            // With bile matches, the first bileCount options of the row are dropped, so a row of 4
            // options with 2 bile matches leaves its last 2. Without bile but with dgStop, only
            // the first option is dropped.
            if( bileCount >= 1 )
            {
                String[] allOptions = PlayOptions.passOptions[gamesNumber - 1];
                options = new String[allOptions.length - bileCount];
                for(int i = bileCount; i < allOptions.length; i++)
                {
                    options[i - bileCount] = allOptions[i];
                }
            }
            else
            {
                if( dgStop )
                {
                    String[] newop = PlayOptions.passOptions[gamesNumber - 1];
                    options = new String[newop.length - 1];
                    for(int i = 1; i < newop.length; i++)
                    {
                        options[i - 1] = newop[i];
                    }
                }
                else
                {
                    options = PlayOptions.passOptions[gamesNumber - 1];
                }
            }
        }
        else
        {
            if( bileCount >= 1 )
            {
                String[] allOptions = PlayOptions.passOptions[jczq_main.maxPassCount - 1];
                options = new String[allOptions.length - bileCount];
                for(int i = bileCount; i < allOptions.length; i++)
                {
                    options[i - bileCount] = allOptions[i];
                }
            }
            else
            {
                if( dgStop )
                {
                    String[] newop = PlayOptions.passOptions[jczq_main.maxPassCount - 1];
                    options = new String[newop.length - 1];
                    for(int i = 1; i < newop.length; i++)
                    {
                        options[i - 1] = newop[i];
                    }
                }
                else
                {
                    options = PlayOptions.passOptions[jczq_main.maxPassCount - 1];
                }
            }

        }

        // checked is reallocated and selectedPlays cleared on every call, so any earlier choice of
        // pass option is lost.
        checked = new boolean[options.length];
        selectedPlays.clear();
        if( ytype != 1 )
        {
            // By default only the last option is selected. With ytype 1 nothing is selected and
            // the text falls back to "过关方式".
            checked[options.length - 1] = true; // 默认选中最后一项
            selectedPlays.add( options[options.length - 1] );
        }
        if( selectedPlays.size() > 1 )
        {
            playWayText.setText( "组合玩法" );
        }
        else
        {
            if( selectedPlays.size() == 1 )
            {

                playWayText.setText( ( (String)selectedPlays.get( 0 ) ).toString() );
            }
            else
            {
                playWayText.setText( "过关方式" );
            }
        }
        refreshAmount( selectedPlays );
    }
    /**
     * 刷新金额
     * 
     * @param playTypes 玩法列表
     */
    private void refreshAmount(List playTypes)
    {

        // The bet count comes from calculator.countBets over the chosen options and the per-match
        // counts, and the money is count × 2 × multiple. For example, 6 bets at multiple 3 give
        // 36.
        betCount = 0;

        betCount = calculator.countBets( playTypes, normalCounts, bileCounts );
        // multipleEdit must hold an integer string, or Integer.parseInt throws.
        int multiple = Integer.parseInt( multipleEdit.getText().toString() ); // 当前的倍数
        investNumText.setText( betCount + "" );
        countMoneyText.setText( Integer.parseInt( investNumText.getText().toString()
                .trim() )
                * 2 * multiple + "" );
        // 奖金范围按已选玩法计算
        minAmount = format.format( calculator.minBonus( dragMinSp, singleMinSp,
                selectedPlays )
                * 2 * multiple );
        maxAmount = format.format( calculator.maxBonus( dragMaxSp, singleMaxSp,
                selectedPlays ) * 2 * multiple );
        expectBundleText.setText( minAmount + "-" + maxAmount );

    }
    String  tempText  = "";

    /**
     * maxAmount and minAmount keep the formatted strings last written into expectBundleText.
     */
    String  maxAmount = "";

    String  minAmount = "";
    TextView                         expectBundleText;
    /**
     * Number of bile matches counted by the last updatePlayWay call. It is reset to 0 at the start
     * of each call.
     */
    int                              bileCount = 0;

    private List extractSpList(List selectItem)
    {
        // Collects one sp string per selection item, in item order. buildBetCode later reads these
        // by the position of each SelectShow label.
        List temp = new ArrayList();
        for(int i = 0; i < selectItem.size(); i++)
        {
            temp.add( ( (Map)selectItem.get( i ) ).get( "sp" ).toString() );
        }
        return temp;
    }

    private void loadMatches()
    {
        // 把要投注的比赛的相关数据放进matches中
        matches.clear();
        // Only children with at least one selection become entries, so gamesNumber and matches can
        // differ if the extra does not match the selections.
        for(Object parentObj : jczq_main.matchGroups)
        {
            List<jczq_expandlistchildobj> childObj = ( (jczq_expandlistparentobj)parentObj ).getChildItems();
            for(jczq_expandlistchildobj co : childObj)
            {
                if( co.getSelectItem().size() > 0 )
                {
                    // A fresh map is needed for each match because every map is kept in matches.
                    // Reusing one map would leave every entry pointing at the last match.
                    matchMap = new HashMap();

                    matchMap.put( "MatchID", co.getMatchID() );
                    matchMap.put( "MainTeam", co.getMainTeam() );
                    matchMap.put( "MainLoseball", co.getMainLoseball() );
                    matchMap.put( "GuestTeam", co.getGuestTeam() );
                    matchMap.put( "StopSellTime", co.getStopSellTime() );
                    matchMap.put( "MatchNumber", co.getMatchNumber() );
                    matchMap.put( "ItemCount", co.getSelectItem().size() );
                    matchMap.put( "SelectShow", co.getSelectShow() );
                    matchMap.put( "SelectValue",
                            buildSelectValue( co.getSelectItem() ) );
                    matchMap.put( "SelectSp", extractSpList( co.getSelectItem() ) );
                    matchMap.put( "isSelectPlaysAll",
                            SelectUtil.isAllPlaysSelected( co.getSelectItem() ) );
                    matchMap.put( "minSp", SelectUtil.getMinSp( co.getSelectItem(), co
                            .getMainLoseball()
                            + "" ) );
                    matchMap.put( "max", SelectUtil.getMaxSp( co.getSelectItem(), co
                            .getMainLoseball()
                            + "" ) );
                    matchMap.put( "IssueName", co.getMatchDate() );
                    matchMap.put( "playType",
                            PlayTypeUtil.getPlayTypes( co.getSelectItem() ) );// 玩法数据
                    matchMap.put( "DgStopPlayIds", co.getDgStopPlayIds() );
                    // Stored as the Integer 0, not the String "0". Checks that call toString read
                    // it as not bile, and checks that compare against the String "1" also treat it
                    // as not bile.
                    matchMap.put( "bile", 0 );
                    matches.add( matchMap );
                }
            }
        }
    }

    private LinearLayout multipleLayout;
    private LinearLayout selectLayout;

    private void bindViews()
    {

        // Must run before bindListeners and initData, since both dereference the views found here.
        selectLayout = (LinearLayout)findViewById( R.id.jczq_listnumber_hhtz_txt_jcselect );

        multipleLayout = (LinearLayout)findViewById( R.id.jczq_listnumber_hhtz_layout_multiple );

        listView = (ListView)findViewById( R.id.jczq_listnumber_hhtz_list );
        playWayText = (TextView)findViewById( R.id.jczq_listnumber_hhtz_spn_playway );
        gameNumberText = (TextView)findViewById( R.id.jczq_listnumber_hhtz_txt_GameNumber );
        investNumText = (TextView)findViewById( R.id.jczq_listnumber_hhtz_Txt_InvestNum );
        countMoneyText = (TextView)findViewById( R.id.jczq_listnumber_hhtz_Txt_CountMoney );

        multipleLeftLayout = (LinearLayout)findViewById( R.id.jczq_listnumber_hhtz_Txt_multipleLeft );
        multipleRightLayout = (LinearLayout)findViewById( R.id.jczq_listnumber_hhtz_Txt_multipleRight );
        multipleEdit = (EditText)findViewById( R.id.jczq_listnumber_hhtz_Edt_multiple );
        // Input type 0 (TYPE_NULL) keeps the soft keyboard from typing into the multiple. The
        // field still gets a ClickListener in bindListeners.
        multipleEdit.setInputType( 0 );
        timerText = (TextView)findViewById( R.id.jczq_listnumber_hhtz_Txt_Timer );
        confirmText = (TextView)findViewById( R.id.jczq_listnumber_hhtz_Txt_Confirm );
        hemaiText = (TextView)findViewById( R.id.jczq_listnumber_hhtz_Txt_hemai );
        expectBundleText = (TextView)findViewById( R.id.jczq_listnumber_hhtz_txt_expectBoundle );

        // 标题栏设置
        titleText = (TextView)this.findViewById( R.id.top_ct_title );
        returnLayout = (LinearLayout)this.findViewById( R.id.top_ct_return );
        playWayLayout = (LinearLayout)this.findViewById( R.id.jczq_listnumber_hhtzplayway_layout );
        titleText.setText( "混合过关" );

        opzText = (TextView)this.findViewById( R.id.listnumber_ht_opz );
    }
    private TextView      confirmText;
    private TextView      opzText;

    private void bindListeners()
    {
        // Each view gets its own ClickListener built with this activity.
        multipleLayout.setOnClickListener( new ClickListener( this ) );
        confirmText.setOnClickListener( new ClickListener( this ) );
        multipleLeftLayout.setOnClickListener( new ClickListener( this ) );
        multipleRightLayout.setOnClickListener( new ClickListener( this ) );
        hemaiText.setOnClickListener( new ClickListener( this ) );

        selectLayout.setOnClickListener( new ClickListener( this ) );
        multipleEdit.setOnClickListener( new ClickListener( this ) );
        playWayLayout.setOnClickListener( new ClickListener( this ) );
        returnLayout.setOnClickListener( new ClickListener( this ) );
        opzText.setOnClickListener( new ClickListener( this ) );

    }
    /**
     * 统计选择的比赛
     */
    final void collectStats()
    {
        // Clearing all six lists first keeps values from piling up across refreshes. For example,
        // one bile match with 2 items plus two others with 1 and 3 items give bileCounts [2] and
        // normalCounts [1, 3].
        normalCounts.clear();
        bileCounts.clear();
        singleMinSp.clear();
        dragMaxSp.clear();
        dragMinSp.clear();
        singleMaxSp.clear();
        for(int i = 0; i < matches.size(); i++)
        {
            // The value is compared without toString, so only the String "1" set by toggleBile
            // marks a bile match. The Integer 0 from loadMatches does not.
            if( "1".equals( ( (Map)matches.get( i ) ).get( "bile" ) ) )
            {
                bileCounts.add( Integer.parseInt( ( (Map)matches.get( i ) )
                        .get( "ItemCount" ).toString() ) );
                dragMaxSp.add( Double.parseDouble( ( (Map)matches.get( i ) )
                        .get( "max" )
                        + "" ) );
                dragMinSp.add( Double.parseDouble( ( (Map)matches.get( i ) )
                        .get( "minSp" )
                        + "" ) );

            }
            else
            {
                if( (Boolean)( (Map)matches.get( i ) ).get( "isSelectPlaysAll" ) )
                {
                    dragMinSp.add( Double.parseDouble( ( (Map)matches.get( i ) )
                            .get( "minSp" ) + "" ) );
                }
                else
                {
                    singleMinSp.add( Double.parseDouble( ( (Map)matches.get( i ) )
                            .get( "minSp" ) + "" ) );
                }
                normalCounts.add( Integer.parseInt( ( (Map)matches.get( i ) )
                        .get( "ItemCount" ).toString() ) );
                singleMaxSp.add( Double.parseDouble( ( (Map)matches.get( i ) )
                        .get( "max" )
                        + "" ) );
            }
        }
    }

    /**
     * 按已选玩法同步复选框状态.
     */
    final void syncChecked()
    {
        // Relies on checked having the same length as options, which updatePlayWay guarantees
        // whenever it rebuilds options.
        for(int i = 0; i < options.length; i++)
        {
            if( selectedPlays.contains( options[i] ) )
            {
                checked[i] = true;
            }
            else
            {
                checked[i] = false;
            }
        }
    }

    /*
     * 拼接投注提交使用的字符串
     */
    final String buildSubmitUrl()
    {
        // The layout is "7205;", the play codes joined by commas, ";", the multiple, ";", then
        // match entries of the form IssueName,MatchNumber,MatchID:betcode. Bile entries come
        // first, joined by "|" and followed by "+", then the non-bile entries joined by "|". With
        // one bile match A and others B and C, the tail is A+B|C.
        StringBuilder result = new StringBuilder();
        result.append( "7205;" );
        for(int i = 0; i < selectedPlays.size(); i++)
        {
            result.append( i + 1 == selectedPlays.size() ? PlayOptions.toPlayCode( (String)selectedPlays
                    .get( i ) ) : PlayOptions.toPlayCode( (String)selectedPlays.get( i ) )
                    + "," );
        }
        result.append( ";" );
        result.append( multipleEdit.getText() + "" );
        result.append( ";" );
        List selectSp;
        int biles = 0;
        for(int j = 0; j < matches.size(); j++) //先添加所有的胆
        {
            if( "1".equals( ( (Map)matches.get( j ) ).get( "bile" ) ) )
            {
                result.append( ( (Map)matches.get( j ) ).get( "IssueName" ) );
                result.append( "," );
                result.append( ( (Map)matches.get( j ) ).get( "MatchNumber" )
                        .toString() );
                result.append( "," );
                result.append( ( (Map)matches.get( j ) ).get( "MatchID" ) );
                result.append( ":" );
                ( (Map)matches.get( j ) ).get( "SelectValue" );
                selectSp = (List)( (Map)matches.get( j ) ).get( "SelectSp" );
                result.append( buildBetCode( ( (Map)matches.get( j ) )
                        .get( "SelectShow" )
                        .toString(), selectSp ) );
                result.append( "|" );
                biles++;
            }
        }
        if( biles > 0 )//有胆码，添加+号
        {
            // Swaps the "|" left after the last bile entry for the "+" separator.
            result.replace( result.length() - 1, result.length(), "" ); //先删除胆码最后的|
            result.append( "+" );
        }

        int biles2 = 0;
        for(int k = 0; k < matches.size(); k++) //非胆
        {
            if( !"1".equals( ( (Map)matches.get( k ) ).get( "bile" ) ) )
            //不是胆，添加信息
            {
                biles2++;
                result.append( ( (Map)matches.get( k ) ).get( "IssueName" ) );
                result.append( "," );
                result.append( ( (Map)matches.get( k ) ).get( "MatchNumber" )
                        .toString() );
                result.append( "," );
                result.append( ( (Map)matches.get( k ) ).get( "MatchID" ) );
                result.append( ":" );
                selectSp = (List)( (Map)matches.get( k ) ).get( "SelectSp" );
                result.append( buildBetCode( ( (Map)matches.get( k ) )
                        .get( "SelectShow" )
                        .toString(), selectSp ) );
                // bileCounts comes from the last collectStats run, so its size matches the number
                // of bile entries only if collectStats ran after the latest toggle. The "|" is
                // left off when this is the last match, or when bile count plus non-bile entries
                // written so far equals the match count. For example, with 4 matches and 1 bile,
                // the third non-bile entry gives 1 + 3 = 4.
                int index = bileCounts.size();

                if( k + 1 != matches.size() && index + biles2 != matches.size() )
                {
                    result.append( "|" );
                }
            }
        }
        // The whole string is URL-encoded with URLEncoder.encode(String), which uses the platform
        // default charset. The raw, unencoded form is logged under the tag "sb".
        String url = URLEncoder.encode( result.toString() );
        Log.i( "sb", result.toString() );
        return url;
    }

    /**
     * 弹出确认对话框.
     */
    final void showConfirmDialog()
    {

        // List.toString gives "[a, b]", and removing the brackets leaves "a, b" for the dialog.
        String plays = selectedPlays.toString();
        if( plays.contains( "[" ) )
        {
            plays = plays.replace( "[", "" );
            plays = plays.replace( "]", "" );
        }

        // A new ConfirmDialog is made on every call. The ConfirmCallback gets this activity so it
        // can act on the user's answer.
        confirmDialog = new ConfirmDialog();

        confirmDialog.show( "竞彩足球",
                countMoneyText.getText().toString(), plays, this,
                new ConfirmCallback( this ) );
    }
    /**
     * 检查是否停售玩法
     * 
     * @return true 没有停售， false 有停售
     */
    final boolean checkDgStopPlay()
    {
        // Reads the selections straight from jczq_main.matchGroups rather than from matches. It
        // applies the same substring test against DgStopPlayIds as updatePlayWay and returns false
        // at the first selected match that has a stopped play type.
        for(int i = 0; i < jczq_main.matchGroups.size(); i++)
        {
            jczq_expandlistparentobj parentObj = (jczq_expandlistparentobj)jczq_main.matchGroups
                    .get( i );
            for(int j = 0; j < ( parentObj.getChildItems().size() ); j++)
            {
                if( ( (jczq_expandlistchildobj)parentObj.getChildItems().get( j ) ).getSelectItem().size() > 0 )
                {
                    String selectptid = PlayTypeUtil.getPlayTypes( ( (jczq_expandlistchildobj)parentObj.getChildItems()
                            .get( j ) ).getSelectItem() );
                    String DgStopPlayIds = ( (jczq_expandlistchildobj)parentObj.getChildItems().get( j ) )
                            .getDgStopPlayIds();
                    if( !"".equals( DgStopPlayIds ) && !"[]".equals( DgStopPlayIds ) )
                    {
                        DgStopPlayIds = DgStopPlayIds.replace( "[", "" );
                        DgStopPlayIds = DgStopPlayIds.replace( "]", "" );
                        String[] noStopSellDgDs = DgStopPlayIds.split( "," );
                        if( noStopSellDgDs != null && noStopSellDgDs.length > 0 )
                        {
                            for(int ii = 0; ii < noStopSellDgDs.length; ii++)
                            {
                                if( selectptid.contains( noStopSellDgDs[ii] ) )
                                {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * 注册广播接收器
     */
    final void registerWheelReceiver()
    {
        // Listens for WheelViewActivity.BROADCAST_ACTION. Because of the null guard, repeated
        // calls register only one receiver.
        if( wheelReceiver == null )
        {
            wheelReceiver = new WheelReceiver( this );
            IntentFilter filter = new IntentFilter(
                    WheelViewActivity.BROADCAST_ACTION );
            registerReceiver( wheelReceiver, filter );
        }
    }

    private void unregisterWheelReceiver()
    {
        // Clearing the field afterwards lets a later registerWheelReceiver call register again.
        if( wheelReceiver != null )
        {
            unregisterReceiver( wheelReceiver );
            wheelReceiver = null;
        }
    }

    /**
     * 按已选玩法刷新金额.
     */
    public void refresh()
    {
        // Recomputes the amounts without rebuilding the options or calling collectStats, so the
        // counts and odds lists must already be current.
        refreshAmount( selectedPlays );
    }

    public void refreshList(int flag)
    {
        // Flag 0 creates and attaches a new MatchAdapter. Any other flag reuses the existing one,
        // so the first call must pass 0, as initData does.
        if( 0 == flag )
        {
            adapter = new MatchAdapter( this );
            listView.setAdapter( adapter );
            listView.setDivider( null );
        }
        adapter.notifyDataSetChanged();

        if( playWay % 2 == 0 )
        {
            collectStats();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Order matters here: the layout must be set before bindViews finds views, and the views
        // must exist before bindListeners and initData use them.
        super.onCreate( savedInstanceState );
        setContentView( R.layout.jczq_listnumber_hhtz );
        MyApplication.getInstance().addActivity( this );
        bindViews();
        bindListeners();
        initData();
    }

    @Override
    protected void onPause()
    {
        // The Umeng analytics pause here pairs with the MobclickAgent.onResume call in onResume.
        MobclickAgent.onPause( this );
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        MobclickAgent.onResume( this );
        MyApplication.getInstance().addActivity( this );
        // Records this class in login.returnTarget through a WeakReference, and it is set again on
        // every resume.
        login.returnTarget = new WeakReference<>( Jczq_listNumber_hhtz.class );
        super.onResume();
    }
    @Override
    protected void onStop()
    {
        super.onStop();
        // The receiver is dropped on every stop. It only comes back when registerWheelReceiver is
        // called again.
        unregisterWheelReceiver();
    }
}
