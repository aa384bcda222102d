/*
 * Stand-in for TodayStepCounter (unpublished step library): a device stand-in for its step service.
 * It reads no sensor; it keeps today's steps and past days in SharedPreferences ("today_step") and
 * serves them through ISportStepInterface. addSteps records steps from elsewhere.
 */
package com.today.step.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TodayStepService extends Service {
    private static final String PREFS = "today_step";

    private final ISportStepInterface.Stub binder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() { return todaySteps(TodayStepService.this); }

        @Override
        public String getStepListByStartDateAndDays() { return days(TodayStepService.this).toString(); }
    };

    @Override
    public IBinder onBind(Intent intent) { return binder; }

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
            for (String day : newestFirst) {
                array.put(new JSONObject().put("today", day).put("step", prefs(context).getInt(day, 0)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return array;
    }
}
