// Stand-in for EJS's polygon element: an open line through the points of its data.
package org.colos.ejs.library.control.drawables;

import java.awt.*;

public class ControlPolygon extends ControlDrawable {
  void draw(Graphics2D g) {
    double[][] data = (double[][]) get("data");
    if (data == null) return;
    int[] xs = new int[data.length], ys = new int[data.length];
    for (int i = 0; i < data.length; i++) {
      xs[i] = panel.xToPix(data[i][0]);
      ys[i] = panel.yToPix(data[i][1]);
    }
    g.setColor(color("lineColor", Color.black));
    g.setStroke(new BasicStroke(2));
    g.drawPolyline(xs, ys, data.length);
  }
}
