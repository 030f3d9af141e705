package britenex.Model;

/**
 * One entry of the emoji panel: its picture's drawable id and the code ("[微笑]") that stands for it
 * in a text. The delete key has the delete icon's id and no code.
 */
public class ChatEmoji {

	private int id;
	private String character;

	public ChatEmoji(int id, String character) {
		this.id = id;
		this.character = character;
	}

	public int getId() {
		return id;
	}

	public String getCharacter() {
		return character;
	}
}
