package britenex.api;

import britenex.Model.AppCall;

/**
 * Community calls to the backend that the post screen makes.
 */
public class ApiClient {

	/**
	 * Stores a post on board lotId for the user; atUserIds are the mentioned users' ids ("12,34,"),
	 * pictures the Base64 pictures joined by ",". Result is the new post's id.
	 */
	public static AppCall publishTalk(int lotId, String content, String userId, String atUserIds, String pictures) {
		return AppCall.PostCenter("Talk.Publish", lotId, content, userId, atUserIds, pictures);
	}
}
