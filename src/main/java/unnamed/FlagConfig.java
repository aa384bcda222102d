/*
 * Holds no state, and the constructor ignores its initialize argument.
 */
package unnamed;

public class FlagConfig {
    public FlagConfig(boolean initialize){
    }
}
