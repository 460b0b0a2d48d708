/*
 * Bridges Agora channel events from Java into a managed Mono peer type. The static block registers
 * the native callback methods with the Mono runtime when the class is initialized. The constructor
 * links each new instance to its managed peer. Each event method passes its arguments straight to
 * a native method that the runtime bound during registration. The reference list keeps objects
 * reachable from the Java side for this instance.
 */
package raldaren;


public class AgoraRtcChannelEventHandler
	extends io.agora.rtc.IRtcChannelEventHandler
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each line is a native method name, its JNI signature and a handler lookup name, joined
		// by colons; the list ends with an empty string.
		__md_methods = 
			"n_onJoinChannelSuccess:(Lio/agora/rtc/RtcChannel;II)V:GetOnJoinChannelSuccess_Lio_agora_rtc_RtcChannel_IIHandler\n" +
			"n_onUserOffline:(Lio/agora/rtc/RtcChannel;II)V:GetOnUserOffline_Lio_agora_rtc_RtcChannel_IIHandler\n" +
			"n_onUserJoined:(Lio/agora/rtc/RtcChannel;II)V:GetOnUserJoined_Lio_agora_rtc_RtcChannel_IIHandler\n" +
			"n_onVideoSizeChanged:(Lio/agora/rtc/RtcChannel;IIII)V:GetOnVideoSizeChanged_Lio_agora_rtc_RtcChannel_IIIIHandler\n" +
			"n_onRemoteVideoStateChanged:(Lio/agora/rtc/RtcChannel;IIII)V:GetOnRemoteVideoStateChanged_Lio_agora_rtc_RtcChannel_IIIIHandler\n" +
			"";
		// Registration ties the native n_ methods to the named managed type, so it must run before
		// any callback fires.
		mono.android.Runtime.register ("Prometheus.Droid.Videocall.AgoraRtcChannelEventHandler, Prometheus.Android", AgoraRtcChannelEventHandler.class, __md_methods);
	}


	public AgoraRtcChannelEventHandler ()
	{
		super ();
		// The managed peer is activated here only for this exact class; subclasses skip this call.
		if (getClass () == AgoraRtcChannelEventHandler.class)
			mono.android.TypeManager.Activate ("Prometheus.Droid.Videocall.AgoraRtcChannelEventHandler, Prometheus.Android", "", this, new java.lang.Object[] {  });
	}


	public void onJoinChannelSuccess (io.agora.rtc.RtcChannel p0, int p1, int p2)
	{
		// The callback has no Java-side logic; all handling happens in the managed code behind the
		// native method.
		n_onJoinChannelSuccess (p0, p1, p2);
	}

	private native void n_onJoinChannelSuccess (io.agora.rtc.RtcChannel p0, int p1, int p2);


	public void onUserOffline (io.agora.rtc.RtcChannel p0, int p1, int p2)
	{
		n_onUserOffline (p0, p1, p2);
	}

	private native void n_onUserOffline (io.agora.rtc.RtcChannel p0, int p1, int p2);


	public void onUserJoined (io.agora.rtc.RtcChannel p0, int p1, int p2)
	{
		n_onUserJoined (p0, p1, p2);
	}

	private native void n_onUserJoined (io.agora.rtc.RtcChannel p0, int p1, int p2);


	public void onVideoSizeChanged (io.agora.rtc.RtcChannel p0, int p1, int p2, int p3, int p4)
	{
		n_onVideoSizeChanged (p0, p1, p2, p3, p4);
	}

	private native void n_onVideoSizeChanged (io.agora.rtc.RtcChannel p0, int p1, int p2, int p3, int p4);


	public void onRemoteVideoStateChanged (io.agora.rtc.RtcChannel p0, int p1, int p2, int p3, int p4)
	{
		n_onRemoteVideoStateChanged (p0, p1, p2, p3, p4);
	}

	private native void n_onRemoteVideoStateChanged (io.agora.rtc.RtcChannel p0, int p1, int p2, int p3, int p4);

	/**
	 * The list is created on the first add and holds each added object, so those objects stay
	 * reachable until cleared.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing keeps the list for later adds, and does nothing if no reference was ever added.
		if (refList != null)
			refList.clear ();
	}
}
