// Stand-in for EJS's image element: centred at x, y; a negative size draws it inverted.
package org.colos.ejs.library.control.drawables;

import java.awt.Graphics2D;
import java.awt.Image;
import java.net.URL;
import javax.swing.ImageIcon;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlImage extends ControlDrawable {
  private String file;
  private Image image;

  private Image image() {
    String name = text("imageFile");
    if (name != null && !name.equals(file)) {
      file = name;
      URL url = ResourceLoader.getResource(file);
      image = url == null ? null : new ImageIcon(url).getImage();
    }
    return image;
  }

  // Without a sizeY the image keeps the proportions of its source
  double sizeY() {
    if (properties.containsKey("sizeY")) return super.sizeY();
    return number("sizeX") * image().getHeight(null) / image().getWidth(null);
  }

  boolean contains(double x, double y) {
    return Math.abs(x - number("x")) <= Math.abs(number("sizeX")) / 2 && Math.abs(y - number("y")) <= Math.abs(sizeY()) / 2;
  }

  void draw(Graphics2D g) {
    if (image() == null) return;
    int[] c = corners(0.5);
    g.drawImage(image, c[0], c[3], c[2], c[1], 0, 0, image.getWidth(null), image.getHeight(null), null);
  }
}
