/*
 * Draws wrapped text itself so that the last visible line ends in "..." instead of being cut off.
 * onDraw derives a line height from the paint's font metrics and the layout's spacing.
 * drawWrappedText then splits the text line by line with findFittingPrefix and shortens the final
 * line with truncateWithEllipsis. The line cap comes from the autoMaxLines attribute: values 2 and
 * 3 stop there, and any other value draws up to four lines. Text that lays out on one line uses
 * the standard TextView drawing.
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

public class AutoLineTextView extends AppCompatTextView {

    /**
     * Set by readAttributes. Only 2 and 3 are handled specially, so other values behave like 4.
     * The one-argument constructor keeps 4.
     */
    private int maxLines = 4;

    public AutoLineTextView(Context context) {
        super(context);
    }

    public AutoLineTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(context, attributeSet);
    }

    private void readAttributes(Context context, AttributeSet attrs){
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoLineTextView);
        // autoMaxLines is the line limit; it stays at 4 when the attribute is absent or no
        // attributes are given.
        maxLines = a.getInteger(R.styleable.AutoLineTextView_autoMaxLines, 4);
        a.recycle();
    }

    /**
     * Grows a prefix one character at a time until the prefix plus "..." is wider than width, then
     * returns the prefix without its last character, followed by "...". The loop measures prefixes
     * up to length-1 only, and text whose prefixes all fit with the ellipsis comes back unchanged.
     */
    public CharSequence truncateWithEllipsis(int width, CharSequence text, TextPaint paint) {
        int length = text.length();
        float ellipsisWidth = StaticLayout.getDesiredWidth("...", paint);
        for (int i = 0; i <length; i++) {
            float twiceWidth = StaticLayout.getDesiredWidth(text.subSequence(0,i),paint);
            float endWidth = ellipsisWidth + twiceWidth;
                    if(endWidth>width){
                        return text.subSequence(0,i-1)+"...";
                    }
        }
                    return text;
    }


    /**
     * Measures prefixes of growing length and stops at the first one whose width reaches width. If
     * the overshoot is smaller than the width of that prefix's last character, the character is
     * dropped. Example: width 100, a 10-character prefix measuring 104 and a last character 10
     * wide give an overshoot of 4, so the 9-character prefix is returned. If no prefix reaches
     * width, the prefix one shorter than text is returned, and null for empty text.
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
                if (overBy < charWidth)
                    return text.subSequence(0, i - 1);
                else
                    return prefix;
            }
        }
        return prefix;
    }

    /**
     * Lines are drawn at x 0. The first baseline sits at the text size, and each further line sits
     * lineHeight lower. Each line starts where the earlier fitted prefixes ended, so their lengths
     * are summed to find the next start.
     */
    public void drawWrappedText(int width, CharSequence text, int lineHeight,  Canvas canvas) {
        TextPaint tPaint = getPaint();
        // The view's own paint is used, so the current color and drawable state are copied into it
        // before drawing.
        tPaint.setColor(getCurrentTextColor());
        tPaint.drawableState = getDrawableState();

        float tWidth = StaticLayout.getDesiredWidth(text, tPaint);

        int textLength = text.length();
        float textStart = 0;
        float textBaseline = tPaint.getTextSize();

        // Text narrower than width is drawn as one line, with no splitting.
        if (tWidth < width) {
            canvas.drawText(text, 0, textLength, textStart, textBaseline,
                    tPaint);
        } else {
            CharSequence lineOne = findFittingPrefix(width, text, tPaint);
            int lLength = lineOne.length();
// 绘制第一行
            canvas.drawText(lineOne, 0, lLength, textStart, textBaseline,
                    tPaint);
// 如果第一行没有绘制完全文本，则绘制第二行
            if (lLength < textLength) {
                CharSequence lineTwo = text.subSequence(lLength, textLength);
// 如果只需要绘制2行并且第二行的宽度超出控件宽度则截断绘制
                if(maxLines==2){
                    CharSequence t =  truncateWithEllipsis(width, lineTwo, tPaint);
                    canvas.drawText(t , 0, t.length(), textStart,
                            textBaseline + lineHeight, tPaint);
                }else if(StaticLayout.getDesiredWidth(lineTwo, tPaint) < width){
                    // 绘制完整的第二行
                    canvas.drawText(lineTwo, 0, lineTwo.length(), textStart,
                            textBaseline + lineHeight, tPaint);
                }else {
                    // 绘制第二行中的可容纳部分
                    CharSequence twoLength = findFittingPrefix(width, lineTwo, tPaint);
                    int tLength = twoLength.length();

                    canvas.drawText(twoLength, 0, twoLength.length(), textStart,
                            textBaseline + lineHeight, tPaint);

                    // 如果第上面的2行没有绘制完全文本则绘制第三行
                    int totalLength = lLength+tLength;
                    if (totalLength < textLength) {
                        CharSequence lineThree = text
                                .subSequence(totalLength, textLength);
                        // 如果只需要绘制3行并且第三行的宽度超出控件宽度则截断绘制
                        if(maxLines==3) {
                            CharSequence t = truncateWithEllipsis(width, lineThree, tPaint);

                            canvas.drawText(t, 0, t.length(), textStart,
                                    textBaseline + lineHeight * 2, tPaint);
                        }else   {
                            if(StaticLayout.getDesiredWidth(lineThree, tPaint) < width){
                                // 绘制完整的第三行
                                canvas.drawText(lineThree, 0, lineThree.length(), textStart,
                                        textBaseline + lineHeight * 2, tPaint);
                            }else {// 绘制第三行中的可容纳部分
                                CharSequence threeLength = findFittingPrefix(width, lineThree, tPaint);
                                int aLength = threeLength.length();

                                canvas.drawText(threeLength, 0, threeLength.length(), textStart,
                                        textBaseline + (lineHeight*2), tPaint);

                                // 如果第上面的3行没有绘制完全文本则绘制第四行
                                int totalLength2 = totalLength+aLength;
                                // Line four is always the last: whatever remains is truncated with
                                // an ellipsis, whatever maxLines holds.
                                if (totalLength2 < textLength) {
                                    CharSequence lineFour = text
                                            .subSequence(totalLength2, textLength);
      // 如果第四行的宽度超出控件宽度则截断绘制
                                        CharSequence t = truncateWithEllipsis(width, lineFour, tPaint);
                                        canvas.drawText(t, 0, t.length(), textStart,
                                                textBaseline + lineHeight * 3, tPaint);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // Without a layout nothing is drawn.
        if (layout == null)
            return;
// 文本行数小于2使用原型绘制方法
        if (layout.getLineCount() < 2) {
            super.onDraw(canvas);
            return;
        }
        // 计算每行文本的基准高度
        TextPaint tPaint = getPaint();
        Paint.FontMetrics fm = tPaint.getFontMetrics();
        // Ascent is negative, so descent - ascent is the full line height. It is then scaled and
        // offset the way the layout spaces lines. Example: ascent -30 and descent 8 give 38;
        // multiplier 1.2 and add 0 give 45.6, which is truncated to 45.
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        textHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());
        // The full measured width serves as the line width.
        drawWrappedText(getMeasuredWidth(), getText(), textHeight, canvas);
    }


}
