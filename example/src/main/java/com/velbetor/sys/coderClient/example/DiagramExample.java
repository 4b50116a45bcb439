/*
 * Shows every table of the configured database as a BeanView in a GlobeView and prints the
 * diagram's relations from gvChanged. The constructor reads tables and their columns through
 * MsgManager, fills each table's field list, and places the views; ORDERS, when present, becomes
 * the main view. main sets up the UI delegates and, when no coder.jdbc.url is given, a sample
 * in-memory database before building the window.
 */
package com.velbetor.sys.coderClient.example;

import com.velbetor.sys.coderClient.view.hbm.BeanView;
import com.velbetor.sys.coderClient.view.hbm.GlobeView;
import com.velbetor.sys.coderClient.view.hbm.ResizeOper;
import com.velbetor.sys.coderClient.view.struct.ui.MyUIConfig;
import com.velbetor.sys.coderMsg.ColumnModel;
import com.velbetor.sys.coderMsg.MsgManager;
import com.velbetor.sys.coderMsg.RelModel;
import com.velbetor.sys.coderMsg.TableModel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.sql.Connection;
import java.sql.Statement;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A window that shows the tables of a small H2 database as a diagram. Drag from a field of the
 * main table (blue) to a field of another table to relate them.
 */
public class DiagramExample extends JPanel implements ResizeOper {
	private GlobeView gv = new GlobeView();

	public DiagramExample() throws Exception {
		this.setLayout(new BorderLayout());
		this.add(gv, BorderLayout.CENTER);
		this.setPreferredSize(new Dimension(760, 460));
		// Registers this panel as the diagram's ResizeOper, whose resized and gvChanged are
		// defined below.
		gv.setResizeOper(this);
		TableModel[] tables = MsgManager.get_mid_table_list(this);
		for (int i = 0; i < tables.length; i++) {
			ColumnModel[] columns = MsgManager.get_column_list(tables[i], this);
			for (int j = 0; j < columns.length; j++)
				tables[i].getFields().add(columns[j]);
			BeanView bv = new BeanView(tables[i]);
			// Views go 180 pixels apart across, alternately at y 60 and 100: table 0 at (40, 60),
			// table 1 at (220, 100), table 2 at (400, 60).
			gv.addBeanView(bv, 40 + i * 180, 60 + (i % 2) * 40);
			if (tables[i].getTabName().equals("ORDERS")) {
				gv.mainBeanView = bv;
				bv.setMainBeanView(true);
			}
		}
	}

	public void resized(int width, int height) {
		// Never smaller than 760 by 460, so the scroll pane scrolls only once the diagram outgrows
		// the starting size; revalidate makes it lay out again.
		this.setPreferredSize(new Dimension(Math.max(width, 760), Math.max(height, 460)));
		this.revalidate();
	}

	public void gvChanged() {
		RelModel[] relations = gv.getRelations();
		for (int i = 0; i < relations.length; i++)
			System.out.println(relations[i].getTable_host() + "." + relations[i].getColumn_host() + " -> "
					+ relations[i].getTable_related() + "." + relations[i].getColumn_related() + " type " + relations[i].getType());
	}

	public static void main(String[] args) throws Exception {
		MyUIConfig.config();
		// Sample tables are created only when no database URL was given.
		if (System.getProperty("coder.jdbc.url") == null) {
			System.setProperty("coder.jdbc.url", "jdbc:h2:mem:example;DB_CLOSE_DELAY=-1");
			try (Connection conn = MsgManager.getConnection(); Statement st = conn.createStatement()) {
				st.execute("CREATE TABLE ORDERS (ID INT PRIMARY KEY, CUSTOMER_ID INT, TOTAL INT)");
				st.execute("CREATE TABLE CUSTOMER (ID INT PRIMARY KEY, NAME VARCHAR(40))");
				st.execute("CREATE TABLE ITEM (ID INT PRIMARY KEY, ORDER_ID INT, NAME VARCHAR(40))");
				st.execute("CREATE TABLE ORDER_TAG (ORDER_ID INT PRIMARY KEY, TAG_ID INT)");
			}
		}
		final DiagramExample example = new DiagramExample();
		final JComboBox type = new JComboBox(new String[] { "一对一", "一对多", "多对一", "多对多" });
		// The selected index, 0 to 3, follows the order of the combo's entries.
		type.addActionListener(e -> example.gv.setCurrentRelationType(type.getSelectedIndex()));
		JPanel top = new JPanel();
		top.add(new JLabel("关联类型"));
		top.add(type);
		JFrame frame = new JFrame("关联设置");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(top, BorderLayout.NORTH);
		frame.getContentPane().add(new JScrollPane(example), BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);
	}
}
