/*
 * Evaluates the tree in post-order. eval works out the first two children before it looks at id,
 * so every child is evaluated even where the result does not need it. The vars table is the only
 * state the walk shares: Assignment nodes fill it and IdNodes read it.
 */
import java.util.Hashtable;

/**
 * A node of the tree that PotParser builds. Its id, from PotParserTreeConstants, says what it is,
 * and eval switches on it. A ConstNode keeps its number in value; an IdNode and an Assignment keep
 * their name.
 */
public class SimpleNode implements PotParserTreeConstants {
  protected int id;
  protected SimpleNode[] children;
  double value;
  String name;

  public SimpleNode(int i, SimpleNode... children) {
    id = i;
    this.children = children;
  }

  /**
   * The value at x. vars holds the names assigned so far: an Assignment stores its value there,
   * and the LineNode evaluates its assignments in order before its last child, V(x).
   */
  public double eval(double x, Hashtable<String, Double> vars) {
    if (id == JJTLINENODE) {
      // Assignments run in order, so a later line sees an earlier value, and a name given again
      // takes its new value: a=1, a=a+1, a*a gives 4.
      for (int i = 0; i < children.length - 1; i++) children[i].eval(x, vars);
      return children[children.length - 1].eval(x, vars);
    }
    // A missing child reads as 0. Leaves such as ConstNode and XNode have no children.
    double a = children.length > 0 ? children[0].eval(x, vars) : 0;
    double b = children.length > 1 ? children[1].eval(x, vars) : 0;
    switch (id) {
      case JJTASSIGNMENT:
        vars.put(name, a);
        return a;
      case JJTADDNODE:
        return a + b;
      case JJTSUBTRACTNODE:
        return a - b;
      case JJTNEGATIVENODE:
        return -a;
      case JJTMULTIPLYNODE:
        return a * b;
      case JJTDIVIDENODE:
        return a / b;
      case JJTPOWNODE:
        return Math.pow(a, b);
      case JJTCONSTNODE:
        return value;
      case JJTXNODE:
        return x;
      case JJTSINNODE:
        return Math.sin(a);
      case JJTCOSNODE:
        return Math.cos(a);
      case JJTEXPNODE:
        return Math.exp(a);
      case JJTLOGNODE:
        return Math.log(a);
      case JJTMAXNODE:
        return Math.max(a, b);
      case JJTMINNODE:
        return Math.min(a, b);
      case JJTATANNODE:
        return Math.atan(a);
      case JJTSQRTNODE:
        return Math.sqrt(a);
      case JJTABSNODE:
        return Math.abs(a);
      case JJTPULSENODE:
        // pulse(a, w): 1 within the half-width w of 0.
        return Math.abs(a) < b ? 1 : 0;
      case JJTHEAVISIDENODE:
        // H(0) is 0.
        return a > 0 ? 1 : 0;
      default:
        // JJTIDNODE: the parser let no name through that an earlier line does not assign.
        return vars.get(name);
    }
  }
}
