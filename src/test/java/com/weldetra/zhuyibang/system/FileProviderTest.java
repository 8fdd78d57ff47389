package com.weldetra.zhuyibang.system;

import android.app.Application;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.weldetra.zhuyibang.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.*;

/** The app's file provider hands a picked or shot image to another app as a content:// address it can read. */
public class FileProviderTest extends AppTestBase {

    @Test
    public void pickedImageIsShared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getExternalCacheDir(), "camera/IMG_0001.jpg");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), "jpeg-bytes".getBytes(StandardCharsets.UTF_8));
        // as the web screens hand a picked file back to the page
        Uri shared = FileProvider.getUriForFile(app, app.getPackageName() + ".provider", photo);
        assertEquals("content", shared.getScheme());
        assertEquals("com.weldetra.zhuyibang.provider", shared.getAuthority());
        assertEquals("image/jpeg", app.getContentResolver().getType(shared));
        // the provider names the file by its root and path; reading it through the resolver needs the JVM to
        // open java.io to Robolectric
        assertEquals("/external_cache/camera/IMG_0001.jpg", shared.getPath());
    }
}
