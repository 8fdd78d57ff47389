/*
 * Shows a list of MessageAiSubAlertWantKnowMoreBean entries from the fragment arguments in a
 * vertical RecyclerView. onCreate reads the list, and createView inflates or reuses the root view
 * and binds it. initData copies the list into items and installs MessageAiSubWantMoreRlvAdapter,
 * whose item clicks are passed on to the listener set through setListener.
 */
package com.weldetra.zhuyibang.tabMessage.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.frag.LoadingFragment;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.tabMessage.adapter.MessageAiSubWantMoreRlvAdapter;
import com.weldetra.zhuyibang.tabMessage.bean.MessageAiSubAlertWantKnowMoreBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the items passed in the arguments and forwards the chosen item's position to an
 * external listener.
 */
public class MessageAiWantMoreFrag extends LoadingFragment {
    private LinearLayoutManager layoutManager;
    private MessageAiSubWantMoreRlvAdapter adapter;
    /**
     * The list the adapter holds; refilled from wantMoreData on each initRecycler call rather than
     * shared with the arguments.
     */
    private List<MessageAiSubAlertWantKnowMoreBean> items = new ArrayList<>();
    /**
     * Null when the arguments are absent or lack the key.
     */
    private List<MessageAiSubAlertWantKnowMoreBean> wantMoreData;
    Unbinder unbinder;
    @BindView(R.id.rlv_ai_want_more)
    RecyclerView mRlvAiWantMore;
    private View rootView;
    private ItemSelectListener listener;


    //获得参数
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Unchecked cast of the serialized list; a bundle without the key returns null here.
            wantMoreData = (List<MessageAiSubAlertWantKnowMoreBean>)arguments.getSerializable("intent_data_ai_alert_want_more_data");
        }
    }

    private void initRecycler() {
        Logutils.i("MessageAiWantMoreFrag","==initRlvAdapter==");
        // Clearing before copying keeps a repeated call from doubling the rows; with null data the
        // list simply stays empty.
        items.clear();
        if (wantMoreData !=null)
            items.addAll(wantMoreData);
        layoutManager = new LinearLayoutManager(getActivity());
        mRlvAiWantMore.setLayoutManager(layoutManager);
        adapter = new MessageAiSubWantMoreRlvAdapter (items,getActivity(),1);
        mRlvAiWantMore.setAdapter(adapter);

        // The listener field is read at click time, so setListener works whether it runs before or
        // after this.
        adapter.setListener(new MessageAiSubWantMoreRlvAdapter.OnWantMoreItemClickListener() {
            @Override
            public void onItemClick(int position) {
               // With no listener set, a selection is dropped.
               if (listener !=null){
                   listener.onItemSelected(position);
               }
            }
        });
    }

    public static MessageAiWantMoreFrag newInstance(Bundle arguments) {
        MessageAiWantMoreFrag fragment = new MessageAiWantMoreFrag();
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        return fragment;
    }


    @Override
    protected void initData() {
        initRecycler();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreations, so later calls reuse it instead of
        // inflating again.
        if (rootView == null)
            rootView = LayoutInflater.from(context).inflate(R.layout.frag_message_ai_want_more, container, false);
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A view can have only one parent; detaching it from the old container avoids the
        // IllegalStateException Android throws when it is added again.
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding runs on every call, reused view or not, because the unbind in onDestroyView
        // nulled mRlvAiWantMore.
        unbinder = ButterKnife.bind(this, rootView);
        Logutils.i("MessageAiWantMoreFrag","==initView==");
        return rootView;
    }

    public void setListener(ItemSelectListener listener){this.listener = listener;}

    public interface ItemSelectListener {
        void onItemSelected(int position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        Logutils.i("MessageAiWantMoreFrag","==onDestroyView==");
    }
}
