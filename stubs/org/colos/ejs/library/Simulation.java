// Stand-in for EJS's Simulation: runs a model and refreshes its view.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Window;
import java.io.IOException;
import java.net.URL;
import java.util.List;
import javax.swing.*;
import org.colos.ejs.library.utils.*;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
  public VideoUtilClass videoUtil;
  public MoodleConnection moodle;
  private Model model;
  private View view;
  private boolean autoplay, ended;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(100, e -> step());
  private LocaleItem locale = LocaleItem.getLocaleItem("_default_");
  private HtmlPageInfo page;
  private int pageWidth, pageHeight;
  private boolean pageVisible;
  private JFrame description;

  // This stand-in has no library folder, EJS console, code base or command-line options to use
  public static void setPathToLibrary(String path) { }
  public void setUnderEjs(boolean underEjs) { }
  public void setCodebase(URL codebase) { }
  public void processArguments(String[] args) { }

  public abstract List<String> getWindowsList();
  public abstract String getMainWindow();

  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public View getView() { return view; }
  public void setFPS(int fps) { timer.setDelay(1000 / fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }
  public boolean isPlaying() { return timer.isRunning(); }
  public void play() { if (!ended) timer.start(); }
  public void pause() { timer.stop(); }

  private void step() {
    for (int i = 0; i < stepsPerDisplay && !ended; i++) model._stepModel();
    update();
  }

  public void reset() {
    model._resetModel();
    initialize();
  }

  public void initialize() {
    model._initializeModel();
    update();
    if (autoplay) play();
  }

  public void update() {
    model._updateModel();
    view.update();
  }

  public void onExit() {
    pause();
    for (String name : getWindowsList()) {
      Component window = view.getComponent(name);
      if (window instanceof Window) ((Window) window).dispose();
    }
    model._freeMemory();
  }

  public void setEnded() {
    ended = true;
    pause();
  }

  public void addDescriptionPage(String name, int width, int height, boolean visible) {
    page = model._getHtmlPageInfo(name, locale);
    if (page == null) System.err.println("Html file not found: " + name);
    pageWidth = width;
    pageHeight = height;
    pageVisible = visible;
  }

  // Builds the description window showing the page's HTML, beside the main window
  public void recreateDescriptionPanel() {
    if (description != null) description.dispose();
    JEditorPane pane = new JEditorPane();
    pane.setEditable(false);
    description = new JFrame(page == null ? "" : page.getTitle());
    description.add(new JScrollPane(pane));
    description.setSize(pageWidth, pageHeight);
    description.setLocation(990, 0);
    if (page == null) return;
    try {
      pane.setPage(ResourceLoader.getResource(page.getLink()));
    } catch (IOException e) {
      System.err.println("Html file not found: " + page.getLink());
    }
    description.setVisible(pageVisible);
  }

  public LocaleItem getLocaleItem() { return locale; }

  public void setLocaleItem(LocaleItem item, boolean flag) {
    locale = item;
    setViewLocale();
  }

  public String translateString(String key, String defaultValue) {
    String text = Model.__translatorUtil.getString(key, locale);
    return text == null ? defaultValue : text;
  }

  protected void setViewLocale() { view.update(); }

  public LauncherApplet initMoodle() { return model._getApplet(); }
}
