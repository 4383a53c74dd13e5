// Stand-in for libGDX's Android backend (com.badlogic.gdx.backends.android.AndroidApplication): an Activity that
// runs an ApplicationListener on the main Looper, 60 frames a second timed by Android's clock.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import java.io.File;
import java.util.ArrayList;

public class AndroidApplication extends Activity implements Application {
	private static final int FPS = 60;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList<Runnable> runnables = new ArrayList<Runnable>();
	private final AndroidGraphics graphics = new AndroidGraphics();
	private ApplicationListener listener;
	private boolean running, firstResume = true;
	private long startTime, frames;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (!running) return;
			graphics.frame(SystemClock.uptimeMillis());
			Runnable[] posted;
			synchronized (runnables) {
				posted = runnables.toArray(new Runnable[0]);
				runnables.clear();
			}
			for (Runnable runnable : posted) runnable.run();
			listener.render();
			if (running) handler.postAtTime(this, startTime + ++frames * 1000 / FPS);
		}
	};

	/** Sets the Gdx statics, shows the game's view, calls create() and starts the frames. */
	public void initialize(ApplicationListener listener) {
		this.listener = listener;
		AndroidInput input = new AndroidInput(this);
		AndroidFiles files = new AndroidFiles(new File(getFilesDir().getParentFile(), "assets"), getFilesDir());
		Gdx.app = this;
		Gdx.graphics = graphics;
		Gdx.b = graphics;
		Gdx.d = input;
		Gdx.files = files;
		Gdx.e = files;
		Gdx.g = new GL20();
		Gdx.net = new AndroidNet();
		setContentView(input.view);
		input.view.requestFocus();
		listener.create();
		start();
	}

	private void start() {
		running = true;
		startTime = SystemClock.uptimeMillis();
		frames = 1;
		graphics.frame(startTime);
		handler.removeCallbacks(frame);
		handler.postAtTime(frame, startTime + 1000 / FPS);
	}

	private void stop() {
		running = false;
		handler.removeCallbacks(frame);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (listener == null) return;
		stop();
		listener.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (listener == null) return;
		if (firstResume) {
			firstResume = false;
			return;
		}
		listener.resume();
		start();
	}

	@Override
	protected void onDestroy() {
		if (listener != null) {
			stop();
			listener.dispose();
		}
		super.onDestroy();
	}

	@Override
	public void exit() {
		// libGDX's backend posts finish to the main thread; this stub calls it directly on the
		// calling thread.
		finish();
	}

	/** Runs the runnable on the game's thread before the next render. */
	@Override
	public void postRunnable(Runnable runnable) {
		synchronized (runnables) {
			runnables.add(runnable);
		}
	}

	@Override
	public void log(String tag, String message) {
		// libGDX's backend drops this message when the log level is below info; this stub always
		// logs it.
		Log.i(tag, message);
	}
}
