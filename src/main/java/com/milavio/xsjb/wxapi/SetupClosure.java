/*
 * AroundClosure that continues onCreate's chain when RedTrackAspect's advice proceeds. Its run
 * ignores its argument and passes the stored activity, bundle and join point to
 * onCreateRedTaskTrack.
 */
package com.milavio.xsjb.wxapi;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class SetupClosure extends AroundClosure {
    public SetupClosure(Object[] objArr) {
        super(objArr);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        WXEntryActivity.onCreateRedTaskTrack((WXEntryActivity) objArr2[0], (Bundle) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
