/*
 * Shows a full-screen splash and prepares the database. It then opens the list screen after three
 * seconds or at the first touch, whichever comes first. The delayed runnable and the touch
 * listener share the active flag and the handler, so each path can cancel the other before
 * starting JagranListActivity and finishing.
 */
package org.obriza.ekadashijagaran;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.dalveza.obriza.data.DataAdapter;

public class SplashActivity extends Activity {

	/**
	 * The adapter is public and static, so other classes can reach this same instance after the
	 * splash finishes.
	 */
	public static DataAdapter dba;
	/**
	 * The delay is 3000 ms, that is three seconds, before the list opens without a touch.
	 */
	private static int SPLASH_TIME_OUT = 3000;
	private Runnable runnable;
	private boolean active = false;
	private Handler handler;
	private RelativeLayout relative;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.screen_splash_layout);

		relative = findViewById(R.id.splace);
		dba = new DataAdapter(getApplicationContext());
		// A failure in createDB is ignored, and the splash still goes on to open the list.
		try {
			dba.createDB();
		} catch (final Exception ae) {
		}

		try {
			active = true;
			runnable = new Runnable() {

				@Override
				public void run() {
					// A touch clears active as well as removing this runnable, so a run that still
					// happens opens nothing.
					if (active) {
						final Intent intent = new Intent(SplashActivity.this,
								JagranListActivity.class);
						startActivity(intent);
						finish();
					}

				}
			};

			handler = new Handler();
			handler.postDelayed(runnable, SPLASH_TIME_OUT);

		} catch (final Exception e) {

		}

		try {
			// A touch skips the remaining splash delay
			relative.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(final View view, final MotionEvent event) {
					active = false;
					handler.removeCallbacks(runnable);
					final Intent intent = new Intent(SplashActivity.this,
							JagranListActivity.class);
					startActivity(intent);
					finish();
					// Returning false leaves the touch event unconsumed.
					return false;
				}
			});
		} catch (final Exception e) {

		}
	}

	@Override
	protected void onDestroy() {
		// Back during the delay destroys the splash, so the delayed run must not open the list.
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}

}
