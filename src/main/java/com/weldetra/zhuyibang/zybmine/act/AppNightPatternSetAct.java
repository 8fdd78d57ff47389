/*
 * Lets the user choose between following the system dark setting and a manual normal or night
 * pattern, and applies the choice on confirm. onCreate binds the views, then loadSettings reads
 * the stored follow-system flag into systemMode, and refreshPatternView sets nightMode and the
 * check marks. localizeTexts runs last so its texts replace the title set during loading. Clicks
 * only change the switch and nightMode on screen. Nothing is stored until confirmChanges, which
 * either just finishes, stores and finishes, or stores and restarts the app through
 * NigthModeUtils.
 */
package com.weldetra.zhuyibang.zybmine.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.utils.ActivityController;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.LanguageUtils;
import com.weldetra.zhuyibang.rootcommon.utils.NigthModeUtils;

public class AppNightPatternSetAct extends BaseAppAct {
    /**
     * Follow-system flag as stored when the screen loaded. Toggling the switch does not change it,
     * so confirmChanges compares it with mSwtFllowSystem's selected state to see whether the user
     * changed it.
     */
    private boolean systemMode;
    /**
     * Pattern currently shown as chosen, true for night; only updatePatternSelection writes it.
     */
    private boolean nightMode;
    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.iv_btn_title_bar_left_close)
    ImageView mIvBtnTitleBarLeftClose;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.iv_btn_title_bar_right_two)
    ImageView mIvBtnTitleBarRightTwo;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    /**
     * Its selected state is the on-screen follow-system choice, not yet stored.
     */
    @BindView(R.id.iv_btn_close_open)
    ImageView mSwtFllowSystem;
    @BindView(R.id.iv_custom_pattern)
    ImageView mIvCustomPattern;
    @BindView(R.id.ll_btn_custom_pattern)
    LinearLayout mLlBtnCustomPattern;
    @BindView(R.id.iv_night_parttern)
    ImageView mIvNightParttern;
    @BindView(R.id.ll_btn_night_pattern)
    LinearLayout mLlBtnNightPattern;
    /**
     * Holds the manual pattern rows; hidden while the switch is on.
     */
    @BindView(R.id.ll_night_pattern_view)
    LinearLayout mLlNightPatternView;
    @BindView(R.id.tv_btn_finish)
    TextView mTvBtnFinish;
    @BindView(R.id.tv_follow_system_title)
    TextView mTvFollowSystemTitle;
    @BindView(R.id.tv_follow_system_describle)
    TextView mTvFollowSystemDescrible;
    @BindView(R.id.tv_change_dark_title)
    TextView mTvChangeDarkTitle;
    @BindView(R.id.tv_custom_dark_title)
    TextView mTvCustomDarkTitle;
    @BindView(R.id.tv_night_dark_title)
    TextView mTvNightDarkTitle;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AppNightPatternSetAct.class));
    }

    /**
     * On a non-Chinese locale each text takes the language-map entry for its key, falling back to
     * the bundled string resource; the title and the night row share one key.
     */
    private void localizeTexts() {
        if (!LanguageUtils.isCN()) {
            mTvTitleBar.setText(GsonUtil.getLanguageMapValue("app_me_dark_night", getString(R.string.string_night_pattern)));
            mTvFollowSystemTitle.setText(GsonUtil.getLanguageMapValue("app_me_dark_follow", getString(R.string.string_fllow_system)));
            mTvFollowSystemDescrible.setText(GsonUtil.getLanguageMapValue("app_me_dark_tips", getString(R.string.string_night_select_describle)));
            mTvChangeDarkTitle.setText(GsonUtil.getLanguageMapValue("app_me_dark_change", getString(R.string.string_select_manual)));
            mTvCustomDarkTitle.setText(GsonUtil.getLanguageMapValue("app_me_dark_normal", getString(R.string.string_custom_pattern)));
            mTvNightDarkTitle.setText(GsonUtil.getLanguageMapValue("app_me_dark_night", getString(R.string.string_night_pattern)));
        }
    }

    private void loadSettings() {
        mTvTitleBar.setText(R.string.string_night_pattern);
        // The right title-bar text button is shown here and reaches confirmChanges just like the
        // finish button.
        mTvBtnTitleBarRight.setVisibility(View.VISIBLE);
        systemMode = NigthModeUtils.getSystemMode();
        mSwtFllowSystem.setSelected(systemMode);
        refreshPatternView(systemMode);
    }

    /**
     * Example: follow-system was stored on and isNightMode reported true; the user turns the
     * switch off and picks the normal pattern. Neither early return fires, the effective state
     * true differs from nightMode false, so the choice is stored and the app restarts.
     */
    private void confirmChanges() {
        // Nothing changed, either still following the system or still manual with the same stored
        // pattern, so finish without storing.
        if (systemMode && mSwtFllowSystem.isSelected()) {
            finish();
            return;
        } else if (!systemMode && !mSwtFllowSystem.isSelected() && NigthModeUtils.getNightMode() == nightMode) {
            finish();
            return;
        }

        // Restart only when the effective night state actually changes
        final boolean effectiveNightState = systemMode
                ? NigthModeUtils.isNightMode(this)
                : NigthModeUtils.getNightMode();

        // The switch or pattern changed but the resulting night state is the same, so storing is
        // enough and no restart is needed.
        if (effectiveNightState == nightMode) {
            applyNightMode();
            finish();
            return;
        }

        // applyNightMode runs before the restart call so the new settings are already stored when
        // the app is relaunched.
        applyNightMode();
        ActivityController.getInstance().removeAllActOutof();
        NigthModeUtils.restartApp(this);
    }

    /**
     * Stores the switch state and nightMode, then passes the same two values to initNightMode.
     * While following the system, nightMode still holds the value taken from isNightMode.
     */
    private void applyNightMode() {
        NigthModeUtils.setSystemMode(mSwtFllowSystem.isSelected());
        NigthModeUtils.setNightMode(nightMode);
        NigthModeUtils.initNightMode(mSwtFllowSystem.isSelected(), nightMode);
    }

    /**
     * Exactly one check mark is visible at a time. INVISIBLE rather than GONE keeps each row's
     * space, so the layout does not shift.
     */
    private void updatePatternSelection(boolean nightPatternSelected) {
        nightMode = nightPatternSelected;
        if (nightMode) {
            mIvNightParttern.setVisibility(View.VISIBLE);
            mIvCustomPattern.setVisibility(View.INVISIBLE);
        } else {
            mIvNightParttern.setVisibility(View.INVISIBLE);
            mIvCustomPattern.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With the switch on, the pattern comes from isNightMode and the manual rows are hidden. With
     * it off, the pattern comes from the stored night flag and the rows are shown. Each call
     * overwrites any unsaved manual pick.
     */
    private void refreshPatternView(boolean followSystemEnabled) {
        if (followSystemEnabled) {
            updatePatternSelection(NigthModeUtils.isNightMode(this));
            mLlNightPatternView.setVisibility(View.GONE);
        } else {
            updatePatternSelection(NigthModeUtils.getNightMode());
            mLlNightPatternView.setVisibility(View.VISIBLE);
        }
    }

    private void toggleFollowSystem() {
        // Flip the switch first so the refresh sees the new state.
        mSwtFllowSystem.setSelected(!mSwtFllowSystem.isSelected());
        refreshPatternView(mSwtFllowSystem.isSelected());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_app_night_pattern_set);
        ButterKnife.bind(this);
        showDefaultPopup();
        loadSettings();
        localizeTexts();
    }

    /**
     * The back button leaves without storing anything; the finish and right title-bar buttons both
     * confirm.
     */
    @OnClick({R.id.iv_btn_title_bar_left, R.id.ll_btn_custom_pattern, R.id.ll_btn_night_pattern, R.id.tv_btn_finish, R.id.tv_btn_title_bar_right, R.id.iv_btn_close_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
            case R.id.iv_btn_close_open:
                toggleFollowSystem();
                break;
            case R.id.ll_btn_custom_pattern:
                updatePatternSelection(false);
                break;
            case R.id.ll_btn_night_pattern:
                updatePatternSelection(true);
                break;
            case R.id.tv_btn_finish:
            case R.id.tv_btn_title_bar_right:
                confirmChanges();
                break;
        }
    }
}
