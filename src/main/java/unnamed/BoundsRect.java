/*
 * Plain rectangle with margin and offset fields. getCenterX uses integer division, so left 10 and
 * right 25 give width 15 and center 17.
 */
package unnamed;

public class BoundsRect {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int marginLeft;
    public int marginTop;
    public int offsetX;
    public int offsetY;

    public int getCenterX() {
        return left + getWidth() / 2;
    }

    public int getWidth() {
        return right - left;
    }
}
