// Stand-in for the Mono for Android runtime: activation of a wrapper's managed peer. The real
// runtime creates the managed object here; this one records each activation instead.
package mono.android;

public class TypeManager
{
	// Each entry: { managed type, constructor signature, Java instance, arguments }
	public static final java.util.List<java.lang.Object[]> activations = new java.util.ArrayList<> ();

	public static void Activate (java.lang.String typeName, java.lang.String signature, java.lang.Object instance, java.lang.Object[] arguments)
	{
		activations.add (new java.lang.Object[] { typeName, signature, instance, arguments });
	}
}
