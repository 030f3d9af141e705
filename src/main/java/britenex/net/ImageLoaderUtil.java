/*
 * Makes one synchronous HTTP POST per call, sending the given JSON and returning the whole
 * response body as a UTF-8 string. Any connection, write or read failure is thrown to the caller,
 * and the connection is released in every case.
 */
package britenex.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * AppCall's transport: posts the call's JSON to the backend and returns the answer's text. The
 * backend's address is the system property britenex.backend.
 */
public class ImageLoaderUtil {

	public static final String BACKEND_PROPERTY = "britenex.backend";

	public static final String DEFAULT_BACKEND = "http://127.0.0.1:8090/";

	public String load(String postData) throws Exception {
		// The property is read on each call, so setting it redirects later calls.
		URL url = new URL(System.getProperty(BACKEND_PROPERTY, DEFAULT_BACKEND));
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		// Values are in milliseconds: 10 s to connect and 20 s for any single blocking read.
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(20000);
		connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
		try {
			OutputStream out = connection.getOutputStream();
			try {
				// The body is encoded as UTF-8 to match the charset declared in the header, and
				// the output is closed before the response is requested.
				out.write(postData.getBytes("UTF-8"));
			} finally {
				out.close();
			}
			// An HTTP error status makes this throw, so the caller gets an exception rather than
			// an error body.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0;) {
					body.write(buffer, 0, n);
				}
			} finally {
				in.close();
			}
			return body.toString("UTF-8");
		} finally {
			// Runs on success and on failure alike.
			connection.disconnect();
		}
	}
}
