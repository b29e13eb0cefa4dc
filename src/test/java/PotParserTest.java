/*
 * Tests the parser and SimpleNode.eval together through v, which reuses one parser by ReInit and
 * evaluates with a fresh table each time. The cases cover precedence, every function, assignments
 * with Fortran numbers and blank lines, and texts that must fail with a message naming a line.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.util.Hashtable;

import org.junit.Test;

public class PotParserTest {
  /**
   * Built on an empty stream only so that the field exists; v reinitialises it for every text.
   */
  private final PotParser parser = new PotParser(new ByteArrayInputStream(new byte[0]));

  /** V at x for the text, read as Seq2 hands it on: ReInit with a newline after it. */
  private double v(String text, double x) throws ParseException {
    parser.ReInit(new ByteArrayInputStream((text + "\n").getBytes()));
    return parser.LineNode().eval(x, new Hashtable<String, Double>());
  }

  @Test
  public void precedenceAndAssociativity() throws ParseException {
    assertEquals(7, v("1+2*3", 0), 0);
    assertEquals(2, v("8/2/2", 0), 0);
    assertEquals(-4, v("1-2-3", 0), 0);
    assertEquals(-9, v("-x^2", 3), 0);
    assertEquals(512, v("2^3**2", 0), 0);
    assertEquals(0.5, v("2^-1", 0), 0);
    assertEquals(-8, v("-(1+1)**3", 0), 0);
  }

  @Test
  public void functions() throws ParseException {
    assertEquals(Math.sin(0.3) + Math.cos(0.3), v("sin(x)+cos(x)", 0.3), 1e-15);
    assertEquals(Math.exp(2), v("exp(x)", 2), 1e-12);
    assertEquals(1, v("log(exp(1))", 0), 1e-15);
    assertEquals(Math.PI, v("4*atan(1)", 0), 1e-15);
    assertEquals(3, v("sqrt(9)", 0), 0);
    assertEquals(2.5, v("abs(x)", -2.5), 0);
    assertEquals(2.5, v("|x|", -2.5), 0);
    assertEquals(3, v("max(x,3)", 2), 0);
    assertEquals(2, v("min(x,3)", 2), 0);
    assertEquals(1, v("pulse(x,1)", 0.99), 0);
    assertEquals(0, v("pulse(x,1)", -1.01), 0);
    assertEquals(1, v("H(x)", 0.01), 0);
    assertEquals(0, v("H(x)", -0.01), 0);
  }

  @Test
  public void assignmentsNumbersAndBlankLines() throws ParseException {
    String morse = "D0=3145 \nalpha=2.352709\nr0 = 2.413683\nex=exp(-alpha*(x-r0))\nD0*ex*(ex-2.)";
    // At x = r0, ex is 1, so V is D0·1·(1-2) = -3145.
    assertEquals(-3145, v(morse, 2.413683), 1e-9);
    assertEquals(4, v("a=1\na=a+1\na*a", 0), 0);
    // 1d-3 and 1D5 are Fortran exponents, and .5e1 is 5.
    assertEquals(1e-3 + 1e5 + 5, v("1d-3+1D5+.5e1", 0), 1e-9);
    assertEquals(0.5, v("\n \nx\n\n \n", 0.5), 0);
  }

  @Test
  public void errorsAreParseExceptions() {
    // Each text fails in a different place: a char the lexer rejects, a missing operand, two
    // primaries side by side, no final expression, undefined names, a function with no
    // parentheses, a missing second argument, and a second expression line.
    String[] bad = {"0.5*x#2", "1+", "x y", "a=1", "b+1", "a=a+1\na", "sin x", "max(1)", "x\n2"};
    for (String text : bad) {
      try {
        v(text, 0);
        fail(text);
      } catch (ParseException e) {
        assertTrue(e.getMessage(), e.getMessage().contains("line"));
      }
    }
  }
}
