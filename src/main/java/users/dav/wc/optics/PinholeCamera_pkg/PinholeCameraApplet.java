/*
 * Applet entry point that disables the translator and export tools, adds the model's resource
 * search paths, and registers the intro page. It then builds a PinholeCamera embedded in the
 * parent frame when one exists, and forwards reset, initialize and stop to the model and its
 * simulation.
 */
package users.dav.wc.optics.PinholeCamera_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class PinholeCameraApplet extends LauncherApplet {

  public PinholeCameraApplet() {
    super();
  }
  
  static {
    // Set in a static block so these are in place before any applet instance initializes.
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadExportTool     = false;
  }
  
  public void init() {
    super.init();
    ResourceLoader.addAppletSearchPath("/"+PinholeCamera._getModelDirectory());
    ResourceLoader.addSearchPath(getCodeBase()+PinholeCamera._getModelDirectory());
    ResourceLoader.addSearchPath(PinholeCamera._getModelDirectory());
    PinholeCamera._addHtmlPageInfo("Intro Page", "_default_", "Intro Page", "/users/dav/wc/optics/PinholeCamera/PinholeCamera.html");
    // With a parent frame the model gets the drawingFrame name so its window can be captured;
    // otherwise it is built unnamed.
    if (getParentFrame()!=null) {
      _model = new PinholeCamera("drawingFrame", getParentFrame(), getCodeBase(), this, null, true);
      _simulation      = _model._getSimulation();
      _view = _model._getView();  
    }
    else {
      _model = new PinholeCamera(null, null, getCodeBase(), this, null, true);
      _simulation      = _model._getSimulation();
      _view = _model._getView();  
    }
    // Runs after the model exists because the simulation creates its Moodle connection from the
    // applet parameters.
    _simulation.initMoodle();    
  }
  
  public void _reset() {
    _model._reset();
  }
  
  public void _initialize() {
    _model._initialize();
  }
  
  public void stop() {
    _model.getSimulation().onExit();
  }
}
