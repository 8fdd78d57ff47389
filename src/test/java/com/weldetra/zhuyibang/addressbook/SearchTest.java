/*
 * Drives the contacts search screen. Typing a term fills the results from the stub server, and a
 * section's "more" button opens a fuller list fragment whose rows open a profile. Each search word
 * is kept through SpfHelp, and a new search screen lists the words newest first. The second test
 * writes twelve words straight into that store under the file and key the screen reads. It then
 * checks that confirming the dialog from a long press on the "more history" row leaves the words
 * stored.
 */
package com.weldetra.zhuyibang.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.act.AddressBookDepartmentAct;
import com.weldetra.zhuyibang.addressbook.act.AdressBookUserInfoAct;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookSearchHistoryListBean;
import com.weldetra.zhuyibang.addressbook.frag.AddressBookMoreSearchListFrag;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/** Search contacts by name from the contacts tab; "more" of a section; the search is kept in the history. */
@Config(qualifiers = "+h2000dp")
public class SearchTest extends AppTestBase {

    /** The search screen as the contacts tab's search icon opens it. */
    private static AddressBookDepartmentAct openSearch() {
        // Type 1 opens the search screen, as the contacts tab's search icon does.
        Bundle bundle = new Bundle();
        bundle.putInt("address_book_frag_type", 1);
        Intent intent = new Intent().putExtras(bundle);
        return Robolectric.buildActivity(AddressBookDepartmentAct.class, intent).setup().get();
    }

    @Test
    public void searchMoreAndHistory() {
        logInWithoutScreen("zhangsan", "Zs@123456");
        AddressBookDepartmentAct search = openSearch();
        ((EditText) search.findViewById(R.id.et_address_book_search)).setText("销售");
        RecyclerView results = search.findViewById(R.id.rlv_address_book_search);
        assertTrue(waitFor(() -> texts(results).contains("华东销售组")));
        // The term matches both the sub-group and its parent department.
        assertTrue(texts(results), texts(results).contains("销售部"));

        ((EditText) search.findViewById(R.id.et_address_book_search)).setText("李");
        assertTrue(waitFor(() -> texts(results).contains("李四")));
        assertFalse(texts(results).contains("销售部"));
        // The first row holds the section's "more" button.
        click(results.getChildAt(0).findViewById(R.id.item_ll_btn_more_user_search));
        // The new fragment is read right after the click, which has already idled the looper so
        // the transaction has run.
        List<Fragment> frags = search.getSupportFragmentManager().getFragments();
        Fragment more = frags.get(frags.size() - 1);
        assertTrue(more instanceof AddressBookMoreSearchListFrag);
        RecyclerView moreList = more.getView().findViewById(R.id.rlv_address_book_search);
        assertTrue(waitFor(() -> texts(moreList).contains("李四")));
        click(moreList.getChildAt(0));
        Intent profile = nextStarted(search);
        assertEquals(AdressBookUserInfoAct.class.getName(), profile.getComponent().getClassName());
        assertEquals(1002, profile.getIntExtra("address_book_user_id", 0));

        // a new search screen offers both words, newest first
        AddressBookDepartmentAct again = openSearch();
        RecyclerView history = again.findViewById(R.id.rlv_address_book_search_history);
        assertTrue(waitFor(() -> texts(history).contains("李")));
        String words = texts(history);
        // The second term was typed later, so its position in the joined text must come before the
        // first term's.
        assertTrue(words, words.indexOf("李") < words.indexOf("销售"));
        // The second history row is the older word; tapping it runs that search again.
        click(history.getChildAt(1));
        RecyclerView results2 = again.findViewById(R.id.rlv_address_book_search);
        assertTrue(waitFor(() -> texts(results2).contains("华东销售组")));
    }

    /** A long press on the "more history" row, confirmed, deletes none of the kept search words. */
    @Test
    public void longPressOnMoreHistoryRowKeepsWords() {
        logInWithoutScreen("zhangsan", "Zs@123456");
        List<AddressBookSearchHistoryListBean> words = new ArrayList<>();
        // Twelve words are seeded, more than the history list shows directly, so a "more history"
        // row appears.
        for (int i = 0; i < 12; i++) {
            AddressBookSearchHistoryListBean word = new AddressBookSearchHistoryListBean();
            word.setSearchDataItemType(1);
            word.setSearchWords("词" + i);
            words.add(word);
        }
        // The words are stored as JSON under the same file and key the search screen reads.
        SpfHelp.putString2Spf("file_address_book_search_history", "key_address_book_search_history", GsonUtil.objTojson(words));
        AddressBookDepartmentAct search = openSearch();
        RecyclerView history = search.findViewById(R.id.rlv_address_book_search_history);
        assertTrue(waitFor(() -> texts(history).contains("更多历史记录")));
        // layOut gives the list a 2000-pixel height, so rows below the small screen get bound and
        // can be found.
        layOut(history);
        View more = null;
        for (int i = 0; i < history.getChildCount(); i++) {
            if (texts(history.getChildAt(i)).contains("更多历史记录")) more = history.getChildAt(i);
        }
        // The long press opens the confirm dialog used below.
        more.performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pub_tv_btn_cancle)); // the confirm button
        String kept = SpfHelp.getStringFormSpf("file_address_book_search_history", "key_address_book_search_history");
        // Finding the last two seeded words still in the stored JSON shows that nothing was
        // deleted.
        assertTrue(kept, kept.contains("词10") && kept.contains("词11"));
    }
}
