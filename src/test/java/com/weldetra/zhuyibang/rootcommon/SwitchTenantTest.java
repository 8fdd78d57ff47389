/*
 * Logs in as zhangsan, whose loginType starts at 1001, and opens the drawer to list the account's
 * organisations. It taps the Fabrikam Health row, then waits for loginType to become 2001. It also
 * checks for a server session for member 2001 with the app's current token, and that the row's
 * check mark is shown.
 */
package com.weldetra.zhuyibang.rootcommon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.MainActivity;
import com.weldetra.zhuyibang.rootcommon.config.AppState;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;

/** The drawer lists the account's organisations; tapping the other one switches to it. */
public class SwitchTenantTest extends AppTestBase {

    @Test
    public void switchToOtherOrganisation() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class, logIn("zhangsan", "Zs@123456")).setup().get();
        assertEquals(1001, AppState.loginType);
        // Tapping the status area opens the drawer that holds the organisation list.
        click(m.findViewById(R.id.ll_btn_status_view));
        RecyclerView orgs = m.findViewById(R.id.rlv_nav_org);
        assertTrue(waitFor(() -> texts(orgs).contains("Fabrikam Health")));
        assertTrue(texts(orgs).contains("Contoso Trade"));
        View fabrikam = null;
        // The row is found by its text, because the order of the rows is not fixed by the test.
        for (int i = 0; i < orgs.getChildCount(); i++) {
            if (texts(orgs.getChildAt(i)).contains("Fabrikam Health")) fabrikam = orgs.getChildAt(i);
        }
        click(fabrikam);
        assertTrue(waitFor(() -> AppState.loginType == 2001));
        // The switch must produce a server session for member 2001 whose token is the one the app
        // now holds.
        assertTrue(server.sessions().stream().anyMatch(s -> s.member.userId == 2001 && s.token.equals(AppState.userToken)));
        // the drawer marks the new organisation as the current one
        assertTrue(waitFor(() -> {
            for (int i = 0; i < orgs.getChildCount(); i++) {
                View row = orgs.getChildAt(i);
                if (texts(row).contains("Fabrikam Health")) return row.findViewById(R.id.item_nav_iv_org_check).getVisibility() == View.VISIBLE;
            }
            return false;
        }));
    }
}
