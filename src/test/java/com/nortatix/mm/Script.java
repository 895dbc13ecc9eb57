package com.nortatix.mm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

/**
 * The host's part in the tests: runs stubs/ScriptServer.java on the port of the build's script.url,
 * and lets the main looper run until the app has done its work.
 */
final class Script {
	
	static final String URL = System.getProperty("script.url");
	private static Process server;
	
	static String sheet() throws Exception {
		return Files.readString(Path.of("stubs/sheet.tsv"));
	}
	
	static void serve(String sheet) throws Exception {
		Path file = Files.createTempFile("sheet", ".tsv");
		Files.writeString(file, sheet);
		int port = Uri.parse(URL).getPort();
		server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "stubs/ScriptServer.java", file.toString(), String.valueOf(port)).inheritIO().start();
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			try (Socket socket = new Socket("127.0.0.1", port)) {
				return;
			} catch (Exception refused) {
				if (System.currentTimeMillis() > end || !server.isAlive()) throw new AssertionError("ScriptServer did not start on " + URL);
				Thread.sleep(100);
			}
		}
	}
	
	static void stop() throws Exception {
		if (server != null) {
			server.destroy();
			server.waitFor();
			server = null;
		}
	}
	
	static void await(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		do {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		} while (!done.getAsBoolean());
	}
	
	static void assertShareChooser(Activity activity, String link) {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("lottery", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));
	}
	
	static Intent next(Activity activity, Class<?> expected) {
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), started.getComponent().getClassName());
		return started;
	}
	
	static void assertView(Activity activity, String uri) {
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(uri, started.getDataString());
	}
}
