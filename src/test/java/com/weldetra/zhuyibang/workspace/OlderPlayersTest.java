/*
 * Starts two course players directly with a lesson intent and checks that each places its video
 * view straight inside its container. lesson builds the intent both tests share, and the players
 * differ only in the extra key that carries the video URL. videoInItsContainer holds the layout
 * check. Each test logs in through the base class, then builds its player with Robolectric's
 * setup, which runs it up to the resumed state.
 */
package com.weldetra.zhuyibang.workspace;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.workspace.act.StudyParkVideoPlayAct;
import com.weldetra.zhuyibang.workspace.act.StudyParkVideoPlayDemoAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

/**
 * The older course players. Nothing in the app starts them, so they are started as the system
 * would, with the extras their code reads; each sizes its video inside its container.
 */
public class OlderPlayersTest extends AppTestBase {

    /**
     * The URL points at the test server's video path for lesson 7; the lesson, chapter and both
     * time extras are the same for each player.
     */
    private static Intent lesson(Class<?> player, String urlKey) {
        return new Intent(RuntimeEnvironment.getApplication(), player)
                .putExtra(urlKey, server.baseUrl() + "h5-zyb/video/7")
                .putExtra("pdf_lessonId", 7).putExtra("pdf_lessonChapterId", 1)
                .putExtra("pdf_studyTime", 20).putExtra("pdf_haveStudyTime", 10);
    }

    private static void videoInItsContainer(android.app.Activity player) {
        View box = player.findViewById(R.id.rl_study_park_video_container);
        // assertSame on the parent requires the video view to be a direct child of the container,
        // not nested deeper inside it.
        assertSame(box, player.findViewById(R.id.video_view_play).getParent());
        assertTrue(box.getLayoutParams() instanceof RelativeLayout.LayoutParams);
    }

    @Test
    public void videoPlayerOpens() {
        logInWithoutScreen("zhangsan", "Zs@123456");
        StudyParkVideoPlayAct player = Robolectric.buildActivity(StudyParkVideoPlayAct.class,
                lesson(StudyParkVideoPlayAct.class, "play_url")).setup().get();
        videoInItsContainer(player);
    }

    @Test
    public void demoPlayerOpens() {
        logInWithoutScreen("zhangsan", "Zs@123456");
        StudyParkVideoPlayDemoAct player = Robolectric.buildActivity(StudyParkVideoPlayDemoAct.class,
                lesson(StudyParkVideoPlayDemoAct.class, "study_park_pdf_url")).setup().get();
        videoInItsContainer(player);
    }
}
