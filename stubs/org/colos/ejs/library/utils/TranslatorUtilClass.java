package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/** Stand-in for the library's TranslatorUtilClass, the translator of one simulation; with no translations it gives the defaults. */
public class TranslatorUtilClass extends TranslatorUtil {
  public TranslatorUtilClass(Simulation simulation) { }
}
