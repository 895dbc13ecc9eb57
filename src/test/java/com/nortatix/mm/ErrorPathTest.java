package com.nortatix.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** With the script endpoint down, or answering with no rows. */
@RunWith(RobolectricTestRunner.class)
public class ErrorPathTest {
	
	@Before
	public void sound() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}
	
	@After
	public void stop() throws Exception {
		Script.stop();
	}
	
	@Test
	public void requestNetworkReportsFailuresWithTheirTag() throws Exception {
		final String[] answer = new String[3];
		RequestNetwork.RequestListener listener = new RequestNetwork.RequestListener() {
			public void onResponse(String tag, String response) {
				answer[0] = tag;
				answer[2] = response;
			}
			public void onErrorResponse(String tag, String message) {
				answer[0] = tag;
				answer[1] = message;
			}
		};
		RequestNetwork request = new RequestNetwork(Robolectric.setupActivity(LogoActivity.class));
		request.startRequestNetwork("GET", Script.URL, "down", listener);
		Script.await(() -> answer[1] != null);
		assertEquals("down", answer[0]);
		assertEquals("Connection refused", answer[1]);
		Script.serve(Script.sheet());
		request.startRequestNetwork("DELETE", Script.URL, "refused", listener);
		Script.await(() -> "refused".equals(answer[0]));
		assertEquals("405 Method Not Allowed", answer[1]);
		request.startRequestNetwork("GET", Script.URL, "up", listener);
		Script.await(() -> answer[2] != null);
		assertEquals("up", answer[0]);
	}
	
	@Test
	public void dwKeepsItsLayoutTexts() throws Exception {
		DWActivity dw = Robolectric.setupActivity(DWActivity.class);
		Thread.sleep(500);
		Script.await(() -> true);
		assertEquals("09×××××××××", ((TextView) dw.findViewById(R.id.textview_wave1)).getText().toString());
		assertEquals("×××××××××", ((TextView) dw.findViewById(R.id.textview_viber)).getText().toString());
		dw.findViewById(R.id.imageview8).performClick();
		assertEquals("Internet ERROR!!", ShadowToast.getTextOfLatestToast());
		dw.findViewById(R.id.imageview6).performClick();
		assertEquals("Internet ERROR!!", ShadowToast.getTextOfLatestToast());
		assertFalse(((ClipboardManager) dw.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
	}
	
	@Test
	public void anAnswerWithNoRowsLeavesBothScreensAsTheyWere() throws Exception {
		Script.serve(Script.sheet().lines().findFirst().get());
		DWActivity dw = Robolectric.setupActivity(DWActivity.class);
		Robolectric.setupActivity(ThDliveActivity.class);
		Script.await(() -> ShadowToast.getTextOfLatestToast() != null);
		Thread.sleep(500);
		Script.await(() -> true);
		assertEquals("Index -1 out of bounds for length 0", ShadowToast.getTextOfLatestToast());
		assertEquals("09×××××××××", ((TextView) dw.findViewById(R.id.textview_wave1)).getText().toString());
	}
	
	@Test
	public void liveToastsStopsTheSlidesAndAsksAgain() throws Exception {
		// An endpoint that hangs up half a second after each request: the error comes after the
		// rotation has started.
		final ServerSocket hangUp = new ServerSocket(Uri.parse(Script.URL).getPort(), 50, InetAddress.getLoopbackAddress());
		new Thread(() -> {
			while (true) {
				try (Socket client = hangUp.accept()) {
					Thread.sleep(500);
				} catch (Exception closed) {
					if (hangUp.isClosed()) return;
				}
			}
		}).start();
		ThDliveActivity live = Robolectric.setupActivity(ThDliveActivity.class);
		long opened = System.currentTimeMillis();
		Script.await(() -> "Unexpected end of file from server".equals(ShadowToast.getTextOfLatestToast()));
		hangUp.close();
		// The same GET, sent again after each failure, loads the slides once the endpoint is up.
		Script.serve(Script.sheet());
		Script.await(() -> ((TextView) live.findViewById(R.id.text_ads)).getText().toString().equals("Today's advert"));
		// The first step of the rotation would hide slide 2 four seconds after it starts.
		Thread.sleep(Math.max(0, opened + 6000 - System.currentTimeMillis()));
		Script.await(() -> true);
		assertEquals(View.VISIBLE, live.findViewById(R.id.linear_slide2).getVisibility());
	}
}
