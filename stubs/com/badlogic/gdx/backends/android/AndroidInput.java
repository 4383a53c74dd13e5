// Stand-in for libGDX's AndroidInput: the game's view turns touches (scaled to 800x480) and keys into InputProcessor
// events; text input is an AlertDialog with an edit field.
package com.badlogic.gdx.backends.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

import java.util.HashSet;

/**
 * Unlike libGDX, which queues input events and hands them to the processor on its rendering
 * thread, this stub calls the processor directly from the Android UI thread.
 */
final class AndroidInput implements Input {
	final View view;
	private final Context context;
	private final HashSet<Integer> pressed = new HashSet<Integer>();
	private InputProcessor processor;
	private boolean catchBack;

	AndroidInput(Context context) {
		this.context = context;
		view = new View(context) {
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				touch(event);
				return true;
			}
		};
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				return key(keyCode, event);
			}
		});
	}

	private void touch(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_MOVE) {
			for (int i = 0; i < event.getPointerCount(); i++) {
				if (processor != null) processor.touchDragged(x(event, i), y(event, i), event.getPointerId(i));
			}
			return;
		}
		int i = event.getActionIndex();
		if (processor == null) return;
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
			processor.touchDown(x(event, i), y(event, i), event.getPointerId(i), 0);
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP
				|| action == MotionEvent.ACTION_CANCEL) {
			processor.touchUp(x(event, i), y(event, i), event.getPointerId(i), 0);
		}
	}

	private int x(MotionEvent event, int i) {
		// Real AndroidInput reports raw screen pixels; this stub rescales to the fixed 800x480
		// size, so x=540 on a 1080-wide view gives 540*800/1080 = 400.
		return (int) (view.getWidth() == 0 ? event.getX(i) : event.getX(i) * AndroidGraphics.WIDTH / view.getWidth());
	}

	private int y(MotionEvent event, int i) {
		return (int) (view.getHeight() == 0 ? event.getY(i) : event.getY(i) * AndroidGraphics.HEIGHT / view.getHeight());
	}

	/** Android key codes are libGDX's; the Back key stays with the game once it is caught. */
	private boolean key(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			pressed.add(keyCode);
			if (processor != null) processor.keyDown(keyCode);
		} else if (event.getAction() == KeyEvent.ACTION_UP) {
			pressed.remove(keyCode);
			if (processor != null) processor.keyUp(keyCode);
		}
		return keyCode == Keys.BACK && catchBack;
	}

	/** = setInputProcessor(processor). */
	@Override
	public void a(InputProcessor processor) {
		this.processor = processor;
	}

	/** = getTextInput(listener, title, text): OK gives listener.a(text), Cancel listener.a(), on the game's thread. */
	@Override
	public void a(final TextInputListener listener, String title, String text) {
		final EditText edit = new EditText(context);
		edit.setText(text);
		new AlertDialog.Builder(context).setTitle(title).setView(edit)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						final String input = edit.getText().toString();
						Gdx.app.postRunnable(new Runnable() {
							@Override
							public void run() {
								listener.a(input);
							}
						});
					}
				}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						canceled(listener);
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						canceled(listener);
					}
				}).show();
	}

	private static void canceled(final TextInputListener listener) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				listener.a();
			}
		});
	}

	/** = isKeyPressed(key). */
	@Override
	public boolean c(int key) {
		return pressed.contains(key);
	}

	/** = setCatchBackKey(true), its argument lost in the game's call. */
	@Override
	public void g() {
		catchBack = true;
	}
}
