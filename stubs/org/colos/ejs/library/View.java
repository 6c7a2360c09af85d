// Stand-in for EJS's View: what a simulation calls on its view.
package org.colos.ejs.library;

import java.awt.Component;

public interface View {
  Component getComponent(String name);
  void update();
}
