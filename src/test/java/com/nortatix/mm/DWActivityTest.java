package com.nortatix.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DWActivityTest {
	
	// Each copy icon and the number view it copies, in the order of the sheet's columns.
	static final int[] COPY = {R.id.imageview8, R.id.imageview10, R.id.imageview12, R.id.imageview14, R.id.imageview24, R.id.imageview32, R.id.imageview36, R.id.imageview38, R.id.imageview16, R.id.imageview18, R.id.imageview20, R.id.imageview22};
	static final int[] NUMBER = {R.id.textview_wave1, R.id.textview_wave2, R.id.textview_kpay, R.id.textview_okdollar, R.id.textview_cbpay, R.id.textview_mytelpay, R.id.textview_truemoney, R.id.textview_mptpay, R.id.textview_mpt, R.id.textview_tele, R.id.textview_oore, R.id.textview_mytel};
	
	private DWActivity dw;
	
	@BeforeClass
	public static void serve() throws Exception {
		Script.serve(Script.sheet());
	}
	
	@AfterClass
	public static void stop() throws Exception {
		Script.stop();
	}
	
	@Before
	public void open() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		dw = Robolectric.setupActivity(DWActivity.class);
		Script.await(() -> !text(R.id.textview_viber).equals("×××××××××"));
	}
	
	private String text(int id) {
		return ((TextView) dw.findViewById(id)).getText().toString();
	}
	
	private String clipboard() {
		return ((ClipboardManager) dw.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
	}
	
	@Test
	public void showsTheLastRowOfTheSheet() {
		for (int i = 0; i < NUMBER.length; i++) {
			assertEquals("0" + (9222222221L + i), text(NUMBER[i]));
		}
		assertEquals("222222222", text(R.id.textview_viber));
		assertEquals("1 unit = 1000 Ks", text(R.id.textview_unit));
	}
	
	@Test
	public void eachCopyIconCopiesItsNumber() {
		List<ShadowMediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		for (int i = 0; i < COPY.length; i++) {
			dw.findViewById(COPY[i]).performClick();
			assertEquals(text(NUMBER[i]), clipboard());
			assertEquals("Copy:::", ShadowToast.getTextOfLatestToast());
		}
		dw.findViewById(R.id.imageview6).performClick();
		assertEquals("09222222222", clipboard());
		// Each click's sound releases its player when it ends.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(COPY.length + 1, players.size());
		for (ShadowMediaPlayer player : players) {
			assertEquals(ShadowMediaPlayer.State.END, player.getState());
		}
	}
	
	@Test
	public void chatOpensViberAndMessenger() {
		dw.findViewById(R.id.button_viber).performClick();
		Script.assertView(dw, "viber://chat?number=959222222222");
		dw.findViewById(R.id.imageview25).performClick();
		Script.assertView(dw, "viber://chat?number=959222222222");
		dw.findViewById(R.id.button_massanger).performClick();
		Script.assertView(dw, "https://m.me/examplepage");
	}
	
	@Test
	public void shareOpensAChooser() {
		dw.findViewById(R.id.share).performClick();
		Script.assertShareChooser(dw, "https://www.app.example/");
	}
	
	@Test
	public void tutorialPlaysItsVideo() {
		dw.findViewById(R.id.button1).performClick();
		Intent video = Script.next(dw, TutorialVidaoActivity.class);
		assertTrue(dw.isFinishing());
		TutorialVidaoActivity tutorial = Robolectric.buildActivity(TutorialVidaoActivity.class, video).setup().get();
		assertEquals("Deposit", ((TextView) tutorial.findViewById(R.id.textview1)).getText().toString());
		ShadowVideoView player = shadowOf((android.widget.VideoView) tutorial.findViewById(R.id.videoview1));
		assertEquals("https://www.tutorials.example/upload/deposit.mp4", player.getVideoURIString());
		assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
	}
	
	@Test
	public void menuAndBackOpenLogo() {
		dw.findViewById(R.id.menu).performClick();
		Script.next(dw, LogoActivity.class);
		assertTrue(dw.isFinishing());
		DWActivity other = Robolectric.setupActivity(DWActivity.class);
		other.onBackPressed();
		Script.next(other, LogoActivity.class);
		assertTrue(other.isFinishing());
	}
	
	@Test
	public void helpersKeepTheirRules() {
		boolean low = false, high = false;
		for (int i = 0; i < 200; i++) {
			int n = dw.getRandom(1, 2);
			assertTrue(n == 1 || n == 2);
			low |= n == 1;
			high |= n == 2;
		}
		assertTrue(low && high);
		assertEquals(16 * dw.getResources().getDisplayMetrics().density, dw.getDip(16), 0.001);
	}
}
