/*
 * Drives each renderer through its one-argument and three-argument constructors and each callback
 * wrapper through its no-argument one, then feeds every wrapper two callbacks. Nothing is
 * asserted; the outcome is the printout of what the stubbed runtime recorded in
 * Runtime.registrations, TypeManager.activations and Runtime.calls. Those records are static and
 * this class never clears them, so a run that shares them with other tests prints their entries as
 * well.
 */
package wrappers;

import java.util.Arrays;
import java.util.Map;

import alnolio.ClearEntryRenderer;
import alnolio.ListViewWithScrollingOptionsRenderer;
import android.content.Context;
import android.util.AttributeSet;
import io.agora.rtc.RtcChannel;
import io.agora.rtc.internal.RtcChannelImpl;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmMessage;
import mono.android.Runtime;
import mono.android.TypeManager;
import mono.io.agora.rtm.RtmChannelListenerImplementor;
import mono.io.agora.rtm.RtmClientListenerImplementor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import raldaren.AgoraRtcChannelEventHandler;
import raldaren.AgoraVideoViewRenderer;
import teldator.BorderedButtonRenderer;
import teldator.ColoredImageButtonRenderer;
import teldator.ColouredImageRenderer;

// The host's part, under Robolectric: creates the nine wrappers as Xamarin.Forms, Android and the
// Agora SDKs do, delivers callbacks as the SDKs would, and prints what reached the managed side.
// Start: mvn -B -q test -Dtest=HostExample
@RunWith (RobolectricTestRunner.class)
public class HostExample
{
	@Test
	public void run ()
	{
		Context context = RuntimeEnvironment.getApplication ();
		// Empty attribute set from Robolectric, needed only by the three-argument constructors
		// below.
		AttributeSet attrs = Robolectric.buildAttributeSet ().build ();
		// The new objects are dropped; each construction matters only for the registration and
		// activation it records.
		new ClearEntryRenderer (context);
		new ClearEntryRenderer (context, attrs, 0);
		new ListViewWithScrollingOptionsRenderer (context);
		new ListViewWithScrollingOptionsRenderer (context, attrs, 0);
		new AgoraVideoViewRenderer (context);
		new AgoraVideoViewRenderer (context, attrs, 0);
		new BorderedButtonRenderer (context);
		new BorderedButtonRenderer (context, attrs, 0);
		new ColoredImageButtonRenderer (context);
		new ColoredImageButtonRenderer (context, attrs, 0);
		new ColouredImageRenderer (context);
		new ColouredImageRenderer (context, attrs, 0);

		// Each listener method is called directly, as the SDK would deliver an event, and one
		// member object goes to both calls.
		RtmChannelListenerImplementor channelListener = new RtmChannelListenerImplementor ();
		RtmChannelMember member = new RtmChannelMember ();
		channelListener.onMessageReceived (new RtmMessage (), member);
		channelListener.onMemberJoined (member);

		RtmClientListenerImplementor clientListener = new RtmClientListenerImplementor ();
		// Arbitrary int codes that should appear unchanged among the printed arguments.
		clientListener.onConnectionStateChanged (3, 2);
		clientListener.onTokenExpired ();

		AgoraRtcChannelEventHandler handler = new AgoraRtcChannelEventHandler ();
		RtcChannel channel = new RtcChannelImpl ();
		handler.onUserJoined (channel, 42, 0);
		handler.onVideoSizeChanged (channel, 42, 640, 480, 0);

		// Runtime.registrations is a LinkedHashMap, so classes print in the order they were
		// registered.
		for (Map.Entry<Class, String> registration : Runtime.registrations.entrySet ())
			System.out.println ("registered " + registration.getValue () + " for " + registration.getKey ().getName ());
		// Element 2, the Java instance, is left out of the printed line.
		for (Object[] activation : TypeManager.activations)
			System.out.println ("activated " + activation [0] + " (" + activation [1] + ") with " + Arrays.toString ((Object[]) activation [3]));
		// Element 1, the Java peer, is left out of the printed line.
		for (Object[] call : Runtime.calls)
			System.out.println ("called " + call [0] + " " + call [2] + " " + Arrays.toString ((Object[]) call [3]));
	}
}
