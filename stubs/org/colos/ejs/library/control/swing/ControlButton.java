// Stand-in for EJS's button element: shows its image and runs its action.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.net.URL;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  { button.addActionListener(e -> run("action")); }

  public Component getComponent() { return button; }

  public ControlElement setProperty(String key, String value) {
    super.setProperty(key, value);
    if (key.equals("image")) {
      URL url = ResourceLoader.getResource(text(key));
      button.setIcon(url == null ? null : new ImageIcon(url));
    }
    return this;
  }
}
