/*
 * Chooses one starting fragment from the launching intent's extras; after that, fragments push and
 * pop others in the same container.
 */
package com.weldetra.zhuyibang.addressbook.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.frag.AddressBookSearchListFrag;
import com.weldetra.zhuyibang.addressbook.frag.AddressBookStarUserInfoListFrag;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.utils.ActivityUtils;

/**
 * Hosts the address-book fragments in fl_address_book_content: frag type 1 opens the contact
 * search and 3 the starred contacts of the department passed in. Fragments opened from there are
 * stacked on top with addFragment and take themselves off with removeFragment.
 */
public class AddressBookDepartmentAct extends BaseAppAct {
    /**
     * A null bundle starts the activity with no extras; onCreate reads that as type 0 and shows no
     * starting fragment.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AddressBookDepartmentAct.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_address_book_department);
        Bundle extras = getIntent().getExtras();
        // Both values fall back to 0 when the extras or the keys are missing.
        int type = extras == null ? 0 : extras.getInt("address_book_frag_type", 0);
        int departmentId = extras == null ? 0 : extras.getInt("address_book_department_id", 0);
        Bundle bundle = new Bundle();
        Fragment frag = null;
        // Only types 1 and 3 choose a fragment, and any other value leaves the container empty.
        if (type == 1) {
            bundle.putInt("address_book_search_type", 1);
            frag = AddressBookSearchListFrag.newInstance(bundle);
        } else if (type == 3) {
            bundle.putInt("address_book_department_id", departmentId);
            frag = AddressBookStarUserInfoListFrag.newInstance(bundle);
        }
        // On recreation savedInstanceState is non-null and the FragmentManager restores the
        // earlier fragment itself, so adding it again would stack a second copy.
        if (frag != null && savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), frag, R.id.fl_address_book_content);
        }
        showDefaultPopup();
    }

    /**
     * Uses the animated helper, so pushed fragments cover the starting one inside the same
     * container.
     */
    public void addFragment(Fragment fragment) {
        ActivityUtils.addAnimFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fl_address_book_content);
    }

    public void removeFragment(Fragment fragment) {
        ActivityUtils.removeFragmentToActivity(getSupportFragmentManager(), fragment);
    }
}
