import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.event.WindowEvent;

public class Seq2Window extends Frame{
  /**
   * When true, closing only disposes this window; main sets it false so that closing exits.
   */
  boolean applet=true;
  Seq2 s;
  public Seq2Window() {
    setLayout(new BorderLayout());
    add("Center",s=new Seq2());
    setTitle("Schroedinger Solver");
    pack(); 
    show();
    // init is called after show, since no browser calls it here.
    s.init();
 }
  public boolean handleEvent(Event evt) {
    if (evt.id == Event.WINDOW_DESTROY) {
      if(applet) dispose(); else System.exit(0);
    }
    return super.handleEvent(evt);
  }
  /**
   * Once a text field has had the focus, its input method listens to this window, and from then on
   * the window's events come here instead of to handleEvent, so the close box is handed on to it.
   */
  protected void processWindowEvent(WindowEvent e) {
    if (e.getID() == WindowEvent.WINDOW_CLOSING) handleEvent(new Event(this, Event.WINDOW_DESTROY, null));
    super.processWindowEvent(e);
  }
  public static void main(String args[]){
    Seq2Window s = new Seq2Window();       
    s.applet=false;
  }
  public Dimension minimumSize() {
    return new Dimension(800, 500);
  }
  public Dimension preferredSize() {
    // treats it like the minimum size
    return minimumSize();
  }
}
