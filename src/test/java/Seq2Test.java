/*
 * Drives one shared Seq2 window with no user. Fields are set directly, clicks are action calls
 * with an ACTION_EVENT, and each run is awaited by joining its thread. reset restores the
 * oscillator input before every test, so no test sees another's fields. File tests answer the real
 * FileDialog from this thread while another thread waits in the click. The last test starts a
 * second JVM to check that closing the window ends the program.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.TextComponent;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Drives Seq2 in its window through its own action handler, as its buttons and chooser do. */
public class Seq2Test {
  private static Seq2Window window;
  private static Seq2 s;

  @BeforeClass
  public static void open() {
    window = new Seq2Window();
    s = window.s;
  }

  @AfterClass
  public static void close() {
    window.dispose();
  }

  /** The opening input: the harmonic oscillator. */
  @Before
  public void reset() {
    setFields("0.5", "-10.0", "10.0", "1000", "0", "1.0", "0.5*x**2");
  }

  private static TextComponent[] fields() {
    // This order is the one setFields and fieldTexts use, and the index the inputChecks cases
    // name: 0 hbar²/2m, 1 Xmin, 2 Xmax, 3 grid, 4 nodes, 5 V scale, 6 V(x).
    return new TextComponent[] {s.thb, s.txmin, s.txmax, s.tngrid, s.tnode, s.tvscale, s.tpot};
  }

  private static void setFields(String... texts) {
    for (int i = 0; i < texts.length; i++) fields()[i].setText(texts[i]);
  }

  private static String[] fieldTexts() {
    String[] texts = new String[7];
    for (int i = 0; i < 7; i++) texts[i] = fields()[i].getText();
    return texts;
  }

  private static void click(Object target) {
    // An AWT 1.0 ACTION_EVENT with the component as its target is what the old event model sends
    // for a button press or a choice pick.
    s.action(new Event(target, Event.ACTION_EVENT, null), null);
  }

  /** Clicks Solve, waits for the run to end and returns the energy field. */
  private static String solve() throws InterruptedException {
    click(s.calc);
    Thread t = s.calcthread;
    // When it is null there is nothing to wait for, and the field is read at once.
    if (t != null) t.join();
    return s.tenergy.getText();
  }

  private static double energy() throws InterruptedException {
    String text = solve();
    assertTrue(text, text.startsWith("Energy = "));
    return Double.parseDouble(text.substring(9));
  }

  /** Clicks Read or Write in another thread and answers its file dialog with the file. */
  private static void fileDialog(Button button, File file) throws InterruptedException {
    // The click waits in the modal dialog until the dialog closes, so it runs in its own thread
    // while this one looks for the showing FileDialog every 50 ms.
    Thread t = new Thread(() -> click(button));
    t.start();
    FileDialog fd = null;
    while (fd == null) {
      Thread.sleep(50);
      for (Window w : Window.getWindows()) {
        if (w instanceof FileDialog && w.isShowing()) fd = (FileDialog) w;
      }
    }
    fd.setDirectory(file.getParent());
    fd.setFile(file.getName());
    // Hiding the dialog after setting the directory and file ends it as if that file had been
    // chosen.
    fd.setVisible(false);
    t.join();
  }

  @Test
  public void solveTwice() throws InterruptedException {
    // With hb 0.5 and V = x²/2 the levels are n + 1/2, so node 0 gives 0.5 and node 1 gives 1.5.
    assertEquals(0.5, energy(), 5e-5);
    assertEquals(1000, s.psi.length);
    assertEquals(0, s.psi[0], 0);
    assertEquals(0, s.psi[999], 0);
    double max = 0;
    for (double p : s.psi) max = Math.max(max, Math.abs(p));
    assertEquals(1, max, 1e-12);
    s.tnode.setText("1");
    assertEquals(1.5, energy(), 5e-5);
  }

  @Test
  public void inputChecks() throws InterruptedException {
    // Each case is a field index, its text and the message expected in the energy field. Xmax
    // equal to Xmin passes the checks, but the solve itself is expected to fail.
    String[][] cases = {
      {"0", "0", "hbar**2/2m <= 0"}, {"0", "a", "hbar**2/2m format error"},
      {"1", "a", "Xmin format error"}, {"2", "a", "Xmax format error"},
      {"2", "-11", "Xmax less than Xmin"}, {"5", "a", "V scale format error"},
      {"3", "5", "Grid < 6"}, {"3", "a", "Grid format error"}, {"4", "-1", "Nodes < 0"},
      {"4", "a", "Nodes format error"}, {"6", "0.5*x#2", "V(x) Parse Error"},
      {"6", "a*x", "V(x) Parse Error"}, {"2", "-10.0", "Integration failed"}};
    for (String[] c : cases) {
      reset();
      fields()[Integer.parseInt(c[0])].setText(c[1]);
      assertEquals(c[1], c[2], solve());
      assertFalse(s.stop.isEnabled());
      reset();
      assertEquals(c[1], 0.5, energy(), 5e-5);
    }
  }

  @Test
  public void exampleInputs() throws InterruptedException {
    // The sixth example loads the Morse potential with a centrifugal term, and the choice is
    // expected to be back at its first entry.
    s.model.select(5);
    click(s.model);
    assertEquals(0, s.model.getSelectedIndex());
    assertArrayEquals(new String[] {"0.96415129", "1.8", "3.0", "1000", "0", "3000.0",
        "L=0 \nD0=3145 \nalpha=2.352709\nr0 = 2.413683\nex=exp(-alpha*(x-r0))\n"
        + "D0*ex*(ex-2.)+.96415129*L*(L+1)/x^2"}, fieldTexts());
    assertEquals(-3017, energy(), 0.002 * 3017);
  }

  @Test(timeout = 60000)
  public void stop() throws InterruptedException {
    // 3,000,000 grid points keep the run going past 300 ms, so Stop is pressed while it is still
    // working.
    s.tngrid.setText("3000000");
    click(s.calc);
    Thread t = s.calcthread;
    Thread.sleep(300);
    assertTrue(t.isAlive());
    assertTrue(s.stop.isEnabled());
    click(s.stop);
    t.join();
    assertFalse(s.stop.isEnabled());
    s.tngrid.setText("1000");
    assertEquals(0.5, energy(), 5e-5);
  }

  @Test(timeout = 60000)
  public void writeThenRead() throws Exception {
    double e = energy();
    File file = File.createTempFile("seq2", ".dat");
    file.deleteOnExit();
    fileDialog(s.bwrite, file);
    List<String> lines = Files.readAllLines(file.toPath());
    // Seven header lines, then the V(x) line, then one row for each grid point.
    assertEquals(7 + 1 + 1000, lines.size());
    assertEquals("# 0.5  hbar^2/(2m)", lines.get(0));
    assertEquals("#0.5*x**2", lines.get(7));
    String[] row = lines.get(8 + 999).split(" ");
    assertEquals(3, row.length);
    assertEquals(10.0, Double.parseDouble(row[0]), 1e-9);
    // The last row is at x = 10, with V = 0.5·10² = 50 in its third column.
    assertEquals(50.0, Double.parseDouble(row[2]), 1e-9);
    setFields("1", "-5", "5", "500", "2", "2.0", "x");
    fileDialog(s.bread, file);
    // Reading back restores every field; the V(x) text comes back with a newline at its end.
    assertArrayEquals(new String[] {"0.5", "-10.0", "10.0", "1000", "0", "1.0", "0.5*x**2\n"},
                      fieldTexts());
    assertEquals(e, energy(), 0);
  }

  /** The program as Seq2's main starts it, in another JVM: closing its window ends it. */
  @Test(timeout = 60000)
  public void closeEndsProgram() throws Exception {
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
        System.getProperty("java.class.path"), "Seq2Test").inheritIO().start();
    try {
      assertTrue(p.waitFor(30, TimeUnit.SECONDS));
      assertEquals(0, p.exitValue());
    } finally {
      p.destroyForcibly();
    }
  }

  /** Starts Seq2 and presses the close box of its window. */
  public static void main(String[] args) {
    Seq2.main(args);
    for (Frame f : Frame.getFrames()) {
      // Posting WINDOW_CLOSING on the event queue stands for the close box, so Seq2's own handling
      // of a close request runs.
      Toolkit.getDefaultToolkit().getSystemEventQueue()
          .postEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
    }
  }
}
