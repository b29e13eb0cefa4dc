/*
 * Does all its work in the constructor: it parses and samples V once, brackets and then bisects
 * the energy, and builds psi from two inward passes. integrate and f read h, hb and v. Each call
 * to integrate overwrites the array it is given, so psi holds only the last pass until the final
 * join.
 */
import java.util.Hashtable;

/**
 * The bound state of -hb psi'' + V psi = E psi on [xmin, xmax], psi = 0 at both walls, with node
 * nodes between them. V is read by the parser and taken at x[i] = xmin + i*(xmax-xmin)/(ngrid-1),
 * walls included; the walls' V is not used, so it may be infinite there. The solution is stepped
 * by Numerov's method on that grid. The energy is found by bisection on the number of nodes of the
 * solution from the left wall, which grows by one as E passes each level. psi is then integrated
 * inward from both walls, joined at the classical turning point nearest the right wall, and
 * scaled so that its largest |psi| is 1.
 */
public class WaveFunction {
  private final double hb, h, v[], psi[];
  private double e;

  public WaveFunction(double hb, double xmin, double xmax, int ngrid, int node, PotParser parser)
      throws ParseException, BoundException {
    this.hb = hb;
    h = (xmax - xmin) / (ngrid - 1);
    v = new double[ngrid];
    psi = new double[ngrid];
    SimpleNode line = parser.LineNode();
    Hashtable<String, Double> vars = new Hashtable<String, Double>();
    double vmin = Double.POSITIVE_INFINITY;
    for (int i = 0; i < ngrid; i++) {
      v[i] = line.eval(xmin + i * h, vars);
      // The walls are skipped before the finiteness test, so -1/x at x = 0 puts -Infinity in v[0]
      // without failing.
      if (i == 0 || i == ngrid - 1) continue;
      if (Double.isNaN(v[i]) || Double.isInfinite(v[i])) {
        throw new BoundException("V(" + (xmin + i * h) + ") = " + v[i]);
      }
      vmin = Math.min(vmin, v[i]);
    }
    // Widens [lo, hi] upward from the lowest V until the solution at hi has more than node nodes.
    double step = hb * Math.PI * Math.PI / ((xmax - xmin) * (xmax - xmin));
    double lo = vmin, hi = lo + step;
    for (int i = 0; integrate(hi, 0, ngrid - 1, psi) <= node; i++) {
      if (i == 100) throw new BoundException("No state with " + node + " nodes");
      lo = hi;
      step *= 2;
      hi = lo + step;
    }
    // 100 halvings shrink the bracket by 2^100, which is past double precision.
    for (int i = 0; i < 100; i++) {
      e = (lo + hi) / 2;
      if (integrate(e, 0, ngrid - 1, psi) > node) hi = e;
      else lo = e;
    }
    e = (lo + hi) / 2;
    int m = ngrid - 2;
    while (m > 1 && v[m] >= e) m--;
    double[] right = new double[ngrid];
    integrate(e, 0, m, psi);
    integrate(e, ngrid - 1, m, right);
    // Matching the two passes at m makes psi continuous there. Only the right piece is rescaled,
    // and its sign flips when the two values at m differ in sign.
    double scale = psi[m] / right[m], max = 0;
    for (int i = m + 1; i < ngrid; i++) psi[i] = scale * right[i];
    for (int i = 0; i < ngrid; i++) max = Math.max(max, Math.abs(psi[i]));
    for (int i = 0; i < ngrid; i++) psi[i] /= max;
  }

  /**
   * Steps the solution at energy en from the wall at index from, where it is 0, to index to, into
   * p, and returns its number of sign changes. Where it grows past 1e100 the part so far is scaled
   * down.
   */
  private int integrate(double en, int from, int to, double[] p) {
    int d = from < to ? 1 : -1, nodes = 0;
    p[from] = 0;
    p[from + d] = 1;
    double fprev = f(en, from), fi = f(en, from + d);
    for (int i = from + d; i != to; i += d) {
      double fnext = f(en, i + d);
      p[i + d] = ((12 - 10 * fi) * p[i] - fprev * p[i - d]) / fnext;
      fprev = fi;
      fi = fnext;
      if (p[i + d] * p[i] < 0) nodes++;
      if (Math.abs(p[i + d]) > 1e100) {
        // Rescaling runs through i+d, the newest point, so the recurrence keeps its ratios, and
        // the sign changes are not affected.
        for (int j = from; j != i + 2 * d; j += d) p[j] *= 1e-100;
      }
    }
    return nodes;
  }

  /** Numerov's 1 + h^2 (E - V)/(12 hb) at index i; 1 at the walls, whose V is not used. */
  private double f(double en, int i) {
    return i == 0 || i == v.length - 1 ? 1 : 1 + h * h * (en - v[i]) / (12 * hb);
  }

  public double getE() {
    return e;
  }

  public double[] getPsi() {
    return psi;
  }

  public double[] getV() {
    return v;
  }
}
