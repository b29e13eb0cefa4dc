/**
 * V(x) text that PotParser cannot read: the message says what was found, at which line and column.
 */
public class ParseException extends Exception {
  /**
   * Built by error() and from TokenMgrError messages in getToken.
   */
  public ParseException(String message) {
    super(message);
  }
}
