/*
 * Exception for parse failures, passing a message, a cause or both to the base exception.
 */
package unnamed;

public final class ParseException extends BaseException {
  public ParseException(String message) {
    super(message);
  }

  public ParseException(String message, Throwable cause) {
    super(message, cause);
  }

  public ParseException(Throwable cause) {
    super(cause);
  }
}
