/*
 * Keeps the address-book search history in shared preferences and refreshes the local Realm cache
 * of departments and users from the server. loadSearchHistory reads the stored JSON list and, for
 * action type 2, may prepend a new word through saveSearchHistory before reporting to an
 * INetResultLister. fetchDepartmentAndUserCache downloads the full payload with fetchUrlContent,
 * replaces both Realm tables in one transaction, and passes the raw JSON on to be parsed for its
 * subscriber. Both history methods use the same preference file and key pair.
 */
package app.addressbook.repository;

import android.text.TextUtils;

import com.weldetra.zhuyibang.addressbook.bean.AddressBookDepartmentAndUserCacheBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookDepartmentCacheBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookSearchHistoryListBean;
import com.weldetra.zhuyibang.addressbook.bean.AddressBookUserCacheBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.net.DownloadClient;
import com.weldetra.zhuyibang.netmanagerutils.utils.RxUtils;
import com.weldetra.zhuyibang.rootcommon.config.ApiUrls;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @PageName: AddressBookCacheRepository
 * @PackgeName: app.addressbook.repository
 * @Description: 通讯录搜索历史与缓存数据的实现类
 */
public class AddressBookCacheRepository {

    private static final String TAG = "AddressBookCacheRepository";

    /**
     * Adds the word as an item of type 1 at index 0, so the newest word comes first, then
     * overwrites the whole stored list with its JSON. The caller's list is changed in place, which
     * is how the new entry also appears in the Result that loadSearchHistory already holds.
     */
    private static void saveSearchHistory(List<AddressBookSearchHistoryListBean> pSearchHistoryListBeans, String pSearchText) {
        AddressBookSearchHistoryListBean lAddressBookSearchHistoryBean = new AddressBookSearchHistoryListBean();
        lAddressBookSearchHistoryBean.setSearchDataItemType(1);
        lAddressBookSearchHistoryBean.setSearchWords(pSearchText);
        pSearchHistoryListBeans.add(0, lAddressBookSearchHistoryBean);
        SpfHelp.putString2Spf("file_address_book_search_history", "key_address_book_search_history", GsonUtil.objTojson(pSearchHistoryListBeans));
    }

    /**
     * 通讯录搜索历史的读取与保存
     *
     * @param pActionType      为2时同时保存搜索词
     */
    public static Disposable loadSearchHistory(int pActionType, String pSearchText, INetResultLister pINetResultLister) {
        // The subscribe call below starts this block at once; it emits exactly one JSON string and
        // never calls onComplete.
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String lLocalSearchHistoryString = SpfHelp.getStringFormSpf("file_address_book_search_history", "key_address_book_search_history");
            Result lResult = new Result();
            // Code 0 is set first, so a missing or empty history gives a successful Result with no
            // data, which the subscriber turns into netNoDate.
            lResult.code = 0;
            if (!TextUtils.isEmpty(lLocalSearchHistoryString)) {
                List<AddressBookSearchHistoryListBean> pSearchHistoryListBeans = GsonUtil.parseJsonToList(lLocalSearchHistoryString,
                        new TypeToken<List<AddressBookSearchHistoryListBean>>() {
                        }.getType());
                if (pSearchHistoryListBeans != null && pSearchHistoryListBeans.size() > 0) {
                    // lResult.data is the same list that case 2 edits, so the trimmed entry and
                    // the prepended word both show up when lResult is serialized below.
                    lResult.data = pSearchHistoryListBeans;
                    lResult.code = 0;
                    switch (pActionType) {
                        case 2:
                            //最多保存30条搜索记录
                            if (pSearchHistoryListBeans.size() >= 30) {
                                pSearchHistoryListBeans.remove(pSearchHistoryListBeans.size() - 1);
                            }
                            // Matching uses TextUtils.equals, so two nulls count as equal. A word
                            // already in the list is neither moved to the front nor saved again.
                            boolean isSaveSearchHistory = true;
                            for (AddressBookSearchHistoryListBean lAddressBookSearchBean : pSearchHistoryListBeans) {
                                if (TextUtils.equals(lAddressBookSearchBean.getSearchWords(), pSearchText)) {
                                    isSaveSearchHistory = false;
                                    break;
                                }
                            }
                            if (isSaveSearchHistory) {
                                saveSearchHistory(pSearchHistoryListBeans, pSearchText);
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    // Stored text that parses to null or an empty list is replaced by a fresh
                    // one-item list. lResult.data stays unset, so this first save still reports
                    // netNoDate.
                    if (pActionType == 2) {
                        saveSearchHistory(new ArrayList<>(), pSearchText);
                    }
                }
            } else {
                if (pActionType == 2) {
                    saveSearchHistory(new ArrayList<>(), pSearchText);
                }
            }
            String lS = GsonUtil.objTojson(lResult);
            Logutils.i(TAG, "====lS====" + lS);
            emitter.onNext(lS);
        }).map((String pJson) -> GsonUtils.parseListGsonData(pJson, AddressBookSearchHistoryListBean.class, false))
                .compose(RxUtils.applyIoSchedulers()).subscribe(pResult -> {
            // A null Result gives netError with -1. Code 0 with items gives netSuccess, and code 0
            // without items gives netNoDate. Any other code gives netError with the server
            // message.
            if (pResult != null) {
                if (pResult.code == 0) {
                    List<AddressBookSearchHistoryListBean> pSearchHistoryListBeans = pResult.data;
                    if (pSearchHistoryListBeans != null && pSearchHistoryListBeans.size() > 0) {
                        pINetResultLister.netSuccess(pResult);
                    } else {
                        pINetResultLister.netNoDate();
                    }
                } else {
                    pINetResultLister.netError(null, pResult.getMessage(), pResult.code);
                }
            } else {
                pINetResultLister.netError(null, "请求异常", -1);
            }
        }, e -> {
            pINetResultLister.netError(e, e.toString(), -1);
            e.printStackTrace();
        });
    }

    /**
     * 通讯录部门和用户的所有缓存数据
     */
    public static Observable<Result<AddressBookDepartmentAndUserCacheBean>> fetchDepartmentAndUserCache() {
        String url = ApiUrls.deptUserAllUrl();
        Logutils.d(TAG, "=========url====" + url);
        // Cold: the download and the cache rewrite run only when a caller subscribes, once per
        // subscription.
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String lS = fetchUrlContent(url);
            Result lResult = GsonUtils.parseGsonData(lS, AddressBookDepartmentAndUserCacheBean.class, false);
            // The cache is touched only when the code is 0 and the department list is non-null and
            // non-empty; otherwise the old Realm rows stay.
            if (lResult.code == 0) {
                AddressBookDepartmentAndUserCacheBean pAddressBookDepartmentAndUserCacheBean = (AddressBookDepartmentAndUserCacheBean) lResult.data;
                if (pAddressBookDepartmentAndUserCacheBean != null) {
                    if (pAddressBookDepartmentAndUserCacheBean.getDeptAll() != null) {
                        List<AddressBookDepartmentCacheBean> lAddressBookDepartmentCacheBeans = pAddressBookDepartmentAndUserCacheBean.getDeptAll();
                        List<AddressBookUserCacheBean> lAddressBookUserCacheBeans = pAddressBookDepartmentAndUserCacheBean.getUserAll();
                        if (lAddressBookDepartmentCacheBeans.size() > 0) {
                            String lDeptJson = GsonUtil.objTojson(lAddressBookDepartmentCacheBeans);
                            // Users are written together with departments, so an empty user list
                            // still clears the old user table.
                            String lUserJson = GsonUtil.objTojson(lAddressBookUserCacheBeans);
                            // 清空旧缓存后写入新的部门和用户数据
                            Realm lRealm = Realm.getDefaultInstance();
                            try {
                            lRealm
                                    .executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm pRealm) {
                                            // Both tables are emptied before the JSON is loaded,
                                            // so afterwards they hold only the server's rows.
                                            // Because this runs inside executeTransaction, an
                                            // exception in any step cancels the transaction and
                                            // the previous rows remain.
                                            pRealm.delete(AddressBookDepartmentCacheBean.class);
                                            pRealm.delete(AddressBookUserCacheBean.class);
                                            pRealm.createAllFromJson(AddressBookDepartmentCacheBean.class, lDeptJson);
                                            pRealm.createAllFromJson(AddressBookUserCacheBean.class, lUserJson);
                                            Logutils.i(TAG, "==插入成功==" + "lDeptJson====" + lDeptJson);
                                        }
                                    });
                            } finally {
                                // The finally block closes the instance obtained above even when
                                // the transaction throws.
                                lRealm.close();
                            }
                        }
                    }
                }
            }
            Logutils.i(TAG, "====lS====" + lS);
            // The raw response, not the Realm data, is emitted and parsed again in map, so
            // subscribers get the server's Result even when nothing was cached.
            emitter.onNext(lS);
        }).map((String pJson) -> GsonUtils.parseGsonData(pJson, AddressBookDepartmentAndUserCacheBean.class, false))
                .compose(RxUtils.applyIoSchedulers());
    }

    /**
     * Returns the body from DownloadClient, or an empty string when an IOException occurs, so a
     * failed download reaches the parser as empty text rather than as an exception.
     */
    public static String fetchUrlContent(String pUrl) {
        String lS = "";
        try {
            lS = DownloadClient.getString(pUrl);
        } catch (IOException pE) {
            pE.printStackTrace();
        }
        return lS;
    }
}
