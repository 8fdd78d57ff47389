/*
 * Builds and edits flat, display-ordered lists of category nodes. buildExpandedList links nodes by
 * id and pid, then walks each root depth-first and marks nodes expanded down to a given level.
 * getVisibleNodes filters that list for display. excludeSubtree and insertChildren return new
 * lists for collapsing and for loaded expansions. updateIcon keeps each node's icon consistent
 * with its expand and has-child state.
 */
package knowledgebase.category;

import com.weldetra.zhuyibang.knowledgebase.bean.KnowledgeBaseCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryTreeUtils {

    /**
     * Pre-order walk in which roots are level 1. With expandLevel 2, a root and its children are
     * expanded and grandchildren are not. With 0, no node is expanded. It never clears an expand
     * flag that is already true.
     */
    private static void flattenNodes(List<KnowledgeBaseCategoryBean> result, KnowledgeBaseCategoryBean node, final int expandLevel, int currentLevel){
        result.add(node);
        if (expandLevel >= currentLevel){//展开到指定层级
            node.setExpand(true);
        }

        if (node.isLeaf()){//到了叶子节点就不再递归
            return;
        }
        for (int i=0;i<node.getChildren().size();i++) {
            flattenNodes(result, node.getChildren().get(i), expandLevel, currentLevel+1);
        }
    }

    /**
     * Each pair is compared once (j > i), in both directions, so a parent may come before or after
     * its child in the input. A node whose pid matches several ids is added to each of them, and
     * its parent is the last match.
     */
    private static List<KnowledgeBaseCategoryBean> linkTree(List<KnowledgeBaseCategoryBean> nodes){
        for (int i = 0; i < nodes.size();i++) {
            KnowledgeBaseCategoryBean father = nodes.get(i);
            for (int j = i + 1; j < nodes.size() ; j++ ){
                KnowledgeBaseCategoryBean son = nodes.get(j);
                if (son.getPid() == father.getId()){
                    father.getChildren().add(son);
                    son.setParent(father);
                }else if (son.getId() == father.getPid()){
                    son.getChildren().add(father);
                    father.setParent(son);
                }
            }
        }
        return nodes;
    }

    public static List<KnowledgeBaseCategoryBean> getVisibleNodes(List<KnowledgeBaseCategoryBean> nodes){
        List<KnowledgeBaseCategoryBean> result = new ArrayList<>();
        for (KnowledgeBaseCategoryBean node: nodes){
            // Input order is kept, so children stay directly after their parent.
            if ((node.isRootNode()) || (node.isParentExpand())){
                updateIcon(node);
                result.add(node);
            }
        }
        return result;
    }

    public static void updateIcon(KnowledgeBaseCategoryBean node){
        if (node.isHasChild() && node.isExpand()) {
            node.setIcon(node.iconExpand);
        }
        else if (node.isHasChild() && !node.isExpand()){
            node.setIcon(node.iconNoExpand);
        }else{
            // A node without children shows no icon, whatever its expand flag.
            node.setIcon(-1);
        }
    }

    /**
     * 初始化节点，返回展开一定层级的树结构
     */
    public static List<KnowledgeBaseCategoryBean> buildExpandedList(List<KnowledgeBaseCategoryBean> nodes, int defaultExpandLevel) {
        ArrayList<KnowledgeBaseCategoryBean> result=new ArrayList<KnowledgeBaseCategoryBean>();
        nodes = linkTree(nodes);

        List<KnowledgeBaseCategoryBean> rootNodes = getRootNodes(nodes);
        for (KnowledgeBaseCategoryBean node: rootNodes){
            // Each root's subtree is added whole before the next root, which gives display order.
            flattenNodes(result, node, defaultExpandLevel, 1);
        }

        return result;
    }

    /**
     * 从全部节点中得到根节点
     */
    private static List<KnowledgeBaseCategoryBean> getRootNodes(List<KnowledgeBaseCategoryBean> nodes){
        List<KnowledgeBaseCategoryBean> result = new ArrayList<>();
        for(KnowledgeBaseCategoryBean node: nodes){
            if (node.isRootNode()){
                result.add(node);
            }
        }
        return result;
    }

    /**
     * 递归收集pid下的所有子孙节点
     */
    public static void collectDescendants(List<KnowledgeBaseCategoryBean> fullNodes, int pid, List<KnowledgeBaseCategoryBean> result){
        // Depth-first over pid links in fullNodes. The id and pid links must not form a cycle, or
        // the recursion never ends.
        for (KnowledgeBaseCategoryBean node: fullNodes) {
            int parentId = node.getPid();
            int nodeId = node.getId();
            if (parentId == pid){
                result.add(node);
                collectDescendants(fullNodes, nodeId, result);
            }
        }
    }

    /**
     * 移除children相关节点
     */
    public static List<KnowledgeBaseCategoryBean> excludeSubtree(List<KnowledgeBaseCategoryBean> nodes, int id){
        List<KnowledgeBaseCategoryBean> children = new ArrayList<>();

        List<KnowledgeBaseCategoryBean> result = new ArrayList<>();
        collectDescendants(nodes, id, children);
        // When no descendants are found, the same list instance is returned, not a copy.
        if (children.size()>0){
            for (KnowledgeBaseCategoryBean oldTemp: nodes) {
                int nodeId = oldTemp.getId();
                boolean flag = false;
                for (int i=0;i<children.size();i++){
                    KnowledgeBaseCategoryBean newTemp = children.get(i);
                    // Matches by id, so e.g. nodes [A, B, B1, B2, C] with id of B give [A, B, C].
                    if (newTemp.getId() == nodeId){
                        flag = true;
                        break;
                    }
                }
                if (!flag){
                    result.add(oldTemp);
                }
            }
            return result;
        }
        return nodes;
    }

    /**
     * 向现有的列表中的indexNode后面添加进集合
     */
    public static List<KnowledgeBaseCategoryBean> insertChildren(List<KnowledgeBaseCategoryBean> visibleNodes, List<KnowledgeBaseCategoryBean> children, final int indexNode){
        List<KnowledgeBaseCategoryBean> result = new ArrayList<>();
        if (visibleNodes != null && visibleNodes.size()>0){
            if (children != null && children.size()>0){
                // All children are assumed to share this pid; only the first child is checked.
                int fatherId = children.get(0).getPid();

                for (KnowledgeBaseCategoryBean temp: visibleNodes) {
                    if (temp == null){
                        continue;
                    }
                    if (temp.getId() == fatherId){
                        temp.setExpand(true);
                        updateIcon(temp);
                    }
                    // Direct children of the parent that are already shown are dropped, so the new
                    // list replaces them.
                    if (temp.getPid()!=fatherId) {//只添加非被展开节点的子节点，不然children会被添加两次
                        result.add(temp);
                    }
                }
                for (KnowledgeBaseCategoryBean node: children) {
                    updateIcon(node);
                }
                // indexNode refers to the input list. The parent sits before its dropped children,
                // so indexNode + 1 is still right after it. E.g. [A, B, C] expanding B at 1 with
                // [B1, B2] gives [A, B, B1, B2, C].
                if ((visibleNodes.size()-1) == indexNode){
                    result.addAll(children);
                }
                else{
                    result.addAll(indexNode + 1, children);
                }
                return result;
            }
        }else {//如果visible为空值或空列表
            // With no visible nodes, the children themselves become the visible list.
            for (KnowledgeBaseCategoryBean node: children) {
                updateIcon(node);
            }
            return children;
        }
        // Reached when there are visible nodes but no children; the list comes back unchanged.
        return visibleNodes;
    }
}
