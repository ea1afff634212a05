/*
 * Gives icy URLs port 80 when they name none, and opens each one through a new connection wrapper.
 */
package Appmachine.Controls.AudioPlayback;

import java.net.URL;
import java.net.URLConnection;

/** Managed peer of the handler wrapper. */
public class IcyURLStreamHandler
{
	public int getDefaultPort ()
	{
		return 80;
	}

	public URLConnection openConnection (URL url)
		throws Throwable
	{
		return new md5fd5b2a0610dbcf80842f89cda3d7fdb6.IcyURLConnection (url);
	}
}
