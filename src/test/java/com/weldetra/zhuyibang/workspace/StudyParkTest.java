/*
 * Drives the homework submit screen, the in-app H5 browser with its JavaScript bridge, and the
 * outside video page against the test server, and each test logs in first through the base class.
 * Screens are built with Robolectric from the intents the app would send, user actions are clicks
 * on their views, and results are checked both on screen and in the server's recorded data.
 * waitFor polls for work that finishes off the main thread. findWebView walks a window's view tree
 * to reach the page view that the bridge is registered on.
 */
package com.weldetra.zhuyibang.workspace;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.bean.ScanResultRequestDetailBean;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.repository.AsyncRepository;
import com.weldetra.zhuyibang.rootcommon.utils.HtmlJsUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.workspace.act.LoadOutVideoLinkAct;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;
import com.weldetra.zhuyibang.workspace.act.StudyParkSubmitWorkAct;
import com.weldetra.zhuyibang.workspace.interfaceImpl.JsInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import stubserver.FilesRoutes;
import stubserver.ViewerRoutes;
import stubserver.WorkspaceRoutes;

import static org.junit.Assert.*;

/** Homework with a file; the H5 browser and its bridge; the outside video page. */
public class StudyParkTest extends AppTestBase {

    @Test
    public void submitHomeworkWithFile() throws Exception {
        int userId = logInWithoutScreen("zhangsan", "Zs@123456");
        // as JsInterface.appHomeworkSubmit builds it from the page's parameters
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), StudyParkSubmitWorkAct.class);
        // The parameters travel as one JSON string: trainId and workId are strings while userId is
        // a bare number, and workId 70 is the key the server record is looked up by below.
        intent.putExtra("intent_data_study_submit_work_params", "{\"trainId\":\"7\",\"workId\":\"70\",\"userId\":" + userId + "}");
        StudyParkSubmitWorkAct act = Robolectric.buildActivity(StudyParkSubmitWorkAct.class, intent).setup().get();
        ((EditText) act.findViewById(R.id.et_advice_methods)).setText("第三章作业");

        // Granted on the shadow application, so permission checks made by the screen or the picker
        // see all three as held.
        Shadows.shadowOf(act.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView grid = act.findViewById(R.id.mgv_work_file);
        // the add tile, the grid's last cell; PictureSelector ignores an opening within 800 ms
        // (wall clock) of its last one, which may have been another test's
        Thread.sleep(900);
        // The tile is asked of the adapter with no recycled view, so the test does not depend on
        // which cells the grid has laid out.
        click(grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid));
        ShadowActivity shadow = Shadows.shadowOf(act);
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next started-for-result intent off the shadow's queue, so a request
        // with another code is dropped and the wait ends only on code 8; the one-element array
        // lets the lambda hand that intent out.
        assertTrue(waitFor(() -> (asked[0] = shadow.getNextStartedActivityForResult()) != null && asked[0].requestCode == 8));
        // These bytes are written to a cache file and must come back unchanged from the server's
        // file store after the upload.
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 4, 5, 6, (byte) 0xFF, (byte) 0xD9};
        File file = new File(act.getCacheDir(), "work.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(photo);
        }
        // The picked item names the same file as both its path and its compressed path, so
        // whichever one the screen uploads, the bytes are those above.
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setMimeType("image/jpeg");
        // The result intent is built by PictureSelector itself and delivered for the captured
        // request intent, as if the picker had returned with this one item.
        shadow.receiveResult(asked[0].intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));

        click(act.findViewById(R.id.tv_btn_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pub_tv_btn_cancle)); // the confirm button
        // A successful submit finishes the screen with RESULT_OK and shows a success toast; both
        // are checked once the screen is finishing.
        assertTrue(waitFor(act::isFinishing));
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(toast(), toast().contains("提交成功"));
        // The server's record for work 70 holds the typed description and exactly one file entry,
        // whose oid is the file store id used to find the uploaded bytes.
        WorkspaceRoutes.Homework work = server.area(WorkspaceRoutes.class).homework().stream().filter(w -> "70".equals(w.workId)).findFirst().get();
        assertEquals("第三章作业", work.submitDesc);
        assertEquals(1, work.workFiles.size());
        String gid = (String) work.workFiles.get(0).get("oid");
        FilesRoutes.Stored stored = server.area(FilesRoutes.class).stored().stream().filter(f -> f.gid.equals(gid)).findFirst().get();
        assertArrayEquals(photo, stored.bytes);
    }

    /** A submission the server refuses (no work named) keeps the page open and says so. */
    @Test
    public void refusedHomeworkStaysOpen() {
        logInWithoutScreen("zhangsan", "Zs@123456");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), StudyParkSubmitWorkAct.class);
        // These parameters carry no workId and no userId; the server refuses them, so the screen
        // must show the failure toast and stay open.
        intent.putExtra("intent_data_study_submit_work_params", "{\"trainId\":\"7\"}");
        StudyParkSubmitWorkAct act = Robolectric.buildActivity(StudyParkSubmitWorkAct.class, intent).setup().get();
        ((EditText) act.findViewById(R.id.et_advice_methods)).setText("没有作业号");
        click(act.findViewById(R.id.tv_btn_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pub_tv_btn_cancle));
        assertTrue(waitFor(() -> toast() != null && toast().contains("提交作业失败")));
        assertFalse(act.isFinishing());
        // Nothing is stored: no homework record holds the description typed here.
        assertTrue(server.area(WorkspaceRoutes.class).homework().stream().noneMatch(w -> "没有作业号".equals(w.submitDesc)));
    }

    /** A module's page opens in the in-app browser with the session cookie; its bridge gives the page the token, shares the page and opens native screens. */
    @Test
    public void h5PageAndBridge() {
        int userId = logInWithoutScreen("zhangsan", "Zs@123456");
        String page = server.baseUrl() + "ui-exam-study/#/home";
        // as MainTabWorkSpaceV3Frag.openH5Page builds it
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), StudyParkH5WebAct.class);
        // The two extras carry the page type and the full page URL.
        intent.putExtra("web_view_url_type", 1);
        intent.putExtra("web_View_Url", page);
        StudyParkH5WebAct web = Robolectric.buildActivity(StudyParkH5WebAct.class, intent).setup().get();
        WebView view = findWebView(web.getWindow().getDecorView());
        // The shadow records the last URL loaded, which must be the page URL unchanged.
        assertEquals(page, Shadows.shadowOf(view).getLastLoadedUrl());
        // The session token must be in the cookie set for the page URL; the cookie string doubles
        // as the failure message.
        assertTrue(String.valueOf(CookieManager.getInstance().getCookie(page)),
                String.valueOf(CookieManager.getInstance().getCookie(page)).contains(AppState.userToken));

        // The bridge is looked up on the shadow WebView by the name it is registered under.
        JsInterface bridge = (JsInterface) Shadows.shadowOf(view).getJavascriptInterface("ZYB_TOKEN");
        assertEquals(AppState.userToken, bridge.getZYBAppToken());
        // the page learns the bridge's methods from getJsMethods: each name it lists is one
        for (com.google.gson.JsonElement name : com.google.gson.JsonParser.parseString(bridge.getJsMethods())
                .getAsJsonObject().getAsJsonArray("methodsArry")) {
            // Checked by reflection over JsInterface's public methods; a listed name with no
            // matching method fails with that name as the message.
            assertTrue(name.getAsString(), java.util.Arrays.stream(JsInterface.class.getMethods())
                    .anyMatch(m -> m.getName().equals(name.getAsString())));
        }
        // the page shares itself as a link: the share sheet offers DingTalk, which gets the page's short link
        PackageInfo dingTalk = new PackageInfo();
        // A bare PackageInfo with only the package name is installed, so the package manager
        // reports that app as present.
        dingTalk.packageName = "com.alibaba.android.rimet";
        Shadows.shadowOf(web.getPackageManager()).installPackage(dingTalk);
        // The share request is a JSON string as the page sends it; the path is relative to the
        // server base.
        bridge.appStartShare("{\"shareType\":1,\"fullPath\":\"ui-exam-study/#/home\",\"isDingShare\":1,\"shareTitle\":\"学习园地\"}");
        PopupWindow[] sheet = new PopupWindow[1];
        // The sheet is a PopupWindow shown asynchronously, so the test waits until the latest one
        // is showing.
        assertTrue(waitFor(() -> (sheet[0] = Shadows.shadowOf(web.getApplication()).getLatestPopupWindow()) != null && sheet[0].isShowing()));
        click(sheet[0].getContentView().findViewById(R.id.ll_btn_code_dingding_friend));
        String link = Shadows.shadowOf(web.getApplication()).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        // the short link, as the scanner follows it, leads to the page
        String[] content = new String[1];
        // Stripping the prefix leaves the code that the scan lookup takes; the lookup answers
        // through a callback.
        AsyncRepository.fetchScanDetail(link.substring("zyb://url/".length()), new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                content[0] = ((ScanResultRequestDetailBean) result.data).getContent();
            }

            // An error leaves content unset, so the wait below times out and the test fails.
            @Override
            public void netError(Throwable error, String msg, int code) {
            }
        });
        // The code resolves to the full page URL, so the shared link leads back to this page.
        assertTrue(waitFor(() -> page.equals(content[0])));

        // Homework submission from the page must start the submit screen for a result, with
        // request code 21.
        bridge.appHomeworkSubmit("{\"trainId\":\"7\",\"workId\":\"71\",\"userId\":" + userId + "}");
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        assertTrue(waitFor(() -> (next[0] = Shadows.shadowOf(web).getNextStartedActivityForResult()) != null));
        assertEquals(StudyParkSubmitWorkAct.class.getName(), next[0].intent.getComponent().getClassName());
        assertEquals(21, next[0].requestCode);
    }

    /** A page given its cookies by HtmlJsUtils.addCookies tells the app's name and version in its user agent. */
    @Test
    public void userAgentNamesTheApp() {
        WebView view = new WebView(org.robolectric.RuntimeEnvironment.getApplication());
        // The WebView's default user agent is read before addCookies changes it.
        String ua = view.getSettings().getUserAgentString();
        HtmlJsUtils.addCookies(view.getContext(), view, server.baseUrl() + "ui-exam-study/#/home");
        // The new agent is the app name and version, then the old agent and a fixed suffix in
        // parentheses: a default agent X becomes 助医帮/1.0(X; HFWSH).
        assertEquals("助医帮/1.0(" + ua + "; HFWSH)", view.getSettings().getUserAgentString());
    }

    /** An outside video lesson, opened through the bridge: the link is shown, the time left counts down as the 30 s reports reach the server. */
    @Test
    public void outsideVideoCountsStudyTime() {
        int userId = logInWithoutScreen("zhangsan", "Zs@123456");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), StudyParkH5WebAct.class);
        // Unlike the module page, this intent carries no url type extra.
        intent.putExtra("web_View_Url", server.baseUrl() + "ui-exam-study/#/lesson/7");
        StudyParkH5WebAct web = Robolectric.buildActivity(StudyParkH5WebAct.class, intent).setup().get();
        JsInterface bridge = (JsInterface) Shadows.shadowOf(findWebView(web.getWindow().getDecorView())).getJavascriptInterface("ZYB_TOKEN");
        String video = server.baseUrl() + "h5-zyb/video/7";
        // The lesson JSON matches the extras the older players get: lesson 7, chapter 1, times 20
        // and 10.
        bridge.jsOpenOutVideoLink("{\"url\":\"" + video + "\",\"lessonId\":7,\"lessonChapterId\":1,\"studyTime\":20,\"haveStudyTime\":10}");
        Intent next = nextStarted(web);
        assertEquals(LoadOutVideoLinkAct.class.getName(), next.getComponent().getClassName());

        // The intent the bridge started is used unchanged to build the video page.
        LoadOutVideoLinkAct player = Robolectric.buildActivity(LoadOutVideoLinkAct.class, next).setup().get();
        View root = player.getWindow().getDecorView();
        assertEquals(video, Shadows.shadowOf(findWebView(root)).getLastLoadedUrl());
        // The page shows the time still to study; texts(root) is the failure message, so the shown
        // text appears on a miss.
        assertTrue(texts(root), texts(root).contains("需学习10.0"));
        ViewerRoutes area = server.area(ViewerRoutes.class);
        // The first progress report reaches the server when the page opens, before any time
        // passes.
        assertTrue(waitFor(() -> area.reports(userId, 7, 1).size() == 1));
        // half a minute of watching
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // After 30 seconds on the main looper one more report arrives and the time left drops from
        // 10.0 to 9.5, half a unit for half a minute.
        assertTrue(waitFor(() -> area.reports(userId, 7, 1).size() == 2 && texts(root).contains("需学习9.5")));
    }

    /**
     * Depth-first search in child order for the first WebView in a view tree; returns null if the
     * tree holds none.
     */
    static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Returns as soon as a child's subtree yields a WebView, so later siblings are not
                // visited.
                WebView found = findWebView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
