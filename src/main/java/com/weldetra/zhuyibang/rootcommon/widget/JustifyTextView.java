/*
 * Draws the text itself so each wrapped line fills the view width. onDraw takes the line breaks
 * from the view's Layout. Every line except the last goes to drawJustifiedLine unless it ends in a
 * newline, and that method draws the characters one by one with equal extra gaps. The baseline
 * field carries the current line's y position between the two methods.
 */
package com.weldetra.zhuyibang.rootcommon.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class JustifyTextView extends TextView {
  private int viewWidth;
  private int baseline = 0;
  public JustifyTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Spreads the slack between desiredWidth and viewWidth evenly over the gaps between characters;
   * e.g. a 300 px view and an 11-character line measuring 280 px give 10 gaps of 2 px. Two leading
   * ASCII spaces become one drawn space, and two leading full-width spaces are drawn as one unit
   * before the loop.
   */
  private void drawJustifiedLine(Canvas canvas, int stringOffset, String string, float desiredWidth) {
    float leftOffset = 0;
    boolean indentFlag = hasIndent(stringOffset,string);
    if(indentFlag){
        canvas.drawText(" ",leftOffset, baseline,getPaint());
        leftOffset += StaticLayout.getDesiredWidth(" ",getPaint());
        string = string.substring(2);
    }

    // Number of gaps between characters that share the remaining width
    int gapCount = string.length() - 1;

    // Two leading full-width spaces are drawn together without extra spacing
    if( (string.length() > 2) && (string.charAt(0) == '　')&&(string.charAt(1) == '　') ) {
      String twoCharString = string.substring(0,2);
      float addition = StaticLayout.getDesiredWidth(twoCharString, getPaint());
      canvas.drawText(twoCharString, leftOffset, baseline , getPaint());
      leftOffset += addition;
      stringOffset = 2;   // Continue drawing the rest below
    }
    else
    {
      stringOffset = 0;
    }

    // Print each character
    float widthPerSpace = (viewWidth - desiredWidth) / gapCount;
    for (int i=stringOffset; i<string.length(); i++)
    {
      String currentChar = String.valueOf(string.charAt(i));
      float widthThisChar = StaticLayout.getDesiredWidth(currentChar,getPaint());
      canvas.drawText(currentChar, leftOffset, baseline, getPaint());
      leftOffset += widthThisChar + widthPerSpace;
    }
  }

  /**
   * True only for lines longer than three characters that start with two ASCII spaces.
   */
  private boolean hasIndent(int lineCount, String mCurTextLine) {
    if(mCurTextLine.length()>3 && mCurTextLine.charAt(0)==' ' && mCurTextLine.charAt(1)==' '){
      return true;
    }
    return false;
  }

  /**
   * Null, empty and newline-ended lines are not stretched, so the last line of a paragraph keeps
   * its natural spacing.
   */
  private boolean isJustifiable(String string){
    if(string == null || string.length()==0 || string.charAt(string.length()-1)=='\n'){
        return false;
    } else {
        return true;
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    TextPaint paint = getPaint();
    paint.setColor(getCurrentTextColor());
    paint.drawableState = getDrawableState();
    viewWidth = getMeasuredWidth();
    String text = getText().toString();
    baseline = 0;

    // drawText positions text by its baseline, so the first line sits one text size below the top.
    baseline += getTextSize();		// make room for the actual characters, not upper left
    Layout mTextLayout = getLayout();
    // Without a layout there are no line breaks to follow, so nothing is drawn.
    if (mTextLayout == null) return;

    Paint.FontMetrics fm = paint.getFontMetrics();
    // The font height rounded up, times the spacing multiplier, plus the extra spacing; e.g. 37.2
    // px with multiplier 1.0 and 4 px extra gives 42 px.
    int lineHeight = (int) ((int) Math.ceil(fm.descent - fm.ascent) * mTextLayout.getSpacingMultiplier() + mTextLayout.getSpacingAdd());

    for (int i=0; i<mTextLayout.getLineCount(); i++) {
      int stringOffset = mTextLayout.getLineStart(i);
      int endIndex = mTextLayout.getLineEnd(i);
      float desiredWidth = StaticLayout.getDesiredWidth(text, stringOffset, endIndex, getPaint());
      String curTextLine = text.substring(stringOffset, endIndex);

      if (i < mTextLayout.getLineCount() - 1) {
        // All but the last line must be drawn with left- and right-justification
        if (isJustifiable(curTextLine) ) {
          drawJustifiedLine(canvas, stringOffset, curTextLine, desiredWidth);
        } else {
          // Lines ending with a newline are drawn as they are
          canvas.drawText(curTextLine, 0, baseline, paint);
        }
      } else {
        // Last line
        // Force the last line to be left-aligned
        canvas.drawText(curTextLine, 0, baseline, paint);
      }
      baseline += lineHeight;
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }
}
