/*
 * A private open subclass of BaseComponent that adds no members of its own.
 */
package unnamed

private open class ExtendedBase : BaseComponent()
