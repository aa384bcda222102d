/*
 * Single-method contract: implementers act when update is called.
 */
package unnamed;

public interface Updatable {
  void update();
}
