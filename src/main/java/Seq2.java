/*
 * An AWT applet that reads the settings of a one-dimensional Schroedinger problem from text fields
 * (hbar**2/(2m), x range, grid size, node count, potential scale and a V(x) expression), solves it
 * on a background thread through WaveFunction and plots the wave function, the scaled potential
 * and an energy line in a PsiPlot. The Solve button starts run(), which parses and checks every
 * field into the shared fields hb, xmin, xmax, vscale, ngrid and node, then stores energy, psi and
 * v. The Write button later saves those stored values, not the text fields, and Read fills the
 * fields back in from such a file. A preset chooser overwrites the fields, and the Print, Read and
 * Write buttons are created only when an enclosing Frame exists.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.TextField;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringBufferInputStream;

import netscape.security.PrivilegeManager;

/**
 * Serves as its own Runnable: the Solve button hands this object to a new Thread, whose run() does
 * the parsing, solving and plotting.
 */
public class Seq2 extends Applet implements Runnable{
  Panel panelright, panelleft;
  /**
   * Holds three data sets: set 0 is psi, set 1 is the scaled potential and set 2 is a two-point
   * energy line.
   */
  PsiPlot psiplot;
  Button calc, stop, bread, bwrite,bprint;
  TextField thb, txmin, txmax, tngrid, tnode, tvscale, tenergy;
  TextArea  tpot;
  Choice model;
  PotParser parser;
  /**
   * Non-null only while a solve is running; every exit path of run() and the Stop branch set it
   * back to null, and Solve starts nothing while it is set.
   */
  Thread calcthread;
  Label longlabel; 
  Font font;
  Dimension mysize;
  /**
   * Values from the last solve that passed its checks; vscale holds the reciprocal of the V scale
   * field, and v and psi are the arrays WaveFunction returned.
   */
  double hb, xmin, xmax, vscale, energy, v[],psi[];
  int ngrid, node;
  String pot;

  /**
   * Builds the left panel as a grid-bag form of label and field pairs in rows 0 to 8, and the
   * right panel as a border layout with the preset chooser on top, the plot in the centre and the
   * file buttons below.
   */
  public void init() {
    super.init();
    setFont(font = new Font("Helvetica", Font.PLAIN, 14));
    setLayout(new GridLayout(1, 2, 50, 50));
    setBackground(Color.lightGray);
    add(panelleft = new Panel());
    add(panelright = new Panel());
    panelleft.setLayout(new GridBagLayout());
    gbadd(panelleft, longlabel=new Label("hbar**2/(2m) = "),0,0,1,1,
          GridBagConstraints.BOTH,0,0,GridBagConstraints.CENTER,.5,.5);
    gbadd(panelleft, thb= new TextField("0.5"),1,0,1,1,
          GridBagConstraints.BOTH,0,0,GridBagConstraints.CENTER,.5,.5);
    gbadd(panelleft, new Label("Xmin = "), 0,1,1,1,
          GridBagConstraints.BOTH,0,0,GridBagConstraints.CENTER,.5,.5);
    gbadd(panelleft, txmin = new TextField("-10.0"), 1,1,1,1,
          GridBagConstraints.BOTH,0,0,GridBagConstraints.CENTER,.5,.5);
    gbadd(panelleft, new Label("Xmax = "), 0,2,1,1,
          GridBagConstraints.BOTH,0,0,GridBagConstraints.CENTER,.5,.5);
    gbadd(panelleft, txmax = new TextField("10.0"), 1,2,1,1,
          GridBagConstraints.BOTH,0,0,GridBagConstraints.CENTER,.5,.5);
    gbadd(panelleft, new Label("Grid Points = "),0,3,1,1,
          GridBagConstraints.BOTH,0,0,GridBagConstraints.CENTER,.5,.5);
    gbadd(panelleft, tngrid = new TextField("1000"), 1,3,1,1,
          GridBagConstraints.BOTH,0,0,GridBagConstraints.CENTER,.5,.5);
    gbadd(panelleft, new Label("Nodes = "),0,4,1,1,
          GridBagConstraints.BOTH,0,0,GridBagConstraints.CENTER,.5,.5);
    gbadd(panelleft, tnode = new TextField("0"), 1,4,1,1,
          GridBagConstraints.BOTH,0,0,GridBagConstraints.CENTER,.5,.5);
    gbadd(panelleft, new Label("V scale = "),0,5,1,1,
          GridBagConstraints.BOTH,0,0,GridBagConstraints.CENTER,.5,.5);
    gbadd(panelleft, tvscale = new TextField("1.0"),1,5,1,1,
          GridBagConstraints.BOTH,0,0,GridBagConstraints.CENTER,.5,.5);
    // The V(x) label and text area each span rows 6 and 7, which is why the Solve and Stop row is
    // placed at row 8.
    gbadd(panelleft, new Label("V(x) = "),0,6,1,2,
          GridBagConstraints.BOTH,0,0,GridBagConstraints.CENTER,.5,.5);
    gbadd(panelleft, tpot = new TextArea("0.5*x**2", 4, 28),1,6,1,2,
          GridBagConstraints.BOTH,0,0,GridBagConstraints.CENTER,.5,.5);
    Panel panelsolve;
    gbadd(panelleft, panelsolve = new Panel(),0,8,1,1,
          GridBagConstraints.BOTH,0,0,GridBagConstraints.CENTER,.5,.5);
    panelsolve.setLayout(new GridLayout(1, 2, 10, 10));
    panelsolve.add(stop = new Button("Stop"));
    panelsolve.add(calc = new Button("Solve"));
    // Stop is enabled only while a solve thread exists.
    stop.disable();
    // Also serves as the status line: run() writes either the energy or an error message here.
    gbadd(panelleft, tenergy = new TextField("Energy = "), 1,8,1,1,
          GridBagConstraints.BOTH,0,0,GridBagConstraints.CENTER,.5,.5);
    panelright.setLayout(new BorderLayout());
    model = new Choice();
    // Item 0 is a heading; action() resets the selection to it after each pick, so choosing the
    // same preset twice fires both times.
    model.addItem("Example Inputs");
    model.addItem("1-d Harmonic Oscillator");
    model.addItem("L= 1, Radial 3-d Harmonic Oscillator");
    model.addItem("H Atom 1s State");
    model.addItem("H Atom 2p State");
    model.addItem("Cl2 Morse potential");
    model.addItem("Malfliet-Tjon Deuteron");
    model.addItem("30th excited of 0.5*x^4");
    model.addItem("Double Harmonic Oscillator");
    model.addItem("Square well");
    model.addItem("Two narrow pulses");    
    model.addItem("\"Atom\" for Solid Slab");    
    model.addItem("Solid Slab");    
    model.addItem("Infinite Well Super Symmetric Partner");    
    panelright.add("North", model);
    panelright.add("Center", psiplot = new PsiPlot());
    Panel panelfile;
    panelright.add("South", panelfile=new Panel());
      panelfile.setLayout(new GridLayout(1,3,10,10));
      Component fframe;
      // Walks up the parent chain to the first Frame; when run through Seq2Window, init() is
      // called after the applet is added, so the parent is that window.
      for (fframe=getParent(); fframe != null && !(fframe instanceof Frame);
           fframe=fframe.getParent());
      // file and print buttons only when running inside a frame
      if(fframe instanceof Frame) {
        panelfile.add(bprint=new Button("Print"));
        panelfile.add(bread = new Button("Read"));
        panelfile.add(bwrite = new Button("Write"));
      }
      // Three sets, matching psi, potential and energy line as filled in by run().
      psiplot.setNumSets(3);
      psiplot.init();
      psiplot.setXLabel("x");
      psiplot.setYLabel("psi  V");
      psiplot.setTitle("Wave Function and Potential");
      psiplot.repaint();
    validate();
  }

  /**
   * Dispatches on evt.target and returns true for handled events; Stop does not return early,
   * falls through checks that cannot match it and ends with false.
   */
  public boolean action(Event evt, Object arg) {
    if (evt.target == calc) {
      // A second Solve press while a thread is running is ignored, but still reported as handled.
      if (calcthread == null) {
        stop.enable();
        calcthread = new Thread(this);
        calcthread.start();
      }
      return true;
    }
    else if (evt.target == stop) {
      calcthread.stop();
      calcthread = null;
      stop.disable();
    }
    if (evt.target == bprint) { //printing
    
    // Ask the browser for print access; ignored where unavailable
      try {
        PrivilegeManager.enablePrivilege("UniversalPrintJobAccess");
      }
      catch (Throwable e) { }
    // Now search for the frame we are in.
      Component fframe;
      for (fframe=getParent(); fframe != null && !(fframe instanceof Frame);
           fframe=fframe.getParent());
      // Without an enclosing Frame there is no print dialog owner, so the event is left unhandled.
      if(!(fframe instanceof Frame)) return false;
      PrintJob pw=getToolkit().getPrintJob((Frame)fframe,"test",null);
      // getPrintJob returns null when the user cancels the print dialog.
      if(pw == null) return true;    
      Graphics pg = pw.getGraphics();   
      Dimension pdim=pw.getPageDimension();
      int pwidth,pheight;
      Dimension spacedim=size();
      // Scales the applet to fit 90% of the page in both directions. For a 600x800 page and an
      // 800x500 applet: width 0.675, height 1.44, so it prints at 540x337.
      double ratiowidth=0.9*pdim.width/spacedim.width;
      double ratioheight=0.9*pdim.height/spacedim.height;
      // Taking the smaller ratio for both sides keeps the applet's aspect ratio.
      pwidth=(int)(Math.min(ratioheight,ratiowidth)*spacedim.width);
      pheight=(int)(Math.min(ratioheight,ratiowidth)*spacedim.height);
      // Saved so that the finally block can put the applet back at its screen size even if
      // printing throws.
      Rectangle rect=getBounds();
      try {
        // Shifts the drawing by 5% of the printed size; for the 540x337 example that is 27 and 16.
        pg.translate((int)(.05*pwidth),(int)(.05*pheight));
        // The applet is resized and laid out again at the print size so printAll draws the
        // components at that size.
        setBounds(new Rectangle(0,0,pwidth,pheight));
        validate();
        printAll(pg);
        pg.dispose();
        pw.end();
      }
      catch (Exception e) {}
      finally { setBounds(rect); validate();}
      return true;   
    }
    else if (evt.target == bread) {
      // Used to rejoin the potential lines read from the file into the text area.
      String separator = System.getProperty("line.separator");
      Component fframe;
      for (fframe=getParent(); fframe != null && !(fframe instanceof Frame);
           fframe=fframe.getParent());
      if(!(fframe instanceof Frame)) return false;
      // If the dialog is cancelled, getFile returns null, and new File(dir, null) throws the
      // NullPointerException caught below.
      FileDialog fd=new FileDialog((Frame)fframe,"Input File",FileDialog.LOAD);
      fd.show();
      try {
        PrivilegeManager.enablePrivilege("UniversalFileRead");
      }
      catch (Throwable e) {}
      DataInputStream in=null;
      try {
        File fin=new File(fd.getDirectory(),fd.getFile());
        FileInputStream inb=new FileInputStream(fin);
        in=new DataInputStream(inb);
        // Reads values in the order the Write branch emits its header lines: hbar term, xmin,
        // xmax, grid, nodes, vscale, then energy.
        thb.setText(Myread.reads(in));
        txmin.setText(Myread.reads(in));
        txmax.setText(Myread.reads(in));
        tngrid.setText(Myread.reads(in));
        tnode.setText(Myread.reads(in));
        // The file holds the reciprocal of the V scale field, so inverting restores it: a field of
        // 10.0 is written as 0.1 and read back as 10.0.
        double vscaleloc=1/Myread.readd(in);
        tvscale.setText(String.valueOf(vscaleloc));
        // skip the energy line
        Myread.reads(in);
        // The first potential line is taken without checking its '#'; substring(1) drops that
        // first character.
        String strin=in.readLine();
        String potloc=strin.substring(1,strin.length())+separator;
        strin=in.readLine();
        // Collects lines while they start with '#', which in a written file stops at the first
        // numeric data row.
        while (strin.substring(0,1).equals("#")) {
          potloc=potloc+strin.substring(1,strin.length())+separator;
          strin=in.readLine();
        }
        tpot.setText(potloc);
      }                               
      catch (IOException ioe) {}
      catch (NullPointerException nullp) {}
      finally { try { if (in != null) in.close(); } catch (IOException ioe) {} }
      return true;
    }
    else if (evt.target == bwrite) {
      String separator = System.getProperty("line.separator");
      // Uses the grid from the last solve, not the current text fields. If that solve failed, psi
      // is null or shorter than the grid, and the catches end the write after the header.
      double dx=(xmax-xmin)/(ngrid-1);
      Component fframe;
      for (fframe=getParent(); fframe != null && !(fframe instanceof Frame);
           fframe=fframe.getParent());
      // The save dialog uses the Frame found above as its owner.
      FileDialog fd=new FileDialog((Frame)fframe,"Output File",FileDialog.SAVE);
      fd.show();
      try {
        PrivilegeManager.enablePrivilege("UniversalFileWrite");
      }
      catch (Throwable e) {}
      BufferedOutputStream out=null;
      try {
        File fout=new File(fd.getDirectory(),fd.getFile());
        FileOutputStream outb=new FileOutputStream(fout);
        out=new BufferedOutputStream(outb);
        String b;
        byte[] bs;
        // Each header line has the form "# value name", as the Read branch expects.
        b=new String("# "+hb+"  hbar^2/(2m)"+separator);
        bs=b.getBytes();
        out.write(bs,0,bs.length);
        b=new String("# "+xmin+" xmin"+separator);
        bs=b.getBytes();
        out.write(bs,0,bs.length);
        b=new String("# "+xmax+" xmax"+separator);
        bs=b.getBytes();
        out.write(bs,0,bs.length);
        b=new String("# "+ngrid+" ngrid"+separator);
        bs=b.getBytes();
        out.write(bs,0,bs.length);
        b=new String("# "+node+" nnode "+separator);
        bs=b.getBytes();
        out.write(bs,0,bs.length);
        // Writes the stored reciprocal, not the field text; Read inverts it back.
        b=new String("# "+vscale+" vscale"+separator);
        bs=b.getBytes();
        out.write(bs,0,bs.length);
        // Read skips this energy line rather than restoring it.
        b=new String("# "+energy+"  Energy"+separator);
        bs=b.getBytes();
        out.write(bs,0,bs.length);
        // Each potential line gets a bare '#' with no space, so Read's substring(1) returns the
        // line unchanged.
        DataInputStream inpot=new DataInputStream
          (new java.io.StringBufferInputStream(tpot.getText()));
        String strin;
        while ((strin=inpot.readLine()) != null) {
          b=new String("#"+strin+separator);
          bs=b.getBytes();
          out.write(bs,0,bs.length);
        }
        // One row per grid point as "x psi v"; for xmin -10, xmax 10 and ngrid 1000, dx is 20/999
        // and the last x is 10.
        for (int i=0; i < ngrid; i++) {
          b=new String((xmin+i*dx)+" "+psi[i]+" "+v[i]+separator);
          bs=b.getBytes();
          out.write(bs,0,bs.length);
        }
      }                               
      catch (IOException ioe) {}
      catch (NullPointerException nullp) {}
      catch (ArrayIndexOutOfBoundsException aioobe) {}
      finally { try { if (out != null) out.close(); } catch (IOException ioe) {} }
      return true;
      
      
    }   
    else if (evt.target == model) {
      // Captured before select(0) resets the chooser.
      int sel = model.getSelectedIndex();
      model.select(0);
      // Each case sets all six fields and the potential text; index 0, the heading, changes
      // nothing. Several presets put assignments such as L=1 on lines before the final expression.
      switch (sel) {
        case 1:
          thb.setText("0.5");
        txmin.setText("-10.0");
        txmax.setText("10.0");
        tngrid.setText("1000");
        tnode.setText("0");
        tvscale.setText("1.0");
        tpot.setText("0.5*x**2");
        break;
        case 2:
          thb.setText("0.5");
        txmin.setText("0.0");
        txmax.setText("5.0");
        tngrid.setText("1000");
        tnode.setText("0");
        tvscale.setText("10.0");
        tpot.setText("L=1 \n0.5*(x^2+ L*(L+1)/x^2)");
        break;
        case 3:
          thb.setText("0.5");
        txmin.setText("0.0");
        txmax.setText("10.0");
        tngrid.setText("1000");
        tnode.setText("0");
        tvscale.setText("1.0");
        tpot.setText("L=0 \n-1/x + L*(L+1)/(2*x^2)");
        break;
        case 4:
          thb.setText("0.5");
        txmin.setText("0.0");
        txmax.setText("30.0");
        tngrid.setText("1000");
        tnode.setText("0");
        tvscale.setText("1.0");
        tpot.setText("L=1 \n-1/x + L*(L+1)/(2*x^2)");
        break;
        case 5:
          thb.setText("0.96415129");
        txmin.setText("1.8");
        txmax.setText("3.0");
        tngrid.setText("1000");
        tnode.setText("0");
        tvscale.setText("3000.0");
        tpot.setText("L=0 \nD0=3145 \nalpha=2.352709\nr0 = 2.413683\nex=exp(-alpha*(x-r0))\nD0*ex*(ex-2.)+.96415129*L*(L+1)/x^2");
        break;
        case 6:
          thb.setText("41.47");
        txmin.setText("0");
        txmax.setText("50.");
        tngrid.setText("2000");
        tnode.setText("0");
        tvscale.setText("100.0");
        tpot.setText("(1458.047*exp(-3.11*x)-578.089*exp(-1.55*x))/x");
        break;
        case 7:
          thb.setText("0.5");
        txmin.setText("-5");
        txmax.setText("5.");
        tngrid.setText("1000");
        tnode.setText("30");
        tvscale.setText("100.0");
        tpot.setText("0.5*x^4");
        break;
        case 8:
          thb.setText("0.5");
        txmin.setText("-10.0");
        txmax.setText("10.0");
        tngrid.setText("1000");
        tnode.setText("0");
        tvscale.setText("10.0");
        tpot.setText("a = 3 \n0.5*min((x-a)^2,(x+a)^2)");
        break;
        case 9:
          thb.setText("0.5");
        txmin.setText("-5.0");
        txmax.setText("5.0");
        tngrid.setText("1000");
        tnode.setText("0");
        tvscale.setText("1.0");
        tpot.setText("-pulse(x,1)");
        break;
        case 10:
          thb.setText("0.5");
        txmin.setText("-10.0");
        txmax.setText("10.0");
        tngrid.setText("1000");
        tnode.setText("0");
        tvscale.setText("10.0");
        tpot.setText("a=5\nw=.05\n-pulse(abs(x)-a/2,w)/(2*w)");
        break;
        case 11:
          thb.setText("0.5");
        txmin.setText("-15.0");
        txmax.setText("15.0");
        tngrid.setText("1000");
        tnode.setText("0");
        tvscale.setText("50.0");
        tpot.setText("pi=4.*atan(1.) \nb=pi/2. \n-10*pulse(x,b)*cos(x)^2");
        break;
        case 12:
          thb.setText("0.5");
        txmin.setText("-40.0");
        txmax.setText("40.0");
        tngrid.setText("1000");
        tnode.setText("0");
        tvscale.setText("50.0");
        tpot.setText("pi=4.*atan(1.) \nb=21.*pi/2. \n-10*pulse(x,b)*cos(x)^2");
        break;
        case 13:
          thb.setText("0.5");
        txmin.setText("-1.0");
        txmax.setText("1.0");
        tngrid.setText("1000");
        tnode.setText("0");
        tvscale.setText("10.0");
        tpot.setText("pi=4*atan(1)\n(pi/(2*cos(pi*x/2)))^2");
        break;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Parses the fields in a fixed order; the first bad value writes a message to tenergy, disables
   * Stop, clears calcthread and returns, leaving the earlier shared fields already updated.
   */
  public void run() {
    // Lowest priority keeps the solve below the AWT event thread.
    Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
    
    String line = tpot.getText();
    // On later solves, the parser is reused through ReInit, and the previous plot is erased: ngrid
    // points from set 0, ngrid-2 from set 1 and 2 from set 2. ngrid still holds the last solve's
    // value here because it is reparsed further down.
    if (parser != null) {
      // The trailing newline ends the last line of the potential text.
      parser.ReInit(new java.io.StringBufferInputStream(line+"\n"));
      for(int ll=0; ll < ngrid; ll++){
        try{psiplot.erasePoint(0,0);}catch(ArrayIndexOutOfBoundsException AOOBe){;}
      }
      for(int ll=0; ll < ngrid-2; ll++){
        try{psiplot.erasePoint(1,0);}catch(ArrayIndexOutOfBoundsException AOOBe){;}
      }
      try{psiplot.erasePoint(2,0);psiplot.erasePoint(2,0);}catch(ArrayIndexOutOfBoundsException AOOBe){;}
    }
    else parser = new PotParser(new
                                  java.io.StringBufferInputStream(line+"\n"));
    try {
      hb = (new Double(thb.getText())).doubleValue();
      // Only a positive hbar**2/(2m) is accepted.
      if (hb <= 0.0) {
        tenergy.setText("hbar**2/2m <= 0");
        stop.disable();
        stop();
        calcthread = null;
        return;
      }
    }
    catch (NumberFormatException n) {
      tenergy.setText("hbar**2/2m format error");
      stop.disable();
      stop();
      calcthread = null;
      return;
    }
    try {
      xmin = (new Double(txmin.getText())).doubleValue();
    }
    catch (NumberFormatException n) {
      tenergy.setText("Xmin format error");
      stop.disable();
      stop();
      calcthread = null;
      return;
    }
    try {
      xmax = (new Double(txmax.getText())).doubleValue();
      // Xmax equal to Xmin passes this check; only a smaller Xmax is rejected.
      if (xmax < xmin) {
        tenergy.setText("Xmax less than Xmin");
        stop.disable();
        stop();
        calcthread = null;
        return;
      }
    }
    catch (NumberFormatException n) {
      tenergy.setText("Xmax format error");
      stop.disable();
      stop();
      calcthread = null;
      return;
    }
    try {
      // Stores the reciprocal, so a field of 10.0 gives 0.1 and the potential is drawn at a tenth
      // of its value.
      vscale = 1/(new Double(tvscale.getText())).doubleValue();
    }
    catch (NumberFormatException n) {
      tenergy.setText("V scale format error");
      stop.disable();
      stop();
      calcthread = null;
      return;
    }
    try {
      ngrid = (new Integer(tngrid.getText())).intValue();
      // At least six grid points are required.
      if (ngrid < 6) {
        tenergy.setText("Grid < 6");
        stop.disable();
        stop();
        calcthread = null;
        return;
      }
    }
    catch (NumberFormatException n) {
      tenergy.setText("Grid format error");
      stop.disable();
      stop();
      calcthread = null;
      return;
    }
    try {
      node = (new Integer(tnode.getText())).intValue();
      if (node < 0) {
        tenergy.setText("Nodes < 0");
        stop.disable();
        stop();
        calcthread = null;
        return;
      }
    }
    catch (NumberFormatException n) {
      tenergy.setText("Nodes format error");
      stop.disable();
      stop();
      calcthread = null;
      return;
    }
    WaveFunction wf;
    try {
      tenergy.setText(" ");
      // WaveFunction does the solve from these inputs and the parser; it can throw ParseException
      // for a bad V(x) and BoundException when the integration fails.
      wf = new WaveFunction(hb,xmin,xmax,ngrid,node,parser);
    }
    catch (ParseException e) {
      tenergy.setText("V(x) Parse Error");
      e.printStackTrace();
      stop.disable();
      stop();
      calcthread = null;
      return;
    }
    catch (BoundException e) {
      tenergy.setText("Integration failed");
      stop.disable();
      stop();
      calcthread = null;
      return;
    }
    catch (Exception e) {
      tenergy.setText("V(x) Parse Error");
      e.printStackTrace();
      stop.disable();
      stop();
      calcthread = null;
      return;
    }
    // The float cast shortens the energy shown; the full double is stored for Write.
    tenergy.setText("Energy = "+(float)wf.getE());
    energy = wf.getE();
    psi = wf.getPsi();
    v = wf.getV();
    // Same spacing as the Write branch, so plotted and written x values agree.
    double dx = (xmax-xmin)/(ngrid-1);
    psiplot.setXRange(xmin,xmax);
    // The y range is fixed at plus or minus 1.5; the potential and energy are brought into view
    // only through vscale.
    psiplot.setYRange(-1.5,1.5);
    psiplot.setPointsPersistence(0);
    for(int i=0; i<ngrid; i++){
      double x=xmin+i*dx;
      // The last argument is false for the first point, so it starts a new line and each later
      // point connects to the one before.
      psiplot.addPoint(0,x,psi[i],(i>0));
    }
    // The potential is plotted only at the interior points 1 to ngrid-2, which skips both ends,
    // including x=0 where the radial presets divide by x.
    for(int i=0; i<ngrid-2; i++){
      double x=xmin+(i+1)*dx;
      psiplot.addPoint(1,x,vscale*v[i+1],(i>0));
    }
    // Two points at xmin and xmax, joined, draw a horizontal line at the scaled energy.
    psiplot.addPoint(2,xmin,vscale*wf.getE(),false);
    psiplot.addPoint(2,xmax,vscale*wf.getE(),true);
    psiplot.repaint();
    stop.disable();
    stop();
    calcthread = null;
  }
  
  public void stop() {
  }
  
  public void start() {
  }
  
  
  /**
   * Copies its arguments into a fresh GridBagConstraints and adds the component; con must already
   * use a GridBagLayout, or the cast throws ClassCastException.
   */
  private void gbadd(Container con, Component cc, int gx, int gy, int gw, int gh, int ipfill,
                     int ipdx, int ipdy, int ipanchor, double ipwx, double ipwy) {
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = gx;
    gbc.gridy = gy;
    gbc.gridwidth = gw;
    gbc.gridheight = gh;
    gbc.fill = ipfill;
    gbc.ipadx = ipdx;
    gbc.ipady = ipdy;
    gbc.anchor = ipanchor;
    // weights used to allocate extra space
    gbc.weightx = ipwx;
    gbc.weighty = ipwy;
    ((GridBagLayout)con.getLayout()).setConstraints(cc,gbc);
    con.add(cc);
  }
  public String getAppletInfo(){
    return "Schroedinger Solver, version -0.01 Copyright 1998, Alex Carter and Jordan Price";
  }
  /**
   * Closing the window ends the whole program.
   */
  public boolean handleEvent(Event evt) {
    if (evt.id == Event.WINDOW_DESTROY) {
      System.exit(0);
    }
    return super.handleEvent(evt);
  }
  public Dimension minimumSize() {
    return new Dimension(800, 500);
  }
  public Dimension preferredSize() {
    // treats it like the minimum size
    return minimumSize();
  }
  public static void main(String args[]){
    // Seq2Window is the same frame, and its close box ends the program.
    Seq2Window.main(args);
  }
}
