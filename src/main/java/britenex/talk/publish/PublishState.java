package britenex.talk.publish;

/**
 * What the community's post screens share while a post is being made.
 */
public class PublishState {

	/** Set while a post comes from the share sheet. */
	public static boolean isSharing = false;
}
