/*
 * Connects the RTM library's channel listener interface to managed .NET code through the Mono
 * runtime. Each public callback passes its arguments unchanged to a private native method. The
 * static initializer registers those native methods with the runtime, and it runs when the class
 * is initialized, before any instance can forward a call. The constructor activates the managed
 * peer, and the reference list holds objects strongly from this instance until it is cleared.
 */
package mono.io.agora.rtm;

public class RtmChannelListenerImplementor
	implements
		mono.android.IGCUserPeer,
		io.agora.rtm.RtmChannelListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-ended entry reads "native name:JNI signature:handler getter:invoker type".
		// The runtime binds entries to the native declarations below by name and signature, so
		// renaming or retyping one means changing both; for example "(I)V" stands for one int
		// argument and a void return, matching n_onMemberCountUpdated.
		__md_methods = 
			"n_onAttributesUpdated:(Ljava/util/List;)V:GetOnAttributesUpdated_Ljava_util_List_Handler:DT.Xamarin.Agora.Rtm.IRtmChannelListenerInvoker, Xamarin.Agora.Rtm.Android\n" +
			"n_onFileMessageReceived:(Lio/agora/rtm/RtmFileMessage;Lio/agora/rtm/RtmChannelMember;)V:GetOnFileMessageReceived_Lio_agora_rtm_RtmFileMessage_Lio_agora_rtm_RtmChannelMember_Handler:DT.Xamarin.Agora.Rtm.IRtmChannelListenerInvoker, Xamarin.Agora.Rtm.Android\n" +
			"n_onImageMessageReceived:(Lio/agora/rtm/RtmImageMessage;Lio/agora/rtm/RtmChannelMember;)V:GetOnImageMessageReceived_Lio_agora_rtm_RtmImageMessage_Lio_agora_rtm_RtmChannelMember_Handler:DT.Xamarin.Agora.Rtm.IRtmChannelListenerInvoker, Xamarin.Agora.Rtm.Android\n" +
			"n_onMemberCountUpdated:(I)V:GetOnMemberCountUpdated_IHandler:DT.Xamarin.Agora.Rtm.IRtmChannelListenerInvoker, Xamarin.Agora.Rtm.Android\n" +
			"n_onMemberJoined:(Lio/agora/rtm/RtmChannelMember;)V:GetOnMemberJoined_Lio_agora_rtm_RtmChannelMember_Handler:DT.Xamarin.Agora.Rtm.IRtmChannelListenerInvoker, Xamarin.Agora.Rtm.Android\n" +
			"n_onMemberLeft:(Lio/agora/rtm/RtmChannelMember;)V:GetOnMemberLeft_Lio_agora_rtm_RtmChannelMember_Handler:DT.Xamarin.Agora.Rtm.IRtmChannelListenerInvoker, Xamarin.Agora.Rtm.Android\n" +
			"n_onMessageReceived:(Lio/agora/rtm/RtmMessage;Lio/agora/rtm/RtmChannelMember;)V:GetOnMessageReceived_Lio_agora_rtm_RtmMessage_Lio_agora_rtm_RtmChannelMember_Handler:DT.Xamarin.Agora.Rtm.IRtmChannelListenerInvoker, Xamarin.Agora.Rtm.Android\n" +
			"";
		// Registration happens once per class initialization, which ties the managed type name to
		// this Java class and its method table.
		mono.android.Runtime.register ("DT.Xamarin.Agora.Rtm.IRtmChannelListenerImplementor, Xamarin.Agora.Rtm.Android", RtmChannelListenerImplementor.class, __md_methods);
	}
	
	public RtmChannelListenerImplementor ()
	{
		super ();
		// Activation runs only when the object is exactly this class, so a subclass constructor
		// does not activate a peer of this type; the empty object array gives the managed
		// constructor no arguments.
		if (getClass () == RtmChannelListenerImplementor.class)
			mono.android.TypeManager.Activate ("DT.Xamarin.Agora.Rtm.IRtmChannelListenerImplementor, Xamarin.Agora.Rtm.Android", "", this, new java.lang.Object[] {  });
	}
	
	/**
	 * Every callback forwards with no checks or conversion, so nulls and lists of any size reach
	 * the managed handler as given.
	 */
	public void onAttributesUpdated (java.util.List p0)
	{
		n_onAttributesUpdated (p0);
	}
	
	private native void n_onAttributesUpdated (java.util.List p0);
	
	
	public void onFileMessageReceived (io.agora.rtm.RtmFileMessage p0, io.agora.rtm.RtmChannelMember p1)
	{
		n_onFileMessageReceived (p0, p1);
	}
	
	private native void n_onFileMessageReceived (io.agora.rtm.RtmFileMessage p0, io.agora.rtm.RtmChannelMember p1);
	
	
	public void onImageMessageReceived (io.agora.rtm.RtmImageMessage p0, io.agora.rtm.RtmChannelMember p1)
	{
		n_onImageMessageReceived (p0, p1);
	}
	
	private native void n_onImageMessageReceived (io.agora.rtm.RtmImageMessage p0, io.agora.rtm.RtmChannelMember p1);
	
	
	/**
	 * The count arrives as a raw int and is not validated here.
	 */
	public void onMemberCountUpdated (int p0)
	{
		n_onMemberCountUpdated (p0);
	}
	
	private native void n_onMemberCountUpdated (int p0);
	
	
	public void onMemberJoined (io.agora.rtm.RtmChannelMember p0)
	{
		n_onMemberJoined (p0);
	}
	
	private native void n_onMemberJoined (io.agora.rtm.RtmChannelMember p0);
	
	
	public void onMemberLeft (io.agora.rtm.RtmChannelMember p0)
	{
		n_onMemberLeft (p0);
	}
	
	private native void n_onMemberLeft (io.agora.rtm.RtmChannelMember p0);
	
	
	public void onMessageReceived (io.agora.rtm.RtmMessage p0, io.agora.rtm.RtmChannelMember p1)
	{
		n_onMessageReceived (p0, p1);
	}
	
	private native void n_onMessageReceived (io.agora.rtm.RtmMessage p0, io.agora.rtm.RtmChannelMember p1);
	
	
	/**
	 * Created lazily on the first add, so an instance that never receives a reference never
	 * allocates a list.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Duplicates are kept, so an object added twice stays listed twice until cleared.
		refList.add (obj);
	}
	
	public void monodroidClearReferences ()
	{
		// Clearing before any add does nothing because the list is still null; after an add, clear
		// empties the list but keeps it for reuse.
		if (refList != null)
			refList.clear ();
	}
}
