package britenex.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import britenex.Model.ChatEmoji;
import britenex.tc.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The emoji set: each code ("[微笑]") with its picture. It pages them for the emoji panels (each page
 * ends with the delete key) and turns the codes in a text into pictures.
 */
public class FaceParser {

	static final String[] CODES = { "[微笑]", "[大笑]", "[哭]", "[生气]", "[惊讶]", "[赞]", "[握手]", "[鲜花]" };
	static final int[] FACES = { R.drawable.face_smile, R.drawable.face_laugh, R.drawable.face_cry,
			R.drawable.face_angry, R.drawable.face_surprise, R.drawable.face_good, R.drawable.face_shake,
			R.drawable.face_flower };
	/** Emoji on one page of the panel, before its delete key: three rows of seven. */
	static final int PAGE_SIZE = 20;
	static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]+\\]");

	private static FaceParser instance;

	/** One List of ChatEmoji per page of the panel. */
	public List emojiLists = new ArrayList();

	private FaceParser() {
		List page = new ArrayList();
		for (int i = 0; i < CODES.length; i++) {
			page.add(new ChatEmoji(FACES[i], CODES[i]));
			if (page.size() == PAGE_SIZE || i == CODES.length - 1) {
				page.add(new ChatEmoji(R.drawable.face_del_icon, ""));
				emojiLists.add(page);
				page = new ArrayList();
			}
		}
	}

	public static synchronized FaceParser getInstance() {
		if (instance == null) {
			instance = new FaceParser();
		}
		return instance;
	}

	/** The text with each known code shown as its picture; unknown codes stay as text. */
	public SpannableString parse(Context context, String text) {
		SpannableString spannable = new SpannableString(text == null ? "" : text);
		Matcher matcher = CODE.matcher(spannable);
		while (matcher.find()) {
			for (int i = 0; i < CODES.length; i++) {
				if (CODES[i].equals(matcher.group())) {
					spannable.setSpan(span(context, FACES[i]), matcher.start(), matcher.end(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		return spannable;
	}

	/** The code, shown as the picture with the given id. */
	public SpannableString toSpannable(Context context, int id, String character) {
		SpannableString spannable = new SpannableString(character);
		spannable.setSpan(span(context, id), 0, character.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;
	}

	private ImageSpan span(Context context, int id) {
		Drawable drawable = context.getResources().getDrawable(id);
		int size = (int) (20 * context.getResources().getDisplayMetrics().density);
		drawable.setBounds(0, 0, size, size);
		return new ImageSpan(drawable);
	}
}
