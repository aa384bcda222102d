/*
 * Receives path commands: a numbered cubicTo with one point, and close.
 */
package unnamed;

public interface PathBuilder {
  void cubicTo(int cmd, float x, float y);
  void close();
}
