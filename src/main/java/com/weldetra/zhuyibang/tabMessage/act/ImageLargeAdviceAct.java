/*
 * Full-screen pager that shows recommended items one page at a time and takes like or dislike
 * feedback per item. onCreate reads the item list, a single item, the start index and a mode flag
 * from the launching Intent, sets up the pager, and then refreshPager builds one PhotoView per
 * item, shows the page counter and jumps to the start index. Page changes update the shared
 * position field, which the counter, the feedback buttons and sendFeedback all read. Feedback
 * results are written back into beanList, and both back actions return that list to the caller
 * under the same "paths" key it was read from.
 */
package com.weldetra.zhuyibang.tabMessage.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.adapter.ImagePagerAdapter;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.HackyViewPager;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiSubAlertWantKnowMoreBean;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.photoview.PhotoView;

import app.message.repository.TabMessageRepository;
import app.permission.request.PermissionRequest2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageLargeAdviceAct extends BaseAppAct {

    /**
     * Pages shown by the adapter, in the same order as beanList, so position indexes both lists.
     */
    List<View> viewList = new ArrayList();
    private ImagePagerAdapter pagerAdapter = null;

    /**
     * Index of the current page; it starts from the "position" extra and is replaced on each page
     * selection.
     */
    private int position;
    private int showType;//1 单图模式  0 多图滚动模式
    private MessageAiSubAlertWantKnowMoreBean singleBean;//单个推荐消息
    private List<MessageAiSubAlertWantKnowMoreBean> beanList = new ArrayList();//推荐列表
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_index)
    TextView mTvIndex;
    @BindView(R.id.tv_btn_pic_save)
    TextView mTvBtnPicSave;
    @BindView(R.id.viewpager_for_imageview)
    HackyViewPager mViewpagerForImageview;
    @BindView(R.id.iv_btn_ai_agree)
    ImageView mIvBtnAiAgree;
    @BindView(R.id.iv_btn_ai_disagree)
    ImageView mIvBtnAiDisagree;
    @BindView(R.id.ll_ai_agree_and_disagree)
    LinearLayout mLlAiAgreeAndDisagree;

    /**
     * Appends one PhotoView per entry of beanList to viewList, so viewList.size() becomes the page
     * count shown by the counter. In single mode (showType 1) the list is first replaced by
     * singleBean alone; a three-item list with showType 1 therefore yields one page. Entries whose
     * doctype is not "image" still get a page, loaded with an empty URL, so page indices stay
     * aligned with beanList.
     */
    private void loadImages() {
        //确保列表不为空
        if (beanList == null) {
            // A missing "paths" extra leaves beanList null; replacing it with an empty list means
            // no pages are created.
            beanList = new ArrayList();
        }
        //单图模式重置列表数据
        if (showType == 1) {
            beanList.clear();
            beanList.add(singleBean);
        }

        //设置图片显示列表
        for (int i = 0; i < beanList.size(); i++) {
            PhotoView imageView = new PhotoView(getBaseContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            MessageAiSubAlertWantKnowMoreBean bean = beanList.get(i);
            String file_url = bean.getFile_url();
            String doctype = bean.getDoctype();
            //doctype == image时加载图片,其它类型则不显示
            switch (doctype) {
                case "image":
                    ImageViewUtils.setGlideUrlImage(file_url, imageView);//使用glide加载图片
                    break;
                default:
                    ImageViewUtils.setGlideUrlImage("", imageView);//使用glide加载图片
                    break;

            }
            viewList.add(imageView);
        }
    }

    /**
     * ai点赞或踩
     *
     * @param agree true为点赞,false为踩
     */
    private void sendFeedback(boolean agree) {
        // Sends feedback for the item on the current page only if it has not been rated yet, so a
        // tap after a successful rating does nothing. The request carries the item's search words,
        // index and id, plus is_good as the text "true" or "false". On error only the loading
        // dialog closes and the item stays unrated, so the user can try again.
        MessageAiSubAlertWantKnowMoreBean moreBean = beanList.get(position);
        if (moreBean != null) {
            //判断是否已经反馈过
            if (!moreBean.isFeedBack()) {
                //请求参数
                String doc_id = moreBean.getId();
                String doc_index = moreBean.getIndex();
                String searchWords = moreBean.getSearchWords();
                //调用AI点赞或踩接口
                showLoadingDialog(false, "");
                Map paramMap = new HashMap();
                paramMap.put("query", searchWords);
                paramMap.put("doc_index", doc_index);
                paramMap.put("is_good", agree + "");
                paramMap.put("doc_id", doc_id);
                TabMessageRepository.sendAiCollection(paramMap, new INetResultLister() {
                    @Override
                    public void netError(Throwable e, String errorMessage, int errorStatus) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void netSuccess(Result result) {
                        //已经反馈过
                        moreBean.setFeedBack(true);
                        moreBean.setGoodMessage(agree);
                        beanList.set(position, moreBean);

                        //更改ui状态
                        updateFeedbackButtons(true, agree);

                        dismissLoadingDialog();
                    }
                });
            }

        }

    }

    /**
     * 更新页码指示并刷新反馈按钮状态
     */
    private void updatePageIndicator() {
        // The counter is one-based: position 0 of 5 pages shows "1/5". The buttons then mirror the
        // current item's stored feedback, so returning to a rated item shows only its chosen
        // button.
        mTvIndex.setText((position + 1) + "/" + viewList.size());
        MessageAiSubAlertWantKnowMoreBean bean = beanList.get(position);
        if (bean != null) {
            updateFeedbackButtons(bean.isFeedBack(), bean.isGoodMessage());
        }
    }

    /**
     * 返回结果并结束当前页面
     */
    private void finishWithResult() {
        Intent mintent = new Intent();
        // The list, including any feedback flags set on this screen, goes back under the key it
        // arrived with, so the caller can keep the rated state.
        mintent.putExtra("paths", (Serializable) beanList);
        setResult(Activity.RESULT_OK, mintent);
        finish();
    }

    /**
     * 初始化读取intent参数
     */
    private void readIntentExtras() {
        //预览启动图片列表
        beanList = (List<MessageAiSubAlertWantKnowMoreBean>) getIntent().getSerializableExtra("paths");
        // "path" only matters in single mode, where loadImages replaces the whole list with this
        // one item.
        singleBean = (MessageAiSubAlertWantKnowMoreBean) getIntent().getSerializableExtra("path");
        //预览启动页码
        position = getIntent().getIntExtra("position", 0);
        //预览启动类型
        showType = getIntent().getIntExtra("show_type", 0);
        new PermissionRequest2(this);
    }

    /**
     * 初始化ViewPager
     */
    private void setupViewPager() {
        pagerAdapter = new ImagePagerAdapter(this, viewList);
        mViewpagerForImageview.setAdapter(pagerAdapter);
        // The selected index is stored before updatePageIndicator runs, because that method reads
        // the field rather than taking the index as a parameter.
        mViewpagerForImageview.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ImageLargeAdviceAct.this.position = position;
                updatePageIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 刷新Pager显示
     */
    private void refreshPager() {
        // Pages must exist before the counter reads viewList.size() and before setCurrentItem can
        // move to the start index, so loadImages runs first.
        loadImages();
        updatePageIndicator();
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        mViewpagerForImageview.setCurrentItem(position);
    }

    /**
     * 更新点赞/踩按钮状态
     */
    private void updateFeedbackButtons(boolean feedBack, boolean goodMessage) {
        // Once an item is rated, only the chosen button stays visible and selected, while an
        // unrated item shows both buttons unselected; for example feedBack true with goodMessage
        // false hides agree and shows a selected disagree.
        if (feedBack) {
            if (goodMessage) {
                mIvBtnAiAgree.setSelected(true);
                mIvBtnAiDisagree.setSelected(false);
                mIvBtnAiAgree.setVisibility(View.VISIBLE);
                mIvBtnAiDisagree.setVisibility(View.GONE);
            } else {
                mIvBtnAiAgree.setSelected(false);
                mIvBtnAiDisagree.setSelected(true);
                mIvBtnAiAgree.setVisibility(View.GONE);
                mIvBtnAiDisagree.setVisibility(View.VISIBLE);
            }
        } else {
            mIvBtnAiAgree.setSelected(false);
            mIvBtnAiDisagree.setSelected(false);
            mIvBtnAiAgree.setVisibility(View.VISIBLE);
            mIvBtnAiDisagree.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same path as the back arrow, so both return the
        // list as the result.
        finishWithResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        touchBlockEnabled = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_image_large_advice);
        // Views must be bound before setupViewPager and refreshPager, which use the pager, counter
        // and button fields.
        ButterKnife.bind(ImageLargeAdviceAct.this);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.color_black)
                .init();
        //获取需要预览的图片
        readIntentExtras();
        // The pager is set up after the extras are read because refreshPager depends on beanList,
        // showType and position.
        setupViewPager();
        refreshPager();
        showDefaultPopup();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清除订阅
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_btn_pic_save, R.id.iv_btn_ai_agree, R.id.iv_btn_ai_disagree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back arrow returns the list through finishWithResult, the same way as the system
            // back key.
            case R.id.iv_back:
                finishWithResult();
                break;
            case R.id.iv_btn_ai_agree:
                //ai点赞
                sendFeedback(true);
                break;
            case R.id.iv_btn_ai_disagree:
                //ai点踩
                sendFeedback(false);
                break;
        }
    }
}
