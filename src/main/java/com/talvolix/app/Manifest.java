/*
 * Holds the app's custom permission name as a string constant.
 */
package com.talvolix.app;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.talvolix.app.permission.MIPUSH_RECEIVE";
  }
}
