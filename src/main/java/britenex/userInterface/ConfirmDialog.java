package britenex.userInterface;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * The app's confirm dialog: a question (or an order summary) with a confirm and a cancel button,
 * each handed on to the caller's ClickListenerInterface.
 */
public class ConfirmDialog
{
	/** What the caller does on confirm and on cancel. */
	public interface ClickListenerInterface
	{
		void doConfirm();

		void doCancel();
	}

	AlertDialog dialog;
	PopupWindow popup;

	/** Plain confirmation before a submit. */
	public void show(Context context, ClickListenerInterface listener)
	{
		open(context, "提示", "确定要提交吗？", "确定", "取消", listener);
	}

	/**
	 * Either a question with its two button texts (title, ok, cancel) or, for a bet, the lottery
	 * name, the amount text and the plays.
	 */
	public void show(String first, String second, String third, Context context,
			ClickListenerInterface listener)
	{
		if ("取消".equals(third))
		{
			open(context, "提示", first, second, third, listener);
		} else
		{
			showBetConfirm(first, second, third, context, listener);
		}
	}

	/** Bet summary: lottery, amount and plays, then confirm or cancel. */
	public void showBetConfirm(String lottery, String money, String plays, Context context,
			ClickListenerInterface listener)
	{
		open(context, lottery, "投注金额：" + money + "\n过关方式：" + plays, "确认投注", "取消", listener);
	}

	/** Order summary before paying, in the same form as a bet. */
	public void showOrderConfirm(String lottery, String money, String plays, Context context,
			ClickListenerInterface listener)
	{
		open(context, lottery, "订单金额：" + money + "\n玩法：" + plays, "确认支付", "取消", listener);
	}

	/** The same choice as a popup under the given view. */
	public void showAtView(Context context, View anchor, final ClickListenerInterface listener)
	{
		LinearLayout layout = new LinearLayout(context);
		layout.setBackgroundColor(Color.WHITE);
		Button ok = new Button(context);
		ok.setText("确定");
		Button cancel = new Button(context);
		cancel.setText("取消");
		layout.addView(ok);
		layout.addView(cancel);
		popup = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		ok.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				popup.dismiss();
				listener.doConfirm();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				popup.dismiss();
				listener.doCancel();
			}
		});
		popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
	}

	final void open(Context context, String title, String message, String okText,
			String cancelText, final ClickListenerInterface listener)
	{
		dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setCancelable(false)
				.setPositiveButton(okText, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface d, int which)
					{
						listener.doConfirm();
					}
				}).setNegativeButton(cancelText, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface d, int which)
					{
						listener.doCancel();
					}
				}).create();
		dialog.show();
	}
}
