/*
 * Stand-in for TodayStepCounter (unpublished step library): a device stand-in for its step service.
 * While it runs it counts the device's step sensor: TYPE_STEP_COUNTER (a running total since boot,
 * of which each rise is added to today) or, without one, TYPE_STEP_DETECTOR (one event a step).
 * Each day's steps are kept in SharedPreferences ("today_step") and served through
 * ISportStepInterface, one entry a day, newest first. addSteps records steps from elsewhere.
 */
package com.today.step.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.Locale;

public class TodayStepService extends Service implements SensorEventListener {
    private static final String PREFS = "today_step";
    /** The step counter's last reading, kept apart from the days. */
    private static final String SENSOR_PREFS = "today_step_sensor";
    private static final String LAST_COUNTER = "last_counter";

    private SensorManager sensorManager;

    private final ISportStepInterface.Stub binder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() { return todaySteps(TodayStepService.this); }

        @Override
        public String getStepListByStartDateAndDays() { return days(TodayStepService.this).toString(); }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) return;
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) { return START_STICKY; }

    @Override
    public IBinder onBind(Intent intent) { return binder; }

    @Override
    public void onDestroy() {
        if (sensorManager != null) sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
            addSteps(this, 1);
            return;
        }
        SharedPreferences sensorPrefs = getSharedPreferences(SENSOR_PREFS, Context.MODE_PRIVATE);
        long counter = (long) event.values[0];
        long last = sensorPrefs.getLong(LAST_COUNTER, -1);
        // The first reading only sets the base; a reading below the last one means the device
        // restarted, and the total counts again from zero.
        if (last >= 0) {
            long rise = counter >= last ? counter - last : counter;
            if (rise > 0) addSteps(this, (int) rise);
        }
        sensorPrefs.edit().putLong(LAST_COUNTER, counter).apply();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    private static String today() { return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()); }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int todaySteps(Context context) { return prefs(context).getInt(today(), 0); }

    public static void addSteps(Context context, int steps) {
        prefs(context).edit().putInt(today(), todaySteps(context) + steps).apply();
    }

    private static JSONArray days(Context context) {
        JSONArray array = new JSONArray();
        try {
            java.util.TreeSet<String> newestFirst = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
            newestFirst.addAll(prefs(context).getAll().keySet());
            if (newestFirst.isEmpty()) return array;
            // One entry a day from today back to the oldest stored day: a day with no steps counts 0.
            for (LocalDate day = LocalDate.now(); !day.isBefore(LocalDate.parse(newestFirst.last())); day = day.minusDays(1)) {
                array.put(new JSONObject().put("today", day.toString()).put("step", prefs(context).getInt(day.toString(), 0)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return array;
    }
}
