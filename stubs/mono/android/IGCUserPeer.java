// Stand-in for the Mono for Android runtime: the interface through which its GC bridge keeps
// Java objects alive on behalf of a managed peer.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);
	void monodroidClearReferences ();
}
