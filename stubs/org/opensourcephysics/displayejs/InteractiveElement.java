package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Stand-in base of the library's interactive elements: position, size, look, and the drags they allow. */
public abstract class InteractiveElement {
  public double x, y, sizex = 1, sizey = 1, angle;
  public float stroke = 1;
  public Color color = Color.BLUE, secondaryColor = Color.BLACK;
  public boolean visible = true, enabled = true, enabledSecondary;
  public String style = "", text = "", position = "";
  /** Runs after the user dragged this element. */
  public Runnable onDrag;

  public abstract void draw(DrawingPanel2D panel, Graphics2D g);

  /** What the pixel grabs: 0 nothing, 1 the body, 2 the head. */
  public int pick(DrawingPanel2D panel, int px, int py) { return 0; }

  /** Follows the mouse, now at (mx, my) and moved by (dx, dy), with what it grabbed. */
  public void drag(int grab, double mx, double my, double dx, double dy) { }
}
