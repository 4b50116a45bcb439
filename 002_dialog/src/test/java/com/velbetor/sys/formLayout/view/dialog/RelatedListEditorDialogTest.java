/*
 * Drives RelatedListEditorDialog on table EMP of an in-memory H2 database and checks what its OK
 * button writes into a ListItemModel. Each test opens the dialog through open, which also finds
 * the preview table and the property table, then changes columns and properties on the event
 * thread through edt and reads the model afterwards. The database is filled once for the class;
 * the model and dialog are fresh per test.
 */
package com.velbetor.sys.formLayout.view.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.velbetor.sys.coderMsg.MsgManager;
import com.velbetor.sys.formLayout.model.ListItemModel;
import com.velbetor.sys.formLayout.msg.MsgField;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.Statement;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class RelatedListEditorDialogTest {
	/**
	 * Like Runnable, but may throw checked exceptions, which edt passes back to the test.
	 */
	private interface Step {
		void run() throws Exception;
	}

	private ListItemModel model = new ListItemModel();
	private RelatedListEditorDialog dialog;
	private JTable table, propertyTable;

	@BeforeClass
	public static void createTables() throws Exception {
		// The msg_dict schema comes from the script on the classpath; getDictList orders the two
		// rows by abbr, area then sex, and the tests expect index 1 of the dictionary cell to give
		// sex.
		System.setProperty("coder.jdbc.url", "jdbc:h2:mem:listeditor;DB_CLOSE_DELAY=-1");
		try (Connection conn = MsgManager.getConnection(); Statement st = conn.createStatement()) {
			st.execute("RUNSCRIPT FROM 'classpath:/com/velbetor/sys/formLayout/msg/dict.sql'");
			st.execute("INSERT INTO msg_dict (abbr, name) VALUES ('sex', '性别'), ('area', '地区')");
			// Only NAME has a comment, so DEPT's title falls back to DEPT(DEPT).
			st.execute("CREATE TABLE EMP (ID INT PRIMARY KEY, NAME VARCHAR(20), DEPT VARCHAR(20))");
			st.execute("COMMENT ON COLUMN EMP.NAME IS '姓名'");
		}
	}

	@After
	public void close() throws Throwable {
		edt(() -> dialog.dispose());
	}

	/** Runs a step on the event thread, failing with its own error. */
	private static void edt(Step step) throws Throwable {
		try {
			// An assertion error thrown by the step passes through unwrapped, so getCause below
			// rethrows it and JUnit reports the real failure; checked exceptions arrive wrapped in
			// RuntimeException.
			SwingUtilities.invokeAndWait(() -> {
				try {
					step.run();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	private static Component find(Container c, Predicate<Component> p) {
		// Depth first in component order: a child is tested before its own children, and the first
		// match wins; null when nothing matches.
		for (Component child : c.getComponents()) {
			Component found = p.test(child) ? child : child instanceof Container ? find((Container) child, p) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	private Component find(Class type) {
		return find(dialog, c -> type.isInstance(c));
	}

	/** Opens the dialog on table EMP and adds the columns of the given list rows. */
	private void open(int... rows) throws Throwable {
		model.table = "EMP";
		edt(() -> {
			dialog = new RelatedListEditorDialog((Frame) null, "相关列表", false, model, null);
			dialog.setVisible(true);
			// The two tables are told apart by what they carry: the preview by its header
			// renderer, the property table by its editor.
			table = (JTable) find(dialog, c -> c instanceof JTable && ((JTable) c).getTableHeader().getDefaultRenderer() instanceof ListTablePropertyCellHeaderRenderer);
			propertyTable = (JTable) find(dialog, c -> c instanceof JTable && ((JTable) c).getDefaultEditor(Object.class) instanceof ListTablePropertyCellEditor);
			((JList) find(JList.class)).setSelectedIndices(rows);
			dialog.b_add.doClick();
		});
	}

	private void ok() {
		((JButton) find(dialog, c -> c instanceof JButton && "确定".equals(((JButton) c).getText()))).doClick();
	}

	/**
	 * Starts editing column 0 of the given property row and picks an entry of the combo box that
	 * serves as its editor.
	 */
	private void edit(int row, int index) {
		propertyTable.editCellAt(row, 0);
		((JComboBox) propertyTable.getEditorComponent()).setSelectedIndex(index);
	}

	@Test
	public void editedColumnsAreWrittenToTheModel() throws Throwable {
		open(1, 2);
		edt(() -> {
			JList list = (JList) find(JList.class);
			assertEquals("[ID, NAME, DEPT]", list.getModel().toString());
			assertEquals("ID", model.fid.name);
			assertEquals("姓名(NAME)", table.getColumnName(0));
			assertEquals("DEPT(DEPT)", table.getColumnName(1));
			assertEquals("字典取值类型", ListTablePropertyCell.PROPERTY_NAMES[ListTablePropertyCell.ID_DICTVALTYPES][0]);
			assertEquals("字典选择类型", ListTablePropertyCell.PROPERTY_NAMES[ListTablePropertyCell.ID_DICTSHOWTYPE][0]);

			table.setColumnSelectionInterval(0, 0);
			assertEquals("姓名", propertyTable.getValueAt(ListTablePropertyCell.ID_NAME, 0));
			edit(ListTablePropertyCell.ID_SHOWTYPE, 1);
			edit(ListTablePropertyCell.ID_DICTLISTID, 1);
			((JTextArea) find(JTextArea.class)).setText("a+b");
			((JComboBox) find(JComboBox.class)).setSelectedIndex(2);
			((JCheckBox) find(JCheckBox.class)).setSelected(true);
			// Widths are written as percentages; the expected 66 and 33 add up to 99, so each
			// share is rounded down.
			table.getColumnModel().getColumn(0).setWidth(150);
			ok();
		});
		assertEquals("NAME", model.fields[0].name);
		assertEquals("input", model.fields[0].showType);
		assertEquals("sex", model.fields[0].dictListId);
		assertEquals("DEPT", model.fields[1].name);
		assertArrayEquals(new int[] { 66, 33 }, model.widths);
		assertArrayEquals(new String[] { "a+b", null }, model.script);
		assertEquals("simple", model.type);
		assertEquals(true, model.perm);
	}

	/** A renamed column keeps its title, and OK writes its new name. */
	@Test
	public void renamedColumnIsWritten() throws Throwable {
		open(1, 2);
		edt(() -> {
			table.setColumnSelectionInterval(0, 0);
			// The name is left in the open editor; switching to column 1 before OK must not lose
			// it.
			propertyTable.editCellAt(ListTablePropertyCell.ID_NAME, 0);
			((JTextArea) propertyTable.getEditorComponent()).setText("名字");
			table.setColumnSelectionInterval(1, 1);
			ok();
		});
		assertEquals("名字", model.fields[0].byName);
	}

	/** Dragging a header keeps the open column's edits with that column. */
	@Test
	public void editsFollowADraggedColumn() throws Throwable {
		open(1, 2);
		edt(() -> {
			table.setColumnSelectionInterval(0, 0);
			edit(ListTablePropertyCell.ID_SHOWTYPE, 1);
			Component h = table.getTableHeader();
			for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_DRAGGED, MouseEvent.MOUSE_RELEASED })
				h.dispatchEvent(new MouseEvent(h, id, 0, InputEvent.BUTTON1_DOWN_MASK, id == MouseEvent.MOUSE_PRESSED ? 5 : 90, 5, 1, false, 1));
			ok();
		});
		assertEquals("NAME", model.fields[1].name);
		assertEquals("input", model.fields[1].showType);
		assertEquals("DEPT", model.fields[0].byName);
	}

	/** Reopened with the list it wrote, each column gets back its formula. */
	@Test
	public void reopenedColumnsKeepTheirFormulas() throws Throwable {
		open(1, 2);
		edt(() -> {
			table.setColumnSelectionInterval(0, 0);
			((JTextArea) find(JTextArea.class)).setText("a+b");
			ok();
			// Disposed here because the next open replaces the dialog field, and close disposes
			// only the last one.
			dialog.dispose();
		});
		// No rows are added: the columns come back from the model the first OK wrote.
		open();
		edt(() -> ok());
		assertArrayEquals(new String[] { "a+b", null }, model.script);
	}

	@Test
	public void removedColumnIsDropped() throws Throwable {
		open(0, 1, 2);
		edt(() -> {
			table.setColumnSelectionInterval(1, 1);
			dialog.b_remove.doClick();
			ok();
		});
		assertEquals(2, model.fields.length);
		assertEquals("ID", model.fields[0].name);
		assertEquals("DEPT", model.fields[1].name);
	}

	/** Removed after a column is moved, the others keep their own fields. */
	@Test
	public void removedAfterAMoveTheColumnsKeepTheirFields() throws Throwable {
		open(1, 2);
		edt(() -> {
			// Moves only the view order, so DEPT is now view column 0 and is the one removed; row
			// 0 of the remaining column must still hold NAME's field.
			table.moveColumn(0, 1);
			table.setColumnSelectionInterval(0, 0);
			dialog.b_remove.doClick();
			assertEquals("姓名(NAME)", table.getColumnName(0));
			assertEquals("NAME", ((MsgField) table.getValueAt(0, 0)).name);
		});
	}

	@Test
	public void mouseReleaseOnTheTableLoadsTheSelectedColumn() throws Throwable {
		open(1);
		edt(() -> {
			table.setColumnSelectionInterval(0, 0);
			propertyTable.setValueAt("x", ListTablePropertyCell.ID_NAME, 0);
			// The typed x was never saved to the column, so reloading on mouse release shows the
			// stored name again.
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false));
			assertEquals("姓名", propertyTable.getValueAt(ListTablePropertyCell.ID_NAME, 0));
		});
	}
}
