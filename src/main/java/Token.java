/**
 * A token that PotParserTokenManager reads: its kind from PotParserConstants, its text and where
 * it stands. next is the token after it, once the parser has looked that far ahead.
 */
public class Token {
  public int kind;
  public int beginLine, beginColumn, endLine, endColumn;
  public String image;
  public Token next;

  /**
   * ofKind is not stored, so the new token has kind 0 and a null image until its fields are set.
   */
  public static final Token newToken(int ofKind) {
    return new Token();
  }
}
