package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveText;

/** Stand-in for the library's ControlText, which draws an InteractiveText. */
public class ControlText extends ControlInteractiveElement {
  public ControlText() {
    super(new InteractiveText());
  }
}
