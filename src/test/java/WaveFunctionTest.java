/*
 * Builds a WaveFunction straight from a parser with hb fixed at 0.5. The tests check levels, node
 * counts and scaling on the oscillator, an infinite value at a wall, and inputs that must throw
 * BoundException.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class WaveFunctionTest {
  private static WaveFunction solve(double xmin, double xmax, int ngrid, int node, String pot)
      throws ParseException, BoundException {
    PotParser parser = new PotParser(new ByteArrayInputStream((pot + "\n").getBytes()));
    return new WaveFunction(0.5, xmin, xmax, ngrid, node, parser);
  }

  @Test
  public void harmonicOscillatorLevelsAndTheirNodes() throws Exception {
    for (int node = 0; node < 4; node++) {
      WaveFunction wf = solve(-10, 10, 1000, node, "0.5*x**2");
      assertEquals(node + 0.5, wf.getE(), 1e-4);
      double[] psi = wf.getPsi();
      int changes = 0;
      double max = 0;
      for (int i = 1; i < psi.length; i++) {
        if (psi[i] * psi[i - 1] < 0) changes++;
        max = Math.max(max, Math.abs(psi[i]));
      }
      assertEquals(node, changes);
      assertEquals(1, max, 1e-12);
      assertEquals(0, psi[0], 0);
      assertEquals(0, psi[999], 0);
    }
  }

  @Test
  public void wallsMayBeInfinite() throws Exception {
    WaveFunction wf = solve(0, 10, 1000, 0, "-1/x");
    // For -1/x with hb 0.5 the lowest level is -0.5, and v[0] is -Infinity, yet nothing is thrown.
    assertEquals(-0.5, wf.getE(), 1e-3);
    assertEquals(Double.NEGATIVE_INFINITY, wf.getV()[0], 0);
  }

  @Test
  public void noBoundState() throws ParseException {
    // The cases are V = -Infinity at x = 0 inside the walls, NaN from the root of a negative
    // number, xmin equal to xmax, and 10 nodes asked of only 11 grid points.
    String[][] cases = {{"-1", "1", "0", "-1/x"}, {"0", "10", "0", "sqrt(x-5)"},
                        {"1", "1", "0", "0.5*x**2"}, {"-10", "10", "10", "0.5*x**2"}};
    for (String[] c : cases) {
      try {
        solve(Double.parseDouble(c[0]), Double.parseDouble(c[1]), 11, Integer.parseInt(c[2]), c[3]);
        fail(String.join(" ", c));
      } catch (BoundException e) {
      }
    }
  }
}
