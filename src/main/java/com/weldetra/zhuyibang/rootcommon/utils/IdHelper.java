package com.weldetra.zhuyibang.rootcommon.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 获取R.id资源文件中的IDs
 *
 */

public class IdHelper {

    /**
     * 生成唯一的View id
     */
    @SuppressLint("NewApi")
    public static int generateId() {
        // Below API 17 View.generateViewId does not exist, so a local counter with the same range
        // rules is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return generateViewId();
        } else {
            return View.generateViewId();
        }
    }
    private static int generateViewId() {
        // Compare-and-set loop. If another thread moved the counter between get and set, it
        // retries, so concurrent callers get distinct ids.
        for (; ; ) {
            final int result = sNextGeneratedId.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            int newValue = result + 1;
            // Example: when the counter holds 0x00FFFFFF, that value is returned and the counter
            // is set to 1. Ids stay unique only until the range wraps.
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }
    /**
     * Starts at 1, so this counter never hands out 0.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    /**
     * 获取anim id
     *
     * @param context
     * @param idString 属性名字符串
     * @return 资源id
     */
    public static int getAnim(Context context, String idString) {
        // getIdentifier returns 0 when no resource of that name and type exists. This getter and
        // the ones below resolve against the application's package, not the given context's.
        return context.getResources().getIdentifier(idString, "anim", context.getApplicationContext().getPackageName());
    }

    /**
     * 获取attr id
     *
     * @param context
     * @param idString 属性名字符串
     * @return 资源id
     */
    public static int getAttr(Context context, String idString) {
        return context.getResources().getIdentifier(idString, "attr", context.getApplicationContext().getPackageName());
    }

    /**
     * 获取drawable id
     *
     * @param context
     * @param idString 属性名字符串
     * @return 资源id
     */
    public static int getDrawable(Context context, String idString) {
        return context.getResources().getIdentifier(idString, "drawable", context.getApplicationContext().getPackageName());
    }

    /**
     * 获取id
     *
     * @param context
     * @param idString 属性名字符串
     * @return 资源id
     */
    public static int getViewID(Context context, String idString) {
        return context.getResources().getIdentifier(idString, "id", context.getApplicationContext().getPackageName());
    }

    /**
     * 获取layout id
     *
     * @param context
     * @param idString 属性名字符串
     * @return 资源id
     */
    public static int getLayout(Context context, String idString) {
        return context.getResources().getIdentifier(idString, "layout", context.getApplicationContext().getPackageName());
    }

    /**
     * 获取string id
     *
     * @param context
     * @param idString 属性名字符串
     * @return 资源id
     */
    public static int getString(Context context, String idString) {
        return context.getResources().getIdentifier(idString, "string", context.getApplicationContext().getPackageName());
    }

    /**
     * 获取style id
     *
     * @param context
     * @param idString 属性名字符串
     * @return 资源id
     */
    public static int getStyle(Context context, String idString) {
        return context.getResources().getIdentifier(idString, "style", context.getApplicationContext().getPackageName());
    }

    /**
     * 通过反射获得styleable
     *
     * @param context
     * @param idString
     * @return
     */
    public static int[] getResourceDeclareStyleableIntArray(Context context, String idString) {


        int[] value = null;

        try {
                // Reads the styleable fields of a fixed R class by reflection. The first field
                // whose name matches exactly is returned. If the class or field is missing or any
                // error occurs, the result is null.
                final Class<?> clazz = Class.forName("jiguang.chat.R" + "$styleable");
                final Field field[] = clazz.getFields();

                for (Field field1 : field) {
                    String name = field1.getName();
                    if (name.equals(idString)) {
                        value = (int[]) field1.get(null);
                        return value;
                    }
                }


        } catch (Throwable e) {
            e.printStackTrace();
        }
        return value;
    }
}
