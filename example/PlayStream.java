// The app's part: installs the factory, opens the icy:// URL given and reads the stream.
import java.io.*;
import java.net.*;

public class PlayStream
{
	public static void main (String[] args)
		throws Throwable
	{
		// URL accepts a stream handler factory only once per JVM and throws on a second call, so
		// this must run before any icy URL is built.
		URL.setURLStreamHandlerFactory (new md5fd5b2a0610dbcf80842f89cda3d7fdb6.IcyUrlStreamHandlerFactory ());
		URLConnection connection = new URL (args[0]).openConnection ();
		// This is set before getInputStream connects, because request properties go out with the
		// request.
		connection.setRequestProperty ("Icy-MetaData", "1");
		// transferTo reads to the end of the stream, so this blocks until the server closes and
		// count totals every byte the stream gave.
		long count = connection.getInputStream ().transferTo (OutputStream.nullOutputStream ());
		// A null key, the status line, prints with no prefix.
		connection.getHeaderFields ().forEach ((key, values) -> System.out.println ((key == null ? "" : key + ": ") + String.join (", ", values)));
		System.out.println (count + " bytes read");
	}
}
