package org.colos.ejs.library;

/** Stand-in for the library's Model: the base of a model class, with the hooks the simulation calls. */
public abstract class Model {
  protected LauncherApplet _applet;

  public boolean _isApplet() { return _applet != null; }

  public LauncherApplet _getApplet() { return _applet; }

  public int _getPreferredStepsPerDisplay() { return 1; }

  public abstract Simulation _getSimulation();

  public abstract View _getView();

  /** Every variable to its starting value. */
  public abstract void _resetModel();

  /** Runs after the starting values are set and at each initialize. */
  public abstract void _initialization();

  /** One step of the evolution. */
  public abstract void _step();

  /** The fixed relations: what follows from the state. */
  public abstract void _constraints();
}
