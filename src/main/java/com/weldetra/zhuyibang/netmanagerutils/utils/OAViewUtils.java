/*
 * Small static helpers for writing, reading and toggling editability of Android text views.
 */
package com.weldetra.zhuyibang.netmanagerutils.utils;

import android.widget.EditText;
import android.widget.TextView;

public class OAViewUtils {

     public static void setText(TextView view, String text) {
          if (null != view) {
               // A null view, null text or the literal string "null" leaves the view's current
               // text unchanged.
               if (null != text && !"null".equals(text)) {
                    view.setText(text);
               }
          }
     }

     public static String getText(TextView view) {
          return view.getText().toString().trim();
     }

     /**
      * 设置控件可以编辑
      */
     public static void setViewCanEdit(EditText editText) {
          editText.setFocusable(true);
          editText.setFocusableInTouchMode(true);
          editText.requestFocus();
     }

     /**
      * 设置控件不可编辑
      * 
      * @param editText
      *        不可编辑的控件
      */
     public static void setViewCanotEdit(EditText editText) {
          // Only focusable is cleared here; setViewCanEdit restores it together with touch focus
          // and requests focus.
          editText.setFocusable(false);
     }

}
