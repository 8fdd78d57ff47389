/*
 * Shows a two-level list of feedback modules loaded from the network and sends the user's choice
 * back through the default EventBus. onCreate binds the views, builds one adapter per RecyclerView
 * over the shared lists rootModules, selectedModules and subModules, and starts the first load;
 * pull-to-refresh repeats it. Each response refills those lists in place and preselects the first
 * root module. A tap on a root shows its children, and a tap on a child posts an
 * AdviceModulsEventBean and closes the screen.
 */
package com.weldetra.zhuyibang.zenlezo.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.zenlezo.adapter.AdviceModulsSubTypeSelectRlvAdapter;
import com.weldetra.zhuyibang.zenlezo.adapter.AdviceModulsTypeSelectRlvAdapter;
import com.weldetra.zhuyibang.zenlezo.bean.AdviceModulsEventBean;
import com.weldetra.zhuyibang.zenlezo.bean.AdviceModulsRootBean;
import com.weldetra.zhuyibang.zenlezo.bean.FeedbackModuleChildsBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zenlezo.repository.ZenleZoRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择建议与反馈模块的类型
 */
public class AdviceAndSuggestionModulesSelectAct extends BaseAppAct {

  @BindView(R.id.iv_btn_title_bar_left)
  ImageView mIvBtnTitleBarLeft;
  @BindView(R.id.tv_title_bar)
  TextView mTvTitleBar;
  @BindView(R.id.tv_btn_title_bar_right)
  TextView mTvBtnTitleBarRight;
  @BindView(R.id.iv_btn_title_bar_right)
  ImageView mIvBtnTitleBarRight;


  @BindView(R.id.rlv_root_moduls)
  RecyclerView mRlvRootModuls;
  @BindView(R.id.sfl_select_moduls)
  SmartRefreshLayout mSflSelectModuls;
  @BindView(R.id.rlv_advice_sub_moduls)
  RecyclerView mRlvAdviceSubModuls;


  private AdviceModulsTypeSelectRlvAdapter rootAdapter;
  private AdviceModulsSubTypeSelectRlvAdapter subAdapter;

  /**
   * The lists are created once and then only cleared and refilled. The adapters hold these same
   * list objects and see changes only through notifyDataSetChanged.
   */
  private List<AdviceModulsRootBean> rootModules = new ArrayList<>();
  /**
   * After showModules this holds at most one entry, the first root module. selectSubModule reads
   * index 0 as the parent, and the list is also passed to rootAdapter.
   */
  private List<AdviceModulsRootBean> selectedModules = new ArrayList<>();

  private List<FeedbackModuleChildsBean> subModules = new ArrayList<>();
  /**
   * 网络请求
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  /**
   * 跳转方法
   *
   * @param context
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, AdviceAndSuggestionModulesSelectAct.class);
    context.startActivity(intent);
  }

  /**
   * 停止刷新
   */
  private void stopRefreshing() {
    // Runs whether a request succeeds, fails or returns nothing, so the loading dialog and the
    // refresh spinner close however it ends.
    dismissLoadingDialog();
    if (mSflSelectModuls != null) {
      mSflSelectModuls.finishRefresh();
    }
  }

  /***
   * 加载模块
   */
  private void loadModules() {
    // Each load adds a subscription to disposables, whether it comes from initView or from
    // pull-to-refresh; onDestroy disposes them all together.
    Disposable disposable = ZenleZoRepository.getAdviceModules(new INetResultLister() {
      @Override
      public void netError(Throwable throwable, String result, int where) {
        stopRefreshing();
      }

      @Override
      public void netSuccess(Result result) {
        stopRefreshing();
        // Unchecked cast: result.data is taken to be a list of root modules. A different type only
        // fails later, when an element is read as AdviceModulsRootBean.
        final List<AdviceModulsRootBean> list = (List<AdviceModulsRootBean>) result.data;
        showModules(list);
      }

      @Override
      public void netNoDate() {
        stopRefreshing();
        // Passing null clears all three lists, so an empty response empties the screen instead of
        // keeping the old data.
        showModules(null);
      }
    });
    disposables.add(disposable);
  }

  /**
   * 初始化适配器
   */
  private void setupAdapters() {

    LinearLayoutManager rootLayoutManager = new LinearLayoutManager(this);
    mRlvRootModuls.setLayoutManager(rootLayoutManager);
    if (rootAdapter == null) {
      // The click lambdas look up the position in the list at tap time, so they still work after
      // the list is refilled.
      rootAdapter = new AdviceModulsTypeSelectRlvAdapter<AdviceModulsRootBean>(rootModules, selectedModules, this, 1);
      mRlvRootModuls.setAdapter(rootAdapter);
      // 显示子目录
      rootAdapter.setListener(position -> showSubModules(rootModules.get(position)));
    } else {
      rootAdapter.notifyDataSetChanged();
    }


    LinearLayoutManager subLayoutManager = new LinearLayoutManager(this);
    mRlvAdviceSubModuls.setLayoutManager(subLayoutManager);
    if (subAdapter == null) {
      subAdapter = new AdviceModulsSubTypeSelectRlvAdapter<FeedbackModuleChildsBean>(subModules, this, 1);
      mRlvAdviceSubModuls.setAdapter(subAdapter);
      // 点击之后传值，返回提交界面
      subAdapter.setOnItemClickListener(position -> selectSubModule(subModules.get(position)));
    } else {
      subAdapter.notifyDataSetChanged();
    }
  }

  /**
   * 设置标题文字
   */
  private void setTitleText() {
    mTvTitleBar.setText(R.string.string_select_product_module);
  }

  /**
   * 初始化数据
   */
  private void initView() {
    // The dialog opens before the first request so that stopRefreshing can close it.
    // Refresh-triggered loads do not open it again.
    showLoadingDialog(false, "");
    loadModules();

    // Only pull-to-refresh is enabled; the modules arrive as a single page.
    mSflSelectModuls.setEnableLoadMore(false);
    mSflSelectModuls.setOnRefreshListener(refreshLayout -> loadModules());

  }

  /**
   * 拿到模块后显示到界面
   *
   * @param listModules
   */
  private void showModules(final List<AdviceModulsRootBean> listModules) {
    rootModules.clear();
    selectedModules.clear();
    subModules.clear();
    // Example: three root modules, the first with two children, give rootModules 3 entries,
    // subModules 2 and selectedModules 1. A null or empty list leaves all three empty.
    if (listModules != null && listModules.size() > 0) {
      rootModules.addAll(listModules);


      final AdviceModulsRootBean module = rootModules.get(0);
      // A null first element is still listed, but subModules and selectedModules stay empty.
      if (module != null) {
        final List<FeedbackModuleChildsBean> subs = module.getFeedbackModuleChilds();
        if (subs != null) {
          subModules.addAll(subs);
        }
        selectedModules.add(module);
      }
    }

    if (rootAdapter != null) {
      rootAdapter.notifyDataSetChanged();
    }
    if (subAdapter != null) {
      subAdapter.notifyDataSetChanged();
    }
  }

  /**
   * 显示子目录
   *
   * @param selectModule
   */
  private void showSubModules(final AdviceModulsRootBean selectModule) {
    if (selectModule != null) {
      final List<FeedbackModuleChildsBean> subs = selectModule.getFeedbackModuleChilds();
      subModules.clear();
      if (subs != null) {
        subModules.addAll(subs);
      }

      if (subAdapter != null) {
        subAdapter.notifyDataSetChanged();
      }
    }

  }

  /**
   * 选中子模块后通过事件回传所选模块，并关闭界面
   *
   * @param subModule
   */
  private void selectSubModule(final FeedbackModuleChildsBean subModule) {
    if (subModule != null) {
      int subId = subModule.getId();
      String subTitle = subModule.getModule();
      AdviceModulsEventBean eventBean = new AdviceModulsEventBean();
      // If no root module is selected, only the sub-module fields of the event are set.
      if (selectedModules != null && selectedModules.size() > 0) {
        final AdviceModulsRootBean rootModule = selectedModules.get(0);
        if (rootModule != null) {
          int rootId = rootModule.getId();
          String rootTitle = rootModule.getModule();
          eventBean.setAdviceModulsId(rootId);
          eventBean.setModulsRootTitle(rootTitle);
        }
      }
      eventBean.setAdviceModulsSubId(subId);
      eventBean.setModulsSubTitle(subTitle);
      // Posted before finish, so a subscriber receives the choice as this screen closes.
      EventBus.getDefault().post(eventBean);
      finish();
    }
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_advice_and_suggestion_modules_select);
    ButterKnife.bind(this);

    setTitleText();
    // Adapters are built before initView starts the request, so showModules finds them and
    // notifies them.
    setupAdapters();
    initView();

    showDefaultPopup();
  }

  @Override
  protected void onDestroy() {
    // Disposes every subscription that loadModules added.
    super.onDestroy();
    if (disposables != null) {
      disposables.dispose();
    }
  }

  @OnClick(R.id.iv_btn_title_bar_left)
  public void onViewClicked() {
    finish();
  }
}
