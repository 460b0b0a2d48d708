// Stand-in for the Agora RTM SDK's client listener, which no registry here serves: the callbacks
// that mono.io.agora.rtm.RtmClientListenerImplementor implements.
package io.agora.rtm;

public interface RtmClientListener
{
	void onConnectionStateChanged (int p0, int p1);
	void onFileMessageReceivedFromPeer (RtmFileMessage p0, java.lang.String p1);
	void onImageMessageReceivedFromPeer (RtmImageMessage p0, java.lang.String p1);
	void onMediaDownloadingProgress (RtmMediaOperationProgress p0, long p1);
	void onMediaUploadingProgress (RtmMediaOperationProgress p0, long p1);
	void onMessageReceived (RtmMessage p0, java.lang.String p1);
	void onPeersOnlineStatusChanged (java.util.Map p0);
	void onTokenExpired ();
}
