/*
 * Exercises the icy classes end to end over loopback. start installs the factory once, writes a
 * random 20000-byte song to a temp folder and runs RadioServer on a free port. The tests then open
 * icy URLs against that server, or against a ServerSocket of their own. The tests rely on the base
 * and song fields that start sets. Because a second setURLStreamHandlerFactory call in the same
 * JVM throws, the factory is installed only here.
 */
import static org.junit.Assert.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import md5fd5b2a0610dbcf80842f89cda3d7fdb6.*;
import org.junit.*;

public class IcyTest
{
	/**
	 * serve never returns, so one thread of this pool stays busy for the whole run.
	 */
	static ExecutorService threads = Executors.newCachedThreadPool ();
	static byte[] song = new byte[20000];
	static String base;

	static ServerSocket loopback ()
		throws IOException
	{
		// Port 0 lets the system pick a free port, and binding to loopback keeps the server local.
		return new ServerSocket (0, 50, InetAddress.getLoopbackAddress ());
	}

	@BeforeClass
	public static void start ()
		throws Throwable
	{
		URL.setURLStreamHandlerFactory (new IcyUrlStreamHandlerFactory ());
		Path folder = Files.createTempDirectory ("radio");
		// With random bytes, the byte-for-byte comparison can pass only if the body arrives
		// untouched.
		new Random ().nextBytes (song);
		Files.write (folder.resolve ("song.mp3"), song);
		ServerSocket server = loopback ();
		base = "icy://127.0.0.1:" + server.getLocalPort () + "/";
		// Returning a value makes this lambda a Callable, which may throw the IOException of
		// serve.
		threads.submit (() -> {
			RadioServer.serve (server, folder);
			return null;
		});
	}

	@Test
	public void factoryAndHandlerServeOnlyIcy ()
		throws Exception
	{
		IcyURLConnection connection = (IcyURLConnection) new URL (base).openConnection ();
		// Nothing checks the effect of these two calls; they only need to return.
		connection.monodroidAddReference (song);
		connection.monodroidClearReferences ();
		// URL takes its default port from the icy handler's getDefaultPort.
		assertEquals (80, new URL ("icy://host/").getDefaultPort ());
		// http gets null from the factory and falls back to Java's handler, while nothing has no
		// handler at all, so constructing that URL throws.
		assertFalse (new URL ("http://host/").openConnection () instanceof IcyURLConnection);
		assertThrows (MalformedURLException.class, () -> new URL ("nothing://host/"));
	}

	@Test
	public void connectReadsHeadersAndHandsOnTheStream ()
		throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL (base + "song.mp3").openConnection ();
		// The server answers "ICY 200 OK", then icy-name and content-type. So index 0 is the
		// status line, 1 is the icy-name value, 2 is the type, and 3 is past the end, giving null.
		assertEquals ("ICY 200 OK", connection.getHeaderField (0));
		assertEquals ("song.mp3", connection.getHeaderField (1));
		// The name lookup ignores case, so "ICY-NAME" finds "icy-name".
		assertEquals ("song.mp3", connection.getHeaderField ("ICY-NAME"));
		assertNull (connection.getHeaderField (3));
		// The stub server sends audio/mpeg whether or not the JDK knows the .mp3 type.
		assertEquals ("audio/mpeg", connection.getContentType ());
		assertEquals (List.of ("song.mp3"), connection.getHeaderFields ().get ("icy-name"));
		assertFalse (connection.usingProxy ());
		InputStream stream = connection.getInputStream ();
		// connect after getInputStream must not reconnect, so the stream taken earlier still holds
		// the body.
		connection.connect ();
		assertArrayEquals (song, stream.readNBytes (song.length));
		connection.disconnect ();
		// disconnect closes the socket, so reading the stream obtained before it throws.
		assertThrows (IOException.class, () -> stream.read ());
		URLConnection missing = new URL (base + "missing.mp3").openConnection ();
		assertEquals ("ICY 404 Resource Not Found", missing.getHeaderField (0));
		// A 404 reply has no body and the server closes, so the first read gives -1.
		assertEquals (-1, missing.getInputStream ().read ());
	}

	/**
	 * The timeout stops the test if the echo thread or readNBytes waits for bytes that never come.
	 */
	@Test (timeout = 9000)
	public void connectSendsRequestHeadersAndOutput ()
		throws Exception
	{
		ServerSocket echo = loopback ();
		URLConnection connection = new URL ("icy://127.0.0.1:" + echo.getLocalPort () + "/live").openConnection ();
		// The second set drops Icy-MetaData and its "0", and "accept" joins the Accept list,
		// giving the map asserted below.
		connection.setRequestProperty ("Icy-MetaData", "0");
		connection.addRequestProperty ("Accept", "audio/mpeg");
		connection.addRequestProperty ("accept", "audio/aac");
		connection.setRequestProperty ("icy-metadata", "1");
		assertEquals (Map.of ("Accept", List.of ("audio/mpeg", "audio/aac"), "icy-metadata", List.of ("1")), connection.getRequestProperties ());
		threads.submit (() -> {
			Socket listener = echo.accept ();
			// The blank line ends the header loop in connect. After it, the thread echoes
			// everything it receives, request and "ping" alike.
			listener.getOutputStream ().write ("ICY 200 OK\r\n\r\n".getBytes ());
			return listener.getInputStream ().transferTo (listener.getOutputStream ());
		});
		// getOutputStream connects first, so the GET is already written before "ping" follows it.
		connection.getOutputStream ().write ("ping".getBytes ());
		// Accept comes before icy-metadata because the properties map sorts its keys.
		String request = "GET /live HTTP/1.0\r\nAccept: audio/mpeg\r\nAccept: audio/aac\r\nicy-metadata: 1\r\n\r\nping";
		assertEquals (request, new String (connection.getInputStream ().readNBytes (request.length ())));
	}

	@Test
	public void connectThrowsWhereNothingListens ()
		throws Exception
	{
		ServerSocket closed = loopback ();
		closed.close ();
		// After close, nothing listens on that port, so the connect made by connect() fails with
		// an IOException.
		assertThrows (IOException.class, () -> new URL ("icy://127.0.0.1:" + closed.getLocalPort () + "/").openConnection ().connect ());
	}
}
