// Stand-in for EJS's video tool; this program records no video.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
