package britenex.talk.publish;

import java.util.ArrayList;
import java.util.List;

/**
 * What the community's post screens share while a post is being made.
 */
public class PublishState {

	/** Set while a post comes from the share sheet. */
	public static boolean isSharing = false;

	/** Most pictures one post takes. */
	public static final int MAX = 3;

	/** The chosen pictures' files, in the order they were added. */
	public static List paths = new ArrayList();

	/** Thumbnails of the first selectedIndex paths, made as the post screen shows them. */
	public static List bitmaps = new ArrayList();

	/** How many of the paths have their thumbnail in bitmaps. */
	public static int selectedIndex = 0;

	/** Forgets the pictures after a post is sent. */
	public static void reset() {
		paths.clear();
		bitmaps.clear();
		selectedIndex = 0;
		isSharing = false;
	}
}
