/*
 * Connects a PinholeCamera model to its PinholeCameraView as the running simulation. The
 * constructor links the model, view and simulation to each other, resets, adds the intro
 * description page and picks a locale. setViewLocale pushes translated titles, texts and image
 * files onto named view elements. initMoodle opens a Moodle connection only when the applet
 * supplies all required parameters.
 */
package users.dav.wc.optics.PinholeCamera_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

class PinholeCameraSimulation extends Simulation {
  private PinholeCameraView mMainView;

  /**
   * The model's _simulation is set before the view is built, and _view is set before setView and
   * captureWindow, because those steps read them from the model.
   */
  public PinholeCameraSimulation(PinholeCamera _model, String _name, Frame _frame, URL _codebase, boolean load_data) {
    videoUtil = new VideoUtilClass(); 
    try {
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(Exception e) {
      setUnderEjs(false);
    }
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation = this;
    mMainView = new PinholeCameraView(this, _name, _frame);
    _model._view = mMainView;
    setView(_model._view);
    if (_model._isApplet()) _model._getApplet().captureWindow(_model, "drawingFrame");
    setFPS(10);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // With load_data, autoplay is set before reset, and otherwise after it.
    if (load_data) {
      setAutoplay(true);
      reset();
    } else {
      reset();
      setAutoplay(true);
    }
    // Intro description page sized 679 by 297.
    addDescriptionPage("Intro Page", 679, 297, true);
    recreateDescriptionPanel();
    // An applet locale parameter wins; otherwise the current locale item is re-applied without
    // forcing an update.
    if ((_model._getApplet()!=null) && _model._getApplet().getParameter("locale")!=null) setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
    else setLocaleItem(getLocaleItem(),false);
  }

  public List<String> getWindowsList() {
	  List<String> windows=new ArrayList<String>();  windows.add("drawingFrame");  
	  return windows;
  }  
  
  public String getMainWindow() {
	  return "drawingFrame";
  }
  
  /**
   * Each translateString call supplies the quoted default used when no translation exists for that
   * key.
   */
  protected void setViewLocale() {
    mMainView.getConfigurableElement("drawingFrame")
           .setProperty("title", translateString("View.drawingFrame.title", "\"Pinhole camera\""))
           .setProperty("size", translateString("View.drawingFrame.size", "\"989,407\""));
    mMainView.getConfigurableElement("drawingPanel");
    mMainView.getConfigurableElement("cameraPolygon");
    mMainView.getConfigurableElement("sourceImage")
           .setProperty("imageFile", translateString("View.sourceImage.imageFile", "\"./PinholeCamera/narrow_candle.gif\""));
    mMainView.getConfigurableElement("screenImage")
           .setProperty("imageFile", translateString("View.screenImage.imageFile", "\"./PinholeCamera/narrow_candle_transparant.gif\""));
    mMainView.getConfigurableElement("captionText")
           .setProperty("text", translateString("View.captionText.text", "\"Pinhole camera rays\""));
    mMainView.getConfigurableElement("sourceImage2")
           .setProperty("imageFile", translateString("View.sourceImage2.imageFile", "\"./PinholeCamera/small_sun.gif\""));
    mMainView.getConfigurableElement("screenImage2")
           .setProperty("imageFile", translateString("View.screenImage2.imageFile", "\"./PinholeCamera/small_sun.gif\""));
    mMainView.getConfigurableElement("flameToFlame");
    mMainView.getConfigurableElement("baseToBase");
    mMainView.getConfigurableElement("topMask");
    mMainView.getConfigurableElement("bottomMask");
    mMainView.getConfigurableElement("ScreenPanel")
           .setProperty("title", translateString("View.ScreenPanel.title", "\"Camera Screen\""));
    mMainView.getConfigurableElement("viewImage")
           .setProperty("imageFile", translateString("View.viewImage.imageFile", "\"./PinholeCamera/narrow_candle.gif\""));
    mMainView.getConfigurableElement("viewImage2")
           .setProperty("imageFile", translateString("View.viewImage2.imageFile", "\"./PinholeCamera/small_sun.gif\""));
    mMainView.getConfigurableElement("controlPanel");
    mMainView.getConfigurableElement("buttonReset")
           .setProperty("image", translateString("View.buttonReset.image", "\"/org/opensourcephysics/resources/controls/images/reset.gif\""));
    mMainView.getConfigurableElement("sunCheck")
           .setProperty("text", translateString("View.sunCheck.text", "\"Sun\""));
    // Called last so the base class applies its own locale handling after these element properties
    // are set.
    super.setViewLocale();
  }
  
  @Override
  public LauncherApplet initMoodle() {
	LauncherApplet applet=super.initMoodle();
	// All six parameters must be present; if any is absent the moodle field is left as it was.
	if (applet!=null &&
		applet.getParameter("moodle_upload_file")!=null &&
		applet.getParameter("ejsapp_id")!=null &&
		applet.getParameter("user_id")!=null &&
		applet.getParameter("context_id")!=null &&
		applet.getParameter("language")!=null &&
		applet.getParameter("username")!=null) moodle=new MoodleConnection(applet,this);
	return applet;
  }

} // End of class PinholeCameraSimulation
