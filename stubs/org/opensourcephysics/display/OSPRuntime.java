// Stand-in for OSP's OSPRuntime: run-time switches of the library.
package org.opensourcephysics.display;

import javax.swing.*;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true, loadExportTool = true;
  private static boolean launcherMode;

  public static void setLauncherMode(boolean launcher) { launcherMode = launcher; }
  public static boolean isLauncherMode() { return launcherMode; }

  // Sets the look and feel by class name or short name (NIMBUS, METAL, SYSTEM) and the decoration of frames and dialogs
  public static boolean setLookAndFeel(boolean decorate, String name) {
    String className = name.equalsIgnoreCase("SYSTEM") ? UIManager.getSystemLookAndFeelClassName() : name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception e) {
      System.err.println("Look and feel not set: " + name + " (" + e + ")");
      return false;
    }
    JFrame.setDefaultLookAndFeelDecorated(decorate);
    JDialog.setDefaultLookAndFeelDecorated(decorate);
    return true;
  }
}
