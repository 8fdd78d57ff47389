/*
 * Shows sale or study statistics as banner pages, choosing the fields and titles to display from
 * each bean's code. onBindView fills a WorkSpaceStatsViewHolder from the bean and wires the two
 * period toggles, mtdText and utdText. A toggle click calls loadSaleData or loadStudyData. These
 * fetch new numbers through WorkSpaceRepository, write them back into the same bean held in the
 * adapter's list, and call notifyItemChanged so the page is bound again from the updated bean.
 * Because the bean is shared between binding and the network callbacks, it is the single source of
 * what each page shows.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.LanguageUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.workspace.bean.WorkSpaceStudyCrmDataBean;
import com.youth.banner.adapter.BannerAdapter;

import app.repository.WorkSpaceRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudyCrmBannerAdapter extends BannerAdapter <WorkSpaceStudyCrmDataBean, WorkSpaceStatsViewHolder>{

    /**
     * Used to inflate pages and to read string resources for titles.
     */
    private Context context;
    public StudyCrmBannerAdapter(List<WorkSpaceStudyCrmDataBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public void onBindView(WorkSpaceStatsViewHolder holder, WorkSpaceStudyCrmDataBean data, final int position, int size) {
        // A null bean leaves the recycled page with its previous text and click listeners.
        if(data!=null){

            // The code picks the page form. With "sale" or "study" the fields are filled; with any
            // other code no text is set, but the toggles still get listeners.
            String code = data.getCode();
            String moduleName = data.getInterfaceDesc();

            Logutils.i("MainTabWorkSpaceBiBannerAdapter","===lStudyType1==" + data.getStudyType());

            if(TextUtils.equals("sale",code)){
                //销售数据
                String name = data.getPname();
                int sSaleType = data.getSaleType();
                String sNpCountTodayGather = data.getNpCountTodayGather();
                String sSalesCountTodayGather = data.getSalesCountTodayGather();
                String sNpCountGather = data.getNpCountGather();
                String sSalesCountGather = data.getSalesCountGather();

                // Titles come from string resources. When the language is not Chinese, each title
                // is replaced through GsonUtil.getLanguageMapValue by key, with the resource text
                // passed alongside.
                String sMtd = context.getString(R.string.string_current_npCountTodayGather);
                String sUtd =context.getString(R.string.string_salesCountTodayGather);
                String sAuth = context.getString(R.string.string_npCountGather);
                String sAuthTime =context.getString(R.string.string_salesCountGather);
                if(!LanguageUtils.isCN()){
                    sMtd = GsonUtil.getLanguageMapValue("app_work_hub_today_new_disease",sMtd);
                    sUtd = GsonUtil.getLanguageMapValue("app_work_hub_today_pure_sales",sUtd);
                    sAuth = GsonUtil.getLanguageMapValue("app_work_hub_all_disease",sAuth);
                    sAuthTime = GsonUtil.getLanguageMapValue("app_work_hub_all_pure_sales",sAuthTime);
                    moduleName = GsonUtil.getLanguageMapValue("app_work_hub_sale_data",moduleName);
                }

                // In sale mode the toggle labels are the fixed texts MTD and UTD and are never
                // localized.
                holder.mtdText.setText("MTD");
                holder.utdText.setText("UTD");
                holder.registDoctorsTitle.setText(sMtd);
                holder.authPassTitle.setText(sUtd);
                holder.registDoctorsTitleAll.setText(sAuth);
                holder.authPassTitleAll.setText(sAuthTime);
                // The heading joins the module name and pname with a dash; for example, "Sales"
                // and "East" give "Sales-East".
                holder.moduleTitle.setText(moduleName+"-"+name);

                // Concatenating with "" makes a null count show as the text "null" instead of
                // throwing.
                holder.registDoctorsCount.setText(""+sNpCountTodayGather);
                holder.authPassCount.setText(""+sSalesCountTodayGather);
                holder.registDoctorsCountAll.setText(""+sNpCountGather);
                holder.authPassCountAll.setText(""+sSalesCountGather);

                // A saleType of 1 selects MTD and 2 selects UTD; any other value falls back to
                // MTD. Whichever toggle is selected, the same four count fields are shown; only
                // the values fetched for them differ.
                if(sSaleType==1){
                    holder.mtdText.setSelected(true);
                    holder.utdText.setSelected(false);
                }else if(sSaleType==2){
                    holder.mtdText.setSelected(false);
                    holder.utdText.setSelected(true);
                }else {
                    holder.mtdText.setSelected(true);
                    holder.utdText.setSelected(false);
                }

            }else if(TextUtils.equals("study",code)){
                //学习数据
                int studyType =data.getStudyType();
                String todayMinutes = data.getTodayMinutes();
                String todayCredit = data.getTodayCredit();
                String nextMonth = data.getMonthMinutes();
                String nextMonthCredit = data.getMonthCredit();
                String quarterMinutes =data.getQuarterMinutes();
                String quarterCredit =  data.getQuarterCredit();
                // The same localization step applies here, with the study keys and the month and
                // quarter toggle labels.
                String  todayMinutesTitle =  context.getString(R.string.string_todayMinutes);
                String  todayCreditTitle =  context.getString(R.string.string_todayCredit);
                String  monthMinutesTitle =  context.getString(R.string.string_monthMinutes);
                String  monthCreditTitle =  context.getString(R.string.string_monthCredit);
                String  quarterMinutesTitle =  context.getString(R.string.string_quarterMinutes);
                String  quarterCreditTitle =  context.getString(R.string.string_quarterCredit);
                String mtdTitle = context.getString(R.string.string_current_month);
                String utdTitle = context.getString(R.string.string_current_quarter);



                if(!LanguageUtils.isCN()){

                    todayMinutesTitle = GsonUtil.getLanguageMapValue("app_work_hub_today_minutes",todayMinutesTitle);
                    todayCreditTitle = GsonUtil.getLanguageMapValue("app_work_hub_today_credit",todayCreditTitle);
                    monthMinutesTitle = GsonUtil.getLanguageMapValue("app_work_hub_month_minutes",monthMinutesTitle);
                    monthCreditTitle = GsonUtil.getLanguageMapValue("app_work_hub_month_credit",monthCreditTitle);
                    quarterMinutesTitle = GsonUtil.getLanguageMapValue("app_work_hub_quarter_minutes",quarterMinutesTitle);
                    quarterCreditTitle = GsonUtil.getLanguageMapValue("app_work_hub_quarter_credit",quarterCreditTitle);

                    mtdTitle = GsonUtil.getLanguageMapValue("app_work_hub_this_month",mtdTitle);
                    utdTitle = GsonUtil.getLanguageMapValue("app_work_hub_current_season",utdTitle);
                    moduleName = GsonUtil.getLanguageMapValue("app_work_hub_study_data",moduleName);
                }

                // The first row always shows today's minutes and credit; only the second row
                // depends on studyType.
                holder.registDoctorsTitle.setText(todayMinutesTitle);
                holder.authPassTitle.setText(todayCreditTitle);

                holder.registDoctorsCount.setText(""+todayMinutes);
                holder.authPassCount.setText(""+todayCredit);
                holder.moduleTitle.setText(moduleName);

                holder.mtdText.setText(mtdTitle);
                holder.utdText.setText(utdTitle);


                // A studyType of 1 shows month values and selects the month toggle, and 2 shows
                // quarter values with the quarter toggle. Any other value is treated like 1.
                if(studyType==1){
                    holder.mtdText.setSelected(true);
                    holder.utdText.setSelected(false);
                    holder.registDoctorsTitleAll.setText(monthMinutesTitle);
                    holder.authPassTitleAll.setText(monthCreditTitle);

                    holder.registDoctorsCountAll.setText(""+nextMonth);
                    holder.authPassCountAll.setText(""+nextMonthCredit);

                }else if(studyType==2){
                    holder.mtdText.setSelected(false);
                    holder.utdText.setSelected(true);
                    holder.registDoctorsTitleAll.setText(quarterMinutesTitle);
                    holder.authPassTitleAll.setText(quarterCreditTitle);


                    holder.registDoctorsCountAll.setText(""+quarterMinutes);
                    holder.authPassCountAll.setText(""+quarterCredit);
                }else {
                    holder.mtdText.setSelected(true);
                    holder.utdText.setSelected(false);
                    holder.registDoctorsTitleAll.setText(monthMinutesTitle);
                    holder.authPassTitleAll.setText(monthCreditTitle);
                    holder.registDoctorsCountAll.setText(""+nextMonth);
                    holder.authPassCountAll.setText(""+nextMonthCredit);

                }
            }

            // Listeners are reset on every bind, so each captures this page's bean, code and
            // position. Selection flips at once, before the request returns; the bean's type is
            // set only while the request is built and kept once new data arrives.
            holder.mtdText.setOnClickListener((radioButton)->{
                // The bean's type is switched only long enough for the load method to read it into
                // its request and its captured local. For example, with saleType 2 shown, clicking
                // MTD sends dimension 1, but the bean stays at 2 until the reply sets it to 1.
                if(TextUtils.equals("sale",code)){
                    int shownType = data.getSaleType();
                    data.setSaleType(1);
                    loadSaleData(data,position);
                    data.setSaleType(shownType);
                }else if(TextUtils.equals("study",code)){
                    int shownType = data.getStudyType();
                    data.setStudyType(1);
                    loadStudyData(data,position);
                    data.setStudyType(shownType);
                }
                // The selection also flips for a code that is neither "sale" nor "study", even
                // though no request is made then.
                holder.mtdText.setSelected(true);
                holder.utdText.setSelected(false);
            });
            holder.utdText.setOnClickListener((radioButton)->{
                if(TextUtils.equals("sale",code)){
                    int shownType = data.getSaleType();
                    data.setSaleType(2);
                    loadSaleData(data,position);
                    data.setSaleType(shownType);
                }else if(TextUtils.equals("study",code)){
                    int shownType = data.getStudyType();
                    data.setStudyType(2);
                    loadStudyData(data,position);
                    data.setStudyType(shownType);
                }
                holder.mtdText.setSelected(false);
                holder.utdText.setSelected(true);
            });
        }
    }

    @Override
    public WorkSpaceStatsViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Every page uses the same stats layout; viewType is not used to pick a layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_tab_work_space_body_bi_v3_sub,parent,false);
        return new WorkSpaceStatsViewHolder(view);
    }


    /**
     * Builds the sale request from the bean's pid, the current time from DateUtils as the period,
     * a fixed type of 1 and the bean's saleType as the dimension, then fetches through
     * WorkSpaceRepository.getStudyCrmData.
     */
    private void loadSaleData(WorkSpaceStudyCrmDataBean bean, int postion){
        Map<String, String> params = new HashMap<>();
        String currentFormatDateSS = DateUtils.getCurrentFormatDateSS();
        params.put("pid",""+bean.getPid());
        params.put("period", currentFormatDateSS);
        params.put("type", "1");
        params.put("dimension", ""+bean.getSaleType());
        // Captured now because the click handler restores the bean's old type as soon as this
        // method returns, before the reply arrives.
        final int saleType = bean.getSaleType();
        WorkSpaceRepository.getStudyCrmData(params, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                // The sale reply is read from result.data, whereas loadStudyData reads
                // result.responseData.
                WorkSpaceStudyCrmDataBean data = (WorkSpaceStudyCrmDataBean) result.data;
                if(data!=null){

                    // Only the four count fields and the requested saleType are copied; name stays
                    // as it is on the bean, which is the object the page displays.
                    bean.setSaleType(saleType);
                    bean.setNpCountTodayGather(data.getNpCountTodayGather());
                    bean.setSalesCountTodayGather(data.getSalesCountTodayGather());
                    bean.setNpCountGather(data.getNpCountGather());
                    bean.setSalesCountGather(data.getSalesCountGather());

                    // Rebinding runs onBindView again; it reads the new saleType to choose the
                    // selected toggle and re-creates the listeners for the updated bean.
                    notifyItemChanged(postion);

                }

            }

            // Failures redraw the page, so the previous tab is shown again with its counts.
            @Override
            public void netError(Throwable e, String code, int page) {
                notifyItemChanged(postion);

            }
        });


    }



    /**
     * Requests study statistics for the user id in AppState.loginType, using the bean's studyType
     * as the type. Unlike the sale request, it sends no pid or period.
     */
    private void loadStudyData(WorkSpaceStudyCrmDataBean bean,int position){
        Map<String, String> mPamas = new HashMap<>();
        mPamas.put("userId", ""+ AppState.loginType);
        mPamas.put("type", ""+bean.getStudyType());
        // Captured for the same reason as in loadSaleData: the caller resets the bean's studyType
        // as soon as this returns.
        final int studyType = bean.getStudyType();
        WorkSpaceRepository.getStudyCrmStatus(mPamas, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                WorkSpaceStudyCrmDataBean dataDTO = (WorkSpaceStudyCrmDataBean) result.responseData;
                if(dataDTO!=null){

                    // Both the month fields and the quarter fields are copied, because after the
                    // rebind onBindView chooses which pair to show from studyType.
                    bean.setTodayMinutes(dataDTO.getTodayMinutes());
                    bean.setTodayCredit(dataDTO.getTodayCredit());
                    bean.setMonthMinutes(dataDTO.getMonthMinutes());
                    bean.setMonthCredit(dataDTO.getMonthCredit());
                    bean.setQuarterMinutes(dataDTO.getQuarterMinutes());
                    bean.setQuarterCredit(dataDTO.getQuarterCredit());
                    // studyType is set to the type that was requested, so the rebind selects the
                    // toggle that matches the data just stored.
                    bean.setStudyType(studyType);

                    notifyItemChanged(position);

                }
            }

            @Override
            public void netError(Throwable e, String code, int page) {
                // A failure rebinds the page, so the toggle selection that was flipped on click
                // returns to the bean's unchanged studyType.
                notifyItemChanged(position);

            }
        });


    }
}
