/*
 * Attaches an emoji chooser to this layout after inflation. Emoji pages from the FaceParser
 * singleton become seven-column grids in a ViewPager framed by blank pages, with a row of dots
 * tracking the page. Swiping onto a blank page moves the pager back to the neighbouring grid.
 * Tapping an emoji appends it to the reply EditText and informs an OnFaceSelectedListener, and the
 * delete icon removes text before the caret. A LinearLayout button toggles the chooser and hides
 * the keyboard, and setWidge can point editing at another EditText.
 */
package britenex.userInterface;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import britenex.Model.ChatEmoji;
import britenex.talk.ViewPagerAdapter;
import britenex.talk.adapter.FaceAdapter;
import britenex.tc.R;
import britenex.util.FaceParser;

import java.util.ArrayList;
import java.util.List;

public class FaceRelativelLayout2 extends RelativeLayout implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    ViewPager viewPager;
    private EditText replyEdit;
    /**
     * One dot per pager page, blank pages included, so dot index equals pager position.
     */
    ArrayList dotViews;
    /**
     * The emoji button is a LinearLayout found by btn_emoji; its selected state mirrors whether
     * the chooser is open.
     */
    private LinearLayout emojiButton;
    private Context context;

    private List emojiPages;
    /**
     * A blank view, one grid per emoji page, then another blank view.
     */
    private ArrayList pageViews;
    /**
     * Adapters in emoji page order, indexed by currentPage when a grid item is tapped.
     */
    private List emojiAdapters;
    private OnFaceSelectedListener corpusListener;
    private View faceChooser;
    /**
     * Index into emojiAdapters, normally the pager position minus one for the leading blank page.
     */
    int currentPage = 0;
    private LinearLayout dotsContainer;

    public FaceRelativelLayout2(Context context) {
        super(context);
        this.context = context;
    }

    public FaceRelativelLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FaceRelativelLayout2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Called from onFinishInflate. The views must be found before the pager is built, and the
     * pages must exist before the dots are counted.
     */
    private void initialize() {
        findViews();
        initPages();
        initDots();
        initPager();
    }

    private void findViews() {
        viewPager = (ViewPager) findViewById(R.id.vp_contains);
        replyEdit = (EditText) findViewById(R.id.shuoshuodetail_reply_edit);
        dotsContainer = (LinearLayout) findViewById(R.id.iv_image);
        replyEdit.setOnClickListener(this);
        emojiButton = (LinearLayout) findViewById(R.id.btn_emoji);// 设置表情按钮
        emojiButton.setOnClickListener(this);
        faceChooser = findViewById(R.id.ll_facechoose);

    }

    private void initPages() {
        pageViews = new ArrayList();

        // Leading blank page; together with the trailing one it gives a swipe target past each
        // end, which the page listener turns back.
        View nullView1 = new View(context);
        // 设置透明背景
        nullView1.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(nullView1);

        emojiAdapters = new ArrayList();
        for (int i = 0; i < emojiPages.size(); i++)
        {
            GridView view = new GridView(context);
            FaceAdapter adapter = new FaceAdapter(context, (List) emojiPages.get(i));
            view.setAdapter(adapter);
            emojiAdapters.add(adapter);
            view.setOnItemClickListener(this);
            // Seven columns per row, stretched to the width, with a transparent selector and no
            // pressed highlight colour.
            view.setNumColumns(7);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setHorizontalSpacing(1);
            view.setVerticalSpacing(1);
            view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            view.setCacheColorHint(0);
            view.setPadding(5, 0, 5, 0);
            view.setSelector(new ColorDrawable(Color.TRANSPARENT));
            view.setLayoutParams(new LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
            view.setGravity(Gravity.CENTER);
            pageViews.add(view);
        }

        View nullView2 = new View(context);
        // 设置透明背景
        nullView2.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(nullView2);

    }

    private void initDots() {
        dotViews = new ArrayList();

        for (int i = 0; i < pageViews.size(); i++)
        {
            ImageView dotView = new ImageView(context);
            dotView.setBackgroundResource(R.drawable.d1);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            layoutParams.width = 8;
            layoutParams.height = 8;
            dotsContainer.addView(dotView, layoutParams);
            // Hides the blank pages' dots; with 2 emoji pages there are 4 dots, and only dots 1
            // and 2 show.
            if (i == 0 || i == pageViews.size() - 1)
            {
                dotView.setVisibility(View.GONE);
            }
            if (i == 1)
            {
                dotView.setBackgroundResource(R.drawable.d2);
            }

            dotViews.add(dotView);
        }

    }

    private void initPager() {
        viewPager.setAdapter(new ViewPagerAdapter(pageViews));
        // Starts on position 1, the first grid, matching currentPage 0 and the d2 dot set in
        // initDots.
        viewPager.setCurrentItem(1);
        currentPage = 0;
        // setOnPageChangeListener replaces any page listener set earlier rather than adding one.
        viewPager.setOnPageChangeListener(new OnPageChangeListener()
        {

            @Override
            public void onPageSelected(int arg0) {
                // Position minus one picks the grid's adapter. At either end the pager is moved
                // one page inward, e.g. position 0 goes to 1 and dot 1 is highlighted.
                currentPage = arg0 - 1;
                if (arg0 == 0)
                {
                    viewPager.setCurrentItem(arg0 + 1);
                    selectDot(1);
                } else if (arg0 == pageViews.size() - 1)
                {
                    viewPager.setCurrentItem(arg0 - 1);
                    selectDot(arg0 - 1);
                } else
                {
                    selectDot(arg0);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }

    /**
     * 模拟点击输入框，表情界面显示时将其收起
     */
    public void toggleFacePanel() {
        // onClick acts on the edit box's ID, and only talk_edit closes the panel there, so the
        // result depends on which EditText replyEdit holds.
        onClick(replyEdit);
    }

    /**
     * 设置选择的圆点
     * 
     * @param index
     */
    public void selectDot(int index) {
        // Dot 0 is skipped because it belongs to the hidden blank page.
        for (int i = 1; i < dotViews.size(); i++)
        {
            if (index == i)
            {
                ((ImageView) dotViews.get(i)).setBackgroundResource(R.drawable.d2);
            } else
            {
                ((ImageView) dotViews.get(i)).setBackgroundResource(R.drawable.d1);
            }

        }
    }

    @Override
    public void onClick(View v) {

        // Only talk_edit and btn_emoji are handled; any other ID, including
        // shuoshuodetail_reply_edit, falls to default and does nothing.
        switch (v.getId())
        {
            case R.id.talk_edit:
                if (faceChooser.getVisibility() == VISIBLE)
                {
                    faceChooser.setVisibility(View.GONE);
                    emojiButton.setSelected(false);
                }
                break;
            case R.id.btn_emoji:
                if (faceChooser.getVisibility() == VISIBLE)
                {
                    faceChooser.setVisibility(View.GONE);
                    emojiButton.setSelected(false);
                } else
                {
                    emojiButton.setSelected(true);
                    faceChooser.setVisibility(View.VISIBLE);
                    // Opening the chooser hides the keyboard attached to replyEdit's window.
                    InputMethodManager imm = (InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(replyEdit.getWindowToken(), 0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The emoji pages must be loaded before initialize builds one grid per page.
        emojiPages = FaceParser.getInstance().emojiLists;
        initialize();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The adapter is looked up through currentPage, so position is an index into the page
        // currently shown.
        FaceAdapter adapter = (FaceAdapter) emojiAdapters.get(currentPage);
        ChatEmoji emoji = (ChatEmoji) adapter.getItem(position);
        if (emoji.getId() == R.drawable.face_del_icon)
        {
            // A caret at 0 deletes nothing; otherwise the character before it is removed, unless
            // it ends a bracketed code.
            int selection = replyEdit.getSelectionStart();
            String text = replyEdit.getText().toString();
            if (selection > 0)
            {
                // Equals "]" when the caret is right after a "]". The whole code from the
                // nearest "[" before it is then deleted, e.g. "hi[smile]" becomes "hi".
                String text2 = text.substring(selection - 1, selection);
                if ("]".equals(text2) && text.lastIndexOf("[", selection - 1) >= 0)
                {
                    int start = text.lastIndexOf("[", selection - 1);
                    int end = selection;
                    replyEdit.getText().delete(start, end);
                    return;
                }
                replyEdit.getText().delete(selection - 1, selection);
            }
        }
        // A non-empty emoji character first notifies the listener and is then appended as a span
        // at the end of the text.
        if (!TextUtils.isEmpty(emoji.getCharacter()))
        {
            if (corpusListener != null)
            {
                corpusListener.onFaceSelected(emoji);
            }
            SpannableString spannableString = FaceParser.getInstance()
                    .toSpannable(getContext(), emoji.getId(),
                            emoji.getCharacter());
            replyEdit.append(spannableString);
        }
    }

    public void setOnCorpusSelectedListener(OnFaceSelectedListener listener) {
        corpusListener = listener;
    }

    /**
     * Swaps the EditText used for inserting, deleting and hiding the keyboard; the click listener
     * set in findViews stays on the first one.
     */
    public void setWidge(EditText Edit) {
        replyEdit = Edit;
    }

}
