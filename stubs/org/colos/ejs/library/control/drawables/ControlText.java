// Stand-in for EJS's text element: its text centred at x, y and sizeX wide.
package org.colos.ejs.library.control.drawables;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class ControlText extends ControlDrawable {
  void draw(Graphics2D g) {
    String text = text("text");
    if (text == null) return;
    int width = Math.abs(panel.xToPix(number("sizeX")) - panel.xToPix(0));
    g.setFont(g.getFont().deriveFont(g.getFont().getSize2D() * width / g.getFontMetrics().stringWidth(text)));
    FontMetrics metrics = g.getFontMetrics();
    g.drawString(text, panel.xToPix(number("x")) - metrics.stringWidth(text) / 2, panel.yToPix(number("y")));
  }
}
