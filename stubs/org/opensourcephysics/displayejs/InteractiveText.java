package org.opensourcephysics.displayejs;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Stand-in for the library's InteractiveText: text centred on (x, y); NORTH hangs it below the point. */
public class InteractiveText extends InteractiveElement {
  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(color);
    g.drawString(text, panel.xToPix(x) - metrics.stringWidth(text) / 2,
        panel.yToPix(y) + ("NORTH".equals(position) ? metrics.getAscent() : metrics.getAscent() / 2));
  }
}
