/* Stand-in for TodayStepCounter (unpublished step library): the interface its step service binds (in-process Binder); as AIDL methods, its calls may throw RemoteException. */
package com.today.step.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISportStepInterface extends IInterface {
    /** Today's steps. */
    int getCurrentTimeSportStep() throws RemoteException;

    /** The stored days as a JSON array of TodayStepData, newest first. */
    String getStepListByStartDateAndDays() throws RemoteException;

    abstract class Stub extends Binder implements ISportStepInterface {
        private static final String DESCRIPTOR = "com.today.step.lib.ISportStepInterface";

        public Stub() { attachInterface(this, DESCRIPTOR); }

        public static ISportStepInterface asInterface(IBinder binder) {
            return binder == null ? null : (ISportStepInterface) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() { return this; }
    }
}
