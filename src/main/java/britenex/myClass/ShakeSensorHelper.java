/*
 * Looks up the sensor service and its default accelerometer once, in the constructor, and exposes
 * both as public fields for listeners to register against.
 */
package britenex.myClass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

/** The accelerometer that the shake-to-pick listeners register on. */
public class ShakeSensorHelper {

	public SensorManager sensorManager;
	public Sensor sensor;

	public ShakeSensorHelper(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// Null when the device has no accelerometer.
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	}
}
