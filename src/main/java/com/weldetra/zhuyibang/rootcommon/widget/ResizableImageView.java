/*
 * Image view that, when it has a drawable, takes its width from the width spec and sets its height
 * so the drawable's aspect ratio is kept; without a drawable it measures normally.
 */
package com.weldetra.zhuyibang.rootcommon.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.weldetra.zhuyibang.rootcommon.utils.Logutils;

public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Drawable d = getDrawable();

        if(d!=null){
            // 重新计算高度
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            Logutils.i("ResizableImageView","=====d.getIntrinsicWidth()=="+d.getIntrinsicWidth());
            // Height is the width times the intrinsic height over the intrinsic width, rounded up;
            // e.g. a 1080 px width and a 600 by 400 drawable give 720 px. The height spec is
            // ignored.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight()
                    / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        }else{

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

}
