package britenex.userInterface;

import android.view.View;

/**
 * ViewFlow 的页码指示器：ViewFlow 翻页时通知它
 */
public interface FlowIndicator {

	/**
	 * 绑定要指示的 ViewFlow
	 */
	void setViewFlow(ViewFlow view);

	/**
	 * 横向位置变化，h 为当前页序号（对 getViewsCount 取余）乘以 ViewFlow 宽度
	 */
	void onScrolled(int h, int v, int oldh, int oldv);

	/**
	 * 切换到 position 页，view 为该页显示的视图
	 */
	void onSwitched(View view, int position);
}
