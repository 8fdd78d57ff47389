package com.weldetra.zhuyibang.taskManage;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.ImagePathLongAct;
import com.weldetra.zhuyibang.rootcommon.bean.ImagePath;
import com.weldetra.zhuyibang.taskManage.act.TaskDetailAct;
import com.weldetra.zhuyibang.taskManage.act.TaskListAct;
import com.weldetra.zhuyibang.taskManage.act.TaskPicUpLoadAct;
import com.weldetra.zhuyibang.zenlezo.LoggedInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.net.URL;

import stubserver.TaskRoutes;

import static org.junit.Assert.*;

/** My promotion tasks as zhangsan (on a tall screen: every row laid out): the list, a search, a task's detail with script and posters. */
@Config(qualifiers = "+h1600dp")
public class TaskTest extends LoggedInTest {

    /** All my tasks; a search narrows them; a tap opens the task. */
    @Test
    public void listSearchAndOpen() {
        TaskListAct tasks = Robolectric.buildActivity(TaskListAct.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskListAct.class)).setup().get();
        View root = tasks.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains("双十二净水器推广") && texts(root).contains("新品滤芯上市宣传")));
        assertFalse(texts(root).contains("我的专属推广码"));
        ((EditText) tasks.findViewById(R.id.et_task_history_search)).setText("滤芯");
        assertTrue(waitFor(() -> !texts(root).contains("双十二净水器推广") && texts(root).contains("新品滤芯上市宣传")));
        tapText(root, "新品滤芯上市宣传");
        Intent detail = nextStarted(tasks);
        assertEquals(TaskDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals(702, detail.getIntExtra("promotion_task_id", 0));
    }

    /** The task's description, its script, its poster with my code; share and open the poster. */
    @Test
    public void detailScriptAndPosters() {
        TaskDetailAct task = Robolectric.buildActivity(TaskDetailAct.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskDetailAct.class).putExtra("promotion_task_id", 701)).setup().get();
        View root = task.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains("在朋友圈转发活动海报并上传截图")));
        assertTrue(texts(root), texts(root).contains("净水器限时直降，扫码领券！"));
        RecyclerView posters = task.findViewById(R.id.rlv_promotion_task_bill);
        assertTrue(waitFor(() -> posters.getAdapter().getItemCount() == 1 && posters.getChildCount() == 1));

        // the poster's share button offers the share sheet; a tap on the poster opens it to save
        click(posters.getChildAt(0).findViewById(R.id.item_iv_btn_share));
        PopupWindow sheet = Shadows.shadowOf(task.getApplication()).getLatestPopupWindow();
        assertTrue(sheet != null && sheet.isShowing());
        sheet.dismiss();
        click(posters.getChildAt(0).findViewById(R.id.item_iv_promotion_task_detail_bill));
        Intent poster = nextStarted(task);
        assertEquals(ImagePathLongAct.class.getName(), poster.getComponent().getClassName());
    }

    /** Two completion screenshots sent for an open task; the task is done and shows them. */
    @Test
    public void uploadAndViewScreenshots() throws Exception {
        Intent upload = new Intent(RuntimeEnvironment.getApplication(), TaskPicUpLoadAct.class)
                .putExtra("promotion_task_id", 701).putExtra("promotion_task_complete", false);
        TaskPicUpLoadAct send = Robolectric.buildActivity(TaskPicUpLoadAct.class, upload).setup().get();
        click(send.findViewById(R.id.tv_btn_submit));
        assertTrue(waitFor(() -> toastSays("请添加截图")));
        pickPhotos(send, (GridView) send.findViewById(R.id.mgv_promotion_task_picture), 2);
        click(send.findViewById(R.id.tv_btn_submit));
        assertTrue(waitFor(send::isFinishing));
        assertEquals(2, server.area(TaskRoutes.class).shots(701, userId).size());

        Intent look = new Intent(RuntimeEnvironment.getApplication(), TaskPicUpLoadAct.class)
                .putExtra("promotion_task_id", 701).putExtra("promotion_task_complete", true);
        TaskPicUpLoadAct view = Robolectric.buildActivity(TaskPicUpLoadAct.class, look).setup().get();
        GridView grid = view.findViewById(R.id.mgv_promotion_task_picture);
        // the two screenshots and the add tile; a screenshot is the file sent, served back
        assertTrue(waitFor(() -> grid.getAdapter().getCount() == 3));
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9}; // what pickPhotos picks
        assertArrayEquals(photo, new URL(((ImagePath) grid.getAdapter().getItem(0)).getImagePath()).openStream().readAllBytes());
    }
}
