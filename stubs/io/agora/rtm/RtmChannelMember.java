// Stand-in for the Agora RTM SDK type of this name, which no registry here serves. The wrappers
// only pass it on, so it holds nothing.
package io.agora.rtm;

/**
 * The SDK's class offers getUserId and getChannelId; this one has none.
 */
public class RtmChannelMember
{
}
