package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Stand-in for the library's InteractiveTrace: a line through the points added, and earlier traces kept in memory. */
public class InteractiveTrace extends InteractiveElement {
  public final List<double[]> points = new ArrayList<>();
  /** The earlier traces, the newest first. */
  public final List<List<double[]>> memories = new ArrayList<>();
  public int maxpoints, memory;
  public boolean norepeat, connected = true;
  public Color memorycolor = Color.GRAY;

  /** Adds a point, unless norepeat and it is the last one; beyond maxpoints the oldest goes. */
  public void addPoint(double px, double py) {
    double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    if (norepeat && last != null && last[0] == px && last[1] == py) return;
    points.add(new double[] {px, py});
    if (maxpoints > 0 && points.size() > maxpoints) points.remove(0);
  }

  /** The current trace becomes one of at most memory earlier ones, and a new one starts. */
  public void initialize() {
    if (memory > 0 && !points.isEmpty()) memories.add(0, new ArrayList<>(points));
    while (memories.size() > memory) memories.remove(memories.size() - 1);
    points.clear();
  }

  public void clear() {
    points.clear();
    memories.clear();
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setColor(memorycolor);
    for (List<double[]> earlier : memories) draw(panel, g, earlier);
    g.setColor(color);
    draw(panel, g, points);
  }

  private void draw(DrawingPanel2D panel, Graphics2D g, List<double[]> line) {
    int[] previous = null;
    for (double[] p : line) {
      int[] pixel = {panel.xToPix(p[0]), panel.yToPix(p[1])};
      if (connected && previous != null) g.drawLine(previous[0], previous[1], pixel[0], pixel[1]);
      else g.fillRect(pixel[0] - 1, pixel[1] - 1, 3, 3);
      previous = pixel;
    }
  }
}
