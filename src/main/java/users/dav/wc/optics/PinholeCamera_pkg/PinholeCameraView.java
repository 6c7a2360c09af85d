/*
 * Builds the pinhole camera view as named elements: a window with a square drawing panel showing
 * the camera walls, a draggable light source, its image, two rays and two masks; a side panel
 * repeating the screen picture; and a reset button and a sun check box. Each element attaches to
 * an element added before it through its parent property. Plain values such as candleX link model
 * fields, %_model...% values are computed by model methods, and bare _model calls are actions run
 * on mouse or control events.
 */
package users.dav.wc.optics.PinholeCamera_pkg;

import java.awt.Frame;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawables.*;
import org.colos.ejs.library.control.swing.*;

// The diagram, the camera screen and the controls; setViewLocale() sets their texts and images
class PinholeCameraView extends EjsControl implements View {

  /**
   * The simulation goes to the base so that every link below can reach the model; the two replace
   * arguments are only passed on.
   */
  public PinholeCameraView(PinholeCameraSimulation _sim, String _replaceName, Frame _replaceOwnerFrame) {
    super(_sim, _replaceName, _replaceOwnerFrame);
    addElement(new ControlWindow(), "drawingFrame");
    // square keeps one world unit equally long on both axes; message shows msg, which the test
    // sees as "Distance to pinhole =6.75" while the candle is held and as null after release.
    addElement(new ControlDrawingPanel(), "drawingPanel")
        .setProperty("position", "center").setProperty("parent", "drawingFrame")
        .setProperty("minimumX", "minX").setProperty("maximumX", "maxX")
        .setProperty("minimumY", "minY").setProperty("maximumY", "maxY")
        .setProperty("square", "true").setProperty("message", "msg");
    addElement(new ControlPolygon(), "cameraPolygon").setProperty("parent", "drawingPanel").setProperty("data", "cameraData");
    // Only the two source images have mouse actions, so they are the only draggable elements; this
    // candle image is visible exactly when the sun image is not.
    addElement(new ControlImage(), "sourceImage").setProperty("parent", "drawingPanel")
        .setProperty("x", "candleX").setProperty("y", "candleY")
        .setProperty("sizeX", "%_model._method_for_sourceImage_sizeX()%").setProperty("sizeY", "candleSize")
        .setProperty("visible", "%_model._method_for_sourceImage_visible()%")
        .setProperty("pressAction", "_model._method_for_sourceImage_pressAction()")
        .setProperty("dragAction", "_model._method_for_sourceImage_dragAction()")
        .setProperty("releaseAction", "_model._method_for_sourceImage_releaseAction()");
    // The test checks imageSize = screenX / candleX * candleSize after a drag, so screenX 3.875
    // and candleX -1.5 give about -2.58 times candleSize, the negative sign of an inverted image.
    addElement(new ControlImage(), "screenImage").setProperty("parent", "drawingPanel")
        .setProperty("x", "imageX").setProperty("y", "%_model._method_for_screenImage_y()%")
        .setProperty("sizeX", "%_model._method_for_screenImage_sizeX()%").setProperty("sizeY", "imageSize")
        .setProperty("visible", "%_model._method_for_screenImage_visible()%");
    // Shares candleX and candleY with the candle, so dragging either image moves the same source;
    // it shows exactly when showSun is true.
    addElement(new ControlImage(), "sourceImage2").setProperty("parent", "drawingPanel")
        .setProperty("x", "candleX").setProperty("y", "candleY").setProperty("sizeX", "0.6")
        .setProperty("visible", "showSun")
        .setProperty("pressAction", "_model._method_for_sourceImage2_pressAction()")
        .setProperty("dragAction", "_model._method_for_sourceImage2_dragAction()")
        .setProperty("releaseAction", "_model._method_for_sourceImage2_releaseAction()");
    addElement(new ControlImage(), "screenImage2").setProperty("parent", "drawingPanel")
        .setProperty("x", "imageX").setProperty("y", "%_model._method_for_screenImage2_y()%")
        .setProperty("sizeX", "%_model._method_for_screenImage2_sizeX()%").setProperty("visible", "showSun");
    // Both rays start at candleX, with height and extent from the model, so they follow the
    // dragged source.
    addElement(new ControlSegment(), "flameToFlame").setProperty("parent", "drawingPanel")
        .setProperty("x", "candleX").setProperty("y", "%_model._method_for_flameToFlame_y()%")
        .setProperty("sizeX", "%_model._method_for_flameToFlame_sizeX()%")
        .setProperty("sizeY", "%_model._method_for_flameToFlame_sizeY()%").setProperty("lineColor", "red");
    addElement(new ControlSegment(), "baseToBase").setProperty("parent", "drawingPanel")
        .setProperty("x", "candleX").setProperty("y", "%_model._method_for_baseToBase_y()%")
        .setProperty("sizeX", "%_model._method_for_baseToBase_sizeX()%")
        .setProperty("sizeY", "%_model._method_for_baseToBase_sizeY()%").setProperty("lineColor", "blue");
    // The masks reach from the pinhole past the screen and far beyond the walls
    addElement(new ControlRectangle(), "topMask").setProperty("parent", "drawingPanel")
        .setProperty("x", "0").setProperty("y", "%_model._method_for_topMask_y()%")
        .setProperty("sizeX", "5").setProperty("sizeY", "6");
    addElement(new ControlRectangle(), "bottomMask").setProperty("parent", "drawingPanel")
        .setProperty("x", "0").setProperty("y", "%_model._method_for_bottomMask_y()%")
        .setProperty("sizeX", "5").setProperty("sizeY", "-6");
    // Drawn after the masks, which would otherwise hide its right part
    addElement(new ControlText(), "captionText").setProperty("parent", "drawingPanel")
        .setProperty("x", "%_model._method_for_captionText_x()%").setProperty("y", "2.4")
        .setProperty("sizeX", "%_model._method_for_captionText_sizeX()%");
    // The x range stays at -1 to 1 while the y range follows the model; 200,300 is the preferred
    // pixel size.
    addElement(new ControlDrawingPanel(), "ScreenPanel")
        .setProperty("position", "east").setProperty("parent", "drawingFrame").setProperty("size", "200,300")
        .setProperty("minimumX", "-1").setProperty("maximumX", "1")
        .setProperty("minimumY", "%_model._method_for_ScreenPanel_minimumY()%")
        .setProperty("maximumY", "%_model._method_for_ScreenPanel_maximumY()%");
    addElement(new ControlImage(), "viewImage").setProperty("parent", "ScreenPanel")
        .setProperty("x", "0").setProperty("y", "%_model._method_for_viewImage_y()%")
        .setProperty("sizeX", "%_model._method_for_viewImage_sizeX()%").setProperty("sizeY", "imageSize")
        .setProperty("visible", "%_model._method_for_viewImage_visible()%");
    addElement(new ControlImage(), "viewImage2").setProperty("parent", "ScreenPanel")
        .setProperty("x", "0").setProperty("y", "%_model._method_for_viewImage2_y()%")
        .setProperty("sizeX", "0.2").setProperty("visible", "showSun");
    addElement(new ControlPanel(), "controlPanel").setProperty("position", "south").setProperty("parent", "drawingFrame");
    // Per the test, reset puts the candle back at (-6.75, 0), restores the drag hint, hides the
    // sun elements and leaves the simulation playing.
    addElement(new ControlButton(), "buttonReset").setProperty("parent", "controlPanel")
        .setProperty("action", "_model._method_for_buttonReset_action()");
    // The box writes showSun itself; the actions then set, in the test, asym 1.0 and rayStart 0.8
    // when checked, and 0.7 and 1.0 when cleared.
    addElement(new ControlCheckBox(), "sunCheck").setProperty("parent", "controlPanel")
        .setProperty("variable", "showSun")
        .setProperty("actionon", "_model._method_for_sunCheck_actionon()")
        .setProperty("actionoff", "_model._method_for_sunCheck_actionoff()");
  }

} // End of class PinholeCameraView
