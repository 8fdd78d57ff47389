/*
 * Implements JsInterface.UrlTypeListener but only keeps the StudyParkH5WebTBSAct handed to its
 * constructor; it declares no methods of its own.
 */
package com.weldetra.zhuyibang.workspace.act;

import com.weldetra.zhuyibang.workspace.interfaceImpl.JsInterface;

public final class StudyParkH5WebTBSActCallback implements JsInterface.UrlTypeListener {
  /**
   * Set once in the constructor and final, so this callback stays tied to the same activity for
   * its whole life.
   */
  public final StudyParkH5WebTBSAct activity;

  public StudyParkH5WebTBSActCallback(StudyParkH5WebTBSAct activity) {
    this.activity = activity;
  }
}
