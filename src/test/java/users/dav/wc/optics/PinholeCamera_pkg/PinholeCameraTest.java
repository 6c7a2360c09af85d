/*
 * Exercises the pinhole camera through its live windows: start builds the model as main does and
 * waits for an idle event queue, mouse sends synthetic events to the drawing panel at world
 * coordinates, and onEdt runs clicks on the Swing event thread before the checks read model fields
 * and element visibility. All tests share one JVM, so windows opened by start stay open and the
 * launcher test's system property stays set. A display is needed, since a Robot cannot be made in
 * a headless environment.
 */
package users.dav.wc.optics.PinholeCamera_pkg;

import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.*;
import java.awt.event.*;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import javax.swing.*;
import org.colos.ejs.library.control.drawables.ControlDrawingPanel;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.Test;

public class PinholeCameraTest {
  // Starts the program as main does, and waits until its windows are painted
  static PinholeCamera start(String... args) throws Exception {
    assertTrue(PinholeCamera._common_initialization(args));
    PinholeCamera model = new PinholeCamera(args);
    // waitForIdle returns once the AWT event queue is empty, so the window is showing before any
    // check; calling it on the event thread throws.
    new Robot().waitForIdle();
    return model;
  }

  /**
   * invokeAndWait blocks until the action has run on the event thread, so the next check sees its
   * effect; it must not itself be called from that thread.
   */
  static void onEdt(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }

  /**
   * Each id becomes one event at the same point, dispatched in order straight to the panel's
   * listeners; the point goes through the panel's own world-to-pixel mapping, so it lands where
   * the model draws it.
   */
  static void mouse(PinholeCamera model, double x, double y, int... ids) throws Exception {
    ControlDrawingPanel panel = (ControlDrawingPanel) model._view.getConfigurableElement("drawingPanel");
    Component c = panel.getComponent();
    onEdt(() -> {
      for (int id : ids) c.dispatchEvent(new MouseEvent(c, id, 0, InputEvent.BUTTON1_DOWN_MASK, panel.xToPix(x), panel.yToPix(y), 1, false, MouseEvent.BUTTON1));
    });
  }

  /**
   * Frame.getFrames can include frames that are not showing, so only showing frames with the exact
   * title count.
   */
  static Frame[] showing(String title) {
    return Arrays.stream(Frame.getFrames()).filter(f -> f.isShowing() && f.getTitle().equals(title)).toArray(Frame[]::new);
  }

  @Test public void startOpensTheWindowWithTheModelDefaults() throws Exception {
    PinholeCamera model = start();
    JFrame frame = (JFrame) model._view.getComponent("drawingFrame");
    assertTrue(frame.isShowing());
    assertEquals("Pinhole camera", frame.getTitle());
    assertEquals(new Dimension(989, 407), frame.getSize());
    for (String name : new String[] {"drawingPanel", "ScreenPanel", "buttonReset", "sunCheck"})
      assertTrue(name, model._view.getComponent(name).isShowing());
    assertEquals("Sun", ((JCheckBox) model._view.getComponent("sunCheck")).getText());
    assertEquals(-6.75, model.candleX, 1e-12);
    assertEquals(3.875, model.screenX, 1e-12);
    assertEquals(0.430, model.imageY, 1e-3);
  }

  /**
   * Dragging to (-1, 2) leaves the candle at exactly (-1.5, 1.5), so the model changes the dragged
   * point rather than just copying it; the image then keeps imageY = -imageSize / 2.
   */
  @Test public void draggingTheCandleMovesItsImage() throws Exception {
    PinholeCamera model = start();
    mouse(model, model.candleX, model.candleY, MouseEvent.MOUSE_PRESSED);
    assertEquals("Distance to pinhole =6.75", model.msg);
    mouse(model, -1, 2, MouseEvent.MOUSE_DRAGGED);
    assertEquals(-1.5, model.candleX, 0);
    assertEquals(1.5, model.candleY, 0);
    assertEquals("Distance to pinhole =1.50", model.msg);
    assertEquals(model.screenX / -1.5 * model.candleSize, model.imageSize, 1e-12);
    assertEquals(-model.imageSize / 2, model.imageY, 1e-12);
    mouse(model, -1, 2, MouseEvent.MOUSE_RELEASED);
    assertNull(model.msg);
  }

  /**
   * Each candle-set element must be visible exactly when the sun is off, and its partner named
   * with a trailing 2 exactly when it is on.
   */
  static void assertSunShows(PinholeCamera model, boolean sun) {
    for (String name : new String[] {"sourceImage", "screenImage", "viewImage"}) {
      assertEquals(name, !sun, model._view.getConfigurableElement(name).visible());
      assertEquals(name, sun, model._view.getConfigurableElement(name + "2").visible());
    }
  }

  @Test public void sunBoxSwapsTheSource() throws Exception {
    PinholeCamera model = start();
    JCheckBox sun = (JCheckBox) model._view.getComponent("sunCheck");
    onEdt(sun::doClick);
    assertTrue(model.showSun);
    assertEquals(1.0, model.asym, 0);
    assertEquals(0.8, model.rayStart, 0);
    assertSunShows(model, true);
    onEdt(sun::doClick);
    assertFalse(model.showSun);
    assertEquals(0.7, model.asym, 0);
    assertEquals(1.0, model.rayStart, 0);
    assertSunShows(model, false);
  }

  @Test public void resetButtonPutsTheCandleBack() throws Exception {
    PinholeCamera model = start();
    mouse(model, model.candleX, model.candleY, MouseEvent.MOUSE_PRESSED);
    mouse(model, -3, 1, MouseEvent.MOUSE_DRAGGED, MouseEvent.MOUSE_RELEASED);
    onEdt(((JButton) model._view.getComponent("buttonReset"))::doClick);
    assertEquals(-6.75, model.candleX, 0);
    assertEquals(0, model.candleY, 0);
    assertEquals(0.430, model.imageY, 1e-3);
    assertEquals("Drag the image to change its position", model.msg);
    assertSunShows(model, false);
    assertTrue(model._simulation.isPlaying());
  }

  /**
   * An exact locale entry wins, a locale with no entry, such as fr, falls back to _default_, and
   * an unknown page name gives null.
   */
  @Test public void htmlPageLookUpTakesTheLocaleThenTheDefault() {
    PinholeCamera._addHtmlPageInfo("Test Page", "_default_", "Default", "/default.html");
    PinholeCamera._addHtmlPageInfo("Test Page", "es", "Spanish", "/es.html");
    PinholeCamera._addHtmlPageInfo("Test Page", "not a locale", "None", "/none.html");
    assertEquals("Spanish", PinholeCamera._getHtmlPageClassInfo("Test Page", LocaleItem.getLocaleItem("es")).getTitle());
    assertEquals("Default", PinholeCamera._getHtmlPageClassInfo("Test Page", LocaleItem.getLocaleItem("fr")).getTitle());
    assertNull(PinholeCamera._getHtmlPageClassInfo("No Page", LocaleItem.getLocaleItem("es")));
  }

  /**
   * Index 0 throws if no frame titled Intro Page is showing; the page URL is checked only by its
   * ending, so any base location passes.
   */
  @Test public void descriptionWindowShowsTheIntroPage() throws Exception {
    start();
    JFrame intro = (JFrame) showing("Intro Page")[0];
    assertEquals(new Dimension(679, 297), intro.getSize());
    JEditorPane page = (JEditorPane) ((JScrollPane) intro.getContentPane().getComponent(0)).getViewport().getView();
    assertTrue(page.getPage().toString().endsWith("/PinholeCamera/PinholeCamera.html"));
  }

  /**
   * Counting main windows before and after shows that the pane is built without opening its own
   * frame; the centre check passes only if the component's class is declared inside
   * ControlDrawingPanel.
   */
  @Test public void modelPaneGoesIntoTheCallersFrame() throws Exception {
    int before = showing("Pinhole camera").length;
    JComponent pane = PinholeCamera.getModelPane(new String[0], new JFrame());
    new Robot().waitForIdle();
    assertEquals(before, showing("Pinhole camera").length);
    Component centre = ((BorderLayout) pane.getLayout()).getLayoutComponent(BorderLayout.CENTER);
    assertEquals(ControlDrawingPanel.class, centre.getClass().getEnclosingClass());
  }

  /**
   * Disabling an unknown page changes nothing, so mag is still screenX / candleX after the drag to
   * x -3; with FixRel Page off, a drag to -2 still moves the candle but mag keeps its old value;
   * with Init Page off, _initialize still leaves cameraData[1][1] at the new maxY of 2.
   */
  @Test public void pageSwitchesTurnModelPagesOff() throws Exception {
    PinholeCamera model = start();
    model._setPageEnabled("No Page", false);
    mouse(model, model.candleX, model.candleY, MouseEvent.MOUSE_PRESSED);
    mouse(model, -3, 0, MouseEvent.MOUSE_DRAGGED);
    assertEquals(model.screenX / model.candleX, model.mag, 1e-12);
    double mag = model.mag;
    model._setPageEnabled("FixRel Page", false);
    mouse(model, -2, 0, MouseEvent.MOUSE_DRAGGED, MouseEvent.MOUSE_RELEASED);
    assertEquals(-2, model.candleX, 0.05);
    assertEquals(mag, model.mag, 0);
    model._setPageEnabled("Init Page", false);
    model.maxY = 2;
    model._initialize();
    assertEquals(2, model.cameraData[1][1], 0);
  }

  /**
   * The close is sent as a WINDOW_CLOSING event; the window ends up disposed and cameraData freed
   * while the test keeps running. The property is never cleared, so later tests in this JVM also
   * start in launcher mode.
   */
  @Test public void launcherModeKeepsTheProcessWhenTheWindowCloses() throws Exception {
    System.setProperty("org.osp.launcher", "true");
    PinholeCamera model = start();
    JFrame frame = (JFrame) model._view.getComponent("drawingFrame");
    onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    assertFalse(frame.isDisplayable());
    assertNull(model.cameraData);
  }

  /**
   * The stub answers "1" for each parameter name given and null for any other, uses the test
   * class-path root as code and document base, and has no applet context.
   */
  static PinholeCameraApplet applet(String... parameters) {
    List<String> given = Arrays.asList(parameters);
    PinholeCameraApplet applet = new PinholeCameraApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return getCodeBase(); }
      public URL getCodeBase() { return PinholeCameraTest.class.getResource("/"); }
      public String getParameter(String name) { return given.contains(name) ? "1" : null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    applet.init();
    return applet;
  }

  /**
   * A Moodle connection needs all six parameters, since dropping username leaves it null; stop
   * frees the model, which shows as cameraData becoming null.
   */
  @Test public void appletMakesAMoodleConnectionOnlyWithAllSixParameters() {
    PinholeCameraApplet applet = applet("moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language", "username");
    assertNotNull(applet._simulation.moodle);
    assertTrue(SwingUtilities.isDescendingFrom(applet._view.getComponent("drawingPanel"), applet));
    applet.stop();
    assertNull(((PinholeCamera) applet._model).cameraData);
    assertNull(applet("moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language")._simulation.moodle);
  }
}
