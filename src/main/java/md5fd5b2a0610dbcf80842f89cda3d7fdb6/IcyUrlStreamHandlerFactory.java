/*
 * Implements URLStreamHandlerFactory by handing each protocol name to a managed peer and returning
 * its result unchanged. Registration in the static initializer comes before any native call, and
 * the constructor binds the instance to its counterpart.
 */
package md5fd5b2a0610dbcf80842f89cda3d7fdb6;


public class IcyUrlStreamHandlerFactory
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		java.net.URLStreamHandlerFactory
{
	static final String __md_methods;
	static {
		// Unlike the superclass overrides in the other peers, this entry carries a fourth field
		// naming an invoker type, because the method comes from an interface.
		__md_methods = 
			"n_createURLStreamHandler:(Ljava/lang/String;)Ljava/net/URLStreamHandler;:GetCreateURLStreamHandler_Ljava_lang_String_Handler:Java.Net.IURLStreamHandlerFactoryInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		mono.android.Runtime.register ("Appmachine.Controls.AudioPlayback.IcyUrlStreamHandlerFactory, Appmachine, Version=1.2015.1214.1907, Culture=neutral, PublicKeyToken=null", IcyUrlStreamHandlerFactory.class, __md_methods);
	}


	public IcyUrlStreamHandlerFactory ()
		throws java.lang.Throwable
	{
		super ();
		if (getClass () == IcyUrlStreamHandlerFactory.class)
			mono.android.TypeManager.Activate ("Appmachine.Controls.AudioPlayback.IcyUrlStreamHandlerFactory, Appmachine, Version=1.2015.1214.1907, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public java.net.URLStreamHandler createURLStreamHandler (java.lang.String p0)
	{
		return n_createURLStreamHandler (p0);
	}

	private native java.net.URLStreamHandler n_createURLStreamHandler (java.lang.String p0);

	/**
	 * The same lazily created keep-alive list as the other peers: added objects stay reachable
	 * until the list is cleared.
	 */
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
