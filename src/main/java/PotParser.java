/*
 * Parses by recursive descent, one method per precedence level. Each level calls the next tighter
 * one and folds its operators into new SimpleNodes. getToken reads ahead only when asked and links
 * the tokens through next, and jj_consume_token advances token only when the kind matches. names
 * grows only after an assignment's expression is parsed, so a name used on its own line or on an
 * earlier line is rejected.
 */
import java.io.InputStream;
import java.util.HashSet;
import java.util.Vector;

/**
 * Reads V(x) text into a tree of SimpleNodes. The text is lines ending at EOL; blank lines are
 * skipped. Each line before the last is an assignment, name = expression, and the last is the
 * expression for V(x). Lowest first: + and -; * and /; unary minus; ** or ^ (right to left, and
 * its exponent may be negative). Primaries are numbers, x, names assigned on an earlier line,
 * ( expression ), | expression |, and the functions sin, cos, exp, log, atan, sqrt, abs, H of one
 * argument, and max, min, pulse of two.
 */
public class PotParser implements PotParserTreeConstants, PotParserConstants {
  public PotParserTokenManager token_source;
  /** The last token taken; token.next is the one ahead of it, once read. */
  public Token token;
  /** The names that the lines read so far assign. */
  private HashSet<String> names;

  public PotParser(InputStream stream) {
    token_source = new PotParserTokenManager(new ASCII_CharStream(stream));
    token = new Token();
  }

  public void ReInit(InputStream stream) {
    token_source.ReInit(new ASCII_CharStream(stream));
    token = new Token();
  }

  /** The root: its children are the assignments in order, then the expression for V(x). */
  public SimpleNode LineNode() throws ParseException {
    // Reset on every call, so names from a parse before ReInit do not carry over.
    names = new HashSet<String>();
    Vector<SimpleNode> lines = new Vector<SimpleNode>();
    EndOfLines();
    // 29 is "=".
    while (getToken(1).kind == ID && getToken(2).kind == 29) {
      String name = jj_consume_token(ID).image;
      jj_consume_token(29);
      SimpleNode n = new SimpleNode(JJTASSIGNMENT, Expression());
      n.name = name;
      lines.addElement(n);
      names.add(name);
      jj_consume_token(EOL);
      EndOfLines();
    }
    // The last line needs no EOL of its own. After it only EOF may follow, so a second expression
    // line, as in x, newline, 2, fails here.
    lines.addElement(Expression());
    EndOfLines();
    jj_consume_token(EOF);
    return new SimpleNode(JJTLINENODE, lines.toArray(new SimpleNode[0]));
  }

  private void EndOfLines() throws ParseException {
    while (getToken(1).kind == EOL) jj_consume_token(EOL);
  }

  private SimpleNode Expression() throws ParseException {
    SimpleNode n = Term();
    for (int k; (k = getToken(1).kind) == PLUS || k == MINUS; ) {
      jj_consume_token(k);
      // The fold is to the left, so 1-2-3 becomes (1-2)-3 = -4.
      n = new SimpleNode(k == PLUS ? JJTADDNODE : JJTSUBTRACTNODE, n, Term());
    }
    return n;
  }

  private SimpleNode Term() throws ParseException {
    SimpleNode n = Unary();
    for (int k; (k = getToken(1).kind) == MULTIPLY || k == DIVIDE; ) {
      jj_consume_token(k);
      n = new SimpleNode(k == MULTIPLY ? JJTMULTIPLYNODE : JJTDIVIDENODE, n, Unary());
    }
    return n;
  }

  private SimpleNode Unary() throws ParseException {
    if (getToken(1).kind != MINUS) return Power();
    jj_consume_token(MINUS);
    // Unary recurses, so minus signs may repeat, and the minus binds looser than the power: -x^2
    // at x = 3 is -(3^2) = -9.
    return new SimpleNode(JJTNEGATIVENODE, Unary());
  }

  private SimpleNode Power() throws ParseException {
    SimpleNode n = Primary();
    if (getToken(1).kind != POW) return n;
    jj_consume_token(POW);
    // The exponent goes back through Unary, which calls Power again, so 2^3**2 is 2^(3^2) = 512
    // and 2^-1 = 0.5.
    return new SimpleNode(JJTPOWNODE, n, Unary());
  }

  private SimpleNode Primary() throws ParseException {
    Token t = getToken(1);
    SimpleNode n;
    switch (t.kind) {
      case CONSTANT:
        jj_consume_token(CONSTANT);
        n = new SimpleNode(JJTCONSTNODE);
        // Fortran exponents, 1d-3 or 1D5, are read as 1e-3 and 1e5.
        n.value = Double.parseDouble(t.image.replace('d', 'e').replace('D', 'e'));
        return n;
      case X:
        jj_consume_token(X);
        return new SimpleNode(JJTXNODE);
      case ID:
        // The name is checked before it is consumed, so the error points at the name itself.
        if (!names.contains(t.image)) throw error(t, "Undefined name \"" + t.image + "\"");
        jj_consume_token(ID);
        n = new SimpleNode(JJTIDNODE);
        n.name = t.image;
        return n;
      case 30: // "("
        jj_consume_token(30);
        n = Expression();
        jj_consume_token(31);
        return n;
      case 33: // "|"
        jj_consume_token(33);
        n = new SimpleNode(JJTABSNODE, Expression());
        jj_consume_token(33);
        return n;
    }
    // Anything else where a primary must stand, such as an operator or EOL, is reported as the
    // token found.
    if (t.kind < SIN || t.kind > HEAVISIDE) throw error(t, null);
    // The function tokens, SIN to HEAVISIDE, stand in the same order as their nodes, SinNode to
    // HeavisideNode, whose ids are one less.
    jj_consume_token(t.kind);
    jj_consume_token(30);
    n = Expression();
    // Only these three read a comma and a second argument, so max(1) fails at ")" where the comma
    // is wanted.
    if (t.kind == MAX || t.kind == MIN || t.kind == PULSE) {
      jj_consume_token(32); // ","
      n = new SimpleNode(t.kind - 1, n, Expression());
    } else {
      n = new SimpleNode(t.kind - 1, n);
    }
    jj_consume_token(31);
    return n;
  }

  /** The index-th token ahead of the last one taken. A character that the lexer rejects ends the parse. */
  private Token getToken(int index) throws ParseException {
    Token t = token;
    for (int i = 0; i < index; i++) {
      // A token is fetched once and kept on the chain, so looking two ahead and then consuming
      // reads each token from the lexer only once.
      if (t.next == null) {
        try {
          t.next = token_source.getNextToken();
        } catch (TokenMgrError e) {
          throw new ParseException(e.getMessage());
        }
      }
      t = t.next;
    }
    return t;
  }

  private Token jj_consume_token(int kind) throws ParseException {
    Token t = getToken(1);
    if (t.kind != kind) throw error(t, null);
    return token = t;
  }

  /** what, or else the token found, at the token's line and column. */
  private ParseException error(Token t, String what) {
    if (what == null) {
      // EOF and EOL are shown by their tokenImage entry, and every other token by its text in
      // quotes.
      what = "Encountered " + (t.kind == EOF || t.kind == EOL ? tokenImage[t.kind] : "\"" + t.image + "\"");
    }
    return new ParseException(what + " at line " + t.beginLine + ", column " + t.beginColumn + ".");
  }
}
