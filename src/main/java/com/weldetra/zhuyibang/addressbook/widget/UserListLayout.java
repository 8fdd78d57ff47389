/*
 * A composite RelativeLayout that inflates a user list screen into itself: a refreshable
 * RecyclerView, a floating text label and a side bar. The constructors look up the children, and
 * callers then supply the list contents through setAdapter or the public fields.
 */
package com.weldetra.zhuyibang.addressbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.widget.SlideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserListLayout extends RelativeLayout {

    public RecyclerView userRecyclerView;

    private TextView floatTextView;

    private SlideBar slideBar;

    public SmartRefreshLayout refreshLayout;

    /**
     * Delegates with null attributes, so the same inflation path runs for code-created instances.
     */
    public  UserListLayout(Context context){
        this(context,null);
    }

    /**
     * Each call installs a new vertical LinearLayoutManager before the adapter. The RecyclerView
     * exists from construction onward, so this can be called any time after construction.
     */
    public void setAdapter(RecyclerView.Adapter adapter){
        userRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        userRecyclerView.setAdapter(adapter);
    }

    public UserListLayout(Context context, AttributeSet attrs){
        super(context,attrs);
        // With attachToRoot set to true, the layout's children are added directly under this view,
        // and findViewById can find them right away.
        LayoutInflater.from(context).inflate(R.layout.user_list_layout,this,true);
        userRecyclerView =  findViewById(R.id.rlv_user_list);
        floatTextView = findViewById(R.id.tv_float);
        slideBar = findViewById(R.id.slideBar);
        refreshLayout = findViewById(R.id.sfl_user_list);
    }

    /**
     * defStyleAttr is discarded, so theme style attributes passed here have no effect.
     */
    public UserListLayout(Context context, AttributeSet attrs, int defStyleAttr){
        this(context,attrs);
    }
}
