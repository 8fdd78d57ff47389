/*
 * Describes one page of the emoticon grid: it carries the row and column counts set by the
 * page-set builder and supplies the page's view. Without a view factory, createView builds the
 * default view on the first call only and returns that same root view afterwards.
 */
package com.weldetra.zhuyibang.imutil.bean;

import android.view.View;
import android.view.ViewGroup;

import com.weldetra.zhuyibang.imutil.KeyBoard.widget.EmoticonPageView;
import com.weldetra.zhuyibang.imutil.interfaces.EmoticonPageViewFactory;

import java.util.List;

/**
 * 单个表情展示页的entity 你可以继承该类，扩展你想要的特性
 */
public class EmoticonPageEntity<T> extends PageEntity<EmoticonPageEntity> {

  public static enum DelBtnStatus {
    GONE, FOLLOW, LAST;

    /**
     * True for FOLLOW and LAST, false only for GONE; the page-set builder uses this to decide
     * whether each page gives up one cell for the delete button.
     */
    public boolean isShown() {
      return !(DelBtnStatus.GONE.toString()).equals(this.toString());
    }
  }

  private int rowCount;
  private int columnCount;

  public EmoticonPageEntity() {
  }

  public int getRowCount() {
    return rowCount;
  }

  public int getColumnCount() {
    return columnCount;
  }

  public void setRowCount(int rowCount) {
    this.rowCount = rowCount;
  }

  public void setColumnCount(int columnCount) {
    this.columnCount = columnCount;
  }

  @Override
  public View createView(ViewGroup parent, int position, EmoticonPageEntity entity) {
    // 有自定义的视图工厂时交给它创建，否则复用或创建默认的表情页视图
    EmoticonPageViewFactory viewProvider = this.viewProvider;
    if (viewProvider != null) {
      return viewProvider.instantiateItem(parent, position, this);
    } else if (getRootView() == null) {
      EmoticonPageView view = new EmoticonPageView(parent.getContext());
      // Only the column count is applied; the row count is kept on the entity but not passed to
      // the view.
      view.setNumColumns(columnCount);
      setRootView(view);
    }
    return getRootView();
  }

  public void setDelBtnStatus(DelBtnStatus delBtnStatus) {
  }

  public void setData(List<T> list) {

  }
}
