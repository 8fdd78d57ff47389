/*
 * Hosts one settings-related fragment, picked by a type number taken from the launching intent.
 * onCreate reads the intent extras into fields before showFragment uses them. The type, file count
 * and public flag are passed on to the chosen fragment in a fresh bundle that is added into the
 * frame layout.
 */
package com.weldetra.zhuyibang.zybmine.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.frag.LoadingFragment;
import com.weldetra.zhuyibang.rootcommon.utils.ActivityUtils;
import com.weldetra.zhuyibang.zybmine.frag.LocalFileManageFrag;
import com.weldetra.zhuyibang.zybmine.frag.MainMineSetFrag;
import com.weldetra.zhuyibang.zybmine.frag.MineSetThirdFrag;

public class MineSetAct extends BaseAppAct {
    @BindView(R.id.fl_address_book_content)
    FrameLayout mFlAddressBookContent;


    /**
     * Read from the intent; 0 when the extra is absent.
     */
    private int fragType;
    private int fileCount;
    private String filePublic;

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MineSetAct.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_address_book_department);
        ButterKnife.bind(this);
        // Must precede showFragment, since these fields decide which fragment is built and what it
        // receives.
        readIntent();
        showDefaultPopup();
        showFragment();
    }

    private void showFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("mine_set_frag_type", fragType);
        bundle.putInt("mine_set_file_count", fileCount);
        // A null or empty value is passed on as the string "false".
        bundle.putString("mine_set_file_public", TextUtils.isEmpty(filePublic) ? "false" : filePublic);
        LoadingFragment currentFragment = null;
        // Types 1 to 4 pick a fragment, with 3 and 4 sharing one; any other type, including the
        // default 0, leaves currentFragment null when it reaches the add call.
        switch (fragType) {
            case 1:
                bundle.putInt("address_book_search_type", 1);
                currentFragment = MainMineSetFrag.newInstance(bundle);
                break;
            case 2:
                currentFragment = LocalFileManageFrag.newInstance(bundle);
                break;
            case 3:
            case 4:
                currentFragment = MineSetThirdFrag.newInstance(bundle);
                break;

        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), currentFragment, R.id.fl_address_book_content);
    }

    private void readIntent() {
        Intent intent = getIntent();
        // With no intent the fields keep their defaults of 0, 0 and null.
        if (intent != null) {
            fragType = intent.getIntExtra("mine_set_frag_type", 0);
            fileCount = intent.getIntExtra("mine_set_file_count", 0);
            filePublic = intent.getStringExtra("mine_set_file_public");
        }
    }

}
