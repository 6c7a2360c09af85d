// Stand-in for OSP's ResourceLoader: finds images and pages on the class path or at URLs.
package org.opensourcephysics.tools;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) { if (!searchPaths.contains(path)) searchPaths.add(path); }
  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  // "./name" is tried under each search path, then the name itself on the class path
  public static URL getResource(String name) {
    if (name.startsWith("./")) for (String path : searchPaths) {
      URL url = find(path + name.substring(2));
      if (url != null) return url;
    }
    return find(name);
  }

  private static URL find(String name) {
    URL url = ResourceLoader.class.getClassLoader().getResource(name.replaceFirst("^/", ""));
    if (url != null || !name.contains(":")) return url;
    try {
      url = new URL(name);
      url.openStream().close();
      return url;
    } catch (IOException e) {
      return null;
    }
  }
}
