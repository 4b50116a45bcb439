/*
 * Drives a GlobeView diagram of four tables, ORDERS, ITEM, CUSTOMER and ORDER_TAG, by dispatching
 * synthetic mouse events to its boxes, rows and lines, and checks the results through the view's
 * own methods. MsgManager reads the tables' columns from an in-memory H2 database. createTables
 * makes the tables once per class. Before each test, showTables builds a fresh frame holding a
 * Pane whose callbacks append to heard, places the four boxes and makes ORDERS the main table.
 * relate sets the relation type and replays a press, drag and release from one row onto another.
 * It returns the relation added, or null when the view refused it.
 */
package com.velbetor.sys.coderClient.view.hbm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.velbetor.sys.coderClient.view.base.border.SizeableBorder;
import com.velbetor.sys.coderClient.view.impl.RelationModel;
import com.velbetor.sys.coderClient.view.struct.dialog.Dialogs;
import com.velbetor.sys.coderClient.view.struct.dialog.RelationInputDialog;
import com.velbetor.sys.coderMsg.ColumnModel;
import com.velbetor.sys.coderMsg.MsgManager;
import com.velbetor.sys.coderMsg.RelModel;
import com.velbetor.sys.coderMsg.TableModel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class GlobeViewTest {
	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes, so
	 * the tables made once in createTables are still there for every later connection.
	 */
	private static final String URL = "jdbc:h2:mem:globe;DB_CLOSE_DELAY=-1";

	/**
	 * JUnit makes a new instance for each test, so every test gets its own frame, view and boxes.
	 */
	private JFrame frame = new JFrame();
	private GlobeView gv = new GlobeView();
	/**
	 * The four boxes, kept so tests can reach their rows by column name.
	 */
	private BeanView orders, item, customer, tag;
	/**
	 * What the Pane heard, in order: "WxH" for each resize and "changed" for each relation change;
	 * tests read the last entry or search the list.
	 */
	private List<String> heard = new ArrayList<String>();

	/**
	 * The program's pane around the diagram, told of size and relation changes.
	 */
	private class Pane extends JPanel implements ResizeOper {
		/**
		 * Records the size the view reports, such as "750x450", so a test can compare it with the
		 * boxes' extent.
		 */
		public void resized(int width, int height) {
			heard.add(width + "x" + height);
		}

		public void gvChanged() {
			heard.add("changed");
		}
	}

	/**
	 * Runs once for the class; the tables live on in the shared in-memory database.
	 */
	@BeforeClass
	public static void createTables() throws Exception {
		// Initializes MouseEvent before any window shows: initializing it later, off the event
		// thread, can deadlock with the toolkit thread.
		new MouseEvent(new JPanel(), MouseEvent.MOUSE_MOVED, 0, 0, 0, 0, 0, false);
		// Set before the first getConnection so the tables below go into this test's database.
		System.setProperty("coder.jdbc.url", URL);
		try (Connection conn = MsgManager.getConnection(); Statement st = conn.createStatement()) {
			st.execute("CREATE TABLE ORDERS (ID INT PRIMARY KEY, CUSTOMER_ID INT, TOTAL INT)");
			st.execute("CREATE TABLE ITEM (ID INT PRIMARY KEY, ORDER_ID INT, NAME VARCHAR(20))");
			st.execute("CREATE TABLE CUSTOMER (ID INT PRIMARY KEY, NAME VARCHAR(20))");
			// ORDER_TAG serves as the middle table in the many-to-many test; its ORDER_ID is the
			// key.
			st.execute("CREATE TABLE ORDER_TAG (ORDER_ID INT PRIMARY KEY, TAG_ID INT)");
		}
	}

	@Before
	public void showTables() throws Exception {
		// Set again before every test because other test classes in the same run set this property
		// to their own databases.
		System.setProperty("coder.jdbc.url", URL);
		Pane pane = new Pane();
		// No layout manager, so the view keeps the 800x600 bounds set below.
		pane.setLayout(null);
		pane.add(gv);
		gv.setBounds(0, 0, 800, 600);
		// The pane now hears the view's resized and gvChanged callbacks.
		gv.setResizeOper(pane);
		frame.getContentPane().add(pane);
		// Placement matters to the line-picking tests: ITEM (50,200) lies left of ORDERS (300,50),
		// CUSTOMER (550,300) to its right, and ORDER_TAG (50,400) is the lowest box.
		orders = bean("ORDERS", 300, 50);
		item = bean("ITEM", 50, 200);
		customer = bean("CUSTOMER", 550, 300);
		tag = bean("ORDER_TAG", 50, 400);
		// Both the view's field and the box's flag are set. Several relation rules depend on which
		// table is main.
		gv.mainBeanView = orders;
		orders.setMainBeanView(true);
		// A little larger than the view's 800x600, so the whole diagram fits in the window.
		frame.setSize(820, 640);
		frame.setVisible(true);
	}

	@After
	public void dispose() {
		frame.dispose();
	}

	/**
	 * Reads the table's columns through MsgManager into the model's insertion-ordered field set,
	 * wraps the model in a box and places the box at x,y in the view.
	 */
	private BeanView bean(String table, int x, int y) throws Exception {
		TableModel t = new TableModel();
		t.tabName = table;
		t.getFields().addAll(Arrays.asList(MsgManager.get_column_list(t, gv)));
		BeanView bv = new BeanView(t);
		gv.addBeanView(bv, x, y);
		return bv;
	}

	private static void send(Component c, int id, int x, int y) {
		// Only drag events carry the button-1-down mask; presses, releases and crossings carry no
		// modifiers but still name button 1.
		int mods = id == MouseEvent.MOUSE_DRAGGED ? MouseEvent.BUTTON1_DOWN_MASK : 0;
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), mods, x, y, 1, false, MouseEvent.BUTTON1));
	}

	/**
	 * Presses on a row, drags onto another row and releases, as the user draws a relation.
	 */
	private void drag(PropertyView from, PropertyView to) {
		// Swing sends drag and release events to the pressed component only, so those go to the
		// source and the ENTERED event tells the target it is under the pointer.
		send(from, MouseEvent.MOUSE_PRESSED, 5, 5);
		send(to, MouseEvent.MOUSE_ENTERED, 5, 5);
		// Coordinates stay relative to the source, so the target's real position minus the
		// source's, plus 5, lands 5 px inside the target. For example, rows at realY 90 and 250
		// give y = 165.
		send(from, MouseEvent.MOUSE_DRAGGED, to.getRealX() - from.getRealX() + 5, to.getRealY() - from.getRealY() + 5);
		send(from, MouseEvent.MOUSE_RELEASED, to.getRealX() - from.getRealX() + 5, to.getRealY() - from.getRealY() + 5);
		send(to, MouseEvent.MOUSE_EXITED, 5, 5);
	}

	/**
	 * Assumes an accepted relation is appended, so the new one sits at the old count's index. A
	 * count that does not grow means the view refused the drag.
	 */
	private RelationModel relate(int type, PropertyView from, PropertyView to) {
		gv.setCurrentRelationType(type);
		int count = gv.getRelationCount();
		drag(from, to);
		return gv.getRelationCount() > count ? gv.getRelation(count) : null;
	}

	/**
	 * Finds the first resize border with the given cursor whose x is at least x. Passing half the
	 * box width skips the left edge's handle and returns the right one.
	 */
	private static Component handle(BeanView bv, int cursor, int x) {
		for (Component c : bv.getComponents())
			if (c instanceof SizeableBorder && c.getCursor().getType() == cursor && c.getX() >= x)
				return c;
		return null;
	}

	@Test
	public void tablesShowAsBoxesWithKeysAndTheMainTableColoured() {
		// The box keeps ITEM's three columns with ID as key. Adding a column it already shows
		// returns null and leaves the count at 3.
		assertEquals(4, gv.allBeans().length);
		assertEquals(3, item.getPropertiesCount());
		assertEquals("ID", item.getKeyPropertyView().getModel().getName());
		assertNull(item.addProperty(item.getPropertyView("NAME").getModel()));
		assertEquals(3, item.getPropertiesCount());
		// Every row shows: the box has grown to its title, rows and borders.
		assertEquals(orders.getTitleHeight() + 3 * 20 + SizeableBorder.width * 2, orders.getHeight());
		// Paints the whole view off-screen to read box colours 6 px inside each box's corner.
		BufferedImage img = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		gv.paint(img.getGraphics());
		int main = img.getRGB(orders.getX() + 6, orders.getY() + 6), other = img.getRGB(item.getX() + 6, item.getY() + 6);
		// In a TYPE_INT_RGB pixel, the low byte is blue and the next is green. The main box is
		// more blue than green, and any other box more green than blue.
		assertTrue((main & 0xff) > (main >> 8 & 0xff) && (other >> 8 & 0xff) > (other & 0xff));
	}

	@Test
	public void boxesMoveRaiseAndResizeByMouse() {
		Component bar = item.getDragBar();
		// A press on the title bar makes ITEM the active box and moves it to the front, index 0 in
		// both orders.
		send(bar, MouseEvent.MOUSE_PRESSED, 10, 5);
		assertSame(item, gv.getActive());
		assertEquals(0, gv.getDragContainerIndex(item));
		assertEquals(0, gv.getComponentZOrder(item));
		// The drag moves 600 right and 20 down from the press at 10,5, so ITEM goes from 50,200 to
		// 650,220.
		send(bar, MouseEvent.MOUSE_DRAGGED, 610, 25);
		assertEquals(650, item.getX());
		assertEquals(220, item.getY());
		// The pane hears the boxes' extent: 750 is ITEM's right edge, now the farthest right, and
		// the height is the bottom of ORDER_TAG, the lowest box.
		assertEquals("750x" + (tag.getY() + tag.getHeight()), heard.get(heard.size() - 1));

		int w = item.getWidth(), h = item.getHeight();
		Component right = handle(item, Cursor.E_RESIZE_CURSOR, w / 2);
		// Pressing at x 1 and dragging to x 31 widens the box by 30. The reported width follows
		// the box's new right edge.
		send(right, MouseEvent.MOUSE_PRESSED, 1, 10);
		send(right, MouseEvent.MOUSE_DRAGGED, 31, 10);
		assertEquals(w + 30, item.getWidth());
		assertEquals((item.getX() + item.getWidth()) + "x" + (tag.getY() + tag.getHeight()), heard.get(heard.size() - 1));
		Component bottom = handle(item, Cursor.N_RESIZE_CURSOR, 0);
		// Dragging the bottom handle up 20 px, one row's height, shrinks the box by a row.
		send(bottom, MouseEvent.MOUSE_PRESSED, 10, 1);
		send(bottom, MouseEvent.MOUSE_DRAGGED, 10, -19);
		assertEquals(h - 20, item.getHeight());
		// Never taller than all rows, nor narrower than the title.
		send(bottom, MouseEvent.MOUSE_DRAGGED, 10, 200);
		// A drag of 200 down stops at h, where every row shows. A drag of 300 left stops at the
		// minimum area's width.
		assertEquals(h, item.getHeight());
		send(right, MouseEvent.MOUSE_PRESSED, 1, 10);
		send(right, MouseEvent.MOUSE_DRAGGED, -300, 10);
		assertEquals(item.getMinimumArea().width, item.getWidth());
	}

	@Test
	public void theWheelScrollsTheRows() {
		// Shrinks ITEM so its list shows one 20-px row of three. Whatever is not shown can be
		// scrolled into view.
		item.changeSize(item.getX(), item.getY(), item.getWidth(), item.getTitleHeight() + 20 + SizeableBorder.width * 2);
		Component list = item.getProperty(0).getParent();
		list.dispatchEvent(new MouseWheelEvent(list, MouseEvent.MOUSE_WHEEL, 0, 0, 5, 5, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, -4));
		// The first turn moves the rows up by 26 px.
		assertEquals(-26, item.getProperty(0).getY());
		list.dispatchEvent(new MouseWheelEvent(list, MouseEvent.MOUSE_WHEEL, 0, 0, 5, 5, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, -20));
		// A larger turn stops at -40, where the last of three 20-px rows fills the one-row view
		// (60 - 20).
		assertEquals(-40, item.getProperty(0).getY());
		list.dispatchEvent(new MouseWheelEvent(list, MouseEvent.MOUSE_WHEEL, 0, 0, 5, 5, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, 20));
		// Turning the other way stops at 0; the first row never goes below the top.
		assertEquals(0, item.getProperty(0).getY());
	}

	@Test
	public void aDraggedRelationIsAddedAndTheProgramTold() {
		// With relation_inverse left as the view sets it, the one-to-many from ORDERS.ID to
		// ITEM.ORDER_ID is accepted. Its second end is the target row.
		RelationModel r = relate(1, orders.getPropertyView("ID"), item.getPropertyView("ORDER_ID"));
		assertSame(item.getPropertyView("ORDER_ID"), r.getP2());
		assertEquals(1, r.getRelationType());
		assertFalse(r.readOnly);
		// Adding the relation calls gvChanged on the pane.
		assertTrue(heard.contains("changed"));
		// An inverse relation takes the related field's operator.
		assertTrue(r.isInverse);
		assertFalse(item.getPropertyView("ORDER_ID").getModel().isOperator);
	}

	@Test
	public void relationsBreakingTheRulesAreRefused() {
		// Neither end on the main table.
		assertNull(relate(0, item.getPropertyView("ID"), customer.getPropertyView("ID")));
		// One-to-many must start from a key and end on a field that is not one.
		assertNull(relate(1, orders.getPropertyView("TOTAL"), item.getPropertyView("ORDER_ID")));
		// ITEM.ID is a key, so it cannot be the many end.
		assertNull(relate(1, orders.getPropertyView("ID"), item.getPropertyView("ID")));
		// Not inverse, the host field's operator is taken: it can't start another one-to-many.
		gv.relation_inverse = false;
		// ORDERS.ID is on the main table and ITEM.ORDER_ID is no key, so this one is accepted.
		assertTrue(relate(1, orders.getPropertyView("ID"), item.getPropertyView("ORDER_ID")) != null);
		// The end on ORDERS.ID no longer has its operator, so this second one-to-many from it is
		// refused.
		assertNull(relate(1, orders.getPropertyView("ID"), customer.getPropertyView("NAME")));
		// The reverse of a relation must be its opposite type, and a refused one takes no field.
		assertTrue(relate(2, orders.getPropertyView("CUSTOMER_ID"), customer.getPropertyView("ID")) != null);
		// Type 0 is not the opposite of the existing type 2, so the reverse is refused.
		assertNull(relate(0, customer.getPropertyView("ID"), orders.getPropertyView("CUSTOMER_ID")));
		// The refused drag leaves CUSTOMER.ID's operator in place.
		assertTrue(customer.getPropertyView("ID").getModel().isOperator);
		// Only the two accepted relations are kept.
		assertEquals(2, gv.getRelationCount());
	}

	@Test
	public void manyToManyAsksForTheMiddleTable() throws Throwable {
		// The answer thread starts before relate, because the drag opens a modal dialog that
		// blocks the test thread until the answer presses OK.
		Dialogs answer = Dialogs.answer(RelationInputDialog.class, d -> {
			List<Component> fields = new ArrayList<Component>();
			collect(d.getContentPane(), fields);
			((JComboBox) fields.get(1)).setSelectedItem("ORDER_TAG");
			// Choosing ORDER_TAG refills the host column box, which then offers ORDER_TAG's
			// ORDER_ID.
			assertEquals("ORDER_ID", ((JComboBox) fields.get(2)).getSelectedItem());
			((JButton) fields.get(0)).doClick();
		});
		RelationModel r = relate(3, orders.getPropertyView("ID"), customer.getPropertyView("ID"));
		// Rethrows in the test thread any assertion that failed in the answer thread.
		answer.check();
		assertEquals("ORDER_TAG", r.getMid_table());
		assertEquals("ORDER_ID", r.getMid_table_host());
		// The related column is left as the dialog chose it, ORDER_TAG's ORDER_ID.
		assertEquals("ORDER_ID", r.getMid_table_related());
	}

	/**
	 * The dialog's OK button, then its combo boxes.
	 */
	private static void collect(Container c, List<Component> fields) {
		// Walks the tree depth first. Combo boxes are taken without looking inside them, and other
		// buttons are searched as containers.
		for (Component child : c.getComponents()) {
			if (child instanceof JComboBox || child instanceof JButton && "确定".equals(((JButton) child).getText()))
				fields.add(child);
			else if (child instanceof Container)
				collect((Container) child, fields);
		}
	}

	@Test
	public void aClickedLineIsSelectedAndRemoved() {
		PropertyView id = orders.getPropertyView("ID"), orderId = item.getPropertyView("ORDER_ID");
		RelationModel r = relate(1, id, orderId);
		// The press falls midway between two points: one 20 px beyond ORDERS' right edge, the
		// other 20 px left of ITEM, each at its row's middle (rows are 20 high).
		int xa = orders.getX() + orders.getWidth() + 20, ya = id.getRealY() + 10;
		int xb = item.getX() - 20, yb = orderId.getRealY() + 10;
		send(gv, MouseEvent.MOUSE_PRESSED, (xa + xb) / 2, (ya + yb) / 2);
		assertSame(r, gv.getSelectedRelation());
		// Removing the selected relation frees ORDER_ID's operator again.
		gv.removeSelectedRelation();
		assertEquals(0, gv.getRelationCount());
		assertTrue(orderId.getModel().isOperator);
		// A press away from every line selects nothing.
		relate(1, id, orderId);
		// The far corner of the 800x600 view, away from every box and line.
		send(gv, MouseEvent.MOUSE_PRESSED, 790, 590);
		assertNull(gv.getSelectedRelation());
	}

	@Test
	public void notInverseAndLevelLinesArePickedToo() {
		PropertyView id = orders.getPropertyView("ID"), orderId = item.getPropertyView("ORDER_ID");
		gv.relation_inverse = false;
		// With inverse off, the line runs from ORDERS' left side to ITEM's right side instead.
		RelationModel r = relate(1, id, orderId);
		// Drawn from the left of ORDERS to the right of ITEM; pressed near its ORDERS end.
		int xa = orders.getX() - 20, xb = item.getX() + item.getWidth() + 20, ya = id.getRealY() + 10;
		// (3a + b) / 4 is a quarter of the way from the ORDERS end toward the ITEM end.
		send(gv, MouseEvent.MOUSE_PRESSED, (3 * xa + xb) / 4, (3 * ya + orderId.getRealY() + 10) / 4);
		assertSame(r, gv.getSelectedRelation());
		// Moves ITEM by the rows' height difference so ORDER_ID lines up with ORDERS.ID and the
		// line lies level. A press on it at mid x and ya still selects it.
		item.changeSize(item.getX(), item.getY() + id.getRealY() - orderId.getRealY(), item.getWidth(), item.getHeight());
		send(gv, MouseEvent.MOUSE_PRESSED, (xa + xb) / 2, ya);
		assertSame(r, gv.getSelectedRelation());
	}

	@Test
	public void savedRelationsLoadAndExport() throws Exception {
		RelModel saved = new RelModel();
		saved.setTable_host("ORDERS");
		saved.setColumn_host("ID");
		saved.setTable_related("ITEM");
		saved.setColumn_related("ORDER_ID");
		saved.setType(1);
		saved.setInverse("1");
		// The second argument makes the relation read-only, as the check on readOnly shows. The
		// same relation added again is refused.
		assertTrue(gv.addRelation(saved, true));
		assertFalse(gv.addRelation(saved));
		RelModel[] out = gv.getRelations();
		assertEquals(1, out.length);
		// Exporting gives back the host and related columns, type 1 and inverse "1".
		assertEquals("ORDERS.ID ITEM.ORDER_ID 1 1", out[0].getTable_host() + "." + out[0].getColumn_host() + " " + out[0].getTable_related()
				+ "." + out[0].getColumn_related() + " " + out[0].getType() + " " + out[0].getInverse());
		// A read-only relation can't be picked.
		assertTrue(gv.getRelation(0).readOnly);
		// A refused one is not kept, nor one naming a column the table lacks.
		saved.setColumn_related("ID");
		// ITEM.ID is a key, so the relation is refused as a one-to-many's many end. A column ITEM
		// lacks is refused too.
		assertFalse(gv.addRelation(saved));
		saved.setColumn_related("NONE");
		assertFalse(gv.addRelation(saved));
		assertEquals(1, gv.getRelations().length);
	}

	@Test
	public void theKeyMovesUnlessARelationNeedsIt() {
		PropertyView orderId = item.getPropertyView("ORDER_ID");
		// The key moves from ID to NAME; isKey holds "0" or "1".
		assertTrue(gv.setKeyProperty(item.getPropertyView("NAME")));
		assertEquals("0", item.getPropertyView("ID").getModel().getIsKey());
		assertEquals("1", item.getPropertyView("NAME").getModel().getIsKey());
		RelationModel r = relate(1, orders.getPropertyView("ID"), orderId);
		// ORDER_ID is the many end of a relation, so the key does not move. The call returns the
		// relation that blocks it, and ORDER_ID stays "0".
		assertSame(r, gv.setKeyProperty_detailReturn(orderId));
		assertEquals("0", orderId.getModel().getIsKey());
	}

	@Test
	public void relationsOfTwoFieldsSwapAndCompose() {
		PropertyView orderId = item.getPropertyView("ORDER_ID"), name = item.getPropertyView("NAME");
		RelationModel r = relate(1, orders.getPropertyView("ID"), orderId);
		// The swap moves the relation's end from ORDER_ID to NAME, leaving ORDER_ID unrelated.
		gv.swapRelation(orderId, name);
		assertSame(name, r.getP2());
		assertTrue(gv.isRelated(name));
		assertFalse(gv.isRelated(orderId));
		// compose moves the end back and returns true.
		assertTrue(gv.composeRelation(orderId, name));
		assertSame(orderId, r.getP2());
		ColumnModel a = orderId.getModel(), b = name.getModel();
		// With neither field's operator free, compose refuses.
		a.isOperator = b.isOperator = false;
		assertFalse(gv.composeRelation(orderId, name));
	}

	@Test
	public void directlyRelatedTablesComeWithTheirColumnsAndTheMiddleTable() throws Exception {
		relate(1, orders.getPropertyView("ID"), item.getPropertyView("ORDER_ID"));
		// Built directly instead of dragged, so no dialog opens. Its contract model goes into the
		// view with the middle table already named.
		RelationModel r = new RelationModel(orders.getPropertyView("ID"), customer.getPropertyView("ID"), 3);
		r.setMid_table("ORDER_TAG");
		gv.addRelation(r.getContractModel());
		TreeSet<String> names = new TreeSet<String>();
		// The TreeSet sorts entries of name plus field count, so the expected string is ordered.
		for (TableModel t : gv.allDirectlyRelatedBeans())
			names.add(t.getTabName() + t.getFields().size());
		// ORDER_TAG comes in as the middle table with its own two columns, though no box shows it.
		assertEquals("[CUSTOMER2, ITEM3, ORDERS3, ORDER_TAG2]", names.toString());
	}

	@Test
	public void aRemovedTableTakesItsRelations() {
		// Inverse off, so the relation takes ORDERS.ID's operator, which the removal must give
		// back.
		gv.relation_inverse = false;
		relate(1, orders.getPropertyView("ID"), item.getPropertyView("ORDER_ID"));
		// Removed by its table model. The box leaves the view's components and its relation goes
		// with it.
		gv.removeBean(item.getModel());
		assertEquals(0, gv.getRelationCount());
		assertTrue(orders.getPropertyView("ID").getModel().isOperator);
		assertEquals(3, gv.allBeanViews().length);
		assertFalse(Arrays.asList(gv.getComponents()).contains(item));
		// Removing the main table's box clears mainBeanView.
		gv.removeBean(orders);
		assertNull(gv.mainBeanView);
	}
}
