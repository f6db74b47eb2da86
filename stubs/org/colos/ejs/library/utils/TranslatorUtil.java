package org.colos.ejs.library.utils;

/** Stand-in for the library's TranslatorUtil. The project ships no translations, so every key gives its default. */
public class TranslatorUtil {
  public String translate(String key, String defaultValue) { return defaultValue; }
}
