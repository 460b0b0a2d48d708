/*
 * Exposes an Android view class to Java whose logic lives in the managed type
 * Vinile.Droid.ClearEntryRenderer. Loading the class registers it with the Mono runtime. Each
 * constructor builds the Java base entry renderer and then activates the managed peer. The two
 * reference methods let the runtime tie Java objects to this peer during garbage collection.
 */
package alnolio;

public class ClearEntryRenderer
	extends crc643f46942d9dd1fff9.EntryRenderer
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// An empty method list binds no Java method of this class to managed code, so every call
		// falls through to the base renderer.
		__md_methods = 
			"";
		mono.android.Runtime.register ("Vinile.Droid.ClearEntryRenderer, Yuss.Droid", ClearEntryRenderer.class, __md_methods);
	}


	public ClearEntryRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		// The exact-class check skips activation while a subclass is being built, so only the
		// most-derived wrapper activates its own managed peer.
		if (getClass () == ClearEntryRenderer.class)
			mono.android.TypeManager.Activate ("Vinile.Droid.ClearEntryRenderer, Yuss.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscor" +
					"lib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}


	public ClearEntryRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == ClearEntryRenderer.class)
			mono.android.TypeManager.Activate ("Vinile.Droid.ClearEntryRenderer, Yuss.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public ClearEntryRenderer (android.content.Context context)
	{
		super (context);
		if (getClass () == ClearEntryRenderer.class)
			mono.android.TypeManager.Activate ("Vinile.Droid.ClearEntryRenderer, Yuss.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}

	// Java-side references kept alive on behalf of the managed peer
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first add; until then it stays null, and a clear in that
		// state does nothing.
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
