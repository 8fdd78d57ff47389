/*
 * Checks that the directory cache service fills Realm with one tenant's users and departments, and
 * that a later run after logging in to an account of another tenant leaves only that tenant's
 * rows. The service runs on a Robolectric controller, and its results arrive asynchronously, so
 * the test polls Realm through waitFor while the main looper runs.
 */
package com.weldetra.zhuyibang.addressbook;

import android.content.Intent;

import com.weldetra.zhuyibang.AppTestBase;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookDepartmentCacheBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserCacheBean;
import com.weldetra.zhuyibang.addressbook.service.AddressBookCacheService;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.realm.Realm;

import static org.junit.Assert.*;

/** The cache service stores the tenant's whole directory in Realm, replacing what was there. */
public class CacheTest extends AppTestBase {

    /**
     * Opens the default Realm on each call and counts every row of the given model class, so it
     * can be polled inside waitFor.
     */
    private static int count(Class<? extends io.realm.RealmModel> type) {
        return Realm.getDefaultInstance().where(type).findAll().size();
    }

    @Test
    public void directoryCached() {
        // The seeded account's login comes before the service starts; the counts below are those
        // of that account's tenant.
        logInWithoutScreen("zhangsan", "Zs@123456");
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddressBookCacheService.class);
        Robolectric.buildService(AddressBookCacheService.class, start).create().startCommand(0, 1);
        // Only the user count is waited for: the department count is then read once, so it must
        // already be stored by the time the four users are.
        assertTrue(waitFor(() -> count(AddressBookUserCacheBean.class) == 4));
        assertEquals(5, count(AddressBookDepartmentCacheBean.class));
        AddressBookUserCacheBean lisi = Realm.getDefaultInstance().where(AddressBookUserCacheBean.class)
                .equalTo("id", 1002).findFirst();
        assertEquals("李四", lisi.getName());
        assertEquals("华东销售组", lisi.getDeptName());

        // the other tenant's account: its directory replaces the first
        logInWithoutScreen("sunqi", "Sq@123456");
        // A new controller builds a fresh service instance from the same intent, with start id 2
        // instead of 1.
        Robolectric.buildService(AddressBookCacheService.class, start).create().startCommand(0, 2);
        // The first tenant had 5 departments, so waiting for exactly 2 shows the old rows were
        // replaced rather than merged.
        assertTrue(waitFor(() -> count(AddressBookDepartmentCacheBean.class) == 2));
        assertEquals(2, count(AddressBookUserCacheBean.class));
    }
}
