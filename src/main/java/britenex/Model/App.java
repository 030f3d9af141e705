package britenex.Model;

/**
 * The backend session: AppCall sends it with every call and takes a new one when the backend
 * answers that the session is gone; sign-in stores the one the backend gives.
 */
public class App {
	public static String APP_SESSION = "";
}
