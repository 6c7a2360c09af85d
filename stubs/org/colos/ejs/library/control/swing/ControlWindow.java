// Stand-in for EJS's window element: a frame, or a plain panel when the view replaces it.
package org.colos.ejs.library.control.swing;

import java.awt.*;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFrame;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

public class ControlWindow extends ControlPanel {
  private static final List<ControlWindow> hidden = new ArrayList<>();
  private JFrame frame;
  private boolean captured;

  // Windows built while hidden open when this is set back to false, unless captured or not visible
  public static void setKeepHidden(boolean keepHidden) {
    if (keepHidden) return;
    for (ControlWindow window : hidden) if (!window.captured && window.visible()) window.frame.setVisible(true);
    hidden.clear();
  }

  protected void created() {
    panel.setLayout(new BorderLayout());
    if (control.isReplaced(name)) return;
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.getDefaultScreen();
    GraphicsConfiguration configuration = screens[screen >= 0 && screen < screens.length ? screen : 0].getDefaultConfiguration();
    frame = new JFrame(configuration);
    frame.setLocation(configuration.getBounds().getLocation());
    frame.setContentPane(panel);
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        Simulation simulation = control.getSimulation();
        if (!name.equals(simulation.getMainWindow())) return;
        simulation.onExit();
        if (!OSPRuntime.isLauncherMode()) System.exit(0);
      }
    });
    hidden.add(this);
  }

  public Component getComponent() { return frame != null ? frame : panel; }

  public ControlElement setProperty(String key, String value) {
    super.setProperty(key, value);
    if (frame != null && key.equals("title")) frame.setTitle(text(key));
    if (frame != null && key.equals("size")) frame.setSize(dimension());
    return this;
  }

  // Hands the window's content to a host such as an applet; the frame then never opens
  public Container capture() {
    captured = true;
    return panel;
  }
}
