/*
 * Binds each language entry to a row and keeps the caller-supplied selection list at the last
 * clicked entry. A row click replaces the selection with that row's entry and redraws the whole
 * list so the old check mark disappears. It then reports the clicked position. convert shows the
 * check mark only on rows whose entry is in the selection.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.adapter.base.CommonViewHolder;
import com.weldetra.zhuyibang.rootcommon.adapter.base.SingleLayoutAdapter;
import com.weldetra.zhuyibang.zybmine.bean.LanguageBean;

import java.util.List;

public class LanguageListAdapter<T> extends SingleLayoutAdapter<T> {

    public List<T> items;

    private OnItemSelectListener listener;

    /**
     * selectedItems is held by reference, so clicks change the caller's own list and the caller
     * can read the current choice at any time.
     */
    public LanguageListAdapter(Context context, List<T> datas, List<T> selectedItems) {
        super(context, R.layout.item_language, datas);
        items = selectedItems;
    }

    @Override
    protected void convert(CommonViewHolder holder, T bean, final int position) {
        final LanguageBean languageBean = (LanguageBean) bean;
        if (languageBean != null) {
            holder.setText(R.id.item_tv_language_cn_title, languageBean.getLangName());

            holder.setOnClickListener(R.id.item_ll_btn_language_cn, v -> {
                if (!items.contains(languageBean)) {
                    items.clear();
                    items.add(bean);
                    notifyDataSetChanged();
                }
                // The listener fires on every click, even when the row was already selected and
                // the list did not change.
                if (listener != null) {
                    listener.onSelect(position);
                }
            });

            if (items.contains(languageBean)) {
                holder.setVisibility(R.id.item_iv_language_cn, View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the mark's space, so the titles stay aligned
                // whether or not a row is selected.
                holder.setVisibility(R.id.item_iv_language_cn, View.INVISIBLE);
            }
        }
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectListener {
        void onSelect(int position);
    }


}
