package britenex.myClass;

import britenex.helper.LotteryIconHelper;

/**
 * The display name of a lottery id: the draw-notice screens' name for LotteryIconHelper.getLotName.
 */
public class LotteryNameProvider {

	public String getLotteryName(int lotteryId) {
		return LotteryIconHelper.getLotName(lotteryId);
	}
}
