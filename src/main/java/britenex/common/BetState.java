package britenex.common;

/**
 * The Beijing single-match list's count of picked games, shared by its adapters.
 */
public class BetState {

	public static int selectedCount = 0;
}
