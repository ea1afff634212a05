// Stand-in for the Mono for Android runtime's mono.android.IGCUserPeer, which its garbage collector calls.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (Object obj);

	void monodroidClearReferences ();
}
