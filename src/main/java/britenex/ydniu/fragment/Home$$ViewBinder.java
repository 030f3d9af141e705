/*
 * Connects the Home fragment to views found in a source view. bind looks up each required id and
 * casts it into the matching field of the target. For clickable ids it also attaches a listener
 * that forwards the click to target.onClick, where a switch on the view id picks the action. Some
 * ids are both stored and clickable; others are only clickable and are never stored. unbind clears
 * exactly the stored fields, so bind must run before Home code reads them, and they are null again
 * after unbind.
 */
package britenex.ydniu.fragment;

import android.view.View;

import britenex.ydniu.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Every assignment goes through the target's package-visible fields, so the type parameter lets
 * this binder serve Home or any subclass of it without touching constructors or setters.
 */
public class Home$$ViewBinder<T extends Home> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from the lookup to the
    // cast or to the listener setup.
    View view;
    // The description string only builds the error message when the id is missing from the source;
    // it plays no part in the lookup itself.
    view = finder.findRequiredView(source, R.id.viewFlow, "field 'viewFlow'");
    // castView checks the found view against the field's declared type, so changing a field's type
    // in Home without changing the layout makes bind fail here rather than at a later use.
    target.viewFlow = finder.castView(view, R.id.viewFlow, "field 'viewFlow'");
    view = finder.findRequiredView(source, R.id.viewFlow_indicator, "field 'viewFlowIndicator'");
    target.viewFlowIndicator = finder.castView(view, R.id.viewFlow_indicator, "field 'viewFlowIndicator'");
    view = finder.findRequiredView(source, R.id.text_lottery_footBall, "field 'textLotteryFootBall'");
    target.textLotteryFootBall = finder.castView(view, R.id.text_lottery_footBall, "field 'textLotteryFootBall'");
    view = finder.findRequiredView(source, R.id.text_lottery_basketBall, "field 'textLotteryBasketBall'");
    target.textLotteryBasketBall = finder.castView(view, R.id.text_lottery_basketBall, "field 'textLotteryBasketBall'");
    view = finder.findRequiredView(source, R.id.text_lottery_ssq, "field 'textLotterySsq'");
    target.textLotterySsq = finder.castView(view, R.id.text_lottery_ssq, "field 'textLotterySsq'");
    view = finder.findRequiredView(source, R.id.lottery_gridView, "field 'lotteryGridView'");
    target.lotteryGridView = finder.castView(view, R.id.lottery_gridView, "field 'lotteryGridView'");
    view = finder.findRequiredView(source, R.id.ll_lottery_layout, "field 'llLotteryLayout'");
    target.llLotteryLayout = finder.castView(view, R.id.ll_lottery_layout, "field 'llLotteryLayout'");
    view = finder.findRequiredView(source, R.id.text_lottery_dlt, "field 'textLotteryDlt'");
    target.textLotteryDlt = finder.castView(view, R.id.text_lottery_dlt, "field 'textLotteryDlt'");
    view = finder.findRequiredView(source, R.id.text_lottery_fc3d, "field 'textLotteryFc3d'");
    target.textLotteryFc3d = finder.castView(view, R.id.text_lottery_fc3d, "field 'textLotteryFc3d'");
    view = finder.findRequiredView(source, R.id.lottery_14c_state, "field 'lottery14cState'");
    target.lottery14cState = finder.castView(view, R.id.lottery_14c_state, "field 'lottery14cState'");
    view = finder.findRequiredView(source, R.id.lottery_9c_state, "field 'lottery9cState'");
    target.lottery9cState = finder.castView(view, R.id.lottery_9c_state, "field 'lottery9cState'");
    view = finder.findRequiredView(source, R.id.lottery_pl3_state, "field 'lotteryPl3State'");
    target.lotteryPl3State = finder.castView(view, R.id.lottery_pl3_state, "field 'lotteryPl3State'");
    view = finder.findRequiredView(source, R.id.lottery_klc_state, "field 'lotteryKLCState'");
    target.lotteryKLCState = finder.castView(view, R.id.lottery_klc_state, "field 'lotteryKLCState'");
    // These two layouts are stored and also clickable, because Home.onClick toggles their selected
    // state and so needs the fields as well as the click.
    view = finder.findRequiredView(source, R.id.ll_lottery_11x5, "field 'layout_11x5' and method 'onClick'");
    target.layout_11x5 = finder.castView(view, R.id.ll_lottery_11x5, "field 'layout_11x5'");
    // The listener goes on the local view just found, which is the same object now held in
    // target.layout_11x5.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Each listener passes the clicked view itself, so Home.onClick tells the entries apart
          // only by view.getId().
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_lottery_k3, "field 'layout_k3' and method 'onClick'");
    target.layout_k3 = finder.castView(view, R.id.ll_lottery_k3, "field 'layout_k3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bj, "field 'tv_bj'");
    target.tv_bj = finder.castView(view, R.id.tv_bj, "field 'tv_bj'");
    view = finder.findRequiredView(source, R.id.verticalTextView, "field 'verticalTextView'");
    target.verticalTextView = finder.castView(view, R.id.verticalTextView, "field 'verticalTextView'");
    view = finder.findRequiredView(source, R.id.heMaiGridView, "field 'heMaiGridView'");
    target.heMaiGridView = finder.castView(view, R.id.heMaiGridView, "field 'heMaiGridView'");
    view = finder.findRequiredView(source, R.id.tv_footBall_num, "field 'tv_footBall_num'");
    target.tv_footBall_num = finder.castView(view, R.id.tv_footBall_num, "field 'tv_footBall_num'");
    view = finder.findRequiredView(source, R.id.tv_basketBall_num, "field 'tv_basketBall_num'");
    target.tv_basketBall_num = finder.castView(view, R.id.tv_basketBall_num, "field 'tv_basketBall_num'");
    view = finder.findRequiredView(source, R.id.tv_Bd_num, "field 'tv_Bd_num'");
    target.tv_Bd_num = finder.castView(view, R.id.tv_Bd_num, "field 'tv_Bd_num'");
    view = finder.findRequiredView(source, R.id.tv_ssq_time, "field 'tv_ssq_time'");
    target.tv_ssq_time = finder.castView(view, R.id.tv_ssq_time, "field 'tv_ssq_time'");
    view = finder.findRequiredView(source, R.id.tv_dlt_time, "field 'tv_dlt_time'");
    target.tv_dlt_time = finder.castView(view, R.id.tv_dlt_time, "field 'tv_dlt_time'");
    view = finder.findRequiredView(source, R.id.tv_fc3d_time, "field 'tv_fc3d_time'");
    target.tv_fc3d_time = finder.castView(view, R.id.tv_fc3d_time, "field 'tv_fc3d_time'");
    view = finder.findRequiredView(source, R.id.layoutHomeNotice, "field 'homeNotice'");
    // homeNotice is declared as a plain View, so the found view is assigned without a cast.
    target.homeNotice = view;
    // From here on the ids are click-only. The found view is kept in no field, so Home reaches
    // these views only through the onClick argument, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.home_talk, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.home_recommend, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.home_chart, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_lottery_footBall, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_lottery_basketball, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.lottery_live_score, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_lottery_ssq, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_lottery_dlt, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_lottery_fc3d, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_lottery_klc, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_lottery_bd, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_lottery_14c, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_lottery_9c, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_lottery_pl3, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    // The share-copy entry and home_talk both end in the same onClick method, where Home maps them
    // to different activities.
    view = finder.findRequiredView(source, R.id.ll_lottery_share_copy, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.lottery_book, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.lottery_recommend_ball, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    // Last binding. lottery_activity and home_recommend fall into the same case in Home.onClick
    // and open the same screen.
    view = finder.findRequiredView(source, R.id.lottery_activity, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the fields that bind assigned are nulled. The click listeners stay attached to their
   * views, and through them the views keep a reference to the target until the views themselves
   * are released.
   */
  @Override
  public void unbind(T target) {
    target.viewFlow = null;
    target.viewFlowIndicator = null;
    target.textLotteryFootBall = null;
    target.textLotteryBasketBall = null;
    target.textLotterySsq = null;
    target.lotteryGridView = null;
    target.llLotteryLayout = null;
    target.textLotteryDlt = null;
    target.textLotteryFc3d = null;
    target.lottery14cState = null;
    target.lottery9cState = null;
    target.lotteryPl3State = null;
    target.lotteryKLCState = null;
    // The two clickable layouts are cleared here because they were stored as fields; the
    // click-only views never were.
    target.layout_11x5 = null;
    target.layout_k3 = null;
    target.tv_bj = null;
    target.verticalTextView = null;
    target.heMaiGridView = null;
    target.tv_footBall_num = null;
    target.tv_basketBall_num = null;
    target.tv_Bd_num = null;
    target.tv_ssq_time = null;
    target.tv_dlt_time = null;
    target.tv_fc3d_time = null;
    target.homeNotice = null;
  }
}
