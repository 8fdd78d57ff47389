/*
 * Shows the brief of a recorded live session (the anchor's avatar and name, the title, the type
 * and the synopsis) and fetches it once, on the first occasion the page is both visible and has
 * its views. onCreate reads the session id and type from the arguments. createView inflates or
 * reuses the layout and binds the view fields. setUserVisibleHint or initData then calls
 * requestLiveInfo, whose success callback fills the views through showLiveInfo. onDestroyView
 * disposes the pending request and unbinds the views.
 */
package com.weldetra.zhuyibang.liveplay.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.dorteNo.bean.MeetingLiveRecordBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.frag.LoadingFragment;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;

import dorteno.repository.DorteNoRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class LiveBriefIntroductionFrag extends LoadingFragment {

    @BindView(R.id.iv_brief_live_user_icon)
    ImageView mIvBriefLiveUserIcon;
    @BindView(R.id.tv_brieflive_user_name)
    TextView mTvBriefliveUserName;
    @BindView(R.id.tv_brieflive_title)
    TextView mTvBriefliveTitle;
    @BindView(R.id.tv_brief_live_type)
    TextView mTvBriefLiveType;
    @BindView(R.id.tv_brief_live_synopsis)
    EditText mTvBriefLiveSynopsis;
    Unbinder unbinder;
    /**
     * Sent as the "liveId" request parameter; stays 0 when no arguments were supplied.
     */
    private int meetLiveId;
    //判断当前fragment界面对于用户是否可见
    private boolean visibleToUser;
    /**
     * Set false by whichever trigger requests first, so that later visibility hints do not fetch
     * again.
     */
    private boolean needLoad = true;
    /**
     * Holds the request subscription so that onDestroyView can dispose it if the response has not
     * arrived yet.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private int meetLiveType;
    /**
     * Set in createView; setUserVisibleHint checks it so that a hint arriving before binding does
     * not fill views that are not yet bound.
     */
    private boolean viewCreated = false;

    //显示当前已经录制并保存的直播信息
    private void showLiveInfo(MeetingLiveRecordBean liveBean) {
        // A null bean, for example when result.data is null, leaves every view showing its
        // previous content.
        if (liveBean != null) {
            String anchorName = liveBean.getAnchorName();
            String anchorHeadImg = liveBean.getAnchorHeadImg();
            String title = liveBean.getTitle();
            String liveTypeName = liveBean.getLiveTypeName();
            String synopsis = liveBean.getSynopsis();
            mTvBriefliveTitle.setText(title);
            mTvBriefliveUserName.setText(anchorName);
            mTvBriefLiveType.setText(liveTypeName);
            mTvBriefLiveSynopsis.setText(synopsis);
            ImageViewUtils.setGlideUrlImageCircle(anchorHeadImg, mIvBriefLiveUserIcon, R.mipmap.icon_user_head);
        }
    }

    //读取传入值
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 for a missing key, so an absent id makes the request send
            // liveId "0".
            meetLiveId = arguments.getInt("intent_data_meet_live_id");
            meetLiveType = arguments.getInt("intent_data_meet_live_type");

        }
    }

    //请求视频的简介信息
    private void requestLiveInfo() {
        Map<String, String> paramsMap = new HashMap<>();
        // The ints are turned into strings by concatenation, so id 42 becomes "42".
        paramsMap.put("liveId", meetLiveId + "");
        paramsMap.put("status", meetLiveType + "");
        // Both callbacks cancel this loading indicator, so it is dismissed on success and on error
        // alike.
        showLoading(false, "");
        Disposable disposable = DorteNoRepository.loadLiveRecord(paramsMap, new INetResultLister() {
            @Override
            public void netError(Throwable t, String message, int code) {
                cancelLoading();
            }

            @Override
            public void netSuccess(Result result) {
                cancelLoading();
                // The cast requires data to be a MeetingLiveRecordBean; any other type throws
                // ClassCastException.
                MeetingLiveRecordBean liveBean = (MeetingLiveRecordBean) result.data;
                showLiveInfo(liveBean);
            }
        });
        compositeDisposable.add(disposable);
    }

    //创建实例并设置参数
    public static LiveBriefIntroductionFrag newInstance(Bundle bundleArgument) {
        // With a null bundle no arguments are set, and readArguments keeps both ids at 0.
        LiveBriefIntroductionFrag contentITtem = new LiveBriefIntroductionFrag();
        if (bundleArgument != null) {
            contentITtem.setArguments(bundleArgument);
        }
        return contentITtem;
    }

    @Override
    protected void initData() {
        // Unlike setUserVisibleHint, this checks only visibility and not needLoad.
        if (visibleToUser) {
            needLoad = false;
            //获取视频的简介信息
            requestLiveInfo();
        }
    }


    private View rootView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so the layout is inflated only once
        // per fragment instance.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.frag_live_brief_introduction, container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A reused view may still be attached to its old container, and Android refuses to add a
        // child that already has a parent.
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding runs again each time, because onDestroyView unbinds the fields.
        unbinder = ButterKnife.bind(this, rootView);
        viewCreated = true;
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading here sets the id and type before any view exists, and so before either trigger
        // can request.
        readArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (compositeDisposable != null) {
            // clear(), unlike dispose(), leaves the container reusable for a request made after
            // the view is recreated.
            compositeDisposable.clear();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }


    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // All three must hold: visible, not yet loaded, and views bound.
        if (visibleToUser && needLoad && viewCreated) {
            needLoad = false;
            //获取视频的简介信息
            requestLiveInfo();
        }
    }
}
