/*
 * Holds only six public integer constants; static final primitives are inlined into callers at
 * compile time.
 */
package com.weldetra.zhuyibang.netmanagerutils.utils;

public class ImageConstants {

  public static final int MAX_PHOTO_SIZE = 5;
  public static final int MAX_LENGTH = 100;
  public static final int MAX_NUM_COLUMNS = 5;
  public static final int MAX_APPROVAL_PHOTO_SIZE = 10;
  public static final int MAX_IMAGE_WIDTH = 480;
  public static final int MAX_IMAGE_HEIGHT = 800;

}
