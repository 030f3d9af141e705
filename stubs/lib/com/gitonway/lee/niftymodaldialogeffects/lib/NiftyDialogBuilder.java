/*
 * Stand-in for the NiftyDialogEffects library's NiftyDialogBuilder (not served by a registry): a
 * plain dialog that shows the given custom view; the effect duration is kept but no animation is
 * played. Only the members the app calls.
 */
package com.gitonway.lee.niftymodaldialogeffects.lib;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

public class NiftyDialogBuilder extends Dialog {

	public int duration;

	private NiftyDialogBuilder(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/** A new builder for the context. */
	public static NiftyDialogBuilder getInstance(Context context) {
		return new NiftyDialogBuilder(context);
	}

	/** Shows the view as the dialog's content. */
	public NiftyDialogBuilder setCustomView(View view, Context context) {
		setContentView(view);
		return this;
	}

	public NiftyDialogBuilder withDuration(int duration) {
		this.duration = duration;
		return this;
	}

	public NiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
		setCanceledOnTouchOutside(cancelable);
		return this;
	}
}
