/*
 * Mutable record of one reward. It holds the giver and the receiver, each by name and by user id,
 * the amount as a double, a TalkId link and a time string. The getters carry the descriptions,
 * while the setters and the empty constructor only store values or leave defaults.
 */
package britenex.Model;

public class RewardDetails{

	
       private String Awardee;
       private int AwardeeUserId;
       private String Awarder;
       private int AwarderUserId;
       private int Id;
       private String InitTime;
       /**
        * Money is a double, so amounts may not be exact decimal values.
        */
       private double Money;
       private int TalkId;
       /**
        * 获取赏金获得者
        * @return
        */
	  public String getAwardee() {
		return Awardee;
	}
	/**
	 *  获取赏金获得者Id
	 * @return
	 */
	public int getAwardeeUserId() {
		return AwardeeUserId;
	}
	/**
	 *  获取赏金赏赐者
	 * @return
	 */
	public String getAwarder() {
		return Awarder;
	}
	/**
	 * 获取赏金赏赐者Id
	 * @return
	 */
	public int getAwarderUserId() {
		return AwarderUserId;
	}
	/**
	 * 获取赏金ID
	 * @return
	 */
	public int getId() {
		return Id;
	}
	/**
	 *  获取赏金赏赐时间
	 * @return
	 */
	public String getInitTime() {
		return InitTime;
	}
	/**
	 *  获取赏的金额
	 * @return
	 */
	public double getMoney() {
		return Money;
	}
	/**
	 *  获取赏金赏赐的帖子Id
	 * @return
	 */
	public int getTalkId() {
		return TalkId;
	}
	

	
	/**
	 * Setters do no validation, so a name and a user id set separately can disagree.
	 */
	public void setAwardee(String awardee) {
		Awardee = awardee;
	}
	public void setAwardeeUserId(int awardeeUserId) {
		AwardeeUserId = awardeeUserId;
	}
	public void setAwarder(String awarder) {
		Awarder = awarder;
	}
	public void setAwarderUserId(int awarderUserId) {
		AwarderUserId = awarderUserId;
	}
	public void setId(int id) {
		Id = id;
	}
	public void setInitTime(String initTime) {
		InitTime = initTime;
	}
	public void setMoney(double money) {
		Money = money;
	}
	public void setTalkId(int talkId) {
		TalkId = talkId;
	}
	/**
	 * Leaves every field at its default, with null strings and zero numbers, until the setters
	 * fill them.
	 */
	public RewardDetails(){
	}

}
