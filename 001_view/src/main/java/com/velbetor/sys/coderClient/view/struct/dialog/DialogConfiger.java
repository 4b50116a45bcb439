/*
 * Builds the icon buttons shared by the dialogs in this package, and fills combo boxes with table
 * names and key-flagged column names, which it keeps in two static caches. The caches are shared
 * by every caller in the process, and a list is fetched through MsgManager only on first use or
 * when reload is true. The renewFields and renewTables wrappers catch any failure and report it in
 * a MyOptionPane message box. The underscore variants throw instead, so the caller decides how to
 * report.
 */
package com.velbetor.sys.coderClient.view.struct.dialog;

import com.velbetor.sys.coderMsg.ColumnModel;
import com.velbetor.sys.coderMsg.MsgManager;
import com.velbetor.sys.coderMsg.TableModel;

import java.awt.Container;
import java.awt.Dialog;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;

public class DialogConfiger {
	/**
	 * Width given with the renew button when RelationInputDialog adds its table combo box through
	 * addItem_NOTNULL.
	 */
	public static final int ITEM_BUTTON_WIDTH = 20;
	private static ImageIcon getIcon(String filename) {
		// The image name is resolved relative to this class's package, so the gif files must sit
		// beside the class.
		return new ImageIcon(DialogConfiger.class.getResource(filename));
	}

	public static JButton getImportButton() {
		JButton button = new JButton();
		button.setIcon(DialogConfiger.getIcon("import.gif"));
		button.setToolTipText("自动导入");
		return button;
	}

	public static JButton getRenewButton() {
		JButton button = new JButton();
		button.setIcon(DialogConfiger.getIcon("renew.gif"));
		button.setToolTipText("刷新数据表列表");
		return button;
	}
	/**
	 * Maps a table name to its array of key-flagged column names; it is static, never evicted, and
	 * replaced only on reload.
	 */
	private static Map columnsMap = new HashMap();

	/**
	 * Two passes over the fetched columns: the first counts the entries whose isKey is "1" to size
	 * the array, and the second copies their names in fetched order; for example, flags
	 * "1","0","1" give an array of length 2.
	 */
	public static String[] renewColumnsMap(Container contract, TableModel model, boolean reload) throws Exception {
		String[] columns;
		// A cached entry is reused unless reload is true, so new columns appear only after a
		// forced reload.
		if (columnsMap.get(model.getTabName()) == null || reload) {
			ColumnModel[] cm = MsgManager.get_column_list(model, contract);
			int columnCount = 0;
			for (int i = 0; i < cm.length; i++) {
				if (cm[i].isKey.equals("1"))
					columnCount++;
			}
			columns = new String[columnCount];
			columnCount = 0;
			for (int i = 0; i < cm.length; i++) {
				if (cm[i].isKey.equals("1"))
					columns[columnCount++] = cm[i].getName();
			}
			columnsMap.put(model.getTabName(), columns);
		}
		// Both paths read the array back from the map, so every caller for the same table receives
		// the same array instance.
		columns = (String[]) columnsMap.get(model.getTabName());
		return columns;
	}

	public static void renewFields(Dialog d, String tableName, Container contract, JComboBox comboBox, boolean reload) {
		try {
			renewFields_(tableName, contract, comboBox, reload);
		} catch (Exception e) {
			MyOptionPane.showMessageDialog(d, "获取字段列表错误:\r\n" + e.getMessage());
		}
	}

	public static void renewFields_(String tableName, Container contract, JComboBox comboBox, boolean reload) throws Exception {
		// The model carries only the table name, which is all the cache lookup and fetch use here.
		TableModel model = new TableModel();
		model.tabName = tableName;
		String[] columns = DialogConfiger.renewColumnsMap(contract, model, reload);
		// The old selection is kept across the model swap: if nothing was selected, the first
		// entry is chosen, otherwise the old item is reselected; an editable combo box keeps that
		// item even when it is no longer in the new list.
		Object o = comboBox.getSelectedItem();
		comboBox.setModel(new DefaultComboBoxModel(columns));
		if (o == null && comboBox.getItemCount() > 0)
			comboBox.setSelectedIndex(0);
		else
			comboBox.setSelectedItem(o);
	}
	/**
	 * Cached table names shared by all dialogs; they are refetched only while null or when reload
	 * is true.
	 */
	private static String[] tables;

	public static void renewTables(Dialog d, Container contract, JComboBox comboBox, boolean reload) {
		try {
			renewTables_(contract, comboBox, reload);
		} catch (Exception e) {
			MyOptionPane.showMessageDialog(d, "获取数据表列表错误:\r\n" + e.getMessage());
		}
	}

	public static void renewTables_(Container contract, JComboBox comboBox, boolean reload) throws Exception {
		if (tables == null || reload) {
			TableModel[] tm = MsgManager.get_mid_table_list(contract);
			tables = new String[tm.length];
			for (int i = 0; i < tm.length; i++) {
				tables[i] = tm[i].getTabName();
			}
		}
		Object o = comboBox.getSelectedItem();
		comboBox.setModel(new DefaultComboBoxModel(tables));
		if (o == null && comboBox.getItemCount() > 0)
			comboBox.setSelectedIndex(0);
		else
			comboBox.setSelectedItem(o);
	}
}
