// Stand-in for EJS's panel element: a Swing panel holding its children.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import javax.swing.JPanel;
import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  protected final JPanel panel = new JPanel();

  public Component getComponent() { return panel; }

  protected void add(ControlElement child) {
    String position = child.text("position");
    panel.add(child.getComponent(), position == null ? null : Character.toUpperCase(position.charAt(0)) + position.substring(1));
    panel.revalidate();
  }
}
