// Stand-in for EJS's view element: named properties, constant or linked to the model.
package org.colos.ejs.library.control;

import java.awt.*;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JComponent;

public abstract class ControlElement {
  protected EjsControl control;
  protected String name;
  protected final Map<String, String> properties = new HashMap<>();

  protected void created() { }
  protected void add(ControlElement child) { }
  public Component getComponent() { return null; }
  public void update() { }

  public ControlElement setProperty(String key, String value) {
    properties.put(key, value);
    if (key.equals("parent")) control.getConfigurableElement(value).add(this);
    if (key.equals("size") && getComponent() instanceof JComponent) getComponent().setPreferredSize(dimension());
    return this;
  }

  private Object model() { return control.getSimulation().getModel(); }

  // A quoted text, the value of %_model.method()%, of a public model field, or else the constant itself
  public Object get(String key) {
    String value = properties.get(key);
    if (value == null) return null;
    if (value.startsWith("\"")) return value.substring(1, value.length() - 1);
    try {
      if (value.startsWith("%_model.")) return model().getClass().getMethod(value.substring(8, value.length() - 3)).invoke(model());
      return model().getClass().getField(value).get(model());
    } catch (ReflectiveOperationException e) {
      return value;
    }
  }

  public String text(String key) {
    Object value = get(key);
    return value == null ? null : value.toString();
  }

  public double number(String key) {
    Object value = get(key);
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  public boolean visible() { return !"false".equals(text("visible")); }

  public Color color(String key, Color otherwise) {
    try {
      return (Color) Color.class.getField(text(key)).get(null);
    } catch (ReflectiveOperationException | NullPointerException e) {
      return otherwise;
    }
  }

  public Dimension dimension() {
    String[] size = text("size").split(",");
    return new Dimension(Integer.parseInt(size[0]), Integer.parseInt(size[1]));
  }

  // Writes the value into the model field that the property is linked to
  public void set(String key, Object value) {
    try {
      model().getClass().getField(properties.get(key)).set(model(), value);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(name + "." + key, e);
    }
  }

  // Runs the model method that an action names, as _model.method()
  public void run(String key) {
    String action = properties.get(key);
    if (action == null) return;
    try {
      model().getClass().getMethod(action.substring(7, action.length() - 2)).invoke(model());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(action, e);
    }
  }
}
