/*
 * Keeps the process's Application in a static field so code without a Context can reach it. The
 * first getApplication call finds it by calling android.app.ActivityThread through reflection,
 * stores it through setApplication, and returns the cached instance from then on. getPackageName
 * and ResourcesUtils build on getApplication. If the lookup fails, the reflection error is printed
 * and a NullPointerException is thrown instead of returning null.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Application;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AppHolder {
    @SuppressLint("StaticFieldLeak")
    private static Application application;

    /**
     * 获取Application的context
     */
    public static Application getApplication() {
        if (application != null) {
            return application;
        }
        // Reached only while nothing is cached. findApplication either returns a non-null
        // Application or throws, so setApplication always stores app here.
        Application app = findApplication();
        setApplication(app);
        return app;
    }

    /**
     * 通过反射调用ActivityThread.currentActivityThread().getApplication()获得application
     *
     * @return Application
     */
    private static Application findApplication() {
        try {
            Class<?> at = Class.forName("android.app.ActivityThread");
            Method m = at.getMethod("currentActivityThread");
            // A null receiver works because currentActivityThread is static; its result is the
            // instance that getApplication is then called on.
            Object el = m.invoke(null);
            Method ga = at.getMethod("getApplication");
            Object app = ga.invoke(el);
            if (app != null) {
                return (Application) app;
            }
            // This NullPointerException is not one of the caught types below, so it leaves the
            // method directly.
            throw new NullPointerException("You should init first.");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only after one of the reflection failures above has been printed.
        throw new NullPointerException("You should init first.");
    }

    /**
     * 获取包名
     */
    public static String getPackageName() {
        return getApplication().getPackageName();
    }

    //第一次初始化，则为静态私有变量赋值
    private static void setApplication(Application application) {
        // If nothing is cached, store the argument, or look one up when the argument is null. If
        // something is cached, replace it only with a non-null Application of a different runtime
        // class. The same class or null keeps the cached value.
        if (AppHolder.application == null) {
            if (application == null) {
                AppHolder.application = findApplication();
            } else {
                AppHolder.application = application;
            }
        } else {
            if (application != null && !(application.getClass() == AppHolder.application.getClass())) {
                AppHolder.application = application;
            }
        }
    }
}
