/*
 * Integer ids for bindable variables; the Impl classes match LISTENER in setVariable and pass it
 * to notifyPropertyChanged.
 */
package com.bramelix.xsjb;

public class BindingIds {
    public static final int VALUE_TWO = 2;
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_FIFTEEN = 15;
    public static final int VALUE_TEN = 10;
    public static final int LISTENER = 3;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_NINETEEN = 19;
    public static final int VALUE_SIX = 6;
}
