package org.colos.ejs.library.utils;

/** Stand-in for the library's VideoUtilClass: video capture is not rebuilt. */
public class VideoUtilClass {
}
