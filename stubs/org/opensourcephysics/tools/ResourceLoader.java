package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the library's ResourceLoader: finds a file through search paths, in the order they were added. */
public class ResourceLoader {
  /** Each path, and whether it is a class-path prefix (else a URL or folder prefix). */
  private static final Map<String, Boolean> searchPaths = new LinkedHashMap<>();

  public static void addAppletSearchPath(String path) { searchPaths.put(path, true); }

  public static void addSearchPath(String path) { searchPaths.put(path, false); }

  /** The first search path that holds the file, as a URL; null when none does. */
  public static URL getResource(String name) {
    if (name.startsWith("./")) name = name.substring(2);
    for (Map.Entry<String, Boolean> path : searchPaths.entrySet()) {
      String full = path.getKey() + name;
      if (path.getValue()) {
        URL url = ResourceLoader.class.getResource(full);
        if (url != null) return url;
        continue;
      }
      try {
        URL url = full.contains(":/") ? new URL(full) : new File(full).toURI().toURL();
        url.openStream().close();
        return url;
      } catch (IOException e) {
        // not on this path
      }
    }
    return null;
  }
}
