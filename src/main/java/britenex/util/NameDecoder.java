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
}
