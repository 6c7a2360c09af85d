// Stand-in for OSP's full data tool; this program opens no data tool.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
