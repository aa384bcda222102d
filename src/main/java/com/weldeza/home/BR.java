/*
 * Integer ids of the data-binding variables used by this module's layouts. Binding classes pass
 * them to setVariable and notifyPropertyChanged to name the variable that is meant. Each name
 * except all has its own number, and the numbers are not in name order. Names are case-sensitive,
 * so viewModel and viewmodel are distinct ids.
 */
package com.weldeza.home;

public class BR {
  /**
   * 0 means that every property of an object changed, and the guide binding's loading check reacts
   * to this id alone.
   */
  public static final int _all = 0;

  public static final int all = _all;

  public static final int actions = 1;

  public static final int bean = 31;

  public static final int callbacks = 2;

  public static final int clickProxy = 3;

  public static final int data = 4;

  public static final int dialog = 5;

  public static final int fragment = 6;

  public static final int handler = 7;

  public static final int model = 8;

  public static final int proxyClick = 9;

  public static final int rankingClickHandler = 10;

  public static final int selectedWay = 33;

  public static final int status = 11;

  public static final int taskData = 12;

  public static final int type = 13;

  public static final int userInfo = 14;

  public static final int userName = 15;

  public static final int value = 16;

  public static final int viewModel = 17;

  public static final int viewmodel = 32;

  public static final int voiceOn = 18;

  public static final int clickHandler = 19;

  public static final int title = 20;

  public static final int titleBarAlpha = 21;

  public static final int click = 22;

  public static final int controller = 23;

  public static final int result = 24;

  public static final int levelUserRank = 25;

  public static final int mRankViewModel = 26;

  public static final int item = 27;

  public static final int broadcast = 28;

  public static final int listener = 29;

  public static final int skipListener = 30;

  public static final int vm = 34;
}
