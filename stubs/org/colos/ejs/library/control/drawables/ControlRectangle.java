// Stand-in for EJS's rectangle element: filled from (x, y) by (sizeX, sizeY).
package org.colos.ejs.library.control.drawables;

import java.awt.Graphics2D;

public class ControlRectangle extends ControlDrawable {
  void draw(Graphics2D g) {
    int[] c = corners(0);
    g.setColor(color("fillColor", panel.background()));
    g.fillRect(Math.min(c[0], c[2]), Math.min(c[1], c[3]), Math.abs(c[2] - c[0]), Math.abs(c[3] - c[1]));
  }
}
