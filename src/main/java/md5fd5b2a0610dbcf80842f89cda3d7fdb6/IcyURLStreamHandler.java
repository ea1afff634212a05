/*
 * Provides a URLStreamHandler whose default port and connection opening are supplied by a managed
 * peer through the Mono runtime. The peer is registered in the static initializer and bound to
 * this instance in the constructor.
 */
package md5fd5b2a0610dbcf80842f89cda3d7fdb6;


public class IcyURLStreamHandler
	extends java.net.URLStreamHandler
	implements
		mono.android.IGCUserPeer
{
	static final String __md_methods;
	static {
		__md_methods = 
			"n_getDefaultPort:()I:GetGetDefaultPortHandler\n" +
			"n_openConnection:(Ljava/net/URL;)Ljava/net/URLConnection;:GetOpenConnection_Ljava_net_URL_Handler\n" +
			"";
		mono.android.Runtime.register ("Appmachine.Controls.AudioPlayback.IcyURLStreamHandler, Appmachine, Version=1.2015.1214.1907, Culture=neutral, PublicKeyToken=null", IcyURLStreamHandler.class, __md_methods);
	}


	public IcyURLStreamHandler ()
		throws java.lang.Throwable
	{
		super ();
		// The no-argument constructor is activated with an empty signature and an empty argument
		// array, and only when the instance is exactly this class.
		if (getClass () == IcyURLStreamHandler.class)
			mono.android.TypeManager.Activate ("Appmachine.Controls.AudioPlayback.IcyURLStreamHandler, Appmachine, Version=1.2015.1214.1907, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public int getDefaultPort ()
	{
		return n_getDefaultPort ();
	}

	private native int n_getDefaultPort ();


	/**
	 * Returns whatever URLConnection the native side creates for the URL, with no check made on
	 * the Java side.
	 */
	public java.net.URLConnection openConnection (java.net.URL p0)
	{
		return n_openConnection (p0);
	}

	private native java.net.URLConnection n_openConnection (java.net.URL p0);

	java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
