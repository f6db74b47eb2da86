package org.opensourcephysics.display;

/** Stand-in for the library's OSPRuntime: the flags the applet sets and reads. */
public class OSPRuntime {
  public static boolean appletMode, loadTranslatorTool, loadExportTool;
}
