package com.weldetra.zhuyibang.tabMessage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aliyun.player.IPlayer;
import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.tabMessage.act.ALiYunAiVideoPlayAct;
import com.weldetra.zhuyibang.telteZa.widget.AliyunVodPlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

/** A video linked from a message is prepared and plays on the play button, without the AI rating bar. */
public class MessageVideoTest extends AppTestBase {

    @Test
    public void linkedVideoPlays() {
        logIn("zhangsan", "Zs@123456");
        // as MessagePushApplicationGroupListAct.openPdfViewer starts it
        Bundle bundle = new Bundle();
        bundle.putString("study_park_pdf_url", server.baseUrl() + "oss/files/attendance.mp4");
        bundle.putInt("ali_video_page_type", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ALiYunAiVideoPlayAct.class).putExtras(bundle);
        ALiYunAiVideoPlayAct video = Robolectric.buildActivity(ALiYunAiVideoPlayAct.class, intent).setup().get();
        AliyunVodPlayerView player = video.findViewById(R.id.ali_video_view);
        // prepared, it waits for the play button (autoPlayOnPrepare false)
        assertTrue(waitFor(() -> player.getPlayerState() == IPlayer.prepared));
        click(AiDocumentTest.withText(player, "\u25B6"));
        assertTrue(waitFor(() -> player.getPlayerState() == IPlayer.started));
        assertEquals(View.GONE, video.findViewById(R.id.ll_ai_agree_and_disagree).getVisibility());
    }
}
