package britenex.lotteryPage;

/**
 * 排列三 (lottery 63) straight play: the 3D picker for this lottery.
 */
public class pl3_main extends fc3d_main {

	@Override
	int lotteryId() {
		return 63;
	}

	@Override
	String lotteryName() {
		return "排列三";
	}
}
