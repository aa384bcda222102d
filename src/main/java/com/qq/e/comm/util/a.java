/*
 * Reports whether a listener's own runtime class declares a no-argument onRenderFail or
 * onRenderSuccess method. Both public checks go through one private reflective helper, which keeps
 * its answers in a static map keyed by class, method and parameter type names.
 */
package com.qq.e.comm.util;

import java.util.HashMap;
import java.util.Map;

public class a {
  /**
   * Keys look like "pkg.Listener#onRenderFail", with "_" and a type name added for each parameter.
   * Misses are stored as false, so a repeated check skips reflection either way.
   */
  private static final Map<String, Boolean> ʞ = new HashMap<String, Boolean>();

  // Checks whether the class itself declares the method, caching the answer per signature.
  private static boolean ʞ(Class clazz, String methodName, Class... params) {
    String key = "";
    if (clazz != null) {
      StringBuilder keySb = new StringBuilder();
      keySb.append(clazz.getName()).append("#").append(methodName);
      for (Class param : params) {
        keySb.append("_").append(param.getName());
      }
      key = keySb.toString();
    }
    Boolean ret = ʞ.get(key);
    if (ret == null) {
      try {
        clazz.getDeclaredMethod(methodName, params);
        ʞ.put(key, true);
        return true;
      } catch (NoSuchMethodException e) {
        ʞ.put(key, false);
        return false;
      }
    } else {
      // A cached false is returned here without another getDeclaredMethod call.
      return Boolean.TRUE.equals(ret);
    }
  }

  /**
   * A null listener gives false. A method inherited from a superclass also gives false, because
   * only declared methods are searched.
   */
  public static boolean a(Object listener) {
    boolean ret = false;
    if (listener != null) {
      ret = ʞ(listener.getClass(), "onRenderFail");
    }
    return ret;
  }

  public static boolean b(Object listener) {
    boolean ret = false;
    if (listener != null) {
      ret = ʞ(listener.getClass(), "onRenderSuccess");
    }
    return ret;
  }
}
