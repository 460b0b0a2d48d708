/*
 * Connects the RTM library's client listener interface to managed .NET code through the Mono
 * runtime, in the same way as the channel listener wrapper. It covers connection-state changes,
 * peer messages, media transfer progress, peer online status and token expiry. Each public
 * callback passes its arguments unchanged to a matching private native method, and the static
 * block registers that method table with the runtime when the class is initialized. The
 * constructor activates the managed peer only for this exact class. The reference list keeps
 * objects strongly reachable from this instance until it is cleared.
 */
package mono.io.agora.rtm;

public class RtmClientListenerImplementor
	implements
		mono.android.IGCUserPeer,
		io.agora.rtm.RtmClientListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry pairs a native method name with its JNI signature and managed handler;
		// "(II)V" means two ints, "J" in the progress signatures is the long second argument, and
		// "()V" for onTokenExpired means no arguments. A signature must match the native
		// declaration below, or that entry will not line up with the method it names.
		__md_methods = 
			"n_onConnectionStateChanged:(II)V:GetOnConnectionStateChanged_IIHandler:DT.Xamarin.Agora.Rtm.IRtmClientListenerInvoker, Xamarin.Agora.Rtm.Android\n" +
			"n_onFileMessageReceivedFromPeer:(Lio/agora/rtm/RtmFileMessage;Ljava/lang/String;)V:GetOnFileMessageReceivedFromPeer_Lio_agora_rtm_RtmFileMessage_Ljava_lang_String_Handler:DT.Xamarin.Agora.Rtm.IRtmClientListenerInvoker, Xamarin.Agora.Rtm.Android\n" +
			"n_onImageMessageReceivedFromPeer:(Lio/agora/rtm/RtmImageMessage;Ljava/lang/String;)V:GetOnImageMessageReceivedFromPeer_Lio_agora_rtm_RtmImageMessage_Ljava_lang_String_Handler:DT.Xamarin.Agora.Rtm.IRtmClientListenerInvoker, Xamarin.Agora.Rtm.Android\n" +
			"n_onMediaDownloadingProgress:(Lio/agora/rtm/RtmMediaOperationProgress;J)V:GetOnMediaDownloadingProgress_Lio_agora_rtm_RtmMediaOperationProgress_JHandler:DT.Xamarin.Agora.Rtm.IRtmClientListenerInvoker, Xamarin.Agora.Rtm.Android\n" +
			"n_onMediaUploadingProgress:(Lio/agora/rtm/RtmMediaOperationProgress;J)V:GetOnMediaUploadingProgress_Lio_agora_rtm_RtmMediaOperationProgress_JHandler:DT.Xamarin.Agora.Rtm.IRtmClientListenerInvoker, Xamarin.Agora.Rtm.Android\n" +
			"n_onMessageReceived:(Lio/agora/rtm/RtmMessage;Ljava/lang/String;)V:GetOnMessageReceived_Lio_agora_rtm_RtmMessage_Ljava_lang_String_Handler:DT.Xamarin.Agora.Rtm.IRtmClientListenerInvoker, Xamarin.Agora.Rtm.Android\n" +
			"n_onPeersOnlineStatusChanged:(Ljava/util/Map;)V:GetOnPeersOnlineStatusChanged_Ljava_util_Map_Handler:DT.Xamarin.Agora.Rtm.IRtmClientListenerInvoker, Xamarin.Agora.Rtm.Android\n" +
			"n_onTokenExpired:()V:GetOnTokenExpiredHandler:DT.Xamarin.Agora.Rtm.IRtmClientListenerInvoker, Xamarin.Agora.Rtm.Android\n" +
			"";
		// This runs once when the class is initialized, so every native method is bound before any
		// callback can arrive.
		mono.android.Runtime.register ("DT.Xamarin.Agora.Rtm.IRtmClientListenerImplementor, Xamarin.Agora.Rtm.Android", RtmClientListenerImplementor.class, __md_methods);
	}
	
	public RtmClientListenerImplementor ()
	{
		super ();
		// A subclass skips this activation, and the empty argument array means the managed peer is
		// built with no constructor arguments.
		if (getClass () == RtmClientListenerImplementor.class)
			mono.android.TypeManager.Activate ("DT.Xamarin.Agora.Rtm.IRtmClientListenerImplementor, Xamarin.Agora.Rtm.Android", "", this, new java.lang.Object[] {  });
	}
	
	public void onConnectionStateChanged (int p0, int p1)
	{
		// Both state values go through as raw ints, with no mapping or range check here.
		n_onConnectionStateChanged (p0, p1);
	}
	
	private native void n_onConnectionStateChanged (int p0, int p1);
	
	
	public void onFileMessageReceivedFromPeer (io.agora.rtm.RtmFileMessage p0, java.lang.String p1)
	{
		n_onFileMessageReceivedFromPeer (p0, p1);
	}
	
	private native void n_onFileMessageReceivedFromPeer (io.agora.rtm.RtmFileMessage p0, java.lang.String p1);
	
	
	public void onImageMessageReceivedFromPeer (io.agora.rtm.RtmImageMessage p0, java.lang.String p1)
	{
		n_onImageMessageReceivedFromPeer (p0, p1);
	}
	
	private native void n_onImageMessageReceivedFromPeer (io.agora.rtm.RtmImageMessage p0, java.lang.String p1);
	
	
	public void onMediaDownloadingProgress (io.agora.rtm.RtmMediaOperationProgress p0, long p1)
	{
		// The long value and the progress object are forwarded as they are; no ordering or bounds
		// are enforced between calls.
		n_onMediaDownloadingProgress (p0, p1);
	}
	
	private native void n_onMediaDownloadingProgress (io.agora.rtm.RtmMediaOperationProgress p0, long p1);
	
	
	public void onMediaUploadingProgress (io.agora.rtm.RtmMediaOperationProgress p0, long p1)
	{
		n_onMediaUploadingProgress (p0, p1);
	}
	
	private native void n_onMediaUploadingProgress (io.agora.rtm.RtmMediaOperationProgress p0, long p1);
	
	
	public void onMessageReceived (io.agora.rtm.RtmMessage p0, java.lang.String p1)
	{
		n_onMessageReceived (p0, p1);
	}
	
	private native void n_onMessageReceived (io.agora.rtm.RtmMessage p0, java.lang.String p1);
	
	
	public void onPeersOnlineStatusChanged (java.util.Map p0)
	{
		// The map is handed over without being copied or inspected, so an empty or null map
		// reaches the managed side unchanged.
		n_onPeersOnlineStatusChanged (p0);
	}
	
	private native void n_onPeersOnlineStatusChanged (java.util.Map p0);
	
	
	public void onTokenExpired ()
	{
		// Token expiry carries no data, so this is a plain notification with nothing to check.
		n_onTokenExpired ();
	}
	
	private native void n_onTokenExpired ();
	
	
	/**
	 * The list is allocated only on the first monodroidAddReference call.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Nothing prevents duplicates, so repeated adds of the same object hold it once per add.
		refList.add (obj);
	}
	
	public void monodroidClearReferences ()
	{
		// If nothing was ever added, the list is still null and this call does nothing.
		if (refList != null)
			refList.clear ();
	}
}
