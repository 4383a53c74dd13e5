// Stand-in for libGDX's AndroidNet: HTTP over java.net on a background thread, answered on the game's thread.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class AndroidNet implements Net {
	@Override
	public void sendHttpRequest(final HttpRequest request, final HttpResponseListener listener) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final String body = send(request);
					// libGDX calls the listener on its network thread; this stub posts both the
					// answer and the failure to the game's thread.
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							listener.a(new HttpResponse() {
								@Override
								public String a() {
									return body;
								}
							});
						}
					});
				} catch (Exception e) {
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							listener.a();
						}
					});
				}
			}
		}, "AndroidNet");
		thread.setDaemon(true);
		thread.start();
	}

	private static String send(HttpRequest request) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
		try {
			connection.setRequestMethod(request.getMethod());
			for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
				connection.setRequestProperty(header.getKey(), header.getValue());
			}
			if (request.getContent() != null) {
				connection.setDoOutput(true);
				OutputStream out = connection.getOutputStream();
				out.write(request.getContent().getBytes(StandardCharsets.UTF_8));
				out.close();
			}
			InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0;) bytes.write(buffer, 0, n);
				in.close();
			}
			return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			connection.disconnect();
		}
	}
}
