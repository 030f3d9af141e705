/*
 * Holds six integer counters for a user's center page, each with a plain getter and setter; all of
 * them default to 0.
 */
package britenex.Model;

/**
 * 微博个人中心信息
 * 
 */
public class Talkcenterinfo {

	private int FansCount;
	/**
	 * IsAt is an int, not a boolean, so callers compare it as a number.
	 */
	private int IsAt;
	/**
	 * ReplyCOunt keeps the capital O in its field and accessor names.
	 */
	private int ReplyCOunt;
	private int StarCount;
	private int UnReadCount;
	private int WriteCount;
	public int getFansCount() {
		return FansCount;
	}
	public int getIsAt() {
		return IsAt;
	}
	public int getReplyCOunt() {
		return ReplyCOunt;
	}
	public int getStarCount() {
		return StarCount;
	}
	public int getUnReadCount() {
		return UnReadCount;
	}
	public int getWriteCount() {
		return WriteCount;
	}
	public void setFansCount(int fansCount) {
		FansCount = fansCount;
	}
	public void setIsAt(int isAt) {
		IsAt = isAt;
	}
	public void setReplyCOunt(int replyCOunt) {
		ReplyCOunt = replyCOunt;
	}
	public void setStarCount(int starCount) {
		StarCount = starCount;
	}
	public void setUnReadCount(int unReadCount) {
		UnReadCount = unReadCount;
	}
	public void setWriteCount(int writeCount) {
		WriteCount = writeCount;
	}
	
}
