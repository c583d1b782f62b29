/*
 * Stand-in for the app's server (the real one can't be had), for tests and the start command.
 * It listens on 127.0.0.1 at the port of the manifest's protocol_host (18080, or -Dstub.port) and
 * answers every endpoint that com.fenrenix.golf.api calls the way the app's transport expects:
 * POST bodies are zlib-deflated JSON (GET when a request has no params), replies are deflated JSON
 * {"code": 200|4xx|500, "msg": ...}; the two city loaders get plain text and images raw bytes.
 * Each reply is computed by Store from the request and an in-memory store seeded from seed.json.
 * The SMS gateway is a device and is not rebuilt: codes and invites "sent" land in an outbox
 * (lastSmsCode). /feedback keeps what the Umeng feedback stand-in sends (feedback).
 */
package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Requests go through handle. It sends /img/ and /act/ paths and the two city paths straight to
 * Store. For every other path it inflates the body into params for Store.call and deflates the
 * JSON answer, and a null answer gives an empty 404. Any throwable is caught and still answered
 * with HTTP 200, carrying a deflated code-500 object. start must run before the static accessors,
 * which read store and throw a NullPointerException before start or after stop.
 */
public class StubServer {

	private static final String RUNNING = "stub.server.running";
	private static HttpServer server;
	static Store store;

	/** Starts the server once; a second call while it runs does nothing. */
	public static synchronized void start() {
		if (server != null)
			return;
		int port = Integer.getInteger("stub.port", 18080);
		try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
			store = new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject(),
					"http://127.0.0.1:" + port);
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		} catch (Exception e) {
			throw new IllegalStateException("stub server: " + e, e);
		}
		server.createContext("/", StubServer::handle);
		server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		}));
		server.start();
		System.getProperties().put(RUNNING, server);
	}

	/**
	 * Stops the server and forgets the store, so the next start re-seeds. The server is kept JVM-wide
	 * too, so one that this class started under another class loader (each Robolectric sandbox has its
	 * own) is stopped as well and frees the port.
	 */
	public static synchronized void stop() {
		Object running = System.getProperties().remove(RUNNING);
		if (running instanceof HttpServer)
			((HttpServer) running).stop(0);
		server = null;
		store = null;
	}

	/** The last SMS "sent" to this mobile (a code, or an invite's text), or null. */
	public static String lastSmsCode(String mobile) {
		return store.sms.get(mobile);
	}

	/** The feedback texts received, oldest first. */
	public static java.util.List<String> feedback() {
		return store.feedback;
	}

	/** Sets the version that /api3/synver reports (the app's version lock). */
	public static void setVersion(String version) {
		store.version = version;
	}

	private static void handle(HttpExchange ex) {
		try {
			String path = ex.getRequestURI().getPath();
			byte[] body = ex.getRequestBody().readAllBytes();
			if (path.startsWith("/img/")) {
				byte[] img = store.image(path);
				reply(ex, img == null ? 404 : 200, img == null ? new byte[0] : img, "image/png");
			} else if (path.startsWith("/act/")) {
				reply(ex, 200, store.actPage(path).getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
			} else if (path.equals("/api/city_all") || path.equals("/api/citylist")) {
				// read by the app with its platform charset
				reply(ex, 200, store.cityText().getBytes(Charset.defaultCharset()), "text/plain");
			} else {
				JsonObject params = body.length == 0 ? new JsonObject()
						: JsonParser.parseString(new String(inflate(body), Charset.defaultCharset())).getAsJsonObject();
				JsonObject answer = store.call(path, params);
				if (answer == null) {
					reply(ex, 404, new byte[0], "text/plain");
					return;
				}
				reply(ex, 200, deflate(answer.toString().getBytes(Charset.defaultCharset())), null);
			}
		} catch (Throwable t) {
			t.printStackTrace();
			try {
				JsonObject err = new JsonObject();
				err.addProperty("code", 500);
				err.addProperty("msg", String.valueOf(t));
				reply(ex, 200, deflate(err.toString().getBytes(Charset.defaultCharset())), null);
			} catch (Exception ignored) {
			}
		} finally {
			ex.close();
		}
	}

	private static void reply(HttpExchange ex, int status, byte[] data, String type) throws java.io.IOException {
		if (type != null)
			ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
		if (data.length > 0)
			ex.getResponseBody().write(data);
	}

	static byte[] inflate(byte[] data) throws java.util.zip.DataFormatException {
		Inflater inflater = new Inflater();
		inflater.setInput(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		while (!inflater.finished()) {
			int n = inflater.inflate(buf);
			if (n == 0 && (inflater.needsInput() || inflater.needsDictionary()))
				break;
			out.write(buf, 0, n);
		}
		inflater.end();
		return out.toByteArray();
	}

	static byte[] deflate(byte[] data) {
		Deflater deflater = new Deflater();
		deflater.setInput(data);
		deflater.finish();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		while (!deflater.finished())
			out.write(buf, 0, deflater.deflate(buf));
		deflater.end();
		return out.toByteArray();
	}
}
