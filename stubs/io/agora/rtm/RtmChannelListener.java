// Stand-in for the Agora RTM SDK's channel listener, which no registry here serves: the callbacks
// that mono.io.agora.rtm.RtmChannelListenerImplementor implements.
package io.agora.rtm;

public interface RtmChannelListener
{
	void onAttributesUpdated (java.util.List p0);
	void onFileMessageReceived (RtmFileMessage p0, RtmChannelMember p1);
	void onImageMessageReceived (RtmImageMessage p0, RtmChannelMember p1);
	void onMemberCountUpdated (int p0);
	void onMemberJoined (RtmChannelMember p0);
	void onMemberLeft (RtmChannelMember p0);
	void onMessageReceived (RtmMessage p0, RtmChannelMember p1);
}
