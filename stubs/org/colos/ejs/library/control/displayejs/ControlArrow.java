package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

/** Stand-in for the library's ControlArrow, which draws an InteractiveArrow. */
public class ControlArrow extends ControlInteractiveElement {
  public ControlArrow() {
    super(new InteractiveArrow());
  }
}
