// Stand-in for EJS's Model, the base of a simulation's model.
package org.colos.ejs.library;

import org.colos.ejs.library.utils.*;

public abstract class Model {
  protected static TranslatorResourceUtil __translatorUtil;
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected boolean __shouldBreak;

  public Simulation getSimulation() { return _getSimulation(); }
  public void _reset() { getSimulation().reset(); }
  public void _initialize() { getSimulation().initialize(); }
  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }

  public abstract Simulation _getSimulation();
  public abstract View _getView();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _stepModel();
  public abstract void _updateModel();
  public abstract void _freeMemory();
  public abstract HtmlPageInfo _getHtmlPageInfo(String page, LocaleItem locale);
  public abstract int _getPreferredStepsPerDisplay();
}
