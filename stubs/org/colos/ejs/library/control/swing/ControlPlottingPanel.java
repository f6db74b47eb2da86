package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** Stand-in for the library's ControlPlottingPanel: a drawing panel with a title and axes. */
public class ControlPlottingPanel extends ControlDrawingPanel {
  public ControlPlottingPanel() {
    super(new PlottingPanel2D());
  }

  @Override
  protected void set(String property, Object value) {
    if (property.equals("title")) ((PlottingPanel2D) panel).title = toText(value);
    else if (property.equals("interiorBackground")) ((PlottingPanel2D) panel).interiorBackground = toColor(value);
    else super.set(property, value);
  }
}
