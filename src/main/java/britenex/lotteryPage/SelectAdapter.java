package britenex.lotteryPage;

import java.util.Map;

/**
 * The Beijing single-match slip's rows in the plays other than 让球胜平负: each game's picked
 * names; 胆 as in ResultAdapter2.
 */
public class SelectAdapter extends ResultAdapter2 {

	public SelectAdapter(Bjdc_listNumber activity) {
		super(activity);
	}

	@Override
	String picks(Map match) {
		return String.valueOf(match.get("SelectShow"));
	}
}
