/*
 * Shrinks the font of a text view whose laid-out text is taller than a maximum height, then draws
 * the text itself line by line. onDraw compares the layout height with maxHeight. When the text is
 * too tall, onDraw runs shrinkTextToFit once per Layout instance, which lowers the paint's text
 * size one step at a time. drawWrappedText and drawLines then break the text at the measured
 * width. The lineCount field carries the current line index through the recursive drawLines calls
 * and is reset before each pass.
 */
package com.weldetra.zhuyibang.rootcommon.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;

public class AutoSizeTextView extends AppCompatTextView {

    // 最大高度
    private int maxHeight = 300;
    /**
     * Read from android:maxHeight; it is only logged and plays no part in the shrink decision.
     */
    private int fallbackMaxHeight = 300;
    /**
     * Text size tried by the latest shrinkTextToFit step.
     */
    private float textSize;
    /**
     * Index of the line drawLines draws next; it sets the vertical offset.
     */
    private int lineCount = 0;
    /**
     * Layout for which shrinking has already run, so repeated draws of the same layout do not
     * shrink again.
     */
    private Layout shrunkLayout;

    public AutoSizeTextView(Context context) {
        super(context);
    }

    public AutoSizeTextView(Context context, AttributeSet attr) {
        super(context, attr);
        readAttributes(context, attr);
    }

    private void readAttributes(Context context, AttributeSet attrs){
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoSizeTextView);
        // autoMaxHeight, in pixels; defaults to 300.
        maxHeight = a.getDimensionPixelSize(R.styleable.AutoSizeTextView_autoMaxHeight, maxHeight);
        a.recycle();

        // A second lookup reads the framework maxHeight attribute from the same attribute set.
        TypedArray b = context.obtainStyledAttributes(attrs, new int[]{ android.R.attr.maxHeight });
        fallbackMaxHeight = b.getDimensionPixelSize(0, fallbackMaxHeight);
        b.recycle();
    }

    /**
     * Each call lowers the size by 1. It stops when the new size would be 20 or less, leaving the
     * paint at the last accepted size, or when the estimated height is under maxHeight. Estimated
     * lines are total text width divided by width, plus one. Example: text 950 wide in width 300
     * gives 3 + 1 = 4 lines; at line height 80 that is 320, not under 300, so it recurses.
     */
    public void shrinkTextToFit(Layout layout, int width) {
        // 字号减1
        TextPaint tPaint = getPaint();
        textSize = tPaint.getTextSize();
        textSize = textSize - 1;
        // 字体至少也要20pt，否则根本看不见
        if (textSize <= 20) {
            return;
        }
        tPaint.setTextSize(textSize);

        // 计算每行文本的基准高度
        Paint.FontMetrics fm = tPaint.getFontMetrics();
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        textHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());

        // 计算TextView显示的文本行数
        float textWidth = StaticLayout.getDesiredWidth(getText(), tPaint);
        int lCom = (int) (textWidth / width)+1;
        Logutils.d("AutoSizeTextView","==mTextSize="+textSize+"==mMaxHeight=="+maxHeight+"==lMeasuredWidth=="+width+"==textWidth=="+textWidth+"==lCom=="+lCom+"==textHeight=="+textHeight);
// 文本高度已小于最大高度则返回
        if (lCom * textHeight < this.maxHeight) {
            return;
        }
        // 减小字号
        shrinkTextToFit(layout, width);
    }

    /**
     * Draws the first oneLength characters of text on line lineCount and advances lineCount. It
     * then handles the rest of pText from pLastLength. If the rest fits, it is drawn on the next
     * line. Otherwise its fitted prefix is passed back in with pLastLength advanced by its length.
     * The recursion runs until all text is drawn and has no line cap.
     */
    public void drawLines(int width,CharSequence text, int oneLength, int lineHeight, Canvas canvas, TextPaint tPaint, float textBaseline, int pTextLength, int pLastLength, CharSequence pText) {
        canvas.drawText(text, 0, oneLength, 0, textBaseline + (lineHeight*lineCount), tPaint);
        Logutils.d("AutoSizeTextView","==mTextSize="+textBaseline+"==mMaxHeight=="+maxHeight+"==lLengthOne=="+oneLength+"==mLines=="+lineCount);
        lineCount++;
// 如果还有未绘制的文本，则绘制下一行
        if (pLastLength < pTextLength) {
            CharSequence lineTwo = pText.subSequence(pLastLength, pTextLength);
            float textTwoWidth = StaticLayout.getDesiredWidth(lineTwo, tPaint);
            Logutils.d("AutoSizeTextView","==textTwoWidth="+textTwoWidth+"==width="+width+"==lineTwo=="+lineTwo+"==pLastLength=="+pLastLength+"==pTextLength=="+pTextLength);
            if (textTwoWidth < width) {
                // 绘制完整的下一行
                canvas.drawText(lineTwo, 0, lineTwo.length(), 0, textBaseline + (lineHeight*lineCount), tPaint);
            } else {
                // 绘制下一行中的可容纳部分
                CharSequence twoLength = findFittingPrefix(width, lineTwo, tPaint);
                // An empty prefix would recurse without advancing pLastLength; forcing one
                // character ensures progress.
                if (twoLength.length() == 0) {
                    twoLength = lineTwo.subSequence(0, 1);
                }
                int tLength = twoLength.length();
                drawLines(width, twoLength, tLength, lineHeight, canvas, tPaint, textBaseline, pTextLength, pLastLength+tLength, pText);
            }
        }
    }

    /**
     * Returns the first prefix that reaches width, minus its last character when the overshoot is
     * smaller than that character. If no prefix reaches width, it returns the prefix one shorter
     * than text, and null for empty text.
     */
    public CharSequence findFittingPrefix(int width, CharSequence text, TextPaint paint) {
        int length = text.length();
        CharSequence prefix = null;
        for (int i = 0; i < length; i++) {
            prefix = text.subSequence(0, i);
            float prefixWidth = StaticLayout.getDesiredWidth(prefix, paint);
            if (prefixWidth >= width) {
                float overBy = prefixWidth - width;
                float charWidth =
                        StaticLayout.getDesiredWidth(text.subSequence(i - 1, i), paint);
                if (overBy < charWidth) {
                    return text.subSequence(0, i - 1);
                }
                else {
                    return prefix;
                }
            }
        }
        return prefix;
    }

    public void drawWrappedText(int width, CharSequence text, int lineHeight,  Canvas canvas) {
        TextPaint tPaint = getPaint();
        tPaint.setColor(getCurrentTextColor());
        tPaint.drawableState = getDrawableState();

        float tWidth = StaticLayout.getDesiredWidth(text, tPaint);

        int textLength = text.length();
        float textBaseline = tPaint.getTextSize();

        if (tWidth < width) {
            canvas.drawText(text, 0, textLength, 0, textBaseline,
                    tPaint);
        } else {
            CharSequence lineOne = findFittingPrefix(width, text, tPaint);
            int lLength = lineOne.length();
            // 绘制第一行
            lineCount = 0;
            drawLines(width, lineOne, lLength, lineHeight, canvas, tPaint, textBaseline, textLength, lLength, text);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null)
            return;
        int lHeight = layout.getHeight();
        Logutils.d("AutoSizeTextView","==lHeight="+lHeight+"==mMaxHeight=="+maxHeight+"==mMaxHeightOr=="+fallbackMaxHeight);
// 文本高度小于于最大高度使用原型绘制方法
        if (lHeight < this.maxHeight) {
            super.onDraw(canvas);
            return;
        }
        int lMeasuredWidth = getMeasuredWidth();
        // 重新实现文字缩放
        if (layout != shrunkLayout) {
            shrinkTextToFit(layout, lMeasuredWidth); // 递归函数
            shrunkLayout = layout;
        }
        // 计算每行文本的基准高度
        TextPaint tPaint = getPaint();
        // Metrics are read after shrinking, so the line height matches the smaller font.
        Paint.FontMetrics fm = tPaint.getFontMetrics();
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        textHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());
        Logutils.d("","==textHeight="+textHeight+"==mMaxHeight=="+maxHeight);

// 按照新的字号绘制方法重新计算和绘制
        drawWrappedText(lMeasuredWidth, getText(), textHeight, canvas);
    }


}
