// Stand-in for EJS's segment element: a line from (x, y) by (sizeX, sizeY).
package org.colos.ejs.library.control.drawables;

import java.awt.Color;
import java.awt.Graphics2D;

public class ControlSegment extends ControlDrawable {
  void draw(Graphics2D g) {
    int[] c = corners(0);
    g.setColor(color("lineColor", Color.black));
    g.drawLine(c[0], c[1], c[2], c[3]);
  }
}
