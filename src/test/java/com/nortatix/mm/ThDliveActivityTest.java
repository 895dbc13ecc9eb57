package com.nortatix.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ThDliveActivityTest {
	
	static final String SD = "https://live.thairath.co.th/trtv2/playlist_240p/index.m3u8";
	static final int[] SLIDES = {R.id.linear_slide1, R.id.linear_slide2, R.id.linear_slide3, R.id.linear_slide4};
	
	private ThDliveActivity live;
	
	/** Serves the shipped sheet with its slides as image files. */
	@BeforeClass
	public static void serve() throws Exception {
		Path images = Files.createTempDirectory("slides");
		for (int i = 1; i <= 4; i++) {
			ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", images.resolve("slide" + i + ".png").toFile());
		}
		Script.serve(Script.sheet().replace("https://www.app.example/", images.toUri().toString()));
	}
	
	@AfterClass
	public static void stop() throws Exception {
		Script.stop();
	}
	
	@Before
	public void open() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		live = Robolectric.setupActivity(ThDliveActivity.class);
	}
	
	private View view(int id) {
		return live.findViewById(id);
	}
	
	@Test
	public void sdAndHdLoadTheirPlaylists() {
		ShadowWebView web = shadowOf((WebView) view(R.id.webview1));
		assertEquals(SD, web.getLastLoadedUrl());
		view(R.id.textview_hd).performClick();
		assertEquals("https://live.thairath.co.th/trtv2/playlist_480p/index.m3u8", web.getLastLoadedUrl());
		view(R.id.textview_sd).performClick();
		assertEquals(SD, web.getLastLoadedUrl());
	}
	
	@Test
	public void oneClientShowsLoadingFinishedAndError() {
		WebView webview = (WebView) view(R.id.webview1);
		WebViewClient client = shadowOf(webview).getWebViewClient();
		client.onPageStarted(webview, SD, null);
		assertEquals(View.GONE, view(R.id.linear_web).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.progressbar1).getVisibility());
		client.onPageFinished(webview, SD);
		assertEquals(View.VISIBLE, view(R.id.linear_web).getVisibility());
		assertEquals(View.GONE, view(R.id.progressbar1).getVisibility());
		client.onReceivedError(webview, new WebResourceRequest() {
			public Uri getUrl() { return Uri.parse(SD); }
			public boolean isForMainFrame() { return true; }
			public boolean isRedirect() { return false; }
			public boolean hasGesture() { return false; }
			public String getMethod() { return "GET"; }
			public Map<String, String> getRequestHeaders() { return null; }
		}, new WebResourceError() {
			public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
			public CharSequence getDescription() { return "refused"; }
		});
		assertTrue(shadowOf(webview).getLastLoadData().data.contains("Please Check your internet Connection"));
	}
	
	@Test
	public void slidesLoadAndStep() throws Exception {
		Script.await(() -> ((TextView) view(R.id.text_ads)).getText().toString().equals("Today's advert"));
		for (int id : new int[] {R.id.image_slide1, R.id.image_slide2, R.id.image_slide3, R.id.image_slide4}) {
			Script.await(() -> ((ImageView) view(id)).getDrawable() instanceof GlideBitmapDrawable);
		}
		// The first step, 4 s after the rotation starts, shows slide 1 alone; the second, slide 2.
		for (int step = 0; step < 2; step++) {
			final int shown = step;
			Script.await(() -> view(SLIDES[shown]).getVisibility() == View.VISIBLE && view(SLIDES[(shown + 1) % 4]).getVisibility() == View.GONE && view(SLIDES[(shown + 3) % 4]).getVisibility() == View.GONE);
		}
	}
	
	@Test
	public void bannerLoadsTheTestDeviceRequest() {
		assertEquals("Test ad", ((TextView) view(R.id.adview3)).getText().toString());
	}
	
	@Test
	public void luckyNumbersOpensItsScreen() {
		view(R.id.imageview1).performClick();
		Script.next(live, ThLuckyNoActivity.class);
		assertTrue(live.isFinishing());
	}
	
	@Test
	public void chatShareAndBack() {
		view(R.id.button_viber).performClick();
		Script.assertView(live, "viber://chat?number=000000000000");
		view(R.id.button_massanger).performClick();
		Script.assertView(live, "https://m.me/examplepage");
		view(R.id.share).performClick();
		Script.assertShareChooser(live, "https://www.lottery-app.example/");
		assertFalse(live.isFinishing());
		live.onBackPressed();
		Script.next(live, LogoActivity.class);
		assertTrue(live.isFinishing());
	}
	
	@Test
	public void slidesStopWithTheScreen() throws Exception {
		ActivityController<ThDliveActivity> screen = Robolectric.buildActivity(ThDliveActivity.class).setup();
		// The first tick schedules the steps; the first would hide slide 2 after 4 s.
		Thread.sleep(200);
		Script.await(() -> true);
		screen.pause().stop().destroy();
		Thread.sleep(4500);
		Script.await(() -> true);
		assertEquals(View.VISIBLE, screen.get().findViewById(R.id.linear_slide2).getVisibility());
	}
}
