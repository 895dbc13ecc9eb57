package com.nortatix.mm;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one HTTP request away from the main thread and hands the answer, or the failure's message,
 * to the listener on the activity's UI thread.
 */
public class RequestNetwork {
	
	public interface RequestListener {
		void onResponse(String tag, String response);
		void onErrorResponse(String tag, String message);
	}
	
	private final Activity activity;
	
	public RequestNetwork(Activity activity) {
		this.activity = activity;
	}
	
	public void startRequestNetwork(final String method, final String url, final String tag, final RequestListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String body = null;
				String error = null;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod(method);
					if (connection.getResponseCode() >= 400) {
						throw new IOException(connection.getResponseCode() + " " + connection.getResponseMessage());
					}
					InputStream in = connection.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) != -1; ) {
						out.write(buffer, 0, n);
					}
					in.close();
					body = out.toString("UTF-8");
				} catch (Exception e) {
					error = String.valueOf(e.getMessage());
				}
				final String response = body;
				final String message = error;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (message == null) {
							listener.onResponse(tag, response);
						} else {
							listener.onErrorResponse(tag, message);
						}
					}
				});
			}
		}).start();
	}
}
