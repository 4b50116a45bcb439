/*
 * Collects options before files are generated for a table. The chosen id-type position is written
 * back to the IdTypeInterface, and four overwrite choices are packed into the overWriteFiles bit
 * mask. okClicked tells the caller whether Generate was pressed. A toggle button switches all four
 * overwrite combo boxes together, and its own label records which way the next click goes.
 */
package com.velbetor.sys.coderClient.view.struct.dialog;

import com.velbetor.sys.coder.model.IdTypeInterface;
import com.velbetor.sys.coder.model.TableInterface;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;

public class WriteFileDialog extends InputDialog {

	/**
	 * Static initializers run before any instance exists, so types is already filled here even
	 * though it is declared below.
	 */
	private JComboBox idTypeIndex = new JComboBox(types);
	private IdTypeInterface idType;
	/**
	 * The selected position, not the string, is passed to setType, so reordering this array
	 * changes the stored values.
	 */
	private static String[] types = new String[3];
	static {
		types[0] = "increment";
		types[1] = "uuid";
		types[2] = "native";
	}
	/**
	 * Index 0 means keep the existing file and index 1 means overwrite it; cmd_ok tests for index
	 * 1.
	 */
	private static String[] overwrite = new String[] { "不覆盖", "覆盖" };
	private JComboBox java_overwrite_check = new JComboBox(overwrite);
	private JComboBox hbm_overwrite_check = new JComboBox(overwrite);
	private JComboBox dao_overwrite_check = new JComboBox(overwrite);
	private JComboBox server_overwrite_check = new JComboBox(overwrite);
	private JButton button_all_overwrite = new JButton("全部设为覆盖");
	/**
	 * Stays 0 until cmd_ok runs.
	 */
	public int overWriteFiles = 0;
	/**
	 * Stays false when the dialog is closed by cancel or by the window.
	 */
	public boolean okClicked = false;

	public WriteFileDialog(Frame frame, String title, boolean modal, IdTypeInterface idType, TableInterface table) {
		super(frame, title, modal);
		this.setLabelWidth(100);
		this.setTextWidth(100);
		this.idType = idType;
		this.addItem("主键类型", this.idTypeIndex);
		this.setTitle("文件自动生成(" + table.getTabName() + ")");
		this.addItem("文件生成方式", this.button_all_overwrite);
		this.addItem("POJO生成方式", this.java_overwrite_check);
		this.addItem("hbm生成方式", this.hbm_overwrite_check);
		this.addItem("DAO生成方式", this.dao_overwrite_check);
		this.addItem("Server生成方式", this.server_overwrite_check);
		this.java_overwrite_check.setSelectedIndex(0);
		this.hbm_overwrite_check.setSelectedIndex(0);
		this.dao_overwrite_check.setSelectedIndex(0);
		this.server_overwrite_check.setSelectedIndex(0);
		// itemActionPerformed checks for this button as the source to run the toggle.
		this.button_all_overwrite.addActionListener(new InputDialog_ItemInputActionListener(this, this.button_all_overwrite));
		this.b_ok.setText("生成");
		this.init();
	}

	public void cmd_cancel() {
		this.hide();
	}

	public void cmd_ok() {
		this.okClicked = true;
		this.idType.setType(idTypeIndex.getSelectedIndex());
		// 按位记录要覆盖的文件: 1=POJO, 2=hbm, 4=DAO, 8=Server
		this.overWriteFiles = 0;
		if (this.java_overwrite_check.getSelectedIndex() == 1)
			this.overWriteFiles += 1;
		if (this.hbm_overwrite_check.getSelectedIndex() == 1)
			this.overWriteFiles += 2;
		if (this.dao_overwrite_check.getSelectedIndex() == 1)
			this.overWriteFiles += 4;
		if (this.server_overwrite_check.getSelectedIndex() == 1)
			this.overWriteFiles += 8;
		this.hide();
	}

	private void init() {
		// getType() must be 0, 1 or 2, because setSelectedIndex throws IllegalArgumentException
		// for an index outside the list.
		this.idTypeIndex.setSelectedIndex(idType.getType());
	}

	public void itemActionPerformed(ActionEvent e, JComponent c) {

		if (c == this.button_all_overwrite) {
			// 按钮文本长度为 6 时表示"全部设为覆盖"
			if (this.button_all_overwrite.getText().length() == 6) {
				this.java_overwrite_check.setSelectedIndex(1);
				this.hbm_overwrite_check.setSelectedIndex(1);
				this.dao_overwrite_check.setSelectedIndex(1);
				this.server_overwrite_check.setSelectedIndex(1);
				// The new seven-character label sends the next click to the else branch, which
				// resets all four to index 0; changing a single combo box does not update the
				// label.
				this.button_all_overwrite.setText("全部设为不覆盖");
			} else {
				this.java_overwrite_check.setSelectedIndex(0);
				this.hbm_overwrite_check.setSelectedIndex(0);
				this.dao_overwrite_check.setSelectedIndex(0);
				this.server_overwrite_check.setSelectedIndex(0);
				this.button_all_overwrite.setText("全部设为覆盖");
			}
		}
	}
}
