package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the library's View: what the simulation and the control call on a view. */
public interface View {
  void read();

  void read(String variable);

  void propagateValues();

  void blockVariable(String variable);

  void reset();

  void update();

  void initialize();

  ControlElement getElement(String name);
}
