package com.weldetra.zhuyibang.imutil.interfaces;

import java.util.Locale;

/**
 * Image uri schemes known to the image loader.
 */
public interface ImageBase {

    enum Scheme {
        HTTP("http"), HTTPS("https"), FILE("file"), CONTENT("content"), ASSETS("assets"), DRAWABLE("drawable"), UNKNOWN("");

        private final String uriPrefix;

        Scheme(String scheme) {
            this.uriPrefix = scheme + "://";
        }

        /** The scheme of a uri such as "assets://a.png"; UNKNOWN for null or any other uri. */
        public static Scheme fromUri(String uri) {
            if (uri != null) {
                for (Scheme s : values()) {
                    if (s != UNKNOWN && uri.toLowerCase(Locale.US).startsWith(s.uriPrefix)) {
                        return s;
                    }
                }
            }
            return UNKNOWN;
        }

        /** The uri without this scheme's prefix, e.g. "a.png" for "assets://a.png". */
        public String stripPrefix(String uri) {
            if (uri != null && uri.toLowerCase(Locale.US).startsWith(uriPrefix)) {
                return uri.substring(uriPrefix.length());
            }
            return uri;
        }
    }
}
