package com.weldetra.zhuyibang.viewers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.LoadPdfAct;
import com.weldetra.zhuyibang.rootcommon.act.LoadPdfCustomAct;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiSubAlertWantKnowMoreBean;
import com.weldetra.zhuyibang.zenlezo.LoggedInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.MessagesRoutes;
import stubserver.ViewerRoutes;

import static org.junit.Assert.*;

/** The PDF viewers: a lesson with its study time, and an AI search document rated up or down. */
public class PdfTest extends LoggedInTest {

    /** The downloaded PDF the viewer (pdf.js in the page's WebView) shows, once it shows one. */
    private static File shownPdf(Activity viewer) {
        WebView page = (WebView) ((ViewGroup) viewer.findViewById(R.id.fl_content_web)).getChildAt(0);
        String[] url = new String[1];
        assertTrue(waitFor(() -> (url[0] = Shadows.shadowOf(page).getLastLoadedUrl()) != null));
        assertTrue(url[0], url[0].startsWith("file:///android_asset/pdfjs/web/viewer.html?file="));
        return new File(android.net.Uri.decode(url[0].substring(url[0].indexOf("file=") + 5)));
    }

    /** Lesson 31, chapter 311: 20 minutes to study, 10 already studied. */
    private static LoadPdfAct openLesson() {
        Bundle bundle = new Bundle();
        bundle.putString("study_park_pdf_url", StringUtils.checkUrlstr("/oss/files/product-manual.pdf"));
        bundle.putInt("pdf_lessonId", 31);
        bundle.putInt("pdf_lessonChapterId", 311);
        bundle.putInt("pdf_studyTime", 20);
        bundle.putInt("pdf_haveStudyTime", 10);
        return Robolectric.buildActivity(LoadPdfAct.class,
                new Intent(RuntimeEnvironment.getApplication(), LoadPdfAct.class).putExtras(bundle)).setup().get();
    }

    /** A lesson PDF as an H5 study page opens it: shown, opened and each 30 s read reported, time left counts down. */
    @Test
    public void lessonPdfRecordsStudyTime() throws Exception {
        LoadPdfAct lesson = openLesson();
        View root = lesson.getWindow().getDecorView();
        assertTrue(texts(root).contains("需学习10.0"));
        File pdf = shownPdf(lesson);
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").contains("Product knowledge manual"));
        // the pdf.js page it opens, and the script that page loads, are in the app's assets
        try (InputStream viewer = lesson.getAssets().open("pdfjs/web/viewer.html")) {
            assertTrue(new String(viewer.readAllBytes(), "UTF-8").contains("../build/pdf.js"));
        }
        lesson.getAssets().open("pdfjs/build/pdf.js").close();
        ViewerRoutes area = server.area(ViewerRoutes.class);
        assertTrue(waitFor(() -> area.reports(userId, 31, 311).size() == 1));

        // half a minute of reading
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(waitFor(() -> area.reports(userId, 31, 311).size() == 2 && texts(root).contains("需学习9.5")));
    }

    /** Polls (the main looper run, the clock not moved on) for up to ms of real time. */
    private static boolean within(long ms, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    /** Taps while reading a lesson neither add nor drop counted time: 30 s with ten taps is one 30 s report. */
    @Test
    public void tapsKeepStudyTime() throws Exception {
        ViewerRoutes area = server.area(ViewerRoutes.class);
        int before = area.reports(userId, 31, 311).size();
        LoadPdfAct lesson = openLesson();
        View root = lesson.getWindow().getDecorView();
        shownPdf(lesson);
        WebView page = (WebView) ((ViewGroup) lesson.findViewById(R.id.fl_content_web)).getChildAt(0);
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        assertTrue(within(10_000, () -> area.reports(userId, 31, 311).size() == before + 1));
        // a tap each half second for 5 s, then 20 s of reading: 25 s, nothing to report yet
        for (int i = 0; i < 10; i++) {
            long t = android.os.SystemClock.uptimeMillis();
            page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 50, 50, 0));
            main.idleFor(Duration.ofMillis(500));
        }
        main.idleFor(Duration.ofSeconds(20));
        assertFalse(within(1500, () -> area.reports(userId, 31, 311).size() > before + 1));
        // 5 s more make 30 s: one report, half a minute off the time left
        main.idleFor(Duration.ofSeconds(5));
        assertTrue(within(10_000, () -> area.reports(userId, 31, 311).size() == before + 2 && texts(root).contains("需学习9.5")));
    }

    /** In a lesson, five minutes without a touch stop the count behind a prompt; "continue" counts again. */
    @Test
    public void idleLessonStopsCounting() {
        Bundle bundle = new Bundle();
        bundle.putString("study_park_pdf_url", StringUtils.checkUrlstr("/oss/files/product-manual.pdf"));
        bundle.putInt("pdf_lessonId", 31);
        bundle.putInt("pdf_lessonChapterId", 312);
        bundle.putInt("pdf_studyTime", 30);
        LoadPdfAct lesson = Robolectric.buildActivity(LoadPdfAct.class,
                new Intent(RuntimeEnvironment.getApplication(), LoadPdfAct.class).putExtras(bundle)).setup().get();
        shownPdf(lesson);
        ViewerRoutes area = server.area(ViewerRoutes.class);
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        main.idleFor(Duration.ofSeconds(301));
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(waitFor(() -> prompt.isShowing() && texts(prompt.getWindow().getDecorView()).contains("您已长时间未操作，是否继续？")));
        // 1 on opening, then one each 30 s of the 300
        assertTrue(waitFor(() -> area.reports(userId, 31, 312).size() == 11));
        // a minute more with the prompt open counts nothing
        main.idleFor(Duration.ofSeconds(60));
        tapText(prompt.getWindow().getDecorView(), "继续学习");
        main.idleFor(Duration.ofSeconds(30));
        assertTrue(waitFor(() -> area.reports(userId, 31, 312).size() == 12));
        assertFalse(prompt.isShowing());
    }

    /** A PDF found by the AI search, as the assistant opens it: shown; a thumbs up reaches the server and stays. */
    @Test
    public void searchPdfThumbsUp() {
        MessageAiSubAlertWantKnowMoreBean doc = new MessageAiSubAlertWantKnowMoreBean();
        doc.setId("doc-1");
        doc.setIndex("0");
        doc.setDoctype("pdf");
        doc.setTitle("费用报销管理办法");
        doc.setFile_url(server.baseUrl() + "oss/files/reimbursement.pdf");
        doc.setSearchWords("报销");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadPdfCustomAct.class);
        intent.putExtra("intent_data_ai_file_preview_data", doc);
        intent.putExtra("path", doc);
        intent.putExtra("study_park_pdf_url", doc.getFile_url());
        intent.putExtra("web_View_Url", doc.getFile_url());
        intent.putExtra("web_view_url_type", 9);
        intent.putExtra("position", 0);
        intent.putExtra("show_type", 1);
        intent.putExtra("load_pdf_type", 1);
        LoadPdfCustomAct viewer = Robolectric.buildActivity(LoadPdfCustomAct.class, intent).setup().get();
        assertTrue(shownPdf(viewer).length() > 0);

        click(viewer.findViewById(R.id.iv_btn_ai_agree));
        MessagesRoutes area = server.area(MessagesRoutes.class);
        assertTrue(waitFor(() -> area.aiFeedback().stream().anyMatch(f -> "doc-1".equals(f.docId) && f.good && "报销".equals(f.query))));
        // the server has it before the app's answer arrives
        assertTrue(waitFor(() -> viewer.findViewById(R.id.iv_btn_ai_disagree).getVisibility() == View.GONE));
        click(viewer.findViewById(R.id.iv_btn_title_bar_left));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(viewer).getResultCode());
        MessageAiSubAlertWantKnowMoreBean back = (MessageAiSubAlertWantKnowMoreBean) Shadows.shadowOf(viewer)
                .getResultIntent().getSerializableExtra("intent_data_ai_file_preview_data");
        assertTrue(back.isFeedBack() && back.isGoodMessage());
    }
}
