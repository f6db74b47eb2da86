package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Line2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Stand-in for the library's InteractiveArrow: from (x, y) to (x + sizex, y + sizey); SEGMENT has no head. */
public class InteractiveArrow extends InteractiveElement {
  public double getSizeX() { return sizex; }

  public double getSizeY() { return sizey; }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    int x0 = panel.xToPix(x), y0 = panel.yToPix(y), x1 = panel.xToPix(x + sizex), y1 = panel.yToPix(y + sizey);
    if (x0 == x1 && y0 == y1) return;
    g.setColor(color);
    g.drawLine(x0, y0, x1, y1);
    if ("SEGMENT".equals(style)) return;
    double a = Math.atan2(y1 - y0, x1 - x0), side = 4, length = 10;
    Polygon head = new Polygon();
    head.addPoint(x1, y1);
    head.addPoint((int) (x1 - length * Math.cos(a) + side * Math.sin(a)), (int) (y1 - length * Math.sin(a) - side * Math.cos(a)));
    head.addPoint((int) (x1 - length * Math.cos(a) - side * Math.sin(a)), (int) (y1 - length * Math.sin(a) + side * Math.cos(a)));
    g.setColor(secondaryColor);
    g.fill(head);
  }

  @Override
  public int pick(DrawingPanel2D panel, int px, int py) {
    int x0 = panel.xToPix(x), y0 = panel.yToPix(y), x1 = panel.xToPix(x + sizex), y1 = panel.yToPix(y + sizey);
    if (enabledSecondary && Math.hypot(px - x1, py - y1) <= 6) return 2;
    return enabled && Line2D.ptSegDist(x0, y0, x1, y1, px, py) <= 4 ? 1 : 0;
  }

  @Override
  public void drag(int grab, double mx, double my, double dx, double dy) {
    if (grab == 2) {
      sizex = mx - x;
      sizey = my - y;
    } else {
      x += dx;
      y += dy;
    }
  }
}
