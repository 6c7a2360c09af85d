// Stand-in for EJS's LocaleItem: "_default_" or a language code, one item for each.
package org.colos.ejs.library.utils;

import java.util.*;

public class LocaleItem {
  private static final Map<String, LocaleItem> items = new HashMap<>();
  private final String name;

  private LocaleItem(String name) { this.name = name; }

  public static LocaleItem getLocaleItem(String name) {
    if (name == null || !(name.equals("_default_") || Arrays.asList(Locale.getISOLanguages()).contains(name))) return null;
    return items.computeIfAbsent(name, LocaleItem::new);
  }

  public boolean isDefaultItem() { return name.equals("_default_"); }
  public Locale getLocale() { return isDefaultItem() ? Locale.ROOT : new Locale(name); }
}
