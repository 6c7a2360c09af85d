// Stand-in for EJS's 2D drawing panel: draws its elements in world coordinates and drags them.
package org.colos.ejs.library.control.drawables;

import java.awt.*;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import org.colos.ejs.library.control.ControlElement;

public class ControlDrawingPanel extends ControlElement {
  private final List<ControlDrawable> drawables = new ArrayList<>();
  private ControlDrawable grabbed;
  private double scaleX, scaleY, originX, originY;
  private final JPanel panel = new JPanel() {
    protected void paintComponent(Graphics g) {
      super.paintComponent(g);
      paintDrawables((Graphics2D) g);
    }
  };

  {
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        for (int i = drawables.size() - 1; i >= 0 && grabbed == null; i--)
          if (drawables.get(i).grabs(worldX(e.getX()), worldY(e.getY()))) grabbed = drawables.get(i);
        act("pressAction");
      }

      public void mouseDragged(MouseEvent e) {
        if (grabbed == null) return;
        grabbed.set("x", worldX(e.getX()));
        grabbed.set("y", worldY(e.getY()));
        act("dragAction");
      }

      public void mouseReleased(MouseEvent e) {
        act("releaseAction");
        grabbed = null;
      }
    };
    panel.addMouseListener(mouse);
    panel.addMouseMotionListener(mouse);
  }

  private void act(String action) {
    if (grabbed == null) return;
    grabbed.run(action);
    control.getSimulation().update();
  }

  public Component getComponent() { return panel; }
  public void update() { panel.repaint(); }
  Color background() { return panel.getBackground(); }

  protected void add(ControlElement child) {
    ((ControlDrawable) child).panel = this;
    drawables.add((ControlDrawable) child);
  }

  public ControlElement setProperty(String key, String value) {
    super.setProperty(key, value);
    if (key.equals("title")) panel.setBorder(BorderFactory.createTitledBorder(text(key)));
    return this;
  }

  public int xToPix(double x) { return (int) Math.round(originX + scaleX * x); }
  public int yToPix(double y) { return (int) Math.round(originY - scaleY * y); }
  double worldX(int x) { return (x - originX) / scaleX; }
  double worldY(int y) { return (originY - y) / scaleY; }

  private void paintDrawables(Graphics2D g) {
    double minX = number("minimumX"), maxX = number("maximumX"), minY = number("minimumY"), maxY = number("maximumY");
    int width = panel.getWidth(), height = panel.getHeight();
    scaleX = width / (maxX - minX);
    scaleY = height / (maxY - minY);
    if ("true".equals(text("square"))) scaleX = scaleY = Math.min(scaleX, scaleY);
    originX = width / 2.0 - scaleX * (minX + maxX) / 2;
    originY = height / 2.0 + scaleY * (minY + maxY) / 2;
    for (ControlDrawable drawable : drawables) {
      if (!drawable.visible()) continue;
      Graphics2D copy = (Graphics2D) g.create();
      drawable.draw(copy);
      copy.dispose();
    }
    String message = text("message");
    if (message == null) return;
    FontMetrics metrics = g.getFontMetrics();
    int boxWidth = metrics.stringWidth(message) + 8;
    g.setColor(Color.yellow);
    g.fillRect(width - boxWidth, height - 20, boxWidth, 20);
    g.setColor(Color.black);
    g.drawString(message, width - boxWidth + 4, height - 6);
  }
}
