package com.weldetra.zhuyibang.ixviVel;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.ixviVel.act.IxviVelDetailAct;
import com.weldetra.zhuyibang.ixviVel.act.IxviVelListAct;
import com.weldetra.zhuyibang.zenlezo.LoggedInTest;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.*;

/** My promo codes (tasks of type 2) with their scans, and one code's page with its poster to share. */
public class PromoCodeTest extends LoggedInTest {

    @Test
    public void myCodesAndOneCode() {
        IxviVelListAct list = Robolectric.buildActivity(IxviVelListAct.class,
                new Intent(RuntimeEnvironment.getApplication(), IxviVelListAct.class)).setup().get();
        View root = list.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains("我的专属推广码")));
        assertTrue(texts(root).contains("扫码人数：12"));
        assertFalse(texts(root).contains("双十二净水器推广"));
        tapText(root, "我的专属推广码");
        Intent next = nextStarted(list);
        assertEquals(IxviVelDetailAct.class.getName(), next.getComponent().getClassName());

        IxviVelDetailAct code = Robolectric.buildActivity(IxviVelDetailAct.class, next).setup().get();
        View page = code.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(page).contains("客户扫码注册即计入你的业绩")));
        // no dead buttons: the three on-screen share rows, which nothing answers, are not shown
        for (String dead : new String[]{"微信好友", "朋友圈", "钉钉好友"}) assertFalse(texts(page).contains(dead));
        // the poster, made with my code, and its share sheet
        Banner posters = code.findViewById(R.id.banner_mine_code);
        assertTrue(waitFor(() -> posters.getRealCount() == 1));
        click(code.findViewById(R.id.iv_btn_share));
        PopupWindow sheet = Shadows.shadowOf(code.getApplication()).getLatestPopupWindow();
        assertTrue(sheet != null && sheet.isShowing());
    }
}
