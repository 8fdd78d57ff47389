/*
 * Provides shared ObservableTransformers to apply with compose(). Both deliver results on the
 * Android main thread and differ only in where the upstream subscription runs. Each transformer is
 * a single instance that is reused and cast to the caller's element type, which holds because
 * neither changes the items.
 */
package com.weldetra.zhuyibang.netmanagerutils.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/*
 * 工具类
 */
public class RxUtils {

    /**
     * 切换线程
     */
    private static final ObservableTransformer schedulersTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            // The trampoline scheduler runs subscription work on the thread that calls subscribe,
            // so only the downstream is moved.
            return upstream.subscribeOn(Schedulers.trampoline())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * This differs from schedulersTransformer only in the scheduler passed to subscribeOn.
     */
    private static final ObservableTransformer iOSchedulersTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * 切换线程
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // The unchecked cast is sound because the transformer passes items through with their type
        // unchanged.
        return (ObservableTransformer<T, T>) schedulersTransformer;
    }

    /**
     * 切换线程
     */
    public static <T> ObservableTransformer<T, T> applyIoSchedulers() {
        return (ObservableTransformer<T, T>) iOSchedulersTransformer;
    }

}
