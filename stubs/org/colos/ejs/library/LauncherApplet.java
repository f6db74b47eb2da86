package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;

import org.colos.ejs.library.control.swing.ControlFrame;

/** Stand-in for the library's LauncherApplet: the applet that holds a model, its simulation and its view. */
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;
  private Frame parentFrame;

  /** The Frame that holds the applet, else null. The first Frame found is kept, since the view may take its content. */
  public Frame getParentFrame() {
    if (parentFrame == null) {
      Container c = getParent();
      while (c != null && !(c instanceof Frame)) c = c.getParent();
      parentFrame = (Frame) c;
    }
    return parentFrame;
  }

  /** A view window that is not the applet's own parent frame moves its content into the applet and stays hidden. */
  public void captureWindow(Model model, String name) {
    ControlFrame window = (ControlFrame) model._getView().getElement(name);
    if (window.getObject() != getParentFrame()) window.capture(this);
  }

  public void _reset() { _simulation.reset(); }

  public void _initialize() { _simulation.initialize(); }
}
