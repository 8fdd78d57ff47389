/*
 * Before each test it logs in without opening a screen and writes today's step record of 12000
 * into the default Realm, so the step screen finds an unsent count to upload. One test checks
 * today's department ranking and the value that reached the server; the other opens the personal
 * history and checks its order and each day's steps and rank. The 2000dp tall screen gives the
 * lists room to lay out their rows.
 */
package com.weldetra.zhuyibang.mineStep;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.mineStep.act.MineStepAct;
import com.weldetra.zhuyibang.mineStep.bean.EveryStepsRealmBean;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Date;

import io.realm.Realm;
import stubserver.MineRoutes;

import static org.junit.Assert.*;

/** Today's steps are uploaded; the department's ranking for the day; my step history. */
@Config(qualifiers = "+h2000dp")
public class StepsTest extends AppTestBase {

    /**
     * The date comes from DateUtils.getFormatDate, the same formatter used for yesterday below, so
     * the Realm record, the server lookup and the text searches share one format.
     */
    private final String today = DateUtils.getFormatDate(new Date());

    @Before
    public void counted() {
        logInWithoutScreen("zhangsan", "Zs@123456");
        // what the step sensor stored today (MainActivity's step counter), not yet sent
        EveryStepsRealmBean steps = new EveryStepsRealmBean();
        steps.setSportDate(today);
        steps.setCurrentDaySteps(12000);
        steps.setUpdateStepsTime(System.currentTimeMillis());
        // copyToRealmOrUpdate overwrites any record with the same primary key, so running the
        // setup again leaves one record for today.
        Realm.getDefaultInstance().executeTransaction(r -> r.copyToRealmOrUpdate(steps));
    }

    private static MineStepAct open() {
        // as the steps row of the me tab or of the sign-in centre opens it
        return Robolectric.buildActivity(MineStepAct.class, new Intent().putExtras(new Bundle())).setup().get();
    }

    @Test
    public void departmentRanking() {
        MineStepAct act = open();
        RecyclerView ranking = act.findViewById(R.id.rlv_day_steps_number);
        assertTrue(waitFor(() -> texts(ranking).contains("李四")));
        // Waiting for another member's name shows that the ranking has loaded; by then the upload
        // must have reached the server as 12000 for user 1001 on today's date.
        assertEquals(Integer.valueOf(12000), server.area(MineRoutes.class).steps(1001, today));
        String shown = texts(ranking);
        // This account must come before the other member, and 12000 must appear; the two cards
        // below show the same count and rank 1.
        assertTrue(shown, shown.indexOf("张三") < shown.indexOf("李四") && shown.contains("12000"));
        assertEquals("12000", ((TextView) act.findViewById(R.id.tv_current_day_steps)).getText().toString());
        assertEquals("1", ((TextView) act.findViewById(R.id.tv_current_day_steps_number)).getText().toString());
    }

    @Test
    public void myHistory() {
        MineStepAct act = open();
        click(act.findViewById(R.id.cv_step_mine_sport));
        RecyclerView days = act.findViewById(R.id.rlv_day_steps);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        String y = DateUtils.getFormatDate(yesterday.getTime());
        assertTrue(waitFor(() -> texts(days).contains(y)));
        String shown = texts(days);
        // newest first: today 12000 (1st of the department), yesterday 8210 (2nd, after lisi's 10420)
        assertTrue(shown, shown.indexOf(today) < shown.indexOf(y));
        // Each history row reads as date, steps and rank joined by " | ", so these exact strings
        // tie each day's count to its rank.
        assertTrue(shown, shown.contains(today + " | 12000 | 1") && shown.contains(y + " | 8210 | 2"));
    }
}
