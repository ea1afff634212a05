/*
 * Each icy lookup gets a fresh handler, and the null for other protocols makes URL use its
 * built-in handlers or throw MalformedURLException.
 */
package Appmachine.Controls.AudioPlayback;

import java.net.URLStreamHandler;

/** Managed peer of the factory wrapper: the icy protocol gets a new handler wrapper, any other Java's own. */
public class IcyUrlStreamHandlerFactory
{
	public URLStreamHandler createURLStreamHandler (String protocol)
		throws Throwable
	{
		return "icy".equals (protocol) ? new md5fd5b2a0610dbcf80842f89cda3d7fdb6.IcyURLStreamHandler () : null;
	}
}
