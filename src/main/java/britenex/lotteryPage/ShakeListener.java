package britenex.lotteryPage;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.graphics.Point;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import britenex.Model.GameView1;
import britenex.myClass.VibrateHelper;

/**
 * Shake to pick: a strong enough shake (at most one a second) makes a random pick; on quick-3 it
 * rolls the dice over the picker and it picks from them.
 */
class ShakeListener implements SensorEventListener {

	static final float THRESHOLD = 15f;
	static final long ROLL_MILLIS = 800;

	private K3_main_NewPage k3Page;
	private Lot_11x5_mainActivity syx5Page;
	private Sex5_mian sex5Page;
	private long lastShake;

	ShakeListener(K3_main_NewPage page) {
		this.k3Page = page;
	}

	ShakeListener(Lot_11x5_mainActivity page) {
		this.syx5Page = page;
	}

	ShakeListener(Sex5_mian page) {
		this.sex5Page = page;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] v = event.values;
		long now = System.currentTimeMillis();
		if ((Math.abs(v[0]) > THRESHOLD || Math.abs(v[1]) > THRESHOLD || Math.abs(v[2]) > THRESHOLD)
				&& now - lastShake > 1000) {
			lastShake = now;
			if (k3Page != null) {
				shakeK3();
			} else if (syx5Page != null) {
				VibrateHelper.vibrate(syx5Page, 0, 200L);
				syx5Page.randomPick();
			} else {
				VibrateHelper.vibrate(sex5Page, 0, 200L);
				sex5Page.quickPick();
			}
		}
	}

	private void shakeK3() {
		VibrateHelper.vibrate(k3Page, 0, 200L);
		k3Page.soundPool.play(k3Page.rotateSoundId, 1, 1, 0, 0, 1);
		remove(k3Page.ballView1);
		remove(k3Page.ballView2);
		remove(k3Page.ballView3);
		k3Page.ballView1 = new GameView1(k3Page).roll(k3Page.random);
		k3Page.ballView2 = new GameView1(k3Page).roll(k3Page.random);
		k3Page.ballView3 = new GameView1(k3Page).roll(k3Page.random);
		k3Page.ta1 = showDie(k3Page.ballView1, 0);
		k3Page.ta2 = showDie(k3Page.ballView2, 1);
		k3Page.ta3 = showDie(k3Page.ballView3, 2);
		k3Page.ballView1.postDelayed(() -> k3Page.soundPool.play(k3Page.locationSoundId, 1, 1, 0, 0, 1), ROLL_MILLIS);
		k3Page.lastOpenIndex = k3Page.ballView1.indexs[0] + k3Page.ballView2.indexs[0] + k3Page.ballView3.indexs[0] + 3;
		k3Page.autoSelect();
	}

	/**
	 * Rolls a die in from the top of the screen to its point of the picker's pointsList, over the
	 * board; it is taken away a moment after it lands.
	 */
	private TranslateAnimation showDie(GameView1 die, int index) {
		Point at = ((Point[]) k3Page.pointsList.get(index))[0];
		int size = k3Page.screenWidth / 6;
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
		params.leftMargin = at.x;
		params.topMargin = at.y;
		k3Page.addContentView(die, params);
		TranslateAnimation roll = new TranslateAnimation(0, 0, -at.y - size, 0);
		roll.setDuration(ROLL_MILLIS);
		die.startAnimation(roll);
		die.postDelayed(() -> remove(die), ROLL_MILLIS * 3);
		return roll;
	}

	static void remove(GameView1 die) {
		if (die != null && die.getParent() != null) {
			((ViewGroup) die.getParent()).removeView(die);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
