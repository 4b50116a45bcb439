/*
 * Edits the intermediate-table settings of a RelationModel: a table name and two column names,
 * each picked from a combo box filled through DialogConfiger's caches. Construction loads the
 * cached table list and then selects the values stored in the model. Choosing a table, or pressing
 * the renew button, refills both column lists through itemActionPerformed. OK writes the three
 * values only for relation type 3 and clears them for any other type.
 */
package com.velbetor.sys.coderClient.view.struct.dialog;

import com.velbetor.sys.coderClient.view.hbm.PropertyView;
import com.velbetor.sys.coderClient.view.impl.RelationModel;

import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;

public class RelationInputDialog extends InputDialog {
	JComboBox _mid_table = new JComboBox();
	JComboBox _mid_table_host = new JComboBox();
	JComboBox _mid_table_related = new JComboBox();
	/**
	 * The renew button sits beside the table combo box and forces both the table and the column
	 * lists to be fetched again.
	 */
	JButton b_renew = DialogConfiger.getRenewButton();
	private RelationModel rm;
	/**
	 * Passed unchanged to every DialogConfiger call that fetches lists.
	 */
	private Container contract;

	public RelationInputDialog(Frame frame, String title, boolean modal, RelationModel rm, Container contract) {
		super(frame, title, modal);
		this.rm = rm;
		this.contract = contract;
		
		this.init();
	}

	public void cmd_cancel() {
		this.hide();
	}

	public void cmd_ok() {
		// The dialog stays open when checkVaild rejects the input.
		if (!this.checkVaild()) {
			return;
		}
		// 只有关系类型 3 保存中间表设置
		if (this.rm.getRelationType() == 3) {
			// The table combo box is editable, so its selection may be typed text rather than a
			// listed name.
			this.rm.setMid_table(this._mid_table.getSelectedItem().toString());
			this.rm.setMid_table_host((String) this._mid_table_host.getSelectedItem());
			this.rm.setMid_table_related((String) this._mid_table_related.getSelectedItem());
		} else {
			this.rm.setMid_table(null);
			this.rm.setMid_table_host(null);
			this.rm.setMid_table_related(null);
		}
		this.hide();
	}

	private void init() {
		JButton[] button = new JButton[] { this.b_renew };
		this.addItem_NOTNULL("中间表表名", this._mid_table, button, DialogConfiger.ITEM_BUTTON_WIDTH);
		this._mid_table.setEditable(true);
		PropertyView pv1 = (PropertyView) rm.getP1();
		PropertyView pv2 = (PropertyView) rm.getP2();
		this.addItemNOTNULL("主表关联字段", this._mid_table_host);
		this.addItemNOTNULL("从表关联字段", this._mid_table_related);
		// The tooltips name the property on each side of the relation that the column is linked
		// to.
		this._mid_table_host.setToolTipText("与" + pv1.getBeanView().getModel().getLogName() + "." + pv1.getModel().getName() + "关联字段");
		this._mid_table_related.setToolTipText("与" + pv2.getBeanView().getModel().getLogName() + "." + pv2.getModel().getName() + "关联字段");

		// The tables are loaded before setValue, so that the stored table name can be selected
		// from the list.
		DialogConfiger.renewTables(this, this.contract, this._mid_table, false);

		this.setValue();

	}

	/**
	 * Selecting a table refreshes its columns from the cache, while renew refetches both lists;
	 * whatever the source, all four controls end up enabled.
	 */
	public void itemActionPerformed(ActionEvent e, JComponent c) {
		if (c == this._mid_table) {
			renewFields((String) this._mid_table.getSelectedItem(), false);
		} else if (c == this.b_renew) {
			DialogConfiger.renewTables(this, this.contract, this._mid_table, true);
			this.renewFields((String) this._mid_table.getSelectedItem(), true);
		}
		this._mid_table.setEnabled(true);
		this._mid_table_host.setEnabled(true);
		this._mid_table_related.setEnabled(true);
		this.b_renew.setEnabled(true);
	}

	/**
	 * Both column combo boxes receive the same column list, and a null table name skips the fetch.
	 * Errors are shown in one message box here instead of through DialogConfiger.renewFields.
	 */
	private void renewFields(String tabName, boolean reload) {
		if (tabName != null) {
			try {
				DialogConfiger.renewFields_(tabName, this.contract, this._mid_table_host, reload);
				DialogConfiger.renewFields_(tabName, this.contract, this._mid_table_related, reload);
			} catch (Exception e) {
				MyOptionPane.showMessageDialog(this, "获取字段列表错误:\r\n" + e.getMessage());
			}
		}
	}

	/**
	 * Order matters: the table is selected and its columns loaded before the stored column names
	 * are selected, because selecting them earlier would find an empty list.
	 */
	public void setValue() {
		if (this.rm != null) {
			this._mid_table.setSelectedItem(this.rm.getMid_table());
			this.renewFields(this.rm.getMid_table(), false);
			this._mid_table_host.setSelectedItem(this.rm.getMid_table_host());
			this._mid_table_related.setSelectedItem(this.rm.getMid_table_related());
		}
	}
}
