/*
 * Plot component that hides the buttons of its KSPlotNS parent whenever it draws, and paints
 * through an off-screen image so each update reaches the screen in one drawImage call.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import ptplot.KSPlotNS;

class PsiPlot extends KSPlotNS {
    public void drawPlot(Graphics g, boolean dynamic){
        // Prevent buttons from being drawn
        _setButtonsVisibility(false);
        super.drawPlot(g,dynamic);
    }

    Graphics back;
    Image backimg;
    Dimension backdim;
    public void update(Graphics g) {
	// Double buffered update...
        Dimension oldDim = backdim;
        backdim = size();
        // Re-allocate the buffer if the size has changed.
        if (null == back || backdim.width != oldDim.width
                || backdim.height != oldDim.height) {
            backimg = createImage(backdim.width, backdim.height);
            // Releases the old buffer's graphics before a new one is taken from the resized image.
            if (back != null) back.dispose();
            back = backimg.getGraphics();
        }
        super.update(back);
        g.drawImage(backimg, 0, 0, null);
    }
}
