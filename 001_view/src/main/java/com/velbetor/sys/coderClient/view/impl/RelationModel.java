package com.velbetor.sys.coderClient.view.impl;

import com.velbetor.sys.coderClient.view.hbm.PropertyView;
import com.velbetor.sys.coderMsg.RelModel;

/**
 * 聚合关系
 */
public class RelationModel{
	/**
	 * 是否为逆向关系
	 */
	public boolean isInverse = false;
	private PropertyComponent p1;

	private PropertyComponent p2;

	private String relationName1;
	
	private String relationName2;
	
	/**
	 * Used to index RelationLine's colour arrays, so it must be 0 to 3.
	 */
	private int relationType;
	
	private boolean selected = false;
	
	/**
	 * A new relation can be edited; a read-only one, as a saved relation may be loaded, is drawn
	 * translucent and cannot be selected by clicking.
	 */
	public boolean readOnly = false;
	
	private String mid_table ;
	private String mid_table_host ;
	private String mid_table_related;

	/**
	 * Constructor for RelationModel.
	 */
	public RelationModel(PropertyComponent p1, PropertyComponent p2,
			int relationType) {
		super();
		this.p1 = p1;
		this.p2 = p2;
		this.relationType = relationType;
	}

	public RelModel getContractModel(){
	    return RelationModel.getContractModel(this);
	}

	/**
	 * p1 and p2 are cast to PropertyView unconditionally, so any other component throws
	 * ClassCastException here. As a side effect this overwrites relationName1 and relationName2
	 * with the column names.
	 */
	public static RelModel getContractModel(RelationModel relation){
	    RelModel mod = new RelModel();
		mod.setColumn_host(((PropertyView)relation.getP1()).getModel().getName());
		mod.setColumn_related(((PropertyView)relation.getP2()).getModel().getName());
		mod.setMid_table(relation.getMid_table());
		mod.setMid_table_host(relation.getMid_table_host());
		mod.setMid_table_related(relation.getMid_table_related());
		mod.setTable_host(((PropertyView)relation.getP1()).getBeanView().getModel().getTabName());
		mod.setTable_related(((PropertyView)relation.getP2()).getBeanView().getModel().getTabName());
		mod.setType(relation.getRelationType());
		if (relation.getP1() instanceof PropertyView) {
			relation.setRelationName1(((PropertyView)relation.getP1()).getModel().getName());
		}
		if (relation.getP2() instanceof PropertyView) {
			relation.setRelationName2(((PropertyView)relation.getP2()).getModel().getName());
		}
		// The inverse flag is sent as the string "1" or "0".
		if (relation.isInverse) {
			mod.setInverse("1");
		}else {
			mod.setInverse("0");
		}
		return mod;
	}
	
	/**
	 * Returns the mid_table.
	 * @return String
	 */
	public String getMid_table() {
		return mid_table;
	}

	/**
	 * Returns the mid_table_host.
	 * @return String
	 */
	public String getMid_table_host() {
		return mid_table_host;
	}

	/**
	 * Returns the mid_table_related.
	 * @return String
	 */
	public String getMid_table_related() {
		return mid_table_related;
	}

	/**
	 * Returns the p1.
	 * @return PropertyComponent
	 */
	public PropertyComponent getP1() {
		return p1;
	}

	/**
	 * Returns the p2.
	 * @return PropertyComponent
	 */
	public PropertyComponent getP2() {
		return p2;
	}

	/**
	 * Returns the relationName1.
	 * @return String
	 */
	public String getRelationName1() {
		return relationName1;
	}

	/**
	 * Returns the relationName2.
	 * @return String
	 */
	public String getRelationName2() {
		return relationName2;
	}

	/**
	 * Returns the relationType.
	 * @return int
	 */
	public int getRelationType() {
		return relationType;
	}

	/**
	 * Returns the selected.
	 * @return boolean
	 */
	public boolean isSelected() {
		return selected;
	}

	/**
	 * Sets the mid_table.
	 * @param mid_table The mid_table to set
	 */
	public void setMid_table(String mid_table) {
		this.mid_table = mid_table;
	}

	/**
	 * Sets the mid_table_host.
	 * @param mid_table_host The mid_table_host to set
	 */
	public void setMid_table_host(String mid_table_host) {
		this.mid_table_host = mid_table_host;
	}

	/**
	 * Sets the mid_table_related.
	 * @param mid_table_related The mid_table_related to set
	 */
	public void setMid_table_related(String mid_table_related) {
		this.mid_table_related = mid_table_related;
	}

	/**
	 * Sets the p1.
	 * @param p1 The p1 to set
	 */
	public void setP1(PropertyComponent p1) {
		this.p1 = p1;
	}

	/**
	 * Sets the p2.
	 * @param p2 The p2 to set
	 */
	public void setP2(PropertyComponent p2) {
		this.p2 = p2;
	}

	/**
	 * Sets the relationName1.
	 * @param relationName1 The relationName1 to set
	 */
	public void setRelationName1(String relationName1) {
		this.relationName1 = relationName1;
	}

	/**
	 * Sets the relationName2.
	 * @param relationName2 The relationName2 to set
	 */
	public void setRelationName2(String relationName2) {
		this.relationName2 = relationName2;
	}

	/**
	 * Sets the relationType.
	 * @param relationType The relationType to set
	 */
	public void setRelationType(int relationType) {
		this.relationType = relationType;
	}

	/**
	 * Sets the selected.
	 * @param selected The selected to set
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
