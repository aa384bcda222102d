/*
 * Declares an empty abstract base class with no members or constructor.
 */
package unnamed

public abstract class AbstractBase
