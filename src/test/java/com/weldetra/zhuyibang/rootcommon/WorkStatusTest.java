/*
 * Opens the drawer and picks busy. That starts the work-status detail screen, where the choice is
 * applied. The test waits for the screen to finish, then checks that server member 1001 holds
 * status 2 and that the main screen's title shows the matching label.
 */
package com.weldetra.zhuyibang.rootcommon;

import android.content.Intent;
import android.widget.TextView;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.tabMessage.act.MessageWorkStatusDetailAct;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;

/** Pick "busy" in the drawer, confirm it on the detail screen: the server keeps it, the title shows it. */
public class WorkStatusTest extends AppTestBase {

    @Test
    public void setBusy() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class, logIn("zhangsan", "Zs@123456")).setup().get();
        click(m.findViewById(R.id.ll_btn_status_view));
        click(m.findViewById(R.id.ll_btn_message_work_status_busy));
        Intent detail = nextStarted(m);
        assertEquals(MessageWorkStatusDetailAct.class.getName(), detail.getComponent().getClassName());
        // The detail screen is built from the intent the main screen fired, so it gets whatever
        // extras the drawer passed.
        MessageWorkStatusDetailAct d = Robolectric.buildActivity(MessageWorkStatusDetailAct.class, detail).setup().get();
        click(d.findViewById(R.id.tv_btn_work_status_use));
        // Finishing is the sign that the server accepted the change.
        assertTrue(waitFor(d::isFinishing));
        assertEquals(2, server.member(1001).workStatus);
        // Index 2 of the status label array matches the stored status code 2.
        String busy = m.getResources().getStringArray(R.array.array_message_work_status)[2];
        assertEquals(busy, ((TextView) m.findViewById(R.id.tv_title_bar_left_message_status)).getText().toString());
    }
}
