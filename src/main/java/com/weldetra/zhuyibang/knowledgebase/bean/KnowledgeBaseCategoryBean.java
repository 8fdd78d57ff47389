/*
 * Models one node of a category tree: an id and pid, a name and full name, a count, check and
 * expand flags, icon ids, a level, a parent link and a child list. The tree queries read only
 * these links: isRootNode and isParentExpand follow parent, and isLeaf counts children. No setter
 * keeps the two directions in step. Whoever builds the tree must both set each node's parent and
 * add the node to that parent's children.
 */
package com.weldetra.zhuyibang.knowledgebase.bean;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeBaseCategoryBean{

    private int id;
    private String name;
    private boolean isChecked;//记录知识库筛选指定分类的选中状态
    private boolean isCheckedItem;//记录知识库筛选指定分类的选中
    private int knowledgeLength;//知识库中每个分类的数量
    private String fullName;

    /**
     * hasChild = false 说明没有子节点
     */
    private boolean hasChild;
    /**
     * Starts empty, so isLeaf is true for a new node. hasChild is a separate flag and does not
     * change when this list changes.
     */
    private List<KnowledgeBaseCategoryBean> children = new ArrayList<>();

    private KnowledgeBaseCategoryBean parent;

    /**
     * setLevel(1) reads back through getLevel as 0. Passing getLevel's result back into setLevel
     * therefore lowers the stored level by one each time.
     */
    private int level;

    /**
     * 展开闭合的图标
     */
    public int iconExpand = -1;
    /**
     * Both icon fields start at -1 until assigned. Being public, they can be written directly
     * without a setter.
     */
    public int iconNoExpand = -1;

    private boolean isExpand = false;

    private int icon = -1;
    private int pid;

    public List<KnowledgeBaseCategoryBean> getChildren() {
        return children;
    }

    public String getFullName() {
        return fullName;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getKnowledgeLength() {
        return knowledgeLength;
    }

    /**
     * 返回的层级比保存的 level 小 1
     */
    public int getLevel() {
        return level - 1;
    }

    public String getName() {
        return name;
    }

    public KnowledgeBaseCategoryBean getParent() {
        return parent;
    }

    public int getPid() {
        return pid;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isCheckedItem() {
        return isCheckedItem;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    /**
     * 是否是叶子节点，就是没有子节点
     */
    public boolean isLeaf(){
        // Reads size without a check, so after setChildren(null) this call throws
        // NullPointerException.
        int size = children.size();
        return size == 0;
    }

    public boolean isParentExpand() {
        if (parent == null){
            return false;
        }
        return parent.isExpand();
    }

    /**
     * 是否是根节点
     */
    public boolean isRootNode(){
        return parent == null;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCheckedItem(boolean checkedItem) {
        isCheckedItem = checkedItem;
    }

    public void setChildren(List<KnowledgeBaseCategoryBean> children) {
        this.children = children;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKnowledgeLength(int knowledgeLength) {
        this.knowledgeLength = knowledgeLength;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent(KnowledgeBaseCategoryBean parent) {
        this.parent = parent;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}
