package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;

/** Stand-in for the library's ControlParticle, which draws an InteractiveParticle. */
public class ControlParticle extends ControlInteractiveElement {
  public ControlParticle() {
    super(new InteractiveParticle());
  }
}
