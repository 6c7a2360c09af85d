// Stand-in for EJS's EjsControl, the base of a view: its named elements.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.*;
import org.colos.ejs.library.Simulation;

public class EjsControl {
  private static int defaultScreen;
  private final Simulation simulation;
  private final String replaceName;
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();

  // The window named replaceName is built as a plain panel; no owner frame is needed for it here
  public EjsControl(Simulation simulation, String replaceName, Frame replaceOwnerFrame) {
    this.simulation = simulation;
    this.replaceName = replaceName;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }
  public static int getDefaultScreen() { return defaultScreen; }
  public Simulation getSimulation() { return simulation; }
  public boolean isReplaced(String name) { return name.equals(replaceName); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    element.created();
    return element;
  }

  public ControlElement getConfigurableElement(String name) { return elements.get(name); }
  public Component getComponent(String name) { return elements.get(name).getComponent(); }

  public String format(double value, String pattern) {
    return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(value);
  }

  // Refreshes every element from its links
  public void update() {
    for (ControlElement element : elements.values()) element.update();
  }
}
