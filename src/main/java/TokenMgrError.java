/**
 * Thrown by PotParserTokenManager for a character that starts no token. PotParser turns it into a
 * ParseException.
 */
public class TokenMgrError extends Error {
  /**
   * reason is accepted but not kept; only the message remains.
   */
  public TokenMgrError(String message, int reason) {
    super(message);
  }

  public TokenMgrError(boolean EOFSeen, int lexState, int errorLine, int errorColumn,
                       String errorAfter, char curChar, int reason) {
    // Gives the line and column, the char both as itself and as its code (or <EOF>), and the text
    // read before it. PotParser passes this message on inside a ParseException.
    this("Lexical error at line " + errorLine + ", column " + errorColumn + ". Encountered: "
         + (EOFSeen ? "<EOF>" : "\"" + curChar + "\" (" + (int) curChar + ")")
         + " after \"" + errorAfter + "\"", reason);
  }
}
