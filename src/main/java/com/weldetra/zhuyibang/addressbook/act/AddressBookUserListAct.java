/*
 * Hosts a single fragment for a department's user list. onCreate reads the frag type, department
 * id and name from the intent. Only on a fresh start, and only when the type is 5, it adds an
 * AddressBookUserInfoSkipListFrag into the content frame; any other type leaves the frame empty.
 * Fragments can call removeFragment to take themselves out.
 */
package com.weldetra.zhuyibang.addressbook.act;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.frag.AddressBookUserInfoSkipListFrag;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.utils.ActivityUtils;

public class AddressBookUserListAct extends BaseAppAct {
    @BindView(R.id.fl_address_book_content)
    FrameLayout mFlAddressBookContent;

    private int type;
    private int departmentId;
    private String departmentName;

    /**
     * Only type 5 adds anything; the bundle forwards the department id and name with list type 2
     * and close type 1.
     */
    private void addUserListFragment() {
        AddressBookUserInfoSkipListFrag frag;
        Bundle bundle = new Bundle();
        if (type == 5) {
            bundle.putInt("address_book_department_id", departmentId);
            bundle.putInt("address_book_more_user_list_fragment_type", 2);
            bundle.putString("address_book_department_name", departmentName);
            bundle.putInt("address_book_department_close_type", 1);
            frag = AddressBookUserInfoSkipListFrag.newInstance(bundle);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), frag, R.id.fl_address_book_content);
        }
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("address_book_frag_type", 0);
            departmentId = intent.getIntExtra("address_book_department_id", 0);
            departmentName = intent.getStringExtra("address_book_department_name");
        }
    }

    public void removeFragment(Fragment fragment) {
        ActivityUtils.removeFragmentToActivity(getSupportFragmentManager(), fragment);
    }

    /**
     * Resets the configuration to defaults on every call (font scale 1, among others), so text
     * does not follow the device font-size setting.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_address_book_department);
        ButterKnife.bind(this);
        readIntent();
        // After recreation the fragment manager restores the earlier fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            addUserListFragment();
        }
        showDefaultPopup();
    }
}
