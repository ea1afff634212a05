/*
 * Exposes an HttpURLConnection subclass whose connect, stream, header, request-property,
 * disconnect and proxy methods are all carried out by a managed .NET peer through the Mono
 * runtime. The static initializer registers the native method table when the class is first
 * initialized, which comes before any native call can be made. The constructor then binds this
 * instance to its managed counterpart. Each public override forwards to a private native method,
 * and the reference list keeps Java objects reachable for as long as the peer holds them.
 */
package md5fd5b2a0610dbcf80842f89cda3d7fdb6;


public class IcyURLConnection
	extends java.net.HttpURLConnection
	implements
		mono.android.IGCUserPeer
{
	/**
	 * Newline-separated entries, each giving a native method name, its JNI signature and the
	 * handler the runtime uses to bind it; the trailing empty string adds no entry.
	 */
	static final String __md_methods;
	static {
		__md_methods = 
			"n_connect:()V:GetConnectHandler\n" +
			"n_getInputStream:()Ljava/io/InputStream;:GetGetInputStreamHandler\n" +
			"n_getOutputStream:()Ljava/io/OutputStream;:GetGetOutputStreamHandler\n" +
			"n_getHeaderField:(Ljava/lang/String;)Ljava/lang/String;:GetGetHeaderField_Ljava_lang_String_Handler\n" +
			"n_getHeaderField:(I)Ljava/lang/String;:GetGetHeaderField_IHandler\n" +
			"n_getHeaderFields:()Ljava/util/Map;:GetGetHeaderFieldsHandler\n" +
			"n_setRequestProperty:(Ljava/lang/String;Ljava/lang/String;)V:GetSetRequestProperty_Ljava_lang_String_Ljava_lang_String_Handler\n" +
			"n_addRequestProperty:(Ljava/lang/String;Ljava/lang/String;)V:GetAddRequestProperty_Ljava_lang_String_Ljava_lang_String_Handler\n" +
			"n_getRequestProperties:()Ljava/util/Map;:GetGetRequestPropertiesHandler\n" +
			"n_disconnect:()V:GetDisconnectHandler\n" +
			"n_usingProxy:()Z:GetUsingProxyHandler\n" +
			"";
		mono.android.Runtime.register ("Appmachine.Controls.AudioPlayback.IcyURLConnection, Appmachine, Version=1.2015.1214.1907, Culture=neutral, PublicKeyToken=null", IcyURLConnection.class, __md_methods);
	}


	public IcyURLConnection (java.net.URL p0)
		throws java.lang.Throwable
	{
		super (p0);
		// Activation runs only when the instance is exactly this class, so a subclass instance
		// skips it here; the URL is passed on together with the managed constructor signature it
		// matches.
		if (getClass () == IcyURLConnection.class)
			mono.android.TypeManager.Activate ("Appmachine.Controls.AudioPlayback.IcyURLConnection, Appmachine, Version=1.2015.1214.1907, Culture=neutral, PublicKeyToken=null", "Java.Net.URL, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=84e04ff9cfb79065", this, new java.lang.Object[] { p0 });
	}


	/**
	 * Each override from here on has no Java logic of its own: its result comes entirely from the
	 * matching registered native method.
	 */
	public void connect ()
	{
		n_connect ();
	}

	private native void n_connect ();


	public java.io.InputStream getInputStream ()
	{
		return n_getInputStream ();
	}

	private native java.io.InputStream n_getInputStream ();


	public java.io.OutputStream getOutputStream ()
	{
		return n_getOutputStream ();
	}

	private native java.io.OutputStream n_getOutputStream ();


	public java.lang.String getHeaderField (java.lang.String p0)
	{
		return n_getHeaderField (p0);
	}

	private native java.lang.String n_getHeaderField (java.lang.String p0);


	public java.lang.String getHeaderField (int p0)
	{
		return n_getHeaderField (p0);
	}

	private native java.lang.String n_getHeaderField (int p0);


	public java.util.Map getHeaderFields ()
	{
		return n_getHeaderFields ();
	}

	private native java.util.Map n_getHeaderFields ();


	public void setRequestProperty (java.lang.String p0, java.lang.String p1)
	{
		n_setRequestProperty (p0, p1);
	}

	private native void n_setRequestProperty (java.lang.String p0, java.lang.String p1);


	public void addRequestProperty (java.lang.String p0, java.lang.String p1)
	{
		n_addRequestProperty (p0, p1);
	}

	private native void n_addRequestProperty (java.lang.String p0, java.lang.String p1);


	public java.util.Map getRequestProperties ()
	{
		return n_getRequestProperties ();
	}

	private native java.util.Map n_getRequestProperties ();


	public void disconnect ()
	{
		n_disconnect ();
	}

	private native void n_disconnect ();


	public boolean usingProxy ()
	{
		return n_usingProxy ();
	}

	private native boolean n_usingProxy ();

	/**
	 * Created lazily on the first added reference; holding objects here keeps them strongly
	 * reachable from this peer until the list is cleared, and clearing before any add does
	 * nothing.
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
