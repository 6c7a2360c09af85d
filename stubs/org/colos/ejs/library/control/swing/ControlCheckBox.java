// Stand-in for EJS's check box element.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import javax.swing.JCheckBox;
import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();

  {
    box.addActionListener(e -> {
      set("variable", box.isSelected());
      run(box.isSelected() ? "actionon" : "actionoff");
      control.getSimulation().update();
    });
  }

  public Component getComponent() { return box; }
  public void update() { box.setSelected(Boolean.TRUE.equals(get("variable"))); }

  public ControlElement setProperty(String key, String value) {
    super.setProperty(key, value);
    if (key.equals("text")) box.setText(text(key));
    return this;
  }
}
