/*
 * Sends a bare HTTP/1.0 GET over a plain Socket and parses the reply headers itself, so a status
 * line such as "ICY 200 OK" is kept whole rather than read as HTTP. Request properties collect in
 * a case-insensitive map until connect, which opens the socket once, writes the GET with every
 * property, and reads header lines up to the blank line into the parallel keys and values lists.
 * Every getter calls connect first, so whichever comes first starts the exchange and later ones
 * reuse its socket and parsed headers. The input stream handed out starts at the first body byte.
 */
package Appmachine.Controls.AudioPlayback;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;

/** Managed peer of the connection wrapper. */
public class IcyURLConnection
{
	final URL url;
	/**
	 * Keys compare case-insensitively and iterate sorted, so headers go out alphabetically, and
	 * "accept" added after "Accept" joins the Accept list under the first spelling.
	 */
	final Map<String, List<String>> requestProperties = new TreeMap<> (String.CASE_INSENSITIVE_ORDER);
	// Index 0 holds the status line, with a null key.
	final List<String> keys = new ArrayList<> (), values = new ArrayList<> ();
	Socket socket;
	DataInputStream input;

	public IcyURLConnection (URL url)
	{
		this.url = url;
	}

	public void connect ()
		throws IOException
	{
		if (socket != null)
			return;
		socket = new Socket (url.getHost (), url.getPort () == -1 ? url.getDefaultPort () : url.getPort ());
		// getFile keeps any query string, and an empty path becomes "/".
		StringBuilder request = new StringBuilder ("GET " + (url.getFile ().isEmpty () ? "/" : url.getFile ()) + " HTTP/1.0\r\n");
		// Each value of a key gets its own line, so two Accept values give two Accept lines.
		requestProperties.forEach ((key, list) -> list.forEach (value -> request.append (key + ": " + value + "\r\n")));
		socket.getOutputStream ().write ((request + "\r\n").getBytes (StandardCharsets.ISO_8859_1));
		// Its readLine takes the headers a byte at a time, so that no byte of the stream is taken.
		input = new DataInputStream (socket.getInputStream ());
		for (String line = input.readLine (); line != null && !line.isEmpty (); line = input.readLine ()) {
			int colon = line.indexOf (':');
			// The key is added before the value, so keys.size() is 1 only for the first line. For
			// example, "ICY 200 OK" becomes (null, "ICY 200 OK") and "icy-name: song.mp3" becomes
			// ("icy-name", "song.mp3").
			keys.add (keys.isEmpty () ? null : line.substring (0, colon).trim ());
			values.add (keys.size () == 1 ? line : line.substring (colon + 1).trim ());
		}
	}

	public InputStream getInputStream ()
		throws IOException
	{
		connect ();
		return input;
	}

	public OutputStream getOutputStream ()
		throws IOException
	{
		connect ();
		return socket.getOutputStream ();
	}

	public String getHeaderField (String name)
		throws IOException
	{
		connect ();
		// The scan runs backwards and stops above index 0, so the null status key is never
		// compared and the last of repeated headers wins.
		for (int i = keys.size () - 1; i > 0; i--)
			if (keys.get (i).equalsIgnoreCase (name))
				return values.get (i);
		return null;
	}

	public String getHeaderField (int n)
		throws IOException
	{
		connect ();
		return n < values.size () ? values.get (n) : null;
	}

	public Map<String, List<String>> getHeaderFields ()
		throws IOException
	{
		connect ();
		// A fresh map is built on each call, ordered by first appearance, with repeated keys
		// gathered into one list. Lookups in it are case-sensitive, using the names as the server
		// sent them.
		Map<String, List<String>> fields = new LinkedHashMap<> ();
		for (int i = 0; i < keys.size (); i++)
			fields.computeIfAbsent (keys.get (i), key -> new ArrayList<> ()).add (values.get (i));
		return fields;
	}

	public void setRequestProperty (String key, String value)
	{
		// The entry is removed first so the new spelling replaces the old one, as well as its
		// values.
		requestProperties.remove (key);
		addRequestProperty (key, value);
	}

	public void addRequestProperty (String key, String value)
	{
		requestProperties.computeIfAbsent (key, k -> new ArrayList<> ()).add (value);
	}

	public Map<String, List<String>> getRequestProperties ()
	{
		return requestProperties;
	}

	public void disconnect ()
		throws IOException
	{
		// The socket is not cleared, so a later connect returns early and does not reopen it.
		if (socket != null)
			socket.close ();
	}

	public boolean usingProxy ()
	{
		return false;
	}
}
