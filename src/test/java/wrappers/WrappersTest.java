/*
 * Checks the nine wrappers against the stubbed runtime. Each renderer must be an Android View
 * whose every constructor registers its managed type and records exactly one activation. Each
 * callback wrapper must record one activation and forward every callback with its arguments
 * untouched. A subclass must record no activation, and every wrapper must keep GC-bridge
 * references in a field of its own. All tests read the static records of Runtime and TypeManager,
 * so the activation and call lists are emptied before each test.
 */
package wrappers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import alnolio.ClearEntryRenderer;
import alnolio.ListViewWithScrollingOptionsRenderer;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import io.agora.rtc.RtcChannel;
import io.agora.rtc.internal.RtcChannelImpl;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;
import mono.android.IGCUserPeer;
import mono.android.Runtime;
import mono.android.TypeManager;
import mono.io.agora.rtm.RtmChannelListenerImplementor;
import mono.io.agora.rtm.RtmClientListenerImplementor;
import org.junit.Before;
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

/**
 * Robolectric supplies the Android classes, so the renderers' View constructors run on a plain
 * JVM.
 */
@RunWith (RobolectricTestRunner.class)
public class WrappersTest
{
	// Expected constructor signatures are managed parameter types joined by colons, each constant
	// built on the one before, so STYLE reads "Android.Content.Context,
	// Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib".
	static final String CONTEXT = "Android.Content.Context, Mono.Android";
	static final String ATTRS = CONTEXT + ":Android.Util.IAttributeSet, Mono.Android";
	static final String STYLE = ATTRS + ":System.Int32, mscorlib";
	// Managed types the three callback wrappers must register and activate under.
	static final String CHANNEL_LISTENER = "DT.Xamarin.Agora.Rtm.IRtmChannelListenerImplementor, Xamarin.Agora.Rtm.Android";
	static final String CLIENT_LISTENER = "DT.Xamarin.Agora.Rtm.IRtmClientListenerImplementor, Xamarin.Agora.Rtm.Android";
	static final String RTC_HANDLER = "Prometheus.Droid.Videocall.AgoraRtcChannelEventHandler, Prometheus.Android";

	// JUnit builds a new test instance for each test method, so every test gets fresh values here.
	Context context = RuntimeEnvironment.getApplication ();
	AttributeSet attrs = Robolectric.buildAttributeSet ().build ();

	@Before
	public void clearRecords ()
	{
		// Registrations are left alone because tests only look them up by the class under test, so
		// earlier entries do no harm; activations and calls are counted and must start empty.
		TypeManager.activations.clear ();
		Runtime.calls.clear ();
	}

	@Test
	public void eachRendererIsAViewThatRegistersAndActivatesItsManagedPeerOnce () throws Exception
	{
		// Each renderer class paired with the managed type it must register and activate.
		Object[][] renderers = {
			{ ClearEntryRenderer.class, "Vinile.Droid.ClearEntryRenderer, Yuss.Droid" },
			{ ListViewWithScrollingOptionsRenderer.class, "Vinile.Droid.ListViewWithScrollingOptionsRenderer, Yuss.Droid" },
			{ AgoraVideoViewRenderer.class, "Prometheus.Droid.Videocall.AgoraVideoViewRenderer, Prometheus.Android" },
			{ BorderedButtonRenderer.class, "Prometheus.Droid.UI.Widgets.BorderedButtonRenderer, Prometheus.Android" },
			{ ColoredImageButtonRenderer.class, "Prometheus.Droid.UI.Widgets.ColoredImageButtonRenderer, Prometheus.Android" },
			{ ColouredImageRenderer.class, "Prometheus.Droid.UI.Widgets.ColouredImageRenderer, Prometheus.Android" },
		};
		// Parameter types, arguments and expected managed signature for each constructor; 7 is an
		// arbitrary style value that must reach the activation unchanged.
		Object[][] constructors = {
			{ new Class[] { Context.class }, new Object[] { context }, CONTEXT },
			{ new Class[] { Context.class, AttributeSet.class }, new Object[] { context, attrs }, ATTRS },
			{ new Class[] { Context.class, AttributeSet.class, int.class }, new Object[] { context, attrs, 7 }, STYLE },
		};
		for (Object[] renderer : renderers)
		{
			Class<?> type = (Class<?>) renderer [0];
			for (Object[] constructor : constructors)
			{
				// Cleared per construction so the size check sees only this one; without it the
				// second constructor would find two records.
				TypeManager.activations.clear ();
				// An exception thrown by the constructor comes back wrapped in
				// InvocationTargetException and fails the test.
				Object view = type.getConstructor ((Class[]) constructor [0]).newInstance ((Object[]) constructor [1]);
				assertTrue (view instanceof View);
				// Holds whether this construction or an earlier one made the registration.
				assertEquals (renderer [1], Runtime.registrations.get (type));
				assertEquals (1, TypeManager.activations.size ());
				// For example, ClearEntryRenderer's three-argument constructor must record {
				// "Vinile.Droid.ClearEntryRenderer, Yuss.Droid", STYLE, the view, { context,
				// attrs, 7 } }; the nested argument arrays are compared element by element.
				assertArrayEquals (new Object[] { renderer [1], constructor [2], view, constructor [1] }, TypeManager.activations.get (0));
			}
		}
	}

	@Test
	public void channelListenerHandsEachCallbackOnUnchanged ()
	{
		RtmChannelListenerImplementor listener = new RtmChannelListenerImplementor ();
		RtmMessage message = new RtmMessage ();
		RtmImageMessage image = new RtmImageMessage ();
		RtmFileMessage file = new RtmFileMessage ();
		RtmChannelMember member = new RtmChannelMember ();
		List attributes = Arrays.asList ("topic");
		listener.onMessageReceived (message, member);
		listener.onImageMessageReceived (image, member);
		// A null member must pass through as null, not be dropped or replaced.
		listener.onFileMessageReceived (file, null);
		listener.onMemberJoined (member);
		listener.onMemberLeft (member);
		// A negative count boxes to Integer -3 and must arrive as it was sent.
		listener.onMemberCountUpdated (-3);
		listener.onAttributesUpdated (attributes);
		assertActivated (CHANNEL_LISTENER, listener);
		// Calls are matched in the order the callbacks were made.
		assertCalls (CHANNEL_LISTENER, listener,
			"n_onMessageReceived", new Object[] { message, member },
			"n_onImageMessageReceived", new Object[] { image, member },
			"n_onFileMessageReceived", new Object[] { file, null },
			"n_onMemberJoined", new Object[] { member },
			"n_onMemberLeft", new Object[] { member },
			"n_onMemberCountUpdated", new Object[] { -3 },
			"n_onAttributesUpdated", new Object[] { attributes });
	}

	@Test
	public void clientListenerHandsEachCallbackOnUnchanged ()
	{
		RtmClientListenerImplementor listener = new RtmClientListenerImplementor ();
		RtmMessage message = new RtmMessage ();
		RtmImageMessage image = new RtmImageMessage ();
		RtmFileMessage file = new RtmFileMessage ();
		RtmMediaOperationProgress progress = new RtmMediaOperationProgress ();
		Map peers = Collections.singletonMap ("peer", 1);
		listener.onConnectionStateChanged (3, 2);
		listener.onMessageReceived (message, "peer");
		listener.onImageMessageReceivedFromPeer (image, "peer");
		listener.onFileMessageReceivedFromPeer (file, null);
		// 1L << 40 is 1099511627776, beyond int range, so narrowing the long would change both the
		// value and the boxed type and fail the match.
		listener.onMediaUploadingProgress (progress, 1L << 40);
		// A null progress object and a negative long must both pass unchanged.
		listener.onMediaDownloadingProgress (null, -5L);
		listener.onPeersOnlineStatusChanged (peers);
		// A callback without parameters must be forwarded with an empty argument array.
		listener.onTokenExpired ();
		assertActivated (CLIENT_LISTENER, listener);
		assertCalls (CLIENT_LISTENER, listener,
			"n_onConnectionStateChanged", new Object[] { 3, 2 },
			"n_onMessageReceived", new Object[] { message, "peer" },
			"n_onImageMessageReceivedFromPeer", new Object[] { image, "peer" },
			"n_onFileMessageReceivedFromPeer", new Object[] { file, null },
			"n_onMediaUploadingProgress", new Object[] { progress, 1L << 40 },
			"n_onMediaDownloadingProgress", new Object[] { null, -5L },
			"n_onPeersOnlineStatusChanged", new Object[] { peers },
			"n_onTokenExpired", new Object[] {});
	}

	@Test
	public void rtcChannelHandlerHandsEachEventOnUnchanged ()
	{
		AgoraRtcChannelEventHandler handler = new AgoraRtcChannelEventHandler ();
		RtcChannel channel = new RtcChannelImpl ();
		handler.onJoinChannelSuccess (channel, 1001, 15);
		handler.onUserJoined (channel, 42, 8);
		handler.onUserOffline (channel, 42, 1);
		handler.onVideoSizeChanged (channel, 42, 640, 480, 90);
		// A null channel is forwarded as null.
		handler.onRemoteVideoStateChanged (null, 42, 2, 0, 100);
		assertActivated (RTC_HANDLER, handler);
		assertCalls (RTC_HANDLER, handler,
			"n_onJoinChannelSuccess", new Object[] { channel, 1001, 15 },
			"n_onUserJoined", new Object[] { channel, 42, 8 },
			"n_onUserOffline", new Object[] { channel, 42, 1 },
			"n_onVideoSizeChanged", new Object[] { channel, 42, 640, 480, 90 },
			"n_onRemoteVideoStateChanged", new Object[] { null, 42, 2, 0, 100 });
	}

	@Test
	public void aSubclassDoesNotActivateTheWrappersManagedType ()
	{
		// Each {} makes an anonymous subclass, whose getClass () is not the wrapper class itself;
		// every constructor is covered, the two-argument ones included.
		new ClearEntryRenderer (context) {};
		new ClearEntryRenderer (context, attrs) {};
		new ClearEntryRenderer (context, attrs, 0) {};
		new ListViewWithScrollingOptionsRenderer (context) {};
		new ListViewWithScrollingOptionsRenderer (context, attrs) {};
		new ListViewWithScrollingOptionsRenderer (context, attrs, 0) {};
		new AgoraVideoViewRenderer (context) {};
		new AgoraVideoViewRenderer (context, attrs) {};
		new AgoraVideoViewRenderer (context, attrs, 0) {};
		new BorderedButtonRenderer (context) {};
		new BorderedButtonRenderer (context, attrs) {};
		new BorderedButtonRenderer (context, attrs, 0) {};
		new ColoredImageButtonRenderer (context) {};
		new ColoredImageButtonRenderer (context, attrs) {};
		new ColoredImageButtonRenderer (context, attrs, 0) {};
		new ColouredImageRenderer (context) {};
		new ColouredImageRenderer (context, attrs) {};
		new ColouredImageRenderer (context, attrs, 0) {};
		new RtmChannelListenerImplementor () {};
		new RtmClientListenerImplementor () {};
		new AgoraRtcChannelEventHandler () {};
		// clearRecords ran before this test, so any activation from these 21 constructions would
		// show here; List.equals compares contents whatever the list type.
		assertEquals (Collections.emptyList (), TypeManager.activations);
	}

	@Test
	public void everyWrapperKeepsEachReferenceUntilCleared () throws Exception
	{
		// One instance of each of the nine wrappers, all seen through IGCUserPeer.
		IGCUserPeer[] peers = {
			new ClearEntryRenderer (context),
			new ListViewWithScrollingOptionsRenderer (context),
			new AgoraVideoViewRenderer (context),
			new BorderedButtonRenderer (context),
			new ColoredImageButtonRenderer (context),
			new ColouredImageRenderer (context),
			new RtmChannelListenerImplementor (),
			new RtmClientListenerImplementor (),
			new AgoraRtcChannelEventHandler (),
		};
		Object first = new Object ();
		Object second = new Object ();
		for (IGCUserPeer peer : peers)
		{
			// getDeclaredField finds only a field this exact class declares, so each wrapper must
			// declare refList itself.
			Field refList = peer.getClass ().getDeclaredField ("refList");
			refList.setAccessible (true);
			// After a clear, a list that was never added to must still be null.
			peer.monodroidClearReferences ();
			assertNull (refList.get (peer));
			peer.monodroidAddReference (first);
			// Adding the same object twice must keep both entries, in order.
			peer.monodroidAddReference (first);
			peer.monodroidAddReference (second);
			assertEquals (Arrays.asList (first, first, second), refList.get (peer));
			peer.monodroidClearReferences ();
			// Clearing a used list must empty it rather than set it back to null.
			assertEquals (Collections.emptyList (), refList.get (peer));
		}
	}

	// Callback wrappers are activated with an empty signature and no arguments, unlike the
	// renderers.
	static void assertActivated (String type, Object peer)
	{
		assertEquals (type, Runtime.registrations.get (peer.getClass ()));
		assertEquals (1, TypeManager.activations.size ());
		assertArrayEquals (new Object[] { type, "", peer, new Object[] {} }, TypeManager.activations.get (0));
	}

	// Each pair of expected is an n_ method's name and the arguments that reached the managed side
	static void assertCalls (String type, Object peer, Object... expected)
	{
		// The count is checked first, so a missing or extra call fails before the pairwise match;
		// expected must hold an even number of items, else expected [i + 1] runs past its end.
		assertEquals (expected.length / 2, Runtime.calls.size ());
		// Pair i goes with call i / 2, so the pair at i = 4 is checked against the third call.
		for (int i = 0; i < expected.length; i += 2)
			assertArrayEquals (new Object[] { type, peer, expected [i], expected [i + 1] }, Runtime.calls.get (i / 2));
	}
}
