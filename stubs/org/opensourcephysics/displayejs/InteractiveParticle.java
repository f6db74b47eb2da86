package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Stand-in for the library's InteractiveParticle: an ellipse of size (sizex, sizey); WHEEL adds spokes turned by angle. */
public class InteractiveParticle extends InteractiveElement {
  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    int cx = panel.xToPix(x), cy = panel.yToPix(y);
    int rx = Math.abs(panel.xToPix(x + sizex / 2) - cx), ry = Math.abs(panel.yToPix(y + sizey / 2) - cy);
    g.setColor(color);
    g.fillOval(cx - rx, cy - ry, 2 * rx, 2 * ry);
    g.setColor(secondaryColor);
    g.drawOval(cx - rx, cy - ry, 2 * rx, 2 * ry);
    if (!"WHEEL".equals(style)) return;
    for (int k = 0; k < 4; k++) {
      double a = angle + k * Math.PI / 4;
      int sx = (int) Math.round(rx * Math.cos(a)), sy = (int) Math.round(ry * Math.sin(a));
      g.drawLine(cx - sx, cy + sy, cx + sx, cy - sy);
    }
  }

  @Override
  public int pick(DrawingPanel2D panel, int px, int py) {
    int r = Math.max(5, Math.abs(panel.xToPix(x + sizex / 2) - panel.xToPix(x)));
    return enabled && Math.hypot(px - panel.xToPix(x), py - panel.yToPix(y)) <= r ? 1 : 0;
  }

  @Override
  public void drag(int grab, double mx, double my, double dx, double dy) {
    x = mx;
    y = my;
  }
}
