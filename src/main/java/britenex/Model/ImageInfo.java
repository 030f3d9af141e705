/*
 * Pairs an image news id with its image URL, with no checks in either setter.
 */
package britenex.Model;

public class ImageInfo {
	private int ImageNewsID;
	private String ImageUrl;

	public int getImageNewsID() {
		return ImageNewsID;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public void setImageNewsID(int imageNewsID) {
		ImageNewsID = imageNewsID;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}
}
