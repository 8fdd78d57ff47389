/*
 * Splits a flat list of emoticon items into pages for the keyboard. The caller sets rows, columns,
 * items and optionally a delete-button mode and view factory on the Builder, then calls build.
 * build fills the inherited page list with one EmoticonPageEntity per page, each holding its slice
 * of the items. The resulting set then copies the builder's counts and items.
 */
package com.weldetra.zhuyibang.imutil.bean;

import com.weldetra.zhuyibang.imutil.interfaces.EmoticonPageViewFactory;

import java.util.ArrayList;

public class EmoticonPageSetEntity<T> extends PageSetEntity<EmoticonPageEntity> {

  final int rowCount;
  final int columnCount;
  final ArrayList<T> items;

  public EmoticonPageSetEntity(Builder builder) {
    super(builder);
    this.rowCount = builder.rowCount;
    this.columnCount = builder.columnCount;
    EmoticonPageEntity.DelBtnStatus delBtnStatus = builder.delBtnStatus;
    this.items = builder.items;
  }

  public ArrayList<T> getItems() {
    return items;
  }

  public int getRowCount() {
    return rowCount;
  }

  public int getColumnCount() {
    return columnCount;
  }


  public static class Builder<T> extends PageSetEntity.Builder {

    protected int rowCount;
    protected int columnCount;
    /**
     * Defaults to GONE, so no cell is reserved for a delete button unless a caller asks for one.
     */
    protected EmoticonPageEntity.DelBtnStatus delBtnStatus = EmoticonPageEntity.DelBtnStatus.GONE;
    protected ArrayList<T> items;
    protected EmoticonPageViewFactory viewProvider;


    public Builder() {
    }
    public Builder setRowCount(int rowCount) {
      this.rowCount = rowCount;
      return this;
    }

    public Builder setColumnCount(int columnCount) {
      this.columnCount = columnCount;
      return this;
    }

    public Builder setDelBtnStatus(EmoticonPageEntity.DelBtnStatus delBtnStatus) {
      this.delBtnStatus = delBtnStatus;
      return this;
    }
    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }
      public Builder setItems(ArrayList<T> items) {
        this.items = items;
        return this;
      }

    public Builder setViewProvider(EmoticonPageViewFactory viewProvider) {
      this.viewProvider = viewProvider;
      return this;
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    /**
     * items must be set before build because its size is read directly; an empty list gives zero
     * pages.
     */
    public EmoticonPageSetEntity<T> build() {
      //每页需要显示的数量
      int perNumber = columnCount * rowCount;
      //item总数量
      int totalNumber = items.size();


      if (delBtnStatus.isShown()) {
        //显示删除按钮时，每页要给删除按钮留出一个位置
        perNumber -= 1;
      }
      // Example: 3 rows by 7 columns gives 21 cells, or 20 after reserving the delete slot, so 45
      // items give ceil(45 / 20) = 3 pages.
      pageCount = (int) Math.ceil(items.size() / (double) perNumber);
      int bottomNumber = perNumber > totalNumber ? totalNumber : perNumber;

      // Clearing first stops a second build on the same builder from appending a duplicate set of
      // pages.
      if (!pageEntityList.isEmpty()) {
        pageEntityList.clear();
      }
      // bottomNumber is the exclusive end of each slice, capped at the item count, and subscript
      // moves to the next page's start; with 20 per page and 45 items the slices are 0 to 20, 20
      // to 40 and 40 to 45.
      for (int i = 0, subscript = 0; i < pageCount; i++, bottomNumber = (i + 1) * perNumber >= totalNumber ? totalNumber : (i + 1) * perNumber) {
        EmoticonPageEntity pageEntity = new EmoticonPageEntity();
        pageEntity.setRowCount(rowCount);
        pageEntity.setColumnCount(columnCount);
        pageEntity.setDelBtnStatus(delBtnStatus);
        pageEntity.setData(items.subList(subscript, bottomNumber));
        pageEntity.setViewProvider(viewProvider);
        pageEntityList.add(pageEntity);
        subscript = ((i + 1) * perNumber);
      }

      return new EmoticonPageSetEntity(this);
    }
  }
}
