/*
 * Implements JsInterface.UrlTypeListener but only keeps the StudyParkH5WebAct handed to its
 * constructor; it declares no methods of its own.
 */
package com.weldetra.zhuyibang.workspace.act;

import com.weldetra.zhuyibang.workspace.interfaceImpl.JsInterface;

public final class StudyParkH5WebActCallback implements JsInterface.UrlTypeListener {
  /**
   * Set once in the constructor and final, so this callback stays tied to the same activity for
   * its whole life.
   */
  public final StudyParkH5WebAct activity;

  public StudyParkH5WebActCallback(StudyParkH5WebAct activity) {
    this.activity = activity;
  }
}
