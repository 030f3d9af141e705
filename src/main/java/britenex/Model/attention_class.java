package britenex.Model;

/**
 * A followed user or a follower, as the follow lists show them; select marks one chosen to
 * mention.
 */
public class attention_class {

	private int Id;
	private String Code;
	private String Name;
	private String FaceImageCode;
	private boolean select;

	public int getId() {
		return Id;
	}

	public String getCode() {
		return Code;
	}

	public String getName() {
		return Name;
	}

	public String getFaceImageCode() {
		return FaceImageCode;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
