/*
 * Holds an error code and message set together by the two-argument constructor; the no-argument
 * constructor leaves code 0 and message null.
 */
package com.qq.e.comm.util;

public class AdError {
  private int ʞ;

  private String ᓟ;

  public AdError() {
  }

  public AdError(int errorCode, String errorMsg) {
    this.ʞ = errorCode;
    this.ᓟ = errorMsg;
  }

  public int getErrorCode() {
    return ʞ;
  }

  public String getErrorMsg() {
    return ᓟ;
  }
}
