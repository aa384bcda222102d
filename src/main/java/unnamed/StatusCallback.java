/*
 * Single callback carrying an int status and an error message string.
 */
package unnamed;

public interface StatusCallback {
  void onStatusChanged(int currentStatus, String errormsg);
}
