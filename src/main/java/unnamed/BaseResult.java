package unnamed;

/**
 * Common part of a server result: whether the call succeeded, and the error code when it did not.
 */
public class BaseResult {

    public boolean success;

    public String errorCode;
}
