// Stand-in for the plot panel of the outside plotting library, which no registry serves: a small
// working plot written from what PsiPlot and Seq2 call. It has no buttons.
package ptplot;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.util.Vector;

/**
 * Sets of points, each drawn in its own colour inside the x and y ranges, under a title and axis
 * labels. Points may be added and erased from another thread while the plot is drawn, so every
 * method that touches them holds the lock of the plot.
 */
public class KSPlotNS extends Panel {
  private static final Color[] colors = {Color.red, Color.blue, Color.black, Color.magenta};
  private int numSets = 1, persistence;
  /** One Vector per set; a point is {x, y, 1 if joined to the point before it, else 0}. */
  private Vector<double[]>[] points;
  private String title = "", xlabel = "", ylabel = "";
  private double xmin = 0, xmax = 1, ymin = 0, ymax = 1;

  public void setNumSets(int n) {
    numSets = n;
  }

  /** Makes the sets, empty. */
  @SuppressWarnings("unchecked")
  public synchronized void init() {
    points = new Vector[numSets];
    for (int i = 0; i < numSets; i++) points[i] = new Vector<double[]>();
  }

  public void setTitle(String s) {
    title = s;
  }

  public void setXLabel(String s) {
    xlabel = s;
  }

  public void setYLabel(String s) {
    ylabel = s;
  }

  public synchronized void setXRange(double min, double max) {
    xmin = min;
    xmax = max;
  }

  public synchronized void setYRange(double min, double max) {
    ymin = min;
    ymax = max;
  }

  /** n > 0 keeps only the newest n points of each set; 0 keeps all. */
  public synchronized void setPointsPersistence(int n) {
    persistence = n;
  }

  /** Adds a point at the end of the set; connected draws a line to the set's previous point. */
  public synchronized void addPoint(int set, double x, double y, boolean connected) {
    points[set].addElement(new double[] {x, y, connected ? 1 : 0});
    while (persistence > 0 && points[set].size() > persistence) points[set].removeElementAt(0);
  }

  /** Removes a point; throws ArrayIndexOutOfBoundsException where the set has none at index. */
  public synchronized void erasePoint(int set, int index) {
    points[set].removeElementAt(index);
  }

  public void paint(Graphics g) {
    drawPlot(g, true);
  }

  /**
   * Draws only a frame, the four range ends and the points. ptplot's plot box also draws tick
   * marks, grid lines and a legend.
   */
  public synchronized void drawPlot(Graphics g, boolean clearfirst) {
    Dimension d = size();
    if (clearfirst) g.clearRect(0, 0, d.width, d.height);
    FontMetrics fm = g.getFontMetrics();
    int h = fm.getHeight();
    int left = fm.stringWidth("-0.00000") + 10, top = 2 * h + 5;
    int right = d.width - 15, bottom = d.height - 2 * h - 5;
    g.setColor(Color.black);
    g.drawString(title, (d.width - fm.stringWidth(title)) / 2, h + 2);
    g.drawString(ylabel, 5, top - 5);
    g.drawString(xlabel, (left + right - fm.stringWidth(xlabel)) / 2, d.height - 5);
    g.drawRect(left, top, right - left, bottom - top);
    String s = String.valueOf((float) xmin);
    g.drawString(s, left, bottom + h);
    s = String.valueOf((float) xmax);
    g.drawString(s, right - fm.stringWidth(s), bottom + h);
    s = String.valueOf((float) ymin);
    g.drawString(s, left - fm.stringWidth(s) - 3, bottom);
    s = String.valueOf((float) ymax);
    g.drawString(s, left - fm.stringWidth(s) - 3, top + h);
    if (points == null) return;
    Graphics clip = g.create();
    clip.clipRect(left, top, right - left + 1, bottom - top + 1);
    double sx = (right - left) / (xmax - xmin), sy = (bottom - top) / (ymax - ymin);
    for (int set = 0; set < points.length; set++) {
      clip.setColor(colors[set % colors.length]);
      int px = 0, py = 0;
      for (double[] p : points[set]) {
        int x = left + (int) Math.round((p[0] - xmin) * sx);
        int y = bottom - (int) Math.round((p[1] - ymin) * sy);
        if (p[2] == 0) clip.drawLine(x, y, x, y);
        else clip.drawLine(px, py, x, y);
        px = x;
        py = y;
      }
    }
    clip.dispose();
  }

  protected void _setButtonsVisibility(boolean visible) {
    // The stand-in has no buttons to show or hide.
  }
}
