/*
 * Holds one competition name, its match count and a selected flag for a filter list.
 */
package britenex.Model;

/**
 * 描述：赛事选择实体类
 */
public class Match_filter{
	private String GameName;
	private int GameCount;
	/**
	 * Starts false, so a new entry is unselected until setSelector(true) is called. Its getter
	 * uses the boolean "is" prefix.
	 */
	private boolean Selector;
	public Match_filter(){}
	public String getGameName() {
		return GameName;
	}
	public void setGameName(String gameName) {
		GameName = gameName;
	}
	public int getGameCount() {
		return GameCount;
	}
	public void setGameCount(int gameCount) {
		GameCount = gameCount;
	}
	public boolean isSelector() {
		return Selector;
	}
	public void setSelector(boolean selector) {
		Selector = selector;
	}

}
