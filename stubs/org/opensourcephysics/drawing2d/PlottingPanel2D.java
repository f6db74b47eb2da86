/*
 * Before each paint, autoscaled axes take the bounds of all trace points, current and remembered,
 * or 0 to 1 when there are none. Y gains a twentieth of its span each side. The world window is
 * then filled, outlined and labelled.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

/** Stand-in for the library's PlottingPanel2D: a drawing panel with a title, scaled to its traces, ranges at its edges. */
public class PlottingPanel2D extends DrawingPanel2D {
  public String title = "";
  public Color interiorBackground = Color.WHITE;

  public PlottingPanel2D() {
    margin = 30;
  }

  /** The autoscaled axes take the range of the traces' points, earlier traces included. */
  private void autoscale() {
    double[] range = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
    for (InteractiveElement element : drawables) {
      if (!(element instanceof InteractiveTrace)) continue;
      List<List<double[]>> lines = new ArrayList<>(((InteractiveTrace) element).memories);
      lines.add(((InteractiveTrace) element).points);
      for (List<double[]> line : lines) {
        for (double[] p : line) {
          range[0] = Math.min(range[0], p[0]);
          range[1] = Math.max(range[1], p[0]);
          range[2] = Math.min(range[2], p[1]);
          range[3] = Math.max(range[3], p[1]);
        }
      }
    }
    if (range[0] > range[1]) range = new double[] {0, 1, 0, 1};
    if (autoscaleX) {
      xmin = range[0];
      xmax = range[1] > range[0] ? range[1] : range[0] + 1;
    }
    if (autoscaleY) {
      double pad = range[3] > range[2] ? (range[3] - range[2]) / 20 : 0.5;
      ymin = range[2] - pad;
      ymax = range[3] + pad;
    }
  }

  @Override
  protected void paintComponent(Graphics g) {
    autoscale();
    super.paintComponent(g);
  }

  @Override
  protected void paintAxes(Graphics2D g) {
    int left = xToPix(xmin), right = xToPix(xmax), top = yToPix(ymax), bottom = yToPix(ymin);
    g.setColor(interiorBackground);
    g.fillRect(left, top, right - left, bottom - top);
    g.setColor(getForeground());
    g.drawRect(left, top, right - left, bottom - top);
    g.drawString(title, (getWidth() - g.getFontMetrics().stringWidth(title)) / 2, top - 8);
    g.drawString(String.format("%.4g", xmin), left, bottom + 14);
    g.drawString(String.format("%.4g", xmax), right - 40, bottom + 14);
    g.drawString(String.format("%.4g", ymax), 2, top + 10);
    g.drawString(String.format("%.4g", ymin), 2, bottom);
  }
}
