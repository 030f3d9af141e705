/*
 * After each edit, parses the whole text with FaceParser and copies every ImageSpan it produces
 * onto the same range of the live Editable.
 */
package britenex.talk.publish;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ImageSpan;

import britenex.util.FaceParser;

/**
 * Shows an emoji code typed or pasted into the text ("[微笑]") as its picture, as the panel does.
 */
class EditTextWatcher implements TextWatcher {

	private final PublishedActivity activity;

	EditTextWatcher(PublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		CharSequence parsed = FaceParser.getInstance().parse(activity, s.toString());
		// The cast requires parse to return spanned text.
		for (ImageSpan span : ((android.text.Spanned) parsed).getSpans(0, parsed.length(), ImageSpan.class)) {
			int start = ((android.text.Spanned) parsed).getSpanStart(span);
			int end = ((android.text.Spanned) parsed).getSpanEnd(span);
			// Ranges that already hold an ImageSpan are skipped, so emojis placed by earlier edits
			// are not stacked a second time.
			if (s.getSpans(start, end, ImageSpan.class).length == 0) {
				s.setSpan(span, start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}
}
