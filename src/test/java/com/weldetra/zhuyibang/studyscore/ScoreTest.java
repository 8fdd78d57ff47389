/*
 * Drives the scoring screens end to end with Robolectric against the stub server. On the judge
 * side these are the scan card, the scoring form and the per-judge breakdown; on the candidate
 * side, the own score, composite score, signature pad and appeal pages. Each screen is built from
 * an Intent made by scoreIntent, which carries the project id and user id extras the screens read.
 * A test waits for the loaded text, then taps or clicks. It reads the Intent the screen started
 * and checks what ScoreRoutes recorded. Robolectric only records started Intents and does not
 * launch them, so a follow-on screen is built by hand from nextStarted.
 */
package com.weldetra.zhuyibang.studyscore;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.bean.ImagePath;
import com.weldetra.zhuyibang.studyscore.act.JudgeScoreAddAct;
import com.weldetra.zhuyibang.studyscore.act.JudgeScoreDetailAct;
import com.weldetra.zhuyibang.studyscore.act.JudgeScoreScanSuccessResultAct;
import com.weldetra.zhuyibang.studyscore.act.StudentAppealAct;
import com.weldetra.zhuyibang.studyscore.act.StudentAppealDetailAct;
import com.weldetra.zhuyibang.studyscore.act.StudentScoreAct;
import com.weldetra.zhuyibang.studyscore.act.StudentScoreSignAct;
import com.weldetra.zhuyibang.studyscore.act.StudentSynthesizeScoreAct;
import com.weldetra.zhuyibang.zenlezo.LoggedInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import stubserver.ScoreRoutes;

import static org.junit.Assert.*;

/** zhangsan (1001) as judge scores candidates; as candidate reads, signs and appeals his scores. */
public class ScoreTest extends LoggedInTest {

    /**
     * Both ids are passed as strings under the extra keys the score screens read; the user id may
     * be null, and the detail screens are opened that way.
     */
    private static Intent scoreIntent(Class<?> screen, String projectId, String userId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("intent_data_score_project_id", projectId)
                .putExtra("intent_data_score_user_id", userId);
    }

    /**
     * Walks the view tree depth first and collects only EditTexts with the item score id, in
     * layout order, so index 0 is the first item shown; the remark field has another id and is
     * skipped.
     */
    private static void scoreInputs(View v, List<EditText> into) {
        if (v instanceof EditText && v.getId() == R.id.item_et_score) into.add((EditText) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scoreInputs(((ViewGroup) v).getChildAt(i), into);
        }
    }

    /** A scanned candidate's card (as ScanCodeUtils opens it); confirming opens the scoring form. */
    @Test
    public void judgeConfirmsScannedCandidate() {
        // The score type goes in as the int 2, next to the string ids; the card loads candidate
        // 1003 of project 301.
        Intent scanned = scoreIntent(JudgeScoreScanSuccessResultAct.class, "301", "1003").putExtra("intent_data_score_type", 2);
        JudgeScoreScanSuccessResultAct card = Robolectric.buildActivity(JudgeScoreScanSuccessResultAct.class, scanned).setup().get();
        View root = card.getWindow().getDecorView();
        // The name arrives from the server after setup, so the test waits for it before reading
        // the work number on the same card.
        assertTrue(waitFor(() -> texts(root).contains("扫码成功") && texts(root).contains("王五")));
        assertTrue(texts(root).contains("工号：C0003"));
        tapText(root, "确认并开始评分");
        // The form must receive the same user id the card was opened with.
        Intent next = nextStarted(card);
        assertEquals(JudgeScoreAddAct.class.getName(), next.getComponent().getClassName());
        assertEquals("1003", next.getStringExtra("intent_data_score_user_id"));

        // a candidate not on the project's list: the server's refusal is shown
        JudgeScoreScanSuccessResultAct wrong = Robolectric.buildActivity(JudgeScoreScanSuccessResultAct.class,
                scoreIntent(JudgeScoreScanSuccessResultAct.class, "301", "2002").putExtra("intent_data_score_type", 2)).setup().get();
        // User 2002 is not on project 301's list, so the card must show the server's refusal text
        // instead of a candidate.
        assertTrue(waitFor(() -> texts(wrong.getWindow().getDecorView()).contains("该人员不在本次考核名单中")));
    }

    /** The judge's form (on a tall screen: the whole form at once) shows the project's items; an item left empty stops the submit; all scored, it is sent. */
    @Test
    @Config(qualifiers = "+h1600dp")
    public void judgeScoresCandidate() {
        // Candidate 1002 on project 301; the tall screen keeps all three item rows laid out, so
        // scoreInputs finds them without scrolling.
        JudgeScoreAddAct form = Robolectric.buildActivity(JudgeScoreAddAct.class,
                scoreIntent(JudgeScoreAddAct.class, "301", "1002")).setup().get();
        View root = form.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains("B1 促成(30分)")));
        assertTrue(texts(root).contains("李四(工号：C0002)"));
        List<EditText> inputs = new ArrayList<>();
        scoreInputs(root, inputs);
        assertEquals(3, inputs.size());
        // Only two of the three items are filled, so submitting must raise the toast about
        // unscored items.
        inputs.get(0).setText("35");
        inputs.get(1).setText("28");
        click(form.findViewById(R.id.tv_btn_submit));
        assertTrue(waitFor(() -> toastSays("您还有未打分项目")));

        inputs.get(2).setText("25");
        ((EditText) form.findViewById(R.id.tv_judge_remark)).setText("整体流畅");
        // The running total 35 + 28 + 25 = 88 shows as 88.0 once the last item is filled.
        assertTrue(waitFor(() -> texts(root).contains("88.0")));
        click(form.findViewById(R.id.tv_btn_submit));
        // With every item scored, submit opens a confirm dialog; the score is sent only after its
        // confirm button is tapped.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        // After sending, the form starts the scan result screen.
        Intent next = nextStarted(form);
        assertEquals(JudgeScoreScanSuccessResultAct.class.getName(), next.getComponent().getClassName());
        List<ScoreRoutes.Score> scores = server.area(ScoreRoutes.class).scores();
        // The last recorded score comes from this submit; key "3" of its items holds the 25
        // entered in the third input.
        ScoreRoutes.Score sent = scores.get(scores.size() - 1);
        assertEquals(1002, sent.userId);
        // The judge id is the logged-in user, not a value taken from the intent.
        assertEquals(userId, sent.judgeId);
        assertEquals(25.0, sent.items.get("3"), 0);
        assertEquals("整体流畅", sent.appraise);
    }

    /** My score (average of the judges), an appeal with a photo filed from it, and the appeal's page showing that photo. */
    @Test
    public void myScoreThenAppeal() throws Exception {
        // Project 301 for the logged-in user; the page must show the average 76.0 with its pass
        // result and the project's name.
        StudentScoreAct score = Robolectric.buildActivity(StudentScoreAct.class,
                scoreIntent(StudentScoreAct.class, "301", String.valueOf(userId))).setup().get();
        View root = score.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains("76.0分")));
        assertTrue(texts(root).contains("通过"));
        assertTrue(texts(root).contains("销售话术考核"));

        click(score.findViewById(R.id.tv_btn_score_appeal));
        // The appeal form is built from the Intent the score page started, and the filed appeal
        // below carries its project 301 and the user's id.
        StudentAppealAct appeal = Robolectric.buildActivity(StudentAppealAct.class, nextStarted(score)).setup().get();
        ((EditText) appeal.findViewById(R.id.et_advice_methods)).setText("B1 促成评分偏低，请复核");
        // One photo is attached through the shared helper; the appeal keeps one file gid for it,
        // as checked below.
        pickPhotos(appeal, (GridView) appeal.findViewById(R.id.mgv_work_file), 1);
        click(appeal.findViewById(R.id.tv_btn_submit));
        // Submitting asks for confirmation; only after the dialog's button is the appeal sent and
        // the form finished.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(waitFor(appeal::isFinishing));
        List<ScoreRoutes.Appeal> appeals = server.area(ScoreRoutes.class).appeals();
        ScoreRoutes.Appeal filed = appeals.get(appeals.size() - 1);
        assertEquals(301, filed.projectId);
        assertEquals(userId, filed.userId);
        assertEquals("B1 促成评分偏低，请复核", filed.appealReason);
        assertEquals(1, filed.gids.size());
        // the appeal's page shows the photo, served back from the file store it went to in pieces
        StudentAppealDetailAct detail = Robolectric.buildActivity(StudentAppealDetailAct.class,
                scoreIntent(StudentAppealDetailAct.class, "301", null)).setup().get();
        // A one-element array lets the lambda keep the grid it finds; the grid is looked up on
        // every poll because it only appears once the detail has loaded.
        GridView[] photos = new GridView[1];
        assertTrue(waitFor(() -> (photos[0] = detail.findViewById(R.id.item_mgv_file)) != null && photos[0].isShown()));
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9}; // what pickPhotos picks
        // The first grid item holds an address in the stub server's file store; reading it must
        // return exactly the picked bytes, so the uploaded pieces were joined back correctly.
        assertArrayEquals(photo, new URL(((ImagePath) photos[0].getAdapter().getItem(0)).getImagePath()).openStream().readAllBytes());
    }

    /** My composite score (60% and 40% of two projects) and its parts (on a tall screen, for the parts' list); a part opens its score. */
    @Test
    @Config(qualifiers = "+h1600dp")
    public void compositeScore() {
        // Project 401 is the composite; the tall screen keeps the list of parts laid out so a
        // part's row can be tapped.
        StudentSynthesizeScoreAct composite = Robolectric.buildActivity(StudentSynthesizeScoreAct.class,
                scoreIntent(StudentSynthesizeScoreAct.class, "401", String.valueOf(userId))).setup().get();
        View root = composite.getWindow().getDecorView();
        // 76.0 x 60% + 82 x 40%
        assertTrue(waitFor(() -> texts(root).contains("78.4分")));
        assertTrue(texts(root).contains("综合成绩 = 销售话术考核x60%+产品知识笔试x40%"));
        // Tapping a part opens the single-project score page with that part's project id, 302 for
        // the written test.
        tapText(root, "产品知识笔试");
        Intent part = nextStarted(composite);
        assertEquals(StudentScoreAct.class.getName(), part.getComponent().getClassName());
        assertEquals("302", part.getStringExtra("intent_data_score_project_id"));
    }

    /** I sign my composite score; the signature is stored and the score shows it. */
    @Test
    public void signCompositeScore() {
        // The controller is kept so the composite page can be paused while the pad is in front and
        // resumed afterwards, after which it must show the signature.
        ActivityController<StudentSynthesizeScoreAct> c = Robolectric.buildActivity(StudentSynthesizeScoreAct.class,
                scoreIntent(StudentSynthesizeScoreAct.class, "401", String.valueOf(userId))).setup();
        StudentSynthesizeScoreAct composite = c.get();
        // The sign button appears only after the composite score has loaded.
        assertTrue(waitFor(() -> composite.findViewById(R.id.tv_btn_sign_confirm).isShown()));
        click(composite.findViewById(R.id.tv_btn_sign_confirm));
        StudentScoreSignAct pad = Robolectric.buildActivity(StudentScoreSignAct.class, nextStarted(composite)).setup().get();
        c.pause();
        View board = pad.findViewById(R.id.tv_gsture_name);
        long t = SystemClock.uptimeMillis();
        // A down, a move and an up event with rising times, 0, 50 and 100 ms, draw one stroke
        // across the board, so the pad is not empty when confirmed.
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 60, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 90, 0));
        click(pad.findViewById(R.id.tv_btn_sign_confirm));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        assertTrue(waitFor(pad::isFinishing));
        // The stub stores signatures by kind and id, here the composite 401 for this user.
        assertNotNull(server.area(ScoreRoutes.class).signature("synthesize:401", userId));
        c.resume();
        assertTrue(waitFor(() -> composite.findViewById(R.id.ll_student_singuture_view).isShown()));
        // Once signed, the sign button is hidden and the signature view is shown in its place.
        assertFalse(composite.findViewById(R.id.tv_btn_sign_confirm).isShown());
    }

    /** Confirming an empty signature pad uploads no blank image and signs nothing: the pad stays open. */
    @Test
    public void emptySignatureIsRefused() {
        // The pad is opened directly with sign type 1 for project 302, and the board is never
        // touched.
        StudentScoreSignAct pad = Robolectric.buildActivity(StudentScoreSignAct.class,
                scoreIntent(StudentScoreSignAct.class, "302", String.valueOf(userId))
                        .putExtra("intent_data_score_sign_type", 1)).setup().get();
        click(pad.findViewById(R.id.tv_btn_sign_confirm));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        // An empty pad must toast the request to sign first; it stays open and no signature is
        // stored for project 302.
        assertTrue(waitFor(() -> toastSays("请先签名")));
        assertFalse(pad.isFinishing());
        assertNull(server.area(ScoreRoutes.class).signature("project:302", userId));
    }

    /** The judges' breakdown of my score: each judge's total, an item's average and the remarks. */
    @Test
    public void judgesBreakdown() {
        // No user id is passed; the breakdown shown is the logged-in user's score on project 301.
        JudgeScoreDetailAct detail = Robolectric.buildActivity(JudgeScoreDetailAct.class,
                scoreIntent(JudgeScoreDetailAct.class, "301", null)).setup().get();
        View root = detail.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains("76.0分")));
        // judge 1 gave A1 30 of 40, judge 2 34: the average 32
        assertTrue(texts(root).contains("A1 开场白 | 32分 | /40分 | 评委1 | 30 | 评委2 | 34"));
        RecyclerView rows = detail.findViewById(R.id.rlv_score_items);
        // The remarks sit in the last rows; scrolling there makes the RecyclerView bind those
        // rows, so their text becomes findable.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        assertTrue(waitFor(() -> texts(root).contains("促成稍弱")));
    }

    /** An answered appeal is accepted; a waiting one is withdrawn. */
    @Test
    public void appealOutcomeAcceptAndWithdraw() {
        // Project 302's appeal already has a reply, so the accept buttons are shown; project 303's
        // appeal is still waiting.
        StudentAppealDetailAct answered = Robolectric.buildActivity(StudentAppealDetailAct.class,
                scoreIntent(StudentAppealDetailAct.class, "302", null)).setup().get();
        View root = answered.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains("经复核，第3题加2分")));
        assertTrue(answered.findViewById(R.id.ll_submit_btn_view).isShown());
        click(answered.findViewById(R.id.rl_btn_agree));
        // Accepting hides the buttons, and the stub records helpStatis true for that appeal.
        assertTrue(waitFor(() -> !answered.findViewById(R.id.ll_submit_btn_view).isShown()));
        assertEquals(Boolean.TRUE, appeal(302).helpStatis);

        StudentAppealDetailAct waiting = Robolectric.buildActivity(StudentAppealDetailAct.class,
                scoreIntent(StudentAppealDetailAct.class, "303", null)).setup().get();
        assertTrue(waitFor(() -> texts(waiting.getWindow().getDecorView()).contains("陈列照片未被评委看到")));
        // Withdrawing asks for confirmation, then finishes the page and removes the appeal, so
        // none remains for 303.
        click(waiting.findViewById(R.id.tv_btn_backout_appeal));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(waitFor(waiting::isFinishing));
        assertNull(appeal(303));
    }

    /**
     * Returns the first stored appeal for the project, or null when none is left; the withdraw
     * check relies on that null.
     */
    private static ScoreRoutes.Appeal appeal(int projectId) {
        for (ScoreRoutes.Appeal a : server.area(ScoreRoutes.class).appeals()) if (a.projectId == projectId) return a;
        return null;
    }
}
