/*
 * Edits the remark and description kept for one contact. onCreate reads the contact id and the
 * current values from the arguments. initData attaches the description counter before filling the
 * fields, so the prefilled text already updates the count. Saving requires both fields to have
 * text; it then shows loading and sends the values through AddressBookRepository. On success it
 * posts an UpdataRemarkDesEventBean on the EventBus with the trimmed texts and closes the
 * activity; on error it shows the error text. The request's disposable lives in a composite that
 * is cleared in onDestroyView.
 */
package com.weldetra.zhuyibang.addressbook.frag;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.addressbook.bean.UpdataRemarkDesEventBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.frag.LoadingFragment;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;

import app.addressbook.repository.AddressBookRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditAddressBookUserInfoRemarkFrag extends LoadingFragment {

  @BindView(R.id.iv_btn_title_bar_left)
  ImageView mIvBtnTitleBarLeft;
  @BindView(R.id.tv_title_bar)
  TextView mTvTitleBar;
  @BindView(R.id.iv_btn_title_bar_right)
  ImageView mIvBtnTitleBarRight;
  @BindView(R.id.tv_btn_title_bar_right)
  TextView mTvBtnTitleBarRight;
  @BindView(R.id.rl_head)
  RelativeLayout mRlHead;
  @BindView(R.id.et_user_nick_name)
  EditText mEtUserNickName;
  @BindView(R.id.et_user_describle_methods)
  EditText mEtUserDescribleMethods;
  @BindView(R.id.tv_char_current_count)
  TextView mTvCharCurrentCount;
  private View rootView;
  private int userId;
  private String userRemark;
  private String userDescrible;
  private CompositeDisposable compositeDisposable = new CompositeDisposable();
  /**
   * Returned by ButterKnife.bind in createView and released in onDestroyView, so the fields are
   * bound again for each new view.
   */
  Unbinder unbinder;

  public static EditAddressBookUserInfoRemarkFrag newInstance(Bundle bundle) {
    EditAddressBookUserInfoRemarkFrag editAddressBookUserInfoRemarkFrag = new EditAddressBookUserInfoRemarkFrag();
    if (bundle != null) {
      editAddressBookUserInfoRemarkFrag.setArguments(bundle);
    }
    return editAddressBookUserInfoRemarkFrag;
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The layout is inflated once per fragment and reused, and it is detached from its previous
    // parent before being returned.
    if (rootView == null) {
      rootView = LayoutInflater.from(context)
          .inflate(R.layout.frag_edit_address_book_user_info_remark, container, false);
    }
    ViewGroup parent = (ViewGroup) rootView.getParent();
    if (parent != null) {
      parent.removeView(rootView);
    }
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  protected void initData() {
    setupCharCounter();
    fillInitialValues();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    readArguments();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (compositeDisposable != null) {
      // clear() disposes a pending request but leaves the composite usable, so a later view can
      // still add requests.
      compositeDisposable.clear();
    }
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  public void onResume() {
    super.onResume();

  }

  @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_title_bar_right})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_btn_title_bar_left:
        getActivity().finish();
        break;
      case R.id.tv_btn_title_bar_right:
        saveRemark();
        break;
    }
  }

  /**
   * Reads the fields again instead of taking arguments; the values are trimmed the same way
   * saveRemark trimmed them for validation.
   */
  private void notifyRemarkUpdated() {
    UpdataRemarkDesEventBean updataRemarkDesEventBean = new UpdataRemarkDesEventBean();
    updataRemarkDesEventBean.setRefreshUi(true);
    updataRemarkDesEventBean.setUserRemark(mEtUserNickName.getText().toString().trim());
    updataRemarkDesEventBean.setUserDescrible(mEtUserDescribleMethods.getText().toString().trim());
    EventBus.getDefault().post(updataRemarkDesEventBean);
    getActivity().finish();
  }

  private void readArguments() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      // The contact being edited; it defaults to 0 when absent and is sent as remarkUserId.
      userId = bundle.getInt("address_book_user_id", 0);
      userRemark = bundle.getString("address_book_user_remark");
      userDescrible = bundle.getString("address_book_user_describle");
    }
  }

  private void setupCharCounter() {
    mEtUserDescribleMethods.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The count uses the trimmed text, so leading and trailing spaces are not counted.
        // Example: "  ab " shows 2.
        String remarkDescrible = mEtUserDescribleMethods.getText().toString().trim();
        if (TextUtils.isEmpty(remarkDescrible) == false) {
          int remarkDescribleNumber = remarkDescrible.length();
          mTvCharCurrentCount.setText(remarkDescribleNumber + "");
          // The warning is shown again on every change at or above 200 characters; this watcher
          // does not block further input.
          if (remarkDescribleNumber >= 200) {
            CustomToast
                .create(getActivity(), getString(R.string.string_more_input)
                    + 200
                    + getString(R.string.string_char), Toast.LENGTH_SHORT, 0, 0).show();
          }
        } else {
          mTvCharCurrentCount.setText("0");
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
  }

  private void fillInitialValues() {
    mTvBtnTitleBarRight.setText(R.string.string_save);
    mTvBtnTitleBarRight.setTextColor(getResources().getColor(R.color.color_black_0));
    mTvBtnTitleBarRight.setVisibility(View.VISIBLE);
    mTvTitleBar.setText(R.string.sring_set_remark_and_des);
    // A null remark becomes an empty field, while the description is set exactly as given.
    mEtUserNickName.setText(TextUtils.isEmpty(userRemark) ? "" : userRemark);
    // Setting this text fires the watcher added in setupCharCounter, which fills the counter with
    // the initial length.
    mEtUserDescribleMethods.setText(userDescrible);
  }

  private void saveRemark() {
    String userNickName = mEtUserNickName.getText().toString().trim();
    String userDescrible = mEtUserDescribleMethods.getText().toString().trim();
    // The fields are checked in order and only the first empty one is reported; nothing is sent
    // until both have text.
    if (TextUtils.isEmpty(userNickName)) {
      CustomToast.create(getActivity(), getString(R.string.string_please_fill_in_remark),
          Toast.LENGTH_SHORT, 0, 0).show();
      return;
    }
    if (TextUtils.isEmpty(userDescrible)) {
      CustomToast.create(getActivity(), getString(R.string.string_please_fill_in_describle),
          Toast.LENGTH_SHORT, 0, 0).show();
      return;
    }

    // 获取用户ID
    StringUtils.initUserIdValue();
    // Loading stays shown until a callback calls cancelLoading.
    showLoading(false, getString(R.string.string_loading));
    Map<String, String> map = new HashMap<>();
    // The keys sent are userId, taken from AppState.loginType, then desc, remark, and remarkUserId
    // for the contact.
    map.put("userId", AppState.loginType + "");
    map.put("desc", userDescrible);
    map.put("remark", userNickName);
    map.put("remarkUserId", userId + "");
    postUserRemark(map);
  }

  private void postUserRemark(Map<String, String> entrySetMap) {
    Disposable disPostable = AddressBookRepository
        .updateUserDescAndRemark(entrySetMap, new INetResultLister() {
      @Override
      public void netError(Throwable e, String error, int errorNo) {
        cancelLoading();
        CustomToast.create(getActivity(), error, Toast.LENGTH_SHORT, 0, 0).show();
      }

      @Override
      public void netNoDate() {

      }

      @Override
      public void netSuccess(final Result result) {
        cancelLoading();
        notifyRemarkUpdated();
      }
    });
    // Added so that onDestroyView can cancel a request still running when the view goes away.
    compositeDisposable.add(disPostable);
  }


}
