// Stand-in for the Mono for Android runtime: registration of a wrapper's managed type. The C half
// (runtime.c) binds the n_ methods of each method table to forwarders that hand every call back
// here; what is recorded below stands in for the managed side.
package mono.android;

public class Runtime
{
	static {
		System.loadLibrary ("monodroid");
	}

	// Each registered managed type by its Java class
	public static final java.util.Map<java.lang.Class, java.lang.String> registrations = new java.util.LinkedHashMap<> ();
	// Each forwarded call: { managed type, Java peer, n_ method name, arguments }
	public static final java.util.List<java.lang.Object[]> calls = new java.util.ArrayList<> ();

	public static native void register (java.lang.String managedType, java.lang.Class nativeClass, java.lang.String methods);

	// Called from runtime.c once a class's method table is bound
	static void registered (java.lang.String managedType, java.lang.Class nativeClass)
	{
		registrations.put (nativeClass, managedType);
	}

	// Called from runtime.c by each bound n_ method
	static void call (java.lang.String managedType, java.lang.Object peer, java.lang.String method, java.lang.Object[] arguments)
	{
		calls.add (new java.lang.Object[] { managedType, peer, method, arguments });
	}
}
