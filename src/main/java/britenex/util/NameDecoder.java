package britenex.util;

import java.net.URLDecoder;

/**
 * Names and bet items come URL-encoded from the backend; decode gives them back as text.
 */
public class NameDecoder {

	public static String decode(String text) {
		try {
			return URLDecoder.decode(text, "UTF-8");
		} catch (Exception e) {
			return text;
		}
	}

	/** A phone number with its middle hidden: 138****5678. */
	public static String mask(String text) {
		if (text == null || text.length() < 7) {
			return text;
		}
		return text.substring(0, 3) + "****" + text.substring(text.length() - 4);
	}
}
