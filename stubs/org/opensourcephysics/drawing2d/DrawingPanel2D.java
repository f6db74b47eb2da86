/*
 * Maps world coordinates to pixels about the panel centre, scaling the window less the margin,
 * with one shared scale when square is set. Visible elements paint in list order, and a press
 * picks the topmost visible one, which later drags move by world-unit steps before calling its
 * onDrag hook.
 */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveElement;

/** Stand-in for the library's DrawingPanel2D: draws its elements in world units, over its parent's background, and lets the mouse drag them. */
public class DrawingPanel2D extends JPanel {
  public double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
  public boolean square, autoscaleX, autoscaleY;
  public final List<InteractiveElement> drawables = new ArrayList<>();
  /** Pixels left free around the world window. */
  protected int margin;
  private InteractiveElement grabbed;
  private int grab;
  private double lastX, lastY;

  public DrawingPanel2D() {
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        grabbed = null;
        for (int i = drawables.size() - 1; i >= 0 && grabbed == null; i--) {
          InteractiveElement element = drawables.get(i);
          grab = element.visible ? element.pick(DrawingPanel2D.this, e.getX(), e.getY()) : 0;
          if (grab > 0) grabbed = element;
        }
        lastX = pixToX(e.getX());
        lastY = pixToY(e.getY());
      }

      @Override
      public void mouseDragged(MouseEvent e) {
        if (grabbed == null) return;
        double mx = pixToX(e.getX()), my = pixToY(e.getY());
        grabbed.drag(grab, mx, my, mx - lastX, my - lastY);
        lastX = mx;
        lastY = my;
        if (grabbed.onDrag != null) grabbed.onDrag.run();
        repaint();
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
    setOpaque(false);
  }

  public void addDrawable(InteractiveElement element) { drawables.add(element); }

  /** Pixels per world unit on each axis: with square, one scale for both. */
  private double[] scale() {
    double sx = (getWidth() - 2 * margin) / (xmax - xmin), sy = (getHeight() - 2 * margin) / (ymax - ymin);
    return square ? new double[] {Math.min(sx, sy), Math.min(sx, sy)} : new double[] {sx, sy};
  }

  public int xToPix(double x) {
    double s = scale()[0];
    return (int) Math.round(getWidth() / 2.0 + (x - (xmin + xmax) / 2) * s);
  }

  public int yToPix(double y) {
    double s = scale()[1];
    return (int) Math.round(getHeight() / 2.0 - (y - (ymin + ymax) / 2) * s);
  }

  public double pixToX(int px) { return (xmin + xmax) / 2 + (px - getWidth() / 2.0) / scale()[0]; }

  public double pixToY(int py) { return (ymin + ymax) / 2 - (py - getHeight() / 2.0) / scale()[1]; }

  /** Drawn over the background, under the elements. */
  protected void paintAxes(Graphics2D g) { }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    paintAxes(g2);
    for (InteractiveElement element : drawables) {
      if (!element.visible) continue;
      g2.setStroke(new BasicStroke(element.stroke));
      element.draw(this, g2);
    }
  }
}
