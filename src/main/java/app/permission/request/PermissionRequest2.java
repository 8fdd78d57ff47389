package app.permission.request;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Asks for runtime permissions from an activity or a fragment; request(...) emits true once
 * every permission is granted (RxPermissions).
 */
public class PermissionRequest2 extends RxPermissions {

    public PermissionRequest2(FragmentActivity activity) {
        super(activity);
    }

    public PermissionRequest2(Fragment fragment) {
        super(fragment);
    }
}
