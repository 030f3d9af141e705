package britenex.net;

import britenex.Model.AppCall;

/**
 * Community calls to the backend that the personal centre makes.
 */
public class ApiClient2 {

	/** Keeps the Base64 picture as the user's avatar; Result is the avatar's id. */
	public static AppCall uploadFaceImage(String image, String userId) {
		return AppCall.PostCenter("Talk.UploadFace", image, userId);
	}
}
