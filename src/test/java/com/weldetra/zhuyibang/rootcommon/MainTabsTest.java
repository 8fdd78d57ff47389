/*
 * Logs in as zhaoliu, a type 2 user. It checks that the contacts tab button is hidden and that the
 * pager holds three pages. It then opens the Me tab and waits for that page to show the user's
 * name, which proves the pages after the hidden tab still match their buttons.
 */
package com.weldetra.zhuyibang.rootcommon;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;

/** The bottom tabs; user type 2 has no contacts tab, and the later tabs still open their pages. */
public class MainTabsTest extends AppTestBase {

    @Test
    public void userTypeTwoHasNoContactsTab() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class, logIn("zhaoliu", "Zl@123456")).setup().get();
        assertEquals(View.GONE, m.findViewById(R.id.cv_main_tab_2).getVisibility());
        ViewPager pages = m.findViewById(R.id.nsvp_cntent);
        // Three pages, against the four tabs StartTest sees for zhangsan: the hidden contacts tab
        // has no page of its own.
        assertEquals(3, pages.getAdapter().getCount());
        click(m.findViewById(R.id.cv_main_tab_mine));
        assertTrue(waitFor(() -> m.findViewById(R.id.tv_btn_out_login) != null && m.findViewById(R.id.tv_btn_out_login).isShown()));
        assertTrue(m.findViewById(R.id.tv_main_tab_mine).isSelected());
        assertTrue(waitFor(() -> texts(m.findViewById(R.id.nsvp_cntent)).contains("赵六")));
    }
}
