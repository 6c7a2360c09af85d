// Stand-in for OSP's data tool holder; this program opens no data tool.
package org.opensourcephysics.tools;

public class ToolForData {
  public static void setTool(ToolForData tool) { }
}
