/*
 * Callback receiving the clicked visible node and its position.
 */
package knowledgebase.category;

import com.weldetra.zhuyibang.knowledgebase.bean.KnowledgeBaseCategoryBean;

public interface OnItemClickListener {
    void onItemClick(KnowledgeBaseCategoryBean category, final int position);
}
