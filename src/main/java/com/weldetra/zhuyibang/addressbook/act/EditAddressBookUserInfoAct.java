/*
 * Hosts the fragment that edits one address-book user's remark and description. start packs a
 * caller's bundle into the intent. onCreate reads the user id, remark and description from it and
 * hands them to the fragment under the same keys.
 */
package com.weldetra.zhuyibang.addressbook.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.frag.EditAddressBookUserInfoRemarkFrag;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.utils.ActivityUtils;

public class EditAddressBookUserInfoAct extends BaseAppAct {

    /**
     * fragment容器view
     */
    @BindView(R.id.fl_address_book_content)
    FrameLayout mFlAddressBookContent;

    /**
     * 编辑用户备注和描述的fragment
     */
    private EditAddressBookUserInfoRemarkFrag remarkFragment;

    private int userId;
    private String remark;
    private String describle;

    public static void start(Context context,Bundle bundle) {
        Intent intent = new Intent(context, EditAddressBookUserInfoAct.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The keys here match the ones readIntentExtras reads, so the fragment gets the values exactly
     * as the caller passed them.
     */
    private void addRemarkFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("address_book_user_id", userId);
        bundle.putString("address_book_user_remark", remark);
        bundle.putString("address_book_user_describle", describle);
        remarkFragment = EditAddressBookUserInfoRemarkFrag.newInstance(bundle);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), remarkFragment, R.id.fl_address_book_content);
    }

    private void readIntentExtras()
    {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras leave userId at 0 and remark or describle null, and these values go
            // to the fragment unchanged.
            userId = intent.getIntExtra("address_book_user_id", 0);
            remark = intent.getStringExtra("address_book_user_remark");
            describle = intent.getStringExtra("address_book_user_describle");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain fl_address_book_content, since both the binding and
        // addRemarkFragment look it up.
        setContentView(R.layout.act_address_book_department);
        ButterKnife.bind(this);

        readIntentExtras();
        // Extras are read on every creation, but the fragment is added only the first time; after
        // recreation the fragment manager restores it, and adding it again would stack a second
        // copy in the container.
        if (savedInstanceState == null) {
            addRemarkFragment();
        }
        showDefaultPopup();
    }
}
