/*
 * Opens RelationInputDialog for a many-to-many relation between R_USER.ID and R_ROLE.ID, held in a
 * GlobeView built on the event thread. An answer thread checks the middle-table choices, the
 * message that refuses a blank table name, and the renew button's reload. It picks R_USER_ROLE and
 * presses OK, after which the relation model carries the middle table and its two columns.
 */
package com.velbetor.sys.coderClient.view.struct.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velbetor.sys.coderClient.view.hbm.BeanView;
import com.velbetor.sys.coderClient.view.hbm.GlobeView;
import com.velbetor.sys.coderClient.view.impl.RelationModel;
import com.velbetor.sys.coderMsg.MsgManager;
import com.velbetor.sys.coderMsg.TableModel;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class RelationInputDialogTest {

	@BeforeClass
	public static void createTables() throws Exception {
		System.setProperty("coder.jdbc.url", "jdbc:h2:mem:relation;DB_CLOSE_DELAY=-1");
		execute("CREATE TABLE R_USER (ID INT PRIMARY KEY, NAME VARCHAR(20))");
		execute("CREATE TABLE R_ROLE (ID INT PRIMARY KEY)");
		execute("CREATE TABLE R_USER_ROLE (USER_ID INT, ROLE_ID INT, PRIMARY KEY (USER_ID, ROLE_ID))");
		// R_LOG has no key but is still offered as a middle table.
		execute("CREATE TABLE R_LOG (TXT VARCHAR(20))");
		// The table list is cached for the whole program, so load this database's now.
		DialogConfiger.renewTables_(null, new JComboBox(), true);
	}

	private static void execute(String sql) throws Exception {
		try (Connection conn = MsgManager.getConnection(); Statement st = conn.createStatement()) {
			st.execute(sql);
		}
	}

	private static BeanView bean(String table) throws Exception {
		TableModel t = new TableModel();
		t.tabName = table;
		// Reads the columns with no view; the test needs only the box.
		t.fields.addAll(Arrays.asList(MsgManager.get_column_list(t, null)));
		return new BeanView(t);
	}

	private static String items(JComboBox box) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < box.getItemCount(); i++)
			sb.append(box.getItemAt(i)).append(' ');
		return sb.toString().trim();
	}

	/**
	 * Presses OK and returns the message that refuses it.
	 */
	private static String refused(RelationInputDialog d) throws Exception {
		// invokeLater rather than invokeAndWait: the click opens a modal message box, which would
		// block the call. waitFor then finds the box.
		SwingUtilities.invokeLater(() -> d.b_ok.doClick());
		MyOptionPane m = Dialogs.waitFor(MyOptionPane.class);
		String message = m.label.getText();
		Dialogs.edt(() -> m.b_ok.doClick());
		// Dismissing the message leaves the relation dialog open for another try.
		assertTrue(d.isShowing());
		return message;
	}

	@Test(timeout = 30000)
	public void middleTableOfManyToMany() throws Throwable {
		// One-element arrays carry values out of the lambda, since it can capture only effectively
		// final locals.
		RelationModel[] rm = new RelationModel[1];
		RelationInputDialog[] dialog = new RelationInputDialog[1];
		Dialogs.edt(() -> {
			GlobeView gv = new GlobeView();
			JFrame f = new JFrame();
			f.getContentPane().add(gv);
			BeanView user = bean("R_USER"), role = bean("R_ROLE");
			gv.addBeanView(user);
			gv.addBeanView(role);
			f.pack();
			f.setVisible(true);
			rm[0] = new RelationModel(user.getPropertyView("ID"), role.getPropertyView("ID"), 3);
			// Built on the event thread but shown on the test thread, so the answer thread starts
			// first.
			dialog[0] = new RelationInputDialog(f, "关联设置", true, rm[0], gv);
		});
		Dialogs answer = Dialogs.answer(RelationInputDialog.class, d -> {
			// The middle-table box lists every table, sorted, including the two being related.
			Dialogs.edt(() -> assertEquals("R_LOG R_ROLE R_USER R_USER_ROLE", items(d._mid_table)));
			// Blanks typed as the table name count as none, and it is named before the empty columns.
			Dialogs.edt(() -> d._mid_table.setSelectedItem(" "));
			assertEquals("\"中间表表名\"不能为空", refused(d));
			execute("CREATE TABLE R_LATER (ID INT PRIMARY KEY)");
			// Renew reloads the cached table list, so R_LATER now appears in its sorted place.
			Dialogs.edt(() -> d.b_renew.doClick());
			assertEquals("R_LATER R_LOG R_ROLE R_USER R_USER_ROLE", items(d._mid_table));
			Dialogs.edt(() -> {
				d._mid_table.setSelectedItem("R_USER_ROLE");
				// Choosing the table fills the column boxes with its columns in table order.
				assertEquals("USER_ID ROLE_ID", items(d._mid_table_host));
				d._mid_table_related.setSelectedItem("ROLE_ID");
				d.b_ok.doClick();
			});
		});
		// Blocks the test thread until the answer presses OK.
		dialog[0].show();
		answer.check();
		assertEquals("R_USER_ROLE", rm[0].getMid_table());
		// The host column is left as the dialog chose it, USER_ID; the related column is the
		// ROLE_ID picked.
		assertEquals("USER_ID", rm[0].getMid_table_host());
		assertEquals("ROLE_ID", rm[0].getMid_table_related());
	}
}
