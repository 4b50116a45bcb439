/*
 * Places table views (BeanView) on a draggable canvas and keeps the relations between their fields
 * (PropertyView), checking each relation before it is kept. A new relation goes through a two-way
 * check (isRelationValid_Opposite, which also stores any matching reverse relation in
 * repeatedRelation), then a key check by relation type, then an operator check that clears the
 * isOperator flag of one end. removeBean and removeSelectedRelation give that flag back to the
 * same end. Layout changes are reported to a ResizeOper, either the one given to setResizeOper or,
 * in addRelation_, the first ancestor that implements it.
 */
package com.velbetor.sys.coderClient.view.hbm;

import com.velbetor.sys.coderClient.view.impl.PropertyComponent;
import com.velbetor.sys.coderClient.view.impl.RelationModel;
import com.velbetor.sys.coderClient.view.impl.RelationObjectComponent;
import com.velbetor.sys.coderClient.view.struct.dialog.RelationInputDialog;
import com.velbetor.sys.coderMsg.ColumnModel;
import com.velbetor.sys.coderMsg.MsgManager;
import com.velbetor.sys.coderMsg.RelModel;
import com.velbetor.sys.coderMsg.TableModel;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JComponent;

/**
 * 全局视图，管理所有的 BeanView 及它们之间的关联关系。
 * bean是指表，property是指字段。
 */
public class GlobeView extends RelationObjectComponent {
    /**
     * 关联关系不符合要求
     */
    public static final String KEY_PROPERTY_ERROR_MESSAGE = "关联关系不符合要求，请仔细阅读以下内容：\r\n一对一，多对多关系必须为主键对主键。" +
            "\r\n一对多关系必须为主键对外键。\r\n多对一关系必须为外键对主键。";

    /**
     * 双向关联关系不匹配
     */
    public static final String OPPOSITE_PROPERTY_ERROR_MESSAGE = "双向关联关系不匹配";

    /**
     * 关联关系存在矛盾
     */
    public static final String PROPERTY_INVERSE_MESSAGE = "关联关系存在矛盾：\r\n" +
            "造成改错误的原因可能是一个字段被维护了多于两个关联关系";

    /**
     * 双向关联关系错误
     */
    private static final int RELATIONVALID_OPPOSITE_ERROR = 0;

    /**
     * 不存在反向关联，是一个新的关联
     */
    private static final int RELATIONVALID_OPPOSITE_NEW = 2;

    /**
     * 是一个双向关联
     */
    private static final int RELATIONVALID_OPPOSITE_REPEATED = 1;


    /**
     * Copied into isInverse of each relation stored by addRelation_; addRelation(RelModel,
     * boolean) swaps it for the model's own value during its two-way check and then puts it back.
     */
    public boolean relation_inverse = true;


    /**
     * Holds each BeanView added through addBeanView and decides duplicates, isEmpty and
     * allBeanViews; allBeans and getBeanView scan the base class's dragContainers instead.
     */
    private Set beanSet = new HashSet();
    /**
     * addRelation(RelationModel) rejects relations with neither end on this view,
     * allDirectlyRelatedBeans collects tables around it, and removeBean clears it when its bean
     * goes.
     */
    public BeanView mainBeanView;
    public boolean doubleDirect = true;


    /**
     * Set whenever a reverse relation is found, even when the check then fails; addRelation_ reads
     * it only for a repeated many-to-many relation.
     */
    private RelationModel repeatedRelation; // 用于保存双向关联中，在双向检查中发现的已经存在的双向关联
    /**
     * May be null; mouseDragged then reports nothing.
     */
    private ResizeOper ro; // 尺寸变化的回调

    public GlobeView() {
        setRelationLine(new RelationLineView(this)); // 为基类的RelationLine赋值
    }


    /**
     * A bean already in the set is ignored and keeps its old position; otherwise only its location
     * changes and its current width and height are kept.
     */
    public void addBeanView(BeanView bean, int x, int y) {
        if (beanSet.add(bean)){ // 如果加入set成功。（这句代码中出现了两次add方法，注意别搞混了）
            super.add(bean); // 调用父类RelationObjectComponent的add方法，增加到子控件集中
            int w = bean.getBounds().width;
            int h = bean.getBounds().height;
            bean.setBounds(x, y, w, h);
        }
    }

    public void addBeanView(BeanView bean) {
        // Free space left for the bean's top-left corner, e.g. an 800-wide canvas and a 200-wide
        // bean give w = 600, so x falls in 0 to 599. If the bean is wider, w is negative and x
        // lands between w and 0.
        int w = getBounds().width - bean.getBounds().width;
        int h = getBounds().height - bean.getBounds().height;
        int x = (int) (Math.random() * w); // 在剩余空间内随机放置
        int y = (int) (Math.random() * h);
        this.addBeanView(bean, x, y);
    }



    public boolean addRelation(RelationModel model) {
        PropertyView pv1 = (PropertyView) model.getP1(); // 两个关联的字段
        PropertyView pv2 = (PropertyView) model.getP2();

        // A relation must touch the main table on at least one end.
        if (pv1.getBeanView() != mainBeanView && pv2.getBeanView() != mainBeanView){ // 两个字段都不属于主BeanView
            return false;
        }

        if (model.getRelationType() == 2) {
            model.isInverse = false;
        } else if (model.getRelationType() == 1) {
            model.isInverse = true;
        }
        // Whatever the branches above chose, isInverse equals relation_inverse when the checks
        // run.
        model.isInverse = relation_inverse;
        return addRelation_(model);
    }

    /**
     * 把 RelModel 转为 RelationModel 并加入，不弹出对话框。
     */
    public boolean addRelation(RelModel model) throws Exception {
        return addRelation(model, false);
    }

    /**
     * Builds a RelationModel from a stored RelModel by looking up views by table and column name;
     * a table or column that is not found raises an exception inside the try and lands in the
     * catch block.
     */
    public boolean addRelation(RelModel model, boolean readonly) throws Exception {
        RelationModel _model = null;
        try {
            BeanView bv_host = getBeanView(model.getTable_host());
            BeanView bv_related = getBeanView(model.getTable_related());
            PropertyView pv_host = bv_host.getPropertyView(model.getColumn_host());
            PropertyView pv_related = bv_related.getPropertyView(model.getColumn_related());
            _model = new RelationModel(pv_host, pv_related, model.getType());
            _model.setMid_table(model.getMid_table());
            _model.setMid_table_host(model.getMid_table_host());
            _model.setMid_table_related(model.getMid_table_related());

            // A null or "0" inverse value gives false; any other string, such as "1", gives true.
            _model.isInverse = !(model.getInverse() == null || model.getInverse().equals("0"));
            // The relation is stored before it is checked, so every failed check below must end in
            // the removal in the catch block.
            if (!super.addRelation(_model)) {
                return false;
            }

            _model.readOnly = readonly;

            // 进行双向检查
            boolean temp_inverse = relation_inverse;
            relation_inverse = _model.isInverse;
            // Uses the model's own type, where the one-argument overload uses the base class's
            // current relation type.
            int opposite_code = isRelationValid_Opposite(_model, _model.getRelationType());
            relation_inverse = temp_inverse;

            // A matching reverse relation skips the key and operator checks. Only a new relation
            // runs them, and the key check goes first so that a key failure clears no operator
            // flag.
            if (opposite_code == GlobeView.RELATIONVALID_OPPOSITE_ERROR) {
                throw new Exception(OPPOSITE_PROPERTY_ERROR_MESSAGE);
            }
            else if (opposite_code != RELATIONVALID_OPPOSITE_REPEATED) {
                // 依次检查主键，逆向关系
                if (!this.isRelationValid_key(_model)) {
                    throw new Exception(KEY_PROPERTY_ERROR_MESSAGE);
                } else if (!this.isRelationValid_inverse(_model)) {
                    throw new Exception(PROPERTY_INVERSE_MESSAGE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, thrown or not, discards the relation that was stored before the checks.
            removeRelation(_model); // 未通过检查的关联不保留
            return false;
        }

        return true;

    }

    /**
     * 检查并加入一个关联。多对多关联为新关联时弹出对话框设置中间表，
     * 加入成功后通知上级容器中的 ResizeOper。
     * @param model
     * @return
     */
    public boolean addRelation_(RelationModel model) {
        // The source field must fit the current relation type before any other check runs.
        if (!isRelationSourceValid())
            return false;
        // 进行双向检查
        int opposite_code = isRelationValid_Opposite(model);

        // 判断双向关联是否合理
        if (!isRelationValid(model, opposite_code)) {
            return false;
        }

        // Relations added here stay editable, unlike ones loaded through addRelation(RelModel,
        // true).
        model.readOnly = false;

        // 如果是多对多的关联
        if (model.getRelationType() == 3) {
            // Only a new many-to-many relation asks for a middle table. The fields are read as
            // soon as show() returns, so the dialog has to fill them before it returns.
            if (opposite_code == RELATIONVALID_OPPOSITE_NEW) {
                // 请设置中间表
                RelationInputDialog dialog = new RelationInputDialog(this.getFrame(), "关联设置", true, model,this);
                dialog.show();

                // 未设置中间表则放弃
                if (model.getMid_table() == null || model.getMid_table_host() == null || model.getMid_table_related() == null) {
                    return false;
                }
            } else {
                // 设置成相反的状态
                model.setMid_table(repeatedRelation.getMid_table());
                model.setMid_table_host(repeatedRelation.getMid_table_related());
                model.setMid_table_related(repeatedRelation.getMid_table_host());
            }
        }

        if (super.addRelation(model)) {
            model.isInverse = relation_inverse;
            // Walks up the ancestors and notifies only the first ResizeOper found; the relation
            // counts as added whether or not one exists.
            Container c = this;
            while (c != null) {
                c = c.getParent();
                if (c instanceof ResizeOper) {
                    ((ResizeOper) c).gvChanged();
                    return true;
                }
            }
            return true;
        }
        return false;
    }


    public BeanView[] allBeanViews() {
        // Order follows the HashSet iteration, not the order of adding.
        Iterator it = beanSet.iterator();
        int size = beanSet.size();
        BeanView[] bvs = new BeanView[size];

        for (int i = 0; i < size; i++) {
            bvs[i] = (BeanView) it.next();

        }

        return bvs;
    }

    public TableModel[] allBeans() {
        // The first pass counts BeanViews so the array leaves no empty slot; the second pass fills
        // it in dragContainers order.
        int size = dragContainers.size();
        int realSize = 0;
        for(int i=0;i<size;i++){
            if(dragContainers.get(i) instanceof BeanView){
                realSize++;
            }
        }      

        TableModel[] beanModels = new TableModel[realSize];
        realSize = 0;
        for (int i = 0; i < size; i++) {
            Object o = dragContainers.get(i);
            if (o instanceof BeanView)
                beanModels[realSize++] = ((BeanView) o).getModel();
        }

        return beanModels;
    }


    /**
     * 列出直接关联到主对象的表，字段通过 MsgManager.get_column_list 重新读取。
     */
    public TableModel[] allDirectlyRelatedBeans() throws Exception {
        // Fresh TableModels are built by name rather than taken from the BeanViews. The main
        // table's own name is included once any relation touches it, and with no such relation the
        // result is empty.
        int size = getRelationCount();
        Set tableNames = new HashSet(); // 用于排重
        for (int i = 0; i < size; i++) {
            RelationModel rm = getRelation(i);
            PropertyView pv1 = ((PropertyView) rm.getP1());
            PropertyView pv2 = ((PropertyView) rm.getP2());
            if (pv1.getBeanView() == mainBeanView || pv2.getBeanView() == mainBeanView) {
                tableNames.add(pv1.getBeanView().getModel().getTabName());
                tableNames.add(pv2.getBeanView().getModel().getTabName());

                // 多对多还要加入中间表
                if (rm.getRelationType() == 3) {
                    tableNames.add(rm.getMid_table());
                }
            }
        }

        size = tableNames.size();
        Iterator it = tableNames.iterator();
        TableModel[] tm = new TableModel[size];
        for (int i = 0; i < size; i++) {
            String name = (String) it.next();
            tm[i] = new TableModel();
            tm[i].tabName = name;
            // One lookup per distinct table name; any exception from it ends the whole method.
            ColumnModel[] cm = MsgManager.get_column_list(tm[i], this);
            // 把结果转存到tm[i].getFields()中
            tm[i].fields = new HashSet();
            for (int j = 0; j < cm.length; j++) {
                tm[i].getFields().add(cm[j]);
            }
        }

        return tm;
    }


    /**
     * 判断 pv 是否为所在表唯一的主键，参数 key 未使用。
     */
    private boolean assertKey(PropertyView pv, PropertyView key) {
        TableModel tm = pv.getBeanView().getModel();
        // A table with a composite key (keyCount 2) never passes, even for one of its key fields.
        return tm.keyCount == 1 && pv.getModel().isKey.equals("1");
    }


    public boolean changeOrder() {
        // The ResizeOper is told only when the base class reports that the order changed.
        boolean b = super.changeOrder();
        if (b) {
            ro.gvChanged();
        }
        return b;
    }


    public boolean composeRelation(PropertyView pv1, PropertyView pv2){
        // Merges pv2 into pv1 with no change when neither field is an operator.
        if (!pv1.getModel().isOperator && !pv2.getModel().isOperator) {// 都不为运算符直接返回false
            return false;
        }
        // 两者都为运算符时 pv1 才保持运算符
        pv1.getModel().isOperator = pv1.getModel().isOperator && pv2.getModel().isOperator;
        pv2.getModel().isOperator = true;

        // 把所有与 pv2 保持关联的 关联对象改成与 pv1保持关联
        int count = getRelationCount();
        // Relations that used pv2 are pointed at pv1 by identity; because of the else, only P1 is
        // changed when pv2 is on both ends.
        for (int i = 0; i < count; i++) {
            RelationModel rm = getRelation(i);
            if (rm.getP1() == pv2) {
                rm.setP1(pv1);
            } else if (rm.getP2() == pv2) {
                rm.setP2(pv1);
            }
        }
        return true;
    }

    /**
     * 用于获取 表名的BeanView
     * @param tableName 表名
     * @return 表名的BeanView
     */
    public BeanView getBeanView(String tableName) {
        // Returns the first BeanView whose table name is equal, case-sensitive, or null.
        int size = dragContainers.size();
        for (int i = 0; i < size; i++) {
            Object o = dragContainers.get(i);
            if (o instanceof BeanView) {
                BeanView beanView = (BeanView) o;
                if (beanView.getModel().getTabName().equals(tableName)) {
                    return beanView;
                }
            }
        }
        return null;
    }

    /**
     * Keeps the outermost Frame among the ancestors, and packs and shows it if it is hidden before
     * it becomes the dialog owner; returns null when there is none.
     */
    private Frame getFrame() {
        Frame f = null;

        Container c = this;
        while (c != null) {
            if (c instanceof Frame) {

                f = (Frame) c;
            }
            c = c.getParent();
        }
        if (f != null && !f.isVisible()) {
            f.pack();
            f.setVisible(true);
        }

        return f;
    }

    /**
     * 类型1与类型2互换，其余类型原样返回
     * @param type RelationModel的relationType整型值
     * @return 反向关联的类型值
     */
    private static int getOppositeRelationType(int type) {
        if (type == 1) {
            return 2;
        } else if (type == 2) {
            return 1;
        }

        return type;
    }

    /**
     * Finds a column by table and column name that also has isKey "3", or returns null.
     */
    private PropertyView getProperty(String tableName, String columnName) {
        int size = dragContainers.size();
        BeanView beanView = null;
        for (int i = 0; i < size; i++) {
            Object o = dragContainers.get(i);
            if (o instanceof BeanView) {
                beanView = (BeanView) o;
                if (beanView.getModel().getTabName().equals(tableName)) {
                    break;
                } else {
                    // Reset on each mismatch, so after the loop beanView is non-null only when the
                    // break hit a match.
                    beanView = null; // 如果没有找到就故设为空了哟
                }
            }
        }

        // 如果找到了对象，则在这些对象中找哟！
        if (beanView != null) {
            int count = beanView.getPropertiesCount();
            for (int i = 0; i < count; i++) {
                PropertyComponent pc = beanView.getProperty(i);
                if (pc instanceof PropertyView) {
                    PropertyView pv = (PropertyView)pc;
                    if (pv.getModel().getName().equals(columnName)
                        && pv.getModel().getIsKey().equals("3")) {
                        return pv;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 只允许选中主BeanView上的字段
     * @return
     */
    public PropertyComponent getSelectedProperty(){
        // A field on any other table is reported as not selected.
        PropertyComponent selectedProperty = super.getSelectedProperty();
        if(selectedProperty!=null
                && selectedProperty instanceof PropertyView
                && !((PropertyView)selectedProperty).getBeanView().isMainBeanView()){
            return null;
        }
        return selectedProperty;
    }

    public boolean isEmpty() {
        // Based on beanSet, so views added to the base class by other means do not count.
        return beanSet.isEmpty();
    }

    public boolean isRelated(PropertyView pv) {
        // Compares ends by identity, not by column name.
        int count = getRelationCount();
        for (int i = 0; i < count; i++) {
            RelationModel r = getRelation(i);
            if (r.getP1() == pv || r.getP2() == pv)
                return true;
        }
        return false;
    }

    /**
     * 当前关联类型为2时源字段不能是主键，否则源字段必须是主键。
     */
    protected boolean isRelationSourceValid() {
        // The source fails when "is type 2" and "is key" agree: type 2 with a key field fails,
        // type 2 with a non-key field passes, another type with a key field passes, another type
        // with a non-key field fails. A null isKey counts as not a key.
        if (super.getSourceProperty() == null) return false;
        String iskey = ((PropertyView) super.getSourceProperty()).getModel().getIsKey();
        boolean a1 = getCurrentRelationType() == 2;
        boolean a2 = iskey != null && iskey.equals("1") ;
        if (a1 == a2 ){
            return false;
        }
        return true;
    }

    /**
     * Runs the two-way check with the current relation type and then the full validation.
     */
    private boolean isRelationValid(RelationModel rel) {
        int opposite_code = this.isRelationValid_Opposite(rel);
        return this.isRelationValid(rel, opposite_code);
    }

    private boolean isRelationValid(RelationModel rel, int opposite_code) {
        if (opposite_code == GlobeView.RELATIONVALID_OPPOSITE_REPEATED)
            return true;
        // 双向关联检查在先，被拒绝的关联不占用字段
        if (opposite_code != GlobeView.RELATIONVALID_OPPOSITE_ERROR
                && this.isRelationValid_key(rel) && this.isRelationValid_inverse(rel)) {
            return true;
        }
        return false;
    }

    /**
     * 在已有关联中查找与 rel 两端相反的关联，返回双向检查的结果。
     */
    private int isRelationValid_Opposite(RelationModel rel, int relationType) {
        // The first relation with swapped ends decides. It is repeated only when isInverse differs
        // and the type is the opposite one: an existing type 1 relation that is not inverse
        // accepts an inverse type 2, while a type 1 reverse gives an error. Types 0 and 3 map to
        // themselves.
        int count = getRelationCount();
        for (int i = 0; i < count; i++) {
            RelationModel _rel = getRelation(i);

            // 找到两端相反的已有关联，记下它并返回检查结果
            if (rel.getP1() == _rel.getP2() && rel.getP2() == _rel.getP1()) {
                this.repeatedRelation = _rel;
                if(rel.isInverse != _rel.isInverse
                        && relationType == GlobeView.getOppositeRelationType(_rel.getRelationType())){
                    return GlobeView.RELATIONVALID_OPPOSITE_REPEATED;
                } else {
                    return GlobeView.RELATIONVALID_OPPOSITE_ERROR;
                }
            }
        }

        return GlobeView.RELATIONVALID_OPPOSITE_NEW;
    }

    private int isRelationValid_Opposite(RelationModel rel) {
        return this.isRelationValid_Opposite(rel, super.getCurrentRelationType());
    }

    /**
     * A field that already lost its operator flag to an earlier relation fails here.
     */
    private boolean isRelationValid_inverse(RelationModel rel) {
        if (rel.getRelationType() == 3) {
            return true;
        }

        // The end that loses its flag is P1 when the relation is not inverse and P2 when it is;
        // both removal methods give the flag back to that same end.
        if (!rel.isInverse) {
            if (!takeOperator(rel.getP1())) {
                return false;
            }
        } else {
            if (!takeOperator(rel.getP2())) {
                return false;
            }
        }

        return true;
    }

    /**
     * Type 0 needs P1 to be its table's single key, type 3 needs both ends to be, and type 1 needs
     * P1 to be a key and P2 not. Type 2 and any other type pass here; the type 2 limit lives in
     * isRelationSourceValid.
     */
    private boolean isRelationValid_key(RelationModel rel) {
        PropertyView pv1 = ((PropertyView) rel.getP1());
        PropertyView pv2 = ((PropertyView) rel.getP2());
        BeanView bv1 = pv1.getBeanView();
        BeanView bv2 = pv2.getBeanView();
        PropertyView key1 = bv1.getKeyPropertyView();
        PropertyView key2 = bv2.getKeyPropertyView();

        if (rel.getRelationType() == 0) {
            if (!this.assertKey(pv1, key1)) {
                return false;
            }
        }else if(rel.getRelationType() == 3){
            if (!this.assertKey(pv1, key1) || !this.assertKey(pv2, key2)) {
                return false;
            }
        }else if (rel.getRelationType() == 1) {
            return this.assertKey(pv1, key1) && !this.assertKey(pv2, key2);
        }

        return true;
    }

    /**
     * After the base class moves the component, reports the furthest right and bottom edges of all
     * components as the needed size. E.g. a bean at x 100 with width 200 makes w at least 300;
     * with no components the size is 0 by 0.
     */
    public void mouseDragged(JComponent c, MouseEvent e){
        super.mouseDragged(c, e);
        if(ro!=null){
            int w = 0, h = 0;
            int size = dragContainers.size();
            for(int i=0;i<size;i++){
                Object o = dragContainers.get(i);
                if(o instanceof JComponent){
                    JComponent co=(JComponent)o;
                    Rectangle rect = co.getBounds();
                    if ( w < rect.x + rect.width)
                        w = rect.x + rect.width;
                    if ( h < rect.y + rect.height)
                        h = rect.y + rect.height;
                }
            }
            ro.resized(w, h);
        }
    }

    /**
     * Clears the flag and reports whether it was set, so one field can clear it for only one
     * relation at a time.
     */
    private boolean takeOperator(PropertyComponent p) {
        ColumnModel pm = ((PropertyView) p).getModel();

        if (pm.isOperator) {
            pm.isOperator = false;
            return true;
        } else {
            return false;
        }

    }

    /**
     * 删除 BeanView，并删除与其字段相关的关联关系
     */
    public void removeBean(BeanView bv) {
        // Removes the view from the component and the set, then drops every relation with either
        // end on it.
        remove(bv);
        beanSet.remove(bv);

        if (mainBeanView == bv) {
            mainBeanView = null;
        }

        // 由关联的两个字段找到所属的BEAN
        int size = relations.size();
        for (int i = 0; i < size; i++) {
            RelationModel rm = (RelationModel) relations.get(i);
            PropertyView p1 = (PropertyView) rm.getP1();
            PropertyView p2 = (PropertyView) rm.getP2();

            PropertyView p = null;
            if (p1.getBeanView() == bv) {
                p = p2;
            } else if (p2.getBeanView() == bv) {
                p = p1;
            }

            // A relation that is not many-to-many gives its flag back to the end that took it,
            // even when that end belongs to the removed bean.
            if (p != null) {
                if (rm.getRelationType() != 3) {
                    this.returnOperator(rm.isInverse ? rm.getP2() : rm.getP1());
                }
                relations.remove(rm);
                // The list shrank, so the index steps back to read the element that moved into
                // slot i.
                size--;
                i--;
            }
        }
    }

    public void removeBean(TableModel bm) {
        Iterator it = beanSet.iterator();
        while (it.hasNext()) {
            BeanView bv = (BeanView) it.next();
            // Matches the model by identity. Stopping right away is also needed because removeBean
            // changes beanSet, and going on with this iterator would throw
            // ConcurrentModificationException.
            if (bv.getModel() == bm) {
                removeBean(bv);
                break;// 删掉一个就可以退出去了哟。
            }
        }
    }

    public void removeSelectedRelation() {
        RelationModel rm = getSelectedRelation();
        if (rm == null) {
            return;
        }

        // 查找两端相反的关联
        int count = getRelationCount();
        for (int i = 0; i < count; i++) {
            RelationModel r = getRelation(i);
            if (r.getP1() == rm.getP2() && r.getP2() == rm.getP1()) {
                System.out.println("aa");
            }
        }
        // This mirrors the choice in isRelationValid_inverse, so the same end gets its operator
        // flag restored. A many-to-many relation took none.
        if(rm.getRelationType() == 3){
        }else if(rm.isInverse){
            this.returnOperator(rm.getP2());
        }else {
            this.returnOperator(rm.getP1());
        }

        // The flag goes back first, then the base class drops the relation.
        super.removeSelectedRelation();
    }

    /**
     * 恢复字段的isOperator标记
     * @param p
     */
    private void returnOperator(PropertyComponent p) {
        // Sets the flag without checking whether it was already set.
        ColumnModel pm = ((PropertyView) p).getModel();
        pm.isOperator = true;
    }

    /**
     * True when no relation blocks the change, including when pv is already the key.
     */
    public  boolean setKeyProperty(PropertyView pv) {
        return this.setKeyProperty_detailReturn(pv)==null;
    }


    /**
     * 把字段设为所在表的主键
     * @param pv
     * @return 如果存在冲突的关联则返回该关联，否则返回null
     */
    public RelationModel setKeyProperty_detailReturn(PropertyView pv) {
        // A field that is already the key returns null with nothing changed.
        if (pv.getModel().isKey != null && pv.getModel().isKey.equals("1"))
            return null;
        BeanView bv = pv.getBeanView();

        int count = getRelationCount();
        for (int i = 0; i < count; i++) {
            RelationModel rm = getRelation(i);
            PropertyView pv1 = (PropertyView) rm.getP1();
            PropertyView pv2 = (PropertyView) rm.getP2();
            // A relation on the same table blocks the change when "pv is this end" agrees with the
            // type test. E.g. type 2 with pv as P1 blocks, since P1 of type 2 must not be a key.
            // Type 0 with P1 on this table and pv another field also blocks, since P1 would lose
            // its key mark. For P2, type 1 with pv as P2 blocks, since type 1 needs P2 not to be a
            // key.
            if (pv1.getBeanView() == bv && (pv1 == pv) == (rm.getRelationType() == 2)) {
                return rm;
            } else if (pv2.getBeanView() == bv && (pv2 == pv) == (rm.getRelationType() == 1)) {
                return rm;
            }
        }

        // 清除表中其它字段的主键标记
        Iterator it = bv.getModel().fields.iterator();
        while (it.hasNext()) {
            Object o = it.next();
            if(o instanceof ColumnModel){
                ColumnModel pm = (ColumnModel) o;
                pm.isKey = "0";
            }
        }
        pv.getModel().isKey = "1";
        return null;
    }

    public void setResizeOper(ResizeOper ro) {
        this.ro = ro;
    }

    /**
     * 交换两个字段的关联
     * @param pv1
     * @param pv2
     */
    public void swapRelation(PropertyView pv1, PropertyView pv2) {
        int count = getRelationCount();

        // The operator flags are swapped along with the relation ends, so the flag stays with the
        // relation that cleared it.
        boolean isOperatorP1 = pv1.getModel().isOperator;
        pv1.getModel().isOperator = pv2.getModel().isOperator;
        pv2.getModel().isOperator = isOperatorP1;

        // Both ends are checked separately, so a relation from pv1 to pv2 becomes one from pv2 to
        // pv1.
        for (int i = 0; i < count; i++) {
            RelationModel rm = getRelation(i);
            // 交替更换关联用的属性
            if (rm.getP1() == pv1) {
                rm.setP1(pv2);
            } else if (rm.getP1() == pv2) {
                rm.setP1(pv1);
            }
            if (rm.getP2() == pv1) {
                rm.setP2(pv2);
            }else if (rm.getP2() == pv2) {
                rm.setP2(pv1);
            }
        }
    }



}
