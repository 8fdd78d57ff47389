/*
 * Abstract RecyclerView adapter that shows a category tree as a flat, indented list of
 * visibleNodes. The constructor passes the beans to CategoryTreeUtils, which links and flattens
 * them into rootNodes and then filters the rows to show. A row click calls the listener first and
 * then toggleExpand. toggleExpand only collapses: it drops the node's descendants from
 * visibleNodes. Expanding happens when the caller passes the loaded children to setChildren, which
 * inserts them after the clicked position. Subclasses fill each row in bindItemView after padding
 * and the click handler are set.
 */
package knowledgebase.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.zhuyibang.knowledgebase.bean.KnowledgeBaseCategoryBean;
import com.weldetra.zhuyibang.rootcommon.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both icons default to -1, the same value updateIcon gives a node with no children.
     */
    private int expandIcon = -1;//有展开的icon
    private int collapseIcon = -1;//没有展开的icon
    /**
     * Depth-first list of every node, not only roots, with expand flags set up to
     * defaultExpandLevel.
     */
    protected List<KnowledgeBaseCategoryBean> rootNodes = new ArrayList<>();//完整的树
    protected List<KnowledgeBaseCategoryBean> visibleNodes = new ArrayList<>();//要显示的节点
    private OnItemClickListener clickListener;
    /**
     * Set by toggleExpand before it collapses or refreshes, so it holds the id of the last toggled
     * node.
     */
    public int clickedId = 0;//最近一次被点击的节点id
    /**
     * 上下文
     */
    protected Context context;

    /**
     * @param defaultExpandLevel 默认展开几级树
     */
    public CategoryAdapter(RecyclerView recyclerView, Context context, List<KnowledgeBaseCategoryBean> mTree, int defaultExpandLevel,
                                   int expandIcon, int collapseIcon){
        this.context = context;
        //折叠和展开的icon
        this.expandIcon = expandIcon;
        this.collapseIcon = collapseIcon;

        //清空每个节点本身的子节点children列表
        for (KnowledgeBaseCategoryBean temp: mTree) {
            // linkTree appends to children lists, so clearing first stops duplicate children when
            // the same beans are passed again.
            temp.getChildren().clear();
            temp.iconExpand = expandIcon;
            temp.iconNoExpand = collapseIcon;
        }

        rootNodes = CategoryTreeUtils.buildExpandedList(mTree, defaultExpandLevel);

        visibleNodes = CategoryTreeUtils.getVisibleNodes(rootNodes);

        LayoutInflater.from(context);
    }

    /**
     * 设置点击事件监听
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.clickListener = listener;
    }

    /**
     * 刷新树的子节点
     */
    private void refreshChildren(int position, List<KnowledgeBaseCategoryBean> children){
        //清空每个节点本身的子节点children列表
        for (int i = 0; i < children.size(); i++) {
            // Loaded children get the same reset as the constructor's beans, so their icons match
            // the rest of the tree.
            KnowledgeBaseCategoryBean temp = children.get(i);
            temp.getChildren().clear();
            temp.iconExpand = expandIcon;
            temp.iconNoExpand = collapseIcon;
        }
        // insertChildren marks the parent, found by the first child's pid, as expanded and splices
        // the children in after position.
        visibleNodes = CategoryTreeUtils.insertChildren(visibleNodes, children, position);
        notifyDataSetChanged();
    }

    /**
     * 设置展开的子节点
     */
    public void setChildren(int position, List<KnowledgeBaseCategoryBean> children){
        // With null or no children, nothing is inserted, but the list still rebinds, for example
        // to redraw icons.
        if (children!=null&&children.size()>0){
            this.refreshChildren(position, children);
        }else{
            notifyDataSetChanged();
        }
    }

    /**
     * 折叠/展开
     */
    public void toggleExpand(int position){
        // A position outside visibleNodes throws IndexOutOfBoundsException before the null check.
        final KnowledgeBaseCategoryBean node = visibleNodes.get(position);

        if (node != null){
            clickedId = node.getId();//记录被点击的节点id
            if (node.isExpand()) {//已展开则折叠
                node.setExpand(false);
                CategoryTreeUtils.updateIcon(node);
                // Descendants are matched by pid chains within visibleNodes, so all open levels
                // below the node are removed together.
                visibleNodes = CategoryTreeUtils.excludeSubtree(visibleNodes, clickedId);//清除子节点
                notifyDataSetChanged();
            }
            else if (!node.isHasChild()) {//没有子节点则直接刷新
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        return visibleNodes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //获取绑定的数据
        final KnowledgeBaseCategoryBean node = visibleNodes.get(position);

        int margin = DensityUtil.dip2px(context, 20.0F);
        int margin_6dp = DensityUtil.dip2px(context, 6.0F);
        // The left padding grows with depth, e.g. level 2 gives 2 × 20dp = 40dp; the other sides
        // are 6dp.
        holder.itemView.setPadding(node.getLevel() * margin, margin_6dp, margin_6dp, margin_6dp);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    // position is captured at bind time. Every change calls notifyDataSetChanged,
                    // which rebinds all rows, so it matches the current list.
                    clickListener.onItemClick(visibleNodes.get(position), position);
                }
                // The listener runs first, so it sees the node's expand state from before the
                // toggle.
                toggleExpand(position);
            }
        });

        bindItemView(node, holder, position);
    }

    public abstract void bindItemView(KnowledgeBaseCategoryBean node, RecyclerView.ViewHolder holder, final int position);
}
