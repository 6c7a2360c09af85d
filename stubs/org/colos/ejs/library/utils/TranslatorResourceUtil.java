// Stand-in for EJS's TranslatorResourceUtil: texts of a view from a resource bundle.
package org.colos.ejs.library.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TranslatorResourceUtil {
  private final String bundleName;

  public TranslatorResourceUtil(String bundleName) { this.bundleName = bundleName; }

  // The key's text in the bundle for that locale, or null
  public String getString(String key, LocaleItem locale) {
    if (locale == null) return null;
    try {
      return ResourceBundle.getBundle(bundleName, locale.getLocale()).getString(key);
    } catch (MissingResourceException e) {
      return null;
    }
  }
}
