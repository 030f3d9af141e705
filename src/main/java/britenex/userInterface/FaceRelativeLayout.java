/*
 * Builds an emoji chooser inside this layout once its XML children are inflated. It takes the
 * emoji pages from the FaceParser singleton and puts one seven-column grid per page into a
 * ViewPager between two blank pages, with a matching row of dots. Moving onto a blank page jumps
 * back to the nearest grid and sets currentPage to that grid's adapter index. Tapping an emoji
 * appends its spannable to the reply box and notifies the listener, while the delete icon removes
 * text before the caret. The emoji button toggles the panel and hides the soft keyboard, and taps
 * in the text box close it.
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

/**
 * 表情选择界面
 */
public class FaceRelativeLayout extends RelativeLayout implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    ViewPager viewPager;
    private EditText replyEdit;//回复输入框
    /**
     * One dot per entry in pageViews, including hidden dots for the two blank pages, so dot i
     * matches pager position i.
     */
    ArrayList dotViews;//保存圆点
    private ImageView emojiButton;
    private Context context;

    /**
     * Emoji pages from FaceParser; each entry is a list handed to one FaceAdapter.
     */
    private List emojiPages;//表情符号
    /**
     * Pager pages in order: a blank view, one grid per emoji page, then another blank view.
     */
    private ArrayList pageViews;
    /**
     * Adapters in emoji page order; currentPage selects the one whose grid was tapped.
     */
    private List emojiAdapters;//保存表情适配器
    private OnCorpusSelectedListener corpusListener;
    private View faceChooser;
    /**
     * Index into emojiAdapters, one less than the pager position because of the leading blank
     * page.
     */
    int currentPage = 0;//当前viewPager的位置
    private LinearLayout dotsContainer;//LinearLayout容器

    public FaceRelativeLayout(Context context) {
        super(context);
        this.context = context;
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * 绑定数据，
     * 
     * @MenthodName: initialize
     */
    private void initialize() {
        // Order matters: the views must be found before the pager is set up, and the pages must
        // exist before dots are counted from them.
        findViews();
        initPages();
        initDots();
        initPager();
    }

    /**
     * 设置点击监听
     * @MenthodName: findViews
     */
    private void findViews() {
        // These IDs must exist among the children inflated into this layout, since each result is
        // used straight away.
        viewPager = (ViewPager) findViewById(R.id.vp_contains);
        replyEdit = (EditText) findViewById(R.id.shuoshuodetail_reply_edit);
        dotsContainer = (LinearLayout) findViewById(R.id.iv_image);
        replyEdit.setOnClickListener(this);
        emojiButton = (ImageView) findViewById(R.id.shuoshuodetail_expression);// 设置表情按钮
        emojiButton.setOnClickListener(this);
        faceChooser = findViewById(R.id.ll_facechoose);

    }

    /**
     * 
     * @Menthod: initPages
     * @description: 初始化
     */
    private void initPages() {
        pageViews = new ArrayList();

        // The blank pages at both ends let the user swipe past the first or last grid before
        // onPageSelected snaps back.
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
            // Seven columns per row. The stretch mode spreads them across the width, and the
            // transparent selector hides the pressed highlight.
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

    /**
     * 给点设置个数，并且设置适配
     * @MenthodName: initDots
     */
    private void initDots() {
        dotViews = new ArrayList();

        for (int i = 0; i < pageViews.size(); i++)
        {
            ImageView dotView = new ImageView(context);
            // Every dot starts as d1; only the second dot, which marks the first grid, is switched
            // to d2.
            dotView.setBackgroundResource(R.drawable.d1);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            layoutParams.width = 8;
            layoutParams.height = 8;
            dotsContainer.addView(dotView, layoutParams);
            //设置最前面和最后面不显示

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

    /**
     * 绑定适配器，设置当前位置，并且监听滑动
     * @MenthodName: initPager
     */
    private void initPager() {
        viewPager.setAdapter(new ViewPagerAdapter(pageViews));
        // Opens on the first grid rather than the leading blank page, which is why currentPage
        // starts at 0.
        viewPager.setCurrentItem(1);
        currentPage = 0;
        viewPager.addOnPageChangeListener(new OnPageChangeListener()
        {

            @Override
            public void onPageSelected(int arg0) {
                // Example with 3 emoji pages at positions 0 to 4: position 2 gives currentPage 1
                // and highlights dot 2. Position 0 jumps to 1 with currentPage 0, and position 4
                // jumps to 3 with currentPage 2.
                currentPage = arg0 - 1;
                if (arg0 == 0)
                {
                    currentPage = 0;
                    viewPager.setCurrentItem(arg0 + 1);
                    selectDot(1);
                } else if (arg0 == pageViews.size() - 1)
                {
                    currentPage = arg0 - 2;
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
     * 当前点位置
     * @param index 第几个点
     * @MenthodName: selectDot
     */
    public void selectDot(int index) {
        // Starts at 1 because dot 0 belongs to the hidden leading blank page.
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

    /**
     * 输入框的点击事件
     */
    @Override
    public void onClick(View v) {

        // Taps in either text box close the panel; the emoji button toggles it.
        switch (v.getId())
        {
            case R.id.talk_edit:
                if (faceChooser.getVisibility() == VISIBLE)
                {
                    faceChooser.setVisibility(View.GONE);
                    emojiButton.setSelected(false);
                }
                break;
            case R.id.shuoshuodetail_reply_edit:
                if (faceChooser.getVisibility() == VISIBLE)
                {
                    faceChooser.setVisibility(View.GONE);
                    emojiButton.setSelected(false);
                }
                break;
            case R.id.shuoshuodetail_expression:
                if (faceChooser.getVisibility() == VISIBLE)
                {
                    faceChooser.setVisibility(View.GONE);
                    emojiButton.setSelected(false);
                } else
                {
                    emojiButton.setSelected(true);
                    faceChooser.setVisibility(View.VISIBLE);
                    // Opening the panel hides the soft keyboard so it does not cover the grid.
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
    /**
     * XML绘制完成
     */
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The emoji pages must be set before initialize builds the grids from them.
        emojiPages = FaceParser.getInstance().emojiLists;
        initialize();
    }

    /**
     * 当点击某个表情符号时候，添加到replyEdit中
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The adapter is found through currentPage rather than the parent argument, so position is
        // read against the page most recently selected.
        FaceAdapter adapter = (FaceAdapter) emojiAdapters.get(currentPage);
        ChatEmoji emoji = (ChatEmoji) adapter.getItem(position);
        if (emoji.getId() == R.drawable.face_del_icon)
        {
            // With the caret at 0 nothing is deleted; otherwise one character goes, unless the
            // bracketed code case below applies.
            int selection = replyEdit.getSelectionStart();
            String text = replyEdit.getText().toString();
            if (selection > 0)
            {
                // Equals "]" when the caret sits right after a "]". For "hi[smile]" with the
                // caret at 9, everything from the nearest "[" before it is removed, leaving "hi".
                String text2 = text.substring(selection - 1, selection);
                if ("]".equals(text2) && text.lastIndexOf("[", selection - 1) >= 0)
                {
                    int start = text.lastIndexOf("[", selection - 1);
                    int end = selection;
                    replyEdit.getText().delete(start, end);
                    return;
                }
                // Removes just the character before the caret when it is not a "]" or no "[" comes
                // before it.
                replyEdit.getText().delete(selection - 1, selection);
            }
        }
        // Only emojis with a non-empty character are inserted; the listener hears of the emoji
        // before the text changes.
        if (!TextUtils.isEmpty(emoji.getCharacter()))
        {
            if (corpusListener != null)
            {
                corpusListener.onCorpusSelected(emoji);
            }
            SpannableString spannableString = FaceParser.getInstance()
                    .toSpannable(getContext(), emoji.getId(),
                            emoji.getCharacter());
            // The span is added at the end of the text, not at the caret.
            replyEdit.append(spannableString);
        }
    }

    public void setOnCorpusSelectedListener(OnCorpusSelectedListener listener) {
        corpusListener = listener;
    }
}
