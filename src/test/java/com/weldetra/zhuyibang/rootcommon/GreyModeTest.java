package com.weldetra.zhuyibang.rootcommon;

import android.view.View;

import com.google.gson.JsonObject;
import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.tabMessage.act.MessageWorkStatusDetailAct;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StartRoutes;

import static org.junit.Assert.*;

/** The server's grey mode greys the main screen and later screens; a newer H5 version clears the H5 cache once. */
public class GreyModeTest extends AppTestBase {

    /** The grey flag lives for the process; the next test class starts as a new one would. */
    @After
    public void greyOff() {
        AppState.isDarkMode = false;
    }

    @Test
    public void greyModeAndH5Version() {
        JsonObject version = new JsonObject();
        version.addProperty("system", "android");
        version.addProperty("newVersion", "1.0");
        version.addProperty("minVersion", "1.0");
        version.addProperty("isOpenHui", true);
        version.addProperty("h5VersionNumber", 5);
        server.area(StartRoutes.class).publishVersion("android", version);

        MainActivity m = Robolectric.buildActivity(MainActivity.class, logIn("zhangsan", "Zs@123456")).setup().get();
        assertTrue(waitFor(() -> m.getWindow().getDecorView().getLayerType() == View.LAYER_TYPE_HARDWARE));
        assertTrue(waitFor(() -> SpfHelp.getIntFormSpf("file_install_app", "key_h5_cache_version") == 5));
        MessageWorkStatusDetailAct later = Robolectric.buildActivity(MessageWorkStatusDetailAct.class).setup().get();
        assertEquals(View.LAYER_TYPE_HARDWARE, later.getWindow().getDecorView().getLayerType());
    }
}
