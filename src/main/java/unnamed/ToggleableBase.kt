/*
 * An abstract DataSource subclass that adds a mutable enabled flag, true by default.
 */
package unnamed

public abstract class ToggleableBase : DataSource() {
    public var enabled = true
}
