package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveTrace;

/** Stand-in for the library's ControlTrace: while active, each update adds the point (x, y). */
public class ControlTrace extends ControlInteractiveElement {
  private final InteractiveTrace trace;
  private boolean active;

  public ControlTrace() {
    super(new InteractiveTrace());
    trace = (InteractiveTrace) element;
  }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "active": active = toBoolean(value); break;
      case "maxpoints": trace.maxpoints = (int) toDouble(value); break;
      case "memory": trace.memory = (int) toDouble(value); break;
      case "memorycolor": trace.memorycolor = toColor(value); break;
      case "norepeat": trace.norepeat = toBoolean(value); break;
      case "connected": trace.connected = toBoolean(value); break;
      default: super.set(property, value);
    }
  }

  @Override
  protected void update() {
    super.update();
    if (active) trace.addPoint(trace.x, trace.y);
  }

  @Override
  protected void initialize() { trace.initialize(); }

  @Override
  protected void reset() { trace.clear(); }
}
