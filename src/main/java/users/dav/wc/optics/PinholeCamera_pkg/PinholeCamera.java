/*
 * Models a pinhole camera demo in which a candle or sun to the left of a pinhole at x = 0 casts an
 * inverted image on a screen at x = screenX. _resetModel restores the starting field values and
 * _initialization1 fills the camera outline polygon. _constraints1, run through _updateModel,
 * recomputes magnification and image size from the source position. The view callbacks read these
 * shared public fields to place images and rays, and the drag handlers clamp the source. Static
 * helpers set up look and feel, search paths and the intro HTML page before main, getModelPane or
 * the applet builds a model.
 */
package users.dav.wc.optics.PinholeCamera_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class PinholeCamera extends Model {

  /**
   * Set by PinholeCameraSimulation's constructor during this model's construction, together with
   * _view, so both are non-null once a constructor returns.
   */
  public PinholeCameraSimulation _simulation = null;
  public PinholeCameraView     _view = null;
  public PinholeCamera         _model = this;

  // GLOBAL supported by EJS
  private static Map<String, Set<HtmlPageInfo>>   __htmlPagesMap;
          static { 
            // Runs once at class load, so the data tool, the translator for this model's resources
            // and the empty page map exist before any static helper or constructor uses them.
            ToolForData.setTool(new ToolForDataFull()); 
            __translatorUtil = new TranslatorResourceUtil("users.dav.wc.optics.PinholeCamera_pkg.PinholeCamera" );
            __htmlPagesMap   = new HashMap<String, Set<HtmlPageInfo>>();
          }
          
  /**
   * Registers a localized page under a page name, creating that name's set on first use; an
   * unknown locale name adds nothing, though the empty set is still created.
   */
  public static void _addHtmlPageInfo(String page, String localeName, String title, String url) {
      Set<HtmlPageInfo> pages = __htmlPagesMap.get(page);
      if (pages==null) {
        pages = new HashSet<HtmlPageInfo>();
        __htmlPagesMap.put(page,pages);
      }
      LocaleItem locale = LocaleItem.getLocaleItem(localeName);
      if (locale!=null) pages.add(new HtmlPageInfo(locale,title,url));
    }
  /**
   * Returns the entry whose locale equals the requested one, else the last default-locale entry
   * seen while iterating, else null when nothing matches or the page name is unknown.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo(String page, LocaleItem locale) {
      Set<HtmlPageInfo> pages = __htmlPagesMap.get(page);
      if (pages==null) return null;
      HtmlPageInfo defaultInfo = null;
      Iterator<HtmlPageInfo> it = pages.iterator();
      while(it.hasNext()) {
        HtmlPageInfo info = it.next();
        // The default is only remembered, not returned, so a later exact match still wins.
        if (info.getLocaleItem().isDefaultItem()) defaultInfo = info;
        if (info.getLocaleItem().equals(locale)) return info;
      }
      return defaultInfo;
    }
  
  public HtmlPageInfo _getHtmlPageInfo(String page, LocaleItem locale) {
      return _getHtmlPageClassInfo(page, locale); 
    }
  
  public String _getClassEjsModel() {return _getEjsModel();}
  public Set<String> _getClassEjsResources() {return _getEjsResources();}
  public String _getClassModelDirectory() {return _getModelDirectory();}
  public View _getView() {return _view;}
  public Simulation _getSimulation() {return _simulation;}
  /**
   * One model step per display refresh; PinholeCameraSimulation passes this to setStepsPerDisplay.
   */
  public int _getPreferredStepsPerDisplay() {return 1;}
  
  public static String _getEjsModel() {return "/users/dav/wc/optics/PinholeCamera.xml";}
  public static String _getModelDirectory() {return "users/dav/wc/optics/";}
  public static Dimension _getEjsAppletDimension() {return new Dimension (989,429);}
  
  /**
   * Added to a HashSet, so the repeated paths collapse and the result holds five distinct
   * resources.
   */
  public static Set<String> _getEjsResources() {
    Set<String> resources = new HashSet<String>();
    resources.add("/users/dav/wc/optics/PinholeCamera/small_sun.gif");
    resources.add("/users/dav/wc/optics/PinholeCamera/narrow_candle_transparant.gif");
    resources.add("/users/dav/wc/optics/PinholeCamera/PinholeCamera.html");
    resources.add("/users/dav/wc/optics/PinholeCamera/narrow_candle.gif");
    resources.add("/users/dav/wc/optics/PinholeCamera/narrow_candle_transparant.gif");
    resources.add("/users/dav/wc/optics/PinholeCamera/PinholeCamera.html");
    resources.add("/users/dav/wc/optics/PinholeCamera/PinholeCamera.jpg");
    resources.add("/users/dav/wc/optics/PinholeCamera/small_sun.gif");
    resources.add("/users/dav/wc/optics/PinholeCamera/narrow_candle.gif");
    return resources;
  }
  
  /**
   * Reads launcher options, sets look and feel, search paths, launcher mode, default screen and
   * library path, and registers the intro page; every path shown returns true.
   */
  public static boolean _common_initialization(String[] _args) {
    String _laf = null;
    boolean _decor = true;
    if (_args != null)
      for (int i = 0; i < _args.length; i++) {
        // The argument after the flag is taken as the look and feel name.
        if (_args[i].equals("-_lookAndFeel")) {
          i++;
          _laf = _args[i];
        }
        else if (_args[i].equals("-_decorateWindows"))
          _decor = true;
        else if (_args[i].equals("-_doNotDecorateWindows"))
          _decor = false;
      }
    // Window decoration flags only take effect together with a look and feel name.
    if (_laf != null) OSPRuntime.setLookAndFeel(_decor, _laf);
      
    ResourceLoader.addSearchPath(_getModelDirectory());
    boolean configPathSet = false;
    try {
      // Each system property read sits in its own try block so a failure in one does not skip the
      // others.
      if ("true".equals(System.getProperty("org.osp.launcher")))
        OSPRuntime.setLauncherMode(true);
    } catch(Exception exc) { /* Ignore */ }
    try {
      if (System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary("/Users/sampleuser/Documents/SampleOrg/EJS_Workspace/bin/config/");
        configPathSet = true;      }
    } catch(Exception exc) { configPathSet = false; /* Ignore */ }
    try {
      // A missing or non-numeric screen property throws and is ignored, leaving the default screen
      // unchanged.
      int s = Integer.parseInt(System.getProperty("screen"));
      EjsControl.setDefaultScreen(s);
    } catch (Exception exc) { /* Ignore */ }
    // Sets the library path when the osp_ejs branch did not.
    if (!configPathSet) Simulation.setPathToLibrary("/Users/sampleuser/Documents/SampleOrg/EJS_Workspace/bin/config/");
    _addHtmlPageInfo("Intro Page", "_default_", "Intro Page", "/users/dav/wc/optics/PinholeCamera/PinholeCamera.html");
    return true;
  }
  
  public static void main(String[] _args) {
    if (!_common_initialization(_args)) {
      // Inside a launcher, a failed initialization returns instead of shutting down the shared
      // JVM.
      if (OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    new PinholeCamera(_args);
  }
  
  public static JComponent getModelPane(String[] _args, JFrame parent) {
    if (!_common_initialization(_args)) return null;
    // Built with the parent frame and the drawingFrame name so its main window can be embedded and
    // returned as a component.
    PinholeCamera _model = new PinholeCamera("drawingFrame", parent, null, null, _args, true);
    return (JComponent) _model._getView().getComponent("drawingFrame");
  }
  
  public PinholeCamera() {
    this(null, null, null, null, null, false);
  }

  public PinholeCamera(String[] _args) {
    this(null, null, null, null, _args, true);
  }
  
  public PinholeCamera(String _name, Frame _frame, URL _codebase, LauncherApplet _applet, String[] _args, boolean load_data) { 
    // Windows stay hidden while the simulation and view are built, then visibility is restored at
    // the end.
    ControlWindow.setKeepHidden(true); // Allows for window modifications that lead to no visible modifications
    __theArguments = _args;
    __theApplet    = _applet;

    NumberFormat _nf = NumberFormat.getInstance();
    if (_nf instanceof DecimalFormat) {            
      DecimalFormatSymbols _dfs = ((DecimalFormat) _nf).getDecimalFormatSymbols();
      _dfs.setDecimalSeparator('.'); 
      ((DecimalFormat) _nf).setDecimalFormatSymbols(_dfs);
    }
    // The simulation constructor links itself and the view back into _simulation and _view and
    // resets the model.
    _simulation = new PinholeCameraSimulation(this, _name, _frame, _codebase, load_data);
    _simulation.processArguments(_args);
    ControlWindow.setKeepHidden(false);
  }
  
  /**
   * Restores every field to the same starting values as the declarations below, using the current
   * showSun choice for rayStart and asym.
   */
  public void _resetModel() {
    __isEnabled_initialization1 = true;
    __isEnabled_evolution1 = true;
    __isEnabled_constraints1 = true;
    msg = "Drag the image to change its position";
    minX = -8.0;
    maxX = 4.5;
    minY = -1.0;
    maxY = 1.0;
    // With minX = -8 and maxX = 4.5, the screen sits at 4.5 - 12.5/20 = 3.875.
    screenX = maxX-(maxX-minX)/20;
    cameraData = new double[6][2];
    rayStart = showSun?0.8:1.0;
    asym = showSun?1.0:0.7; // measure of asymmetry
    candleSize = 1.5;
    // Candle starts at -8 + 12.5/10 = -6.75, left of the pinhole at x = 0.
    candleX = minX+(maxX-minX)/10;
    candleY = 0;
    // Image-to-object ratio through a pinhole at the origin; 3.875 / -6.75 is about -0.574, and
    // the negative sign means an inverted image.
    mag = screenX/candleX;
    imageSize = mag*candleSize;
    imageX = screenX;
    // With imageSize about -0.861, imageY is about 0.43.
    imageY = -imageSize/2;
  }
  
  public void _initializeSolvers() {
  }
  
  /**
   * Each step of the init, step and update cycle clears __shouldBreak, then runs its page only
   * when that page is enabled.
   */
  public void _initializeModel() {
    __shouldBreak = false;
    if ( __isEnabled_initialization1 ) _initialization1();
    if ( __shouldBreak ) return;
    _initializeSolvers();
  }
  
  public void _automaticResetSolvers() {
  }
  
  public void _resetSolvers() {
  }
  
  public void _stepModel() {
    __shouldBreak = false;
    if ( __isEnabled_evolution1 ) _evolution1();
    if ( __shouldBreak ) return;
  }
  
  public void _updateModel() {
    __shouldBreak = false;
    if ( __isEnabled_constraints1 ) _constraints1();
    if ( __shouldBreak ) return;
  }
  
  /**
   * Marks the simulation ended and drops the polygon array.
   */
  public void _freeMemory() {
    getSimulation().setEnded();
    cameraData = null;
    System.gc();
  }
  
  // Declaration of variables
  public boolean showSun;
  public String msg = "Drag the image to change its position";
  public double minX = -8.0;
  public double maxX = 4.5;
  public double minY = -1.0;
  public double maxY = 1.0;
  /**
   * Field initializers run in declaration order, so each expression sees the values set just above
   * it.
   */
  public double screenX = maxX-(maxX-minX)/20;
  public double[][] cameraData;
  /**
   * At construction showSun is still false, so these start as 1.0 and 0.7.
   */
  public double rayStart = showSun?0.8:1.0;
  public double asym = showSun?1.0:0.7; // measure of asymmetry
  public double candleSize = 1.5;
  public double candleX = minX+(maxX-minX)/10;
  public double candleY = 0;
  public double mag = screenX/candleX;
  public double imageSize = mag*candleSize;
  public double imageX = screenX;
  public double imageY = -imageSize/2;
  // Page enabled flags
  private boolean __isEnabled_initialization1 = true;
  private boolean __isEnabled_evolution1 = true;
  private boolean __isEnabled_constraints1 = true;
  
  /**
   * Each page name is checked on its own; a name matching none prints a warning and changes
   * nothing.
   */
  public void _setPageEnabled(String pageName, boolean isEnabled) {
    boolean found = false;
    if("Init Page".equals(pageName)) {
      found = true;
      __isEnabled_initialization1 = isEnabled;
    }
    if("Evol Page".equals(pageName)) {
      found = true;
      __isEnabled_evolution1 = isEnabled;
    }
    if("FixRel Page".equals(pageName)) {
      found = true;
      __isEnabled_constraints1 = isEnabled;
    }
    if(!found) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
  }
  
  /**
   * Six vertices tracing the camera box: from the pinhole edge at y = 0.1 up to 2*maxY, across to
   * the screen, down to -2*maxY, back to x = 0 and up to y = -0.1, leaving a 0.2 gap as the
   * pinhole.
   */
  public void _initialization1() {
    cameraData[0][0] = 0;
    cameraData[0][1] = .1;
    cameraData[1][0] = 0;
    cameraData[1][1] = 2*maxY;
    cameraData[2][0] = screenX;
    cameraData[2][1] = 2*maxY;
    cameraData[3][0] = screenX;
    cameraData[3][1] = -2*maxY;
    cameraData[4][0] = 0;
    cameraData[4][1] = -2*maxY;
    cameraData[5][0] = 0;
    cameraData[5][1] = -.1;
  }
  
  public void _evolution1() {
  }
  
  /**
   * Keeps the image consistent with the dragged candle; imageX stays at screenX and is not
   * recomputed here.
   */
  public void _constraints1() {
    mag = screenX/candleX;
    imageSize = mag*candleSize;
    imageY = -imageSize/2;
  }
  
  public double _method_for_sourceImage_sizeX() {
    return candleSize*.4;
  }
  
  public boolean _method_for_sourceImage_visible() {
    return !showSun;
  }
  
  /**
   * Shows the distance to the pinhole as -candleX, so candleX = -6.75 shows 6.75.
   */
  public void _method_for_sourceImage_pressAction() {
    msg = "Distance to pinhole ="+_view.format(-candleX, "0.00");
  }
  
  public void _method_for_sourceImage_dragAction() {
    // Keeps the source between minX and -1.5, left of the pinhole, so candleX is never zero when
    // mag divides by it.
    candleX = Math.min(candleX, -1.5);
    candleX = Math.max(candleX, minX);
    // Vertical drag is limited to plus or minus 1.5*maxY, here 1.5.
    candleY = Math.min(candleY, 1.5*maxY);
    candleY = Math.max(candleY, -1.5*maxY);
    msg = "Distance to pinhole ="+_view.format(-candleX, "0.00");
  }
  
  public void _method_for_sourceImage_releaseAction() {
    msg = null;
  }
  
  /**
   * A point at height y in front of the pinhole lands at mag*y on the screen.
   */
  public double _method_for_screenImage_y() {
    return mag*candleY;
  }
  
  public double _method_for_screenImage_sizeX() {
    return imageSize*.4;
  }
  
  public boolean _method_for_screenImage_visible() {
    return !showSun;
  }
  
  public double _method_for_captionText_x() {
    return (minX+maxX)/2+1;
  }
  
  public double _method_for_captionText_sizeX() {
    return (maxX-minX)*.35;
  }
  
  public void _method_for_sourceImage2_pressAction() {
    msg = "Distance to pinhole ="+_view.format(-candleX, "0.00");
  }
  
  public void _method_for_sourceImage2_dragAction() {
    candleX = Math.min(candleX, -1.5);
    candleX = Math.max(candleX, minX);
    candleY = Math.min(candleY, 1.5*maxY);
    candleY = Math.max(candleY, -1.5*maxY);
    msg = "Distance to pinhole ="+_view.format(-candleX, "0.00");
  }
  
  public void _method_for_sourceImage2_releaseAction() {
    msg = null;
  }
  
  public double _method_for_screenImage2_y() {
    return mag*candleY;
  }
  
  public double _method_for_screenImage2_sizeX() {
    return imageSize*.1;
  }
  
  /**
   * Starts the ray at the flame height. With default values, 0 + 0.7*1.0*1.5/2 = 0.525.
   */
  public double _method_for_flameToFlame_y() {
    return candleY+asym*rayStart*candleSize/2;
  }
  
  public double _method_for_flameToFlame_sizeX() {
    // The horizontal span from the source to the screen; at defaults 3.875 + 6.75 = 10.625.
    return imageX-candleX;
  }
  
  /**
   * The ray ends at the start height times mag, since the end is start + (mag - 1)*start. At
   * defaults, 0.525 becomes about -0.301.
   */
  public double _method_for_flameToFlame_sizeY() {
    return (-1+mag)*(candleY+rayStart*asym*candleSize/2);
  }
  
  /**
   * Starts the lower ray at the candle base and uses the same end rule as flameToFlame.
   */
  public double _method_for_baseToBase_y() {
    return candleY-rayStart*candleSize/2;
  }
  
  public double _method_for_baseToBase_sizeX() {
    return imageX-candleX;
  }
  
  public double _method_for_baseToBase_sizeY() {
    return (-1+mag)*(candleY-rayStart*candleSize/2);
  }
  
  /**
   * Masks sit just beyond the camera walls at plus or minus 2*maxY.
   */
  public double _method_for_topMask_y() {
    return 2.05*maxY;
  }
  
  public double _method_for_bottomMask_y() {
    return -2.05*maxY;
  }
  
  public double _method_for_ScreenPanel_minimumY() {
    return -2*maxY;
  }
  
  public double _method_for_ScreenPanel_maximumY() {
    return 2*maxY;
  }
  
  public double _method_for_viewImage_y() {
    return mag*candleY;
  }
  
  public double _method_for_viewImage_sizeX() {
    return imageSize*.4;
  }
  
  public boolean _method_for_viewImage_visible() {
    return !showSun;
  }
  
  public double _method_for_viewImage2_y() {
    return mag*candleY;
  }
  
  public void _method_for_buttonReset_action() {
    _reset();
  }
  
  /**
   * Turning the sun on or off sets the same asym and rayStart pair that the field declarations
   * choose from showSun.
   */
  public void _method_for_sunCheck_actionon() {
    asym = 1.0;
    rayStart = 0.8;
  }
  
  public void _method_for_sunCheck_actionoff() {
    asym = 0.7;
    rayStart = 1.0;
  }
  
} // End of class PinholeCamera
