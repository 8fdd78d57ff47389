/*
 * Drives the workspace RecyclerView, in which each item is a WorkSpaceRootBean whose item type
 * picks one of four layouts: 1 is a header with a salutation, a poster banner and hot news; 2 is a
 * titled grid of modules; 3 is a banner of study data cards; 4 is a no-data placeholder. Clicks
 * are forwarded through four listener fields. Selecting a study data page starts a request whose
 * result is written into that page's bean and redrawn. All such requests share one
 * CompositeDisposable, which is cleared when the adapter leaves its RecyclerView.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.rootcommon.adapter.base.CommonViewHolder;
import com.weldetra.zhuyibang.rootcommon.adapter.base.DelegateRecyclerAdapter;
import com.weldetra.zhuyibang.rootcommon.adapter.base.ItemViewDelegate;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.LanguageUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.AutoSizeTextView;
import com.weldetra.zhuyibang.workspace.adapter.MainTabWorkSpaceBodyOneRlvAdapter;
import com.weldetra.zhuyibang.workspace.bean.TabWorkSpaceBannerBean;
import com.weldetra.zhuyibang.workspace.bean.TabWorkSpaceHeadBean;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceBranchsSalutationBean;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceHotNewsBean;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceModuleRootBean;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceModulesBean;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceRootBean;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceStudyCrmDataBean;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import app.repository.WorkSpaceRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @decription :  工作台多类型列表适配器
 */

public class WorkSpaceAdapter<T> extends DelegateRecyclerAdapter<T> {

    /**
     * Collects the request from every loadBiData call so that onDetachedFromRecyclerView can
     * cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The four listeners start null. Each click handler reads its listener at click time, so a
     * listener set after binding still gets clicks, and if none is set the click does nothing.
     */
    private PosterClickListener posterListener;

    private HotNewsClickListener hotNewsListener;

    private BiManageClickListener biManageListener;

    private ModuleItemClickListener moduleItemListener;

    public Context context;

    /**
     * Registers the four row delegates; each one casts its item to WorkSpaceRootBean, so a list
     * item of any other type throws ClassCastException.
     */
    public WorkSpaceAdapter(List<T> datas, Context context) {
        super(context, datas);
        this.context = context;
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public boolean isForViewType(T item, int position) {
                WorkSpaceRootBean mTab = (WorkSpaceRootBean) item;
                // A null item also passes this test, as it does in the other three delegates; the
                // binders for types 1 to 3 leave such a row unfilled.
                return mTab == null || mTab.getItemType() == 1;
            }
            @Override
            public void convert(CommonViewHolder holder, T t, int position) {
                bindHeadView(holder, t, position);
            }
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_main_tab_work_space_head_v3;
            }
        });
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public boolean isForViewType(T item, int position) {
                WorkSpaceRootBean mTab = (WorkSpaceRootBean) item;
                return mTab == null || mTab.getItemType() == 2;
            }
            @Override
            public void convert(CommonViewHolder holder, T t, int position) {
                bindModuleView(holder, t, position);
            }
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_main_tab_work_space_body_module_v3;
            }
        });
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public boolean isForViewType(T item, int position) {
                WorkSpaceRootBean mTab = (WorkSpaceRootBean) item;
                return mTab == null || mTab.getItemType() == 3;
            }
            @Override
            public void convert(CommonViewHolder holder, T t, int position) {
                bindBiView(holder, t, position);
            }
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_main_tab_work_space_body_bi_v3;
            }
        });
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public boolean isForViewType(T item, int position) {
                WorkSpaceRootBean mTab = (WorkSpaceRootBean) item;
                return mTab == null || mTab.getItemType() == 4;
            }
            @Override
            public void convert(CommonViewHolder holder, T t, int position) {
                bindBiNoDataView(holder, t, position);
            }
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_main_tab_work_space_body_bi_no_data_v3;
            }
        });
    }

    /**
     * Binds the study data row: a localized heading and manage button, a manage block shown only
     * when the bean asks for it, and a banner with one page per study data bean.
     */
    private void bindBiView(CommonViewHolder holder, T item, int position) {
        WorkSpaceRootBean mTab = (WorkSpaceRootBean) item;
        if (mTab != null) {
            String mybi = context.getString(R.string.string_mine_data);
            String btnMyDataManage = context.getString(R.string.string_manage);
            // Outside Chinese, each label is looked up in the language map by key, with the
            // resource string passed as the second argument.
            if (!LanguageUtils.isCN()) {
                mybi = GsonUtil.getLanguageMapValue("app_work_hub_my_data", mybi);
                btnMyDataManage = GsonUtil.getLanguageMapValue("app_work_hub_manage", btnMyDataManage);
            }
            holder.setText(R.id.item_tv_bi_my_data, mybi);
            holder.setText(R.id.item_tv_btn_bi_data_manage, btnMyDataManage);
            if (mTab.isShowBiManage()) {
                holder.setVisibility(R.id.item_ll_bi_data_layout_manage, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.item_ll_bi_data_layout_manage, View.GONE);
            }
            List<WorkSpaceStudyCrmDataBean> studyDataList = mTab.getWorkSpaceStudyCrmDataBeans();
            final Banner  banner = holder.getView(R.id.item_banner_bi_work_space);
            // A null or empty list hides the banner instead of showing it with no pages.
            if (studyDataList != null && studyDataList.size() > 0) {
                final StudyCrmBannerAdapter bannerAdapter = new StudyCrmBannerAdapter(studyDataList, context);
                // A single card gets no dot indicator; two or more cards do.
                if (studyDataList.size() > 1) {
                    banner.setIndicator(new CircleIndicator(context));
                }
                // A new adapter is built on every bind, so the pages always follow the current
                // bean's list.
                banner.setAdapter(bannerAdapter);
                bannerAdapter.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {}
                });
                // Each page selection fetches fresh numbers for that page through loadBiData;
                // position indexes studyDataList, which is the same list the banner adapter was
                // built from.
                banner.addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
                    @Override
                    public void onPageSelected(int position) {
                        WorkSpaceStudyCrmDataBean studyData = studyDataList.get(position);
                        if (studyData != null) {
                            int pid = studyData.getPid();
                            loadBiData(studyData, bannerAdapter, position);
                        }
                    }
                    @Override
                    public void onPageScrollStateChanged(int state) {}
                });
                banner.setVisibility(View.VISIBLE);
            } else {
                banner.setVisibility(View.GONE);
            }

            // The icon and the text of the manage button report the same click.
            holder.setOnClickListener(R.id.item_iv_btn_bi_data_manage, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (biManageListener != null)biManageListener.onBiManageClick();
                }
            });
            holder.setOnClickListener(R.id.item_tv_btn_bi_data_manage, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (biManageListener != null)biManageListener.onBiManageClick();
                }
            });

        }
    }

    /**
     * Binds the header row with a salutation, a poster banner and up to three hot news lines; if
     * the bean or its header bean is null, nothing is drawn.
     */
    private void bindHeadView(CommonViewHolder holder, T item, int position) {
        WorkSpaceRootBean mTab = (WorkSpaceRootBean) item;
        if (mTab != null) {
            TabWorkSpaceHeadBean tabWorkSpaceHeadBean = mTab.getTabWorkSpaceHeadBean();
            if (tabWorkSpaceHeadBean != null) {
                WorkSpaceBranchsSalutationBean branchsSalutationBean = tabWorkSpaceHeadBean.getSalutationRand();
                AutoSizeTextView articleAuthor = (AutoSizeTextView) holder.getView(R.id.item_tab_work_sapce_header_describle);
                // The size is set to 16 before the text on every bind, so each bind starts from
                // that size whatever the view changed it to earlier.
                articleAuthor.setTextSize(16);
                // A null salutation bean and an empty salutation both fall back to the default
                // greeting resource.
                if (branchsSalutationBean != null) {
                    String salutation = branchsSalutationBean.getSalutation();
                    if (!TextUtils.isEmpty(salutation)) {
                        holder.setText(R.id.item_tab_work_sapce_header_describle, salutation);
                    } else {
                        holder.setTextFromRes(R.id.item_tab_work_sapce_header_describle, R.string.string_work_space_default_alert);
                    }
                } else {
                    holder.setTextFromRes(R.id.item_tab_work_sapce_header_describle, R.string.string_work_space_default_alert);
                }
                final Banner banner = holder.getView(R.id.item_banner_module_work_space);
                final ViewFlipper viewFlipper = holder.getView(R.id.item_vf_hot);
                List<TabWorkSpaceBannerBean> listBanner = tabWorkSpaceHeadBean.getPoster();
                if (listBanner != null && listBanner.size() > 0) {
                    BannerAdapter bannerAdapter = new TabWorkSpaceBannerAdapter(listBanner);
                    banner.setAdapter(bannerAdapter);
                    // The indicator is added here even for a single poster; the click handler only
                    // forwards a non-null poster to a listener that is set.
                    banner.setIndicator(new CircleIndicator(context));
                    bannerAdapter.setOnBannerListener(new OnBannerListener<TabWorkSpaceBannerBean>() {
                        @Override
                        public void OnBannerClick(TabWorkSpaceBannerBean data, int position) {
                            if (data != null) {
                                if (posterListener != null) {
                                    if (posterListener != null) {
                                        posterListener.onPosterClick(data);
                                    }
                                }
                            }
                        }
                    });
                    banner.setVisibility(View.VISIBLE);
                } else {
                    banner.setVisibility(View.GONE);
                }
                // The hot news area is hidden when the list is null or empty.
                List<WorkSpaceHotNewsBean> hotNews = tabWorkSpaceHeadBean.getHotNews();
                if (hotNews != null && hotNews.size() > 0) {
                    holder.getView(R.id.item_rl_hot_news_view).setVisibility(View.VISIBLE);
                    if (hotNews != null && hotNews.size() > 0) {
                        List<WorkSpaceHotNewsBean> hotNewsTemp = hotNews;
                        // 最多展示前三条热门资讯
                        if (hotNews.size() > 3) {
                            // subList returns a view of the first three entries, not a copy; for
                            // example, five news items show items 0 to 2.
                            hotNewsTemp = hotNews.subList(0, 3);
                        }
                        startHotNewsFlipper(viewFlipper, hotNewsTemp);
                    }
                } else {
                    holder.getView(R.id.item_rl_hot_news_view).setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Binds a module row: a title, localized when it is one of five known Chinese titles, above a
     * four-column grid of module entries whose clicks go to moduleItemListener.
     */
    private void bindModuleView(CommonViewHolder holder, T item, int position) {
        WorkSpaceRootBean mTab = (WorkSpaceRootBean) item;
        if (mTab != null) {
            WorkSpaceModuleRootBean workSpaceModuleRootBean = mTab.getWorkSpaceModuleRootBean();
            if (workSpaceModuleRootBean != null) {
                String moduleTitle = workSpaceModuleRootBean.getModuleTitle();
                // Outside Chinese, only these five fixed titles are mapped to language keys; any
                // other title is shown unchanged.
                if (!LanguageUtils.isCN()) {
                    if ("学习工具".equals(moduleTitle)) {
                        moduleTitle = GsonUtil.getLanguageMapValue(
                                "app_work_hub_study_tools",
                                moduleTitle);
                    } else if ("协同办公".equals(moduleTitle)) {
                        moduleTitle = GsonUtil.getLanguageMapValue(
                                "app_work_hub_cooperate_work",
                                moduleTitle);
                    } else if ("行稳致远".equals(moduleTitle)) {
                        moduleTitle = GsonUtil.getLanguageMapValue(
                                "app_work_hub_Steady",
                                moduleTitle);
                    } else if ("人才乘长".equals(moduleTitle)) {
                        moduleTitle = GsonUtil.getLanguageMapValue(
                                "app_work_hub_Growing",
                                moduleTitle);
                    } else if ("销售效能".equals(moduleTitle)) {
                        moduleTitle = GsonUtil.getLanguageMapValue(
                                "app_work_hub_Sales_Effectiveness",
                                moduleTitle);
                    }
                }
                holder.setText(R.id.item_tv_module_title, moduleTitle);
                List<WorkSpaceModulesBean> bodyTypeOneBeanList = workSpaceModuleRootBean.getWorkSpaceModulesBeans();
                // A null module list is replaced by an empty one, so the inner adapter always gets
                // a list and the grid shows no entries.
                if (bodyTypeOneBeanList == null)
                    bodyTypeOneBeanList = new ArrayList<>();
                // Four columns fill row by row, so six modules give one full row of four and a
                // second row of two.
                GridLayoutManager manager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
                RecyclerView recyclerView = (RecyclerView) holder
                        .getView(R.id.rlv_main_tab_work_space_body_type_one);
                recyclerView.setLayoutManager(manager);
                // A new layout manager and inner adapter are made on every bind, replacing those a
                // recycled row held.
                MainTabWorkSpaceBodyOneRlvAdapter mainTabWorkSpaceBadBodyOneAdapter = new MainTabWorkSpaceBodyOneRlvAdapter(
                        bodyTypeOneBeanList, context, 1);
                recyclerView.setAdapter(mainTabWorkSpaceBadBodyOneAdapter);
                mainTabWorkSpaceBadBodyOneAdapter.setOnItemClickListener(new MainTabWorkSpaceBodyOneRlvAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(WorkSpaceModulesBean workSpaceModulesBean) {
                        if (moduleItemListener != null){
                            moduleItemListener.onModuleItemClick(workSpaceModulesBean);
                        }
                    }
                });
            }

        }
    }

    /**
     * Binds the placeholder row from resources alone. The item and position are not read, so the
     * row draws the same for a null item.
     */
    private void bindBiNoDataView(CommonViewHolder holder, T item, int position) {
        String btnMybiNoData = context.getString(R.string.string_mine_data);
        String btnMyDataManageNoData = context.getString(R.string.string_manage);
        String biNodata = context.getString(R.string.string_no_data);
        if (!LanguageUtils.isCN()) {
            btnMybiNoData = GsonUtil.getLanguageMapValue("app_work_hub_my_data", btnMybiNoData);
            btnMyDataManageNoData = GsonUtil.getLanguageMapValue("app_work_hub_manage", btnMyDataManageNoData);
            // The no-data text comes from a separate English resource, not from the language map
            // used for the two labels.
            biNodata = context.getString(R.string.string_no_data_en);
        }
        holder.setText(R.id.item_tv_btn_bi_mydata_nodata, btnMybiNoData);
        holder.setText(R.id.item_tv_btn_bi_data_manage_nodata, btnMyDataManageNoData);
        holder.setText(R.id.item_tv_btn_bi_nodata, biNodata);
        holder.setOnClickListener(R.id.item_iv_btn_bi_data_manage_nodata, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (biManageListener != null)biManageListener.onBiManageClick();
            }
        });
        holder.setOnClickListener(R.id.item_tv_btn_bi_data_manage_nodata, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (biManageListener != null)biManageListener.onBiManageClick();
            }
        });

    }

    /**
     * Requests study data for one banner page, using the bean's pid and saleType, the current
     * formatted date as the period, and a fixed type of 1.
     */
    private void loadBiData(WorkSpaceStudyCrmDataBean studyData, StudyCrmBannerAdapter bannerAdapter, int position) {
        Map<String, String> params = new HashMap<>();
        String dateStr = DateUtils.getCurrentFormatDateSS();
        params.put("pid", studyData.getPid() + "");
        params.put("period", dateStr);
        params.put("type", "1");
        params.put("dimension", studyData.getSaleType() + "");
        Disposable disposable = WorkSpaceRepository.getStudyCrmData(params, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                // On success, the four gathered counters are copied into the bean already held by
                // the banner list, so redrawing that page shows them without replacing the list.
                WorkSpaceStudyCrmDataBean rsNet = (WorkSpaceStudyCrmDataBean) result.data;
                if (rsNet != null) {
                    studyData.setNpCountTodayGather(rsNet.getNpCountTodayGather());
                    studyData.setSalesCountTodayGather(rsNet.getSalesCountTodayGather());
                    studyData.setNpCountGather(rsNet.getNpCountGather());
                    studyData.setSalesCountGather(rsNet.getSalesCountGather());
                    if (bannerAdapter != null) {
                        // Only the selected page is redrawn, at the same position that indexed
                        // studyDataList.
                        bannerAdapter.notifyItemChanged(position);
                    }
                }
            }

            @Override
            public void netError(Throwable error, String msg, int ask_code) {

            }
        });
        // Holding the disposable lets a detach cancel the request before its callback touches the
        // bean or the banner adapter.
        disposables.add(disposable);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // clear disposes every pending request but, unlike dispose, leaves the container usable,
        // so requests started after the adapter is attached again are still tracked.
        disposables.clear();
    }

    /**
     * Rebuilds the flipper with one text line per non-null news bean; removing the old views first
     * keeps a rebound row from stacking duplicate lines.
     */
    private void startHotNewsFlipper(ViewFlipper viewFlipper, List<WorkSpaceHotNewsBean> listHotNews) {
        viewFlipper.removeAllViews();
        // Auto-flipping is turned on only for two or more lines; a single line stays still.
        if (listHotNews.size() > 1) {
            viewFlipper.setAutoStart(true);
        } else {
            viewFlipper.setAutoStart(false);
        }
        for (final WorkSpaceHotNewsBean hotNewsBean : listHotNews) {
            if (hotNewsBean != null) {
                // The row is inflated with attachToRoot false, so it takes its layout params from
                // the flipper but is added explicitly just below.
                View inView = LayoutInflater.from(context).inflate(R.layout.item_view_fliter_hot_layout, viewFlipper, false);
                final TextView tvContent = (TextView) inView.findViewById(R.id.item_tv_hot_title);
                tvContent.setText(hotNewsBean.getTitle());
                viewFlipper.addView(inView);
                // The bean is captured for each line, so each title reports its own news item.
                tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hotNewsListener != null) {
                            hotNewsListener.onHotNewsClick(hotNewsBean);
                        }
                    }
                });
            }
        }
    }

    public void setPosterClickListener(PosterClickListener listener) {
        this.posterListener = listener;
    }

    public void setHotNewsClickListener(HotNewsClickListener listener) {
        this.hotNewsListener = listener;
    }

    public void setBiManageClickListener(BiManageClickListener biManageListener) {
        this.biManageListener = biManageListener;
    }

    public void setModuleItemClickListener(ModuleItemClickListener moduleItemListener) {
        this.moduleItemListener = moduleItemListener;
    }

    /**
     * Receives the tapped poster; only a non-null poster is reported.
     */
    public interface PosterClickListener {
        void onPosterClick(TabWorkSpaceBannerBean banner);
    }

    /**
     * Receives the news bean behind the tapped flipper line.
     */
    public interface HotNewsClickListener {
        void onHotNewsClick(WorkSpaceHotNewsBean newsBean);
    }

    /**
     * Fired by the manage icon and the manage text in both the data row and the no-data row.
     */
    public interface BiManageClickListener {
        void onBiManageClick();
    }

    /**
     * Receives the module entry reported by the inner grid adapter.
     */
    public interface ModuleItemClickListener {
        void onModuleItemClick(WorkSpaceModulesBean mWorkSpaceModulesBean);
    }
}
