// Stand-in for EJS's drawable element: placed at x, y and sized by sizeX, sizeY.
package org.colos.ejs.library.control.drawables;

import java.awt.Graphics2D;
import org.colos.ejs.library.control.ControlElement;

public abstract class ControlDrawable extends ControlElement {
  ControlDrawingPanel panel;

  abstract void draw(Graphics2D g);
  boolean contains(double x, double y) { return false; }
  double sizeY() { return number("sizeY"); }

  boolean grabs(double x, double y) {
    return visible() && properties.containsKey("dragAction") && contains(x, y);
  }

  // Pixel corners from (x, y) - centre * size to that point plus size
  int[] corners(double centre) {
    double sizeX = number("sizeX"), sizeY = sizeY(), x = number("x") - centre * sizeX, y = number("y") - centre * sizeY;
    return new int[] { panel.xToPix(x), panel.yToPix(y), panel.xToPix(x + sizeX), panel.yToPix(y + sizeY) };
  }
}
