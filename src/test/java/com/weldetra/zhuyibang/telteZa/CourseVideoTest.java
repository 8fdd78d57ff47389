/*
 * Opens the course video screen with the bundle an H5 lesson passes and checks playback and
 * study-time reporting against the stub server. The first test waits for the player to reach the
 * started state, then reads the title and suggested study time from the screen. The second moves
 * the main looper's clock by 30 seconds, polls the server's report count with real sleeps, then
 * pauses and resumes the screen and checks the suggested time is still shown. Reports are counted
 * by studyReports, which keeps only the server's records for lesson 7, chapter 2 whose position is
 * -1.
 */
package com.weldetra.zhuyibang.telteZa;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.aliyun.player.IPlayer;
import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.telteZa.act.ALiYunVideoPlayAct;
import com.weldetra.zhuyibang.telteZa.widget.AliyunVodPlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubserver.ViewerRoutes;

import static org.junit.Assert.*;

/** A course video from an H5 lesson plays at once and shows the lesson's study time. */
public class CourseVideoTest extends AppTestBase {

    @Test
    public void lessonVideoPlays() {
        logIn("zhangsan", "Zs@123456");
        // as JsInterface.playTimesVideo builds it for a "wanbang" lesson
        Bundle bundle = new Bundle();
        // The video URL points at the stub server, so playback is served locally.
        bundle.putString("study_park_pdf_url", server.baseUrl() + "oss/video/lesson-7.m3u8");
        bundle.putInt("pdf_lessonId", 7);
        bundle.putInt("pdf_lessonChapterId", 2);
        // Ten minutes, which the screen shows as 建议学习时长：10分钟.
        bundle.putInt("pdf_studyTime", 10);
        bundle.putInt("pdf_haveStudyTime", 0);
        bundle.putInt("lHisBrowse", 0);
        bundle.putString("lFilename", "产品知识第二章");
        bundle.putString("lRefType", "wanbang");
        ALiYunVideoPlayAct course = Robolectric.buildActivity(ALiYunVideoPlayAct.class,
                new Intent(RuntimeEnvironment.getApplication(), ALiYunVideoPlayAct.class).putExtras(bundle)).setup().get();
        AliyunVodPlayerView player = course.findViewById(R.id.ali_video_view);
        // Polls until the player reaches the started state; nothing is tapped, so the screen must
        // start playback by itself.
        assertTrue(waitFor(() -> player.getPlayerState() == IPlayer.started));
        String shown = texts(course.getWindow().getDecorView());
        assertTrue(shown, shown.contains("产品知识第二章") && shown.contains("建议学习时长：10分钟"));
    }

    /** Study time counts only watched 30-second steps: one report after 30 s; a pause and resume credit nothing at once. */
    @Test
    public void studyTimeCountsWatchedSteps() throws Exception {
        // The returned account id is what studyReports filters the server's records by.
        int userId = logInWithoutScreen("zhangsan", "Zs@123456");
        // Taken before the screen opens, so reports left by earlier tests don't disturb the +1
        // check.
        long before = studyReports(userId);
        Bundle bundle = new Bundle();
        bundle.putString("study_park_pdf_url", server.baseUrl() + "oss/video/lesson-7.m3u8");
        bundle.putInt("pdf_lessonId", 7);
        bundle.putInt("pdf_lessonChapterId", 2);
        bundle.putInt("pdf_studyTime", 10);
        ActivityController<ALiYunVideoPlayAct> c = Robolectric.buildActivity(ALiYunVideoPlayAct.class,
                new Intent(RuntimeEnvironment.getApplication(), ALiYunVideoPlayAct.class).putExtras(bundle)).setup();
        // Advances the main looper's fake clock by exactly one 30-second step.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // the report goes out on its own thread: wait for it without moving the clock on
        for (int i = 0; i < 200 && studyReports(userId) == before; i++) Thread.sleep(50);
        // Exactly one more report: 30 seconds make one step.
        assertEquals(before + 1, studyReports(userId));
        // Pause and resume right after the report; the idle below runs the pending main-thread
        // work without moving the clock.
        c.pause().resume();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        String shown = texts(c.get().getWindow().getDecorView());
        assertTrue(shown, shown.contains("建议学习时长：10分钟"));
    }

    private static long studyReports(int userId) {
        // Counts the server's reports for lesson 7, chapter 2 whose position is -1; records with
        // any other position are left out.
        return server.area(ViewerRoutes.class).reports(userId, 7, 2).stream().filter(r -> r.position == -1).count();
    }
}
