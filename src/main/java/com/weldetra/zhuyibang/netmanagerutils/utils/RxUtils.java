package com.weldetra.zhuyibang.netmanagerutils.utils;

import io.reactivex.f_2;
import io.reactivex.i_2;
import io.reactivex.j;
import io.reactivex.m.b.a;

/*
 * 工具类
 */
public class RxUtils {

    /**
     * 切换线程
     */
    private static final j schedulersTransformer = new j() {
        @Override
        public i_2 apply(f_2 upstream) {
            return upstream.A(io.reactivex.r.a.c())
                    .u(a.c());
        }
    };

    /**
     * This differs from schedulersTransformer only in the scheduler passed to A.
     */
    private static final j iOSchedulersTransformer = new j() {
        @Override
        public i_2 apply(f_2 upstream) {
            return upstream.A(io.reactivex.r.a.b())
                    .u(a.c());
        }
    };

    /**
     * 切换线程
     */
    public static <T> j<T, T> applySchedulers() {
        // One shared instance serves every T through an unchecked cast.
        return (j<T, T>) schedulersTransformer;
    }

    /**
     * 切换线程
     */
    public static <T> j<T, T> applyIoSchedulers() {
        return (j<T, T>) iOSchedulersTransformer;
    }

}
