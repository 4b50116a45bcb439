/*
 * Installs the application's look: config maps Swing UI class IDs to the custom delegates and sets
 * a common font and shared colors in the UIManager defaults. getIcon and getImage load resources
 * from an icon subfolder beside this class, and the public color fields are read by the delegates
 * while painting. config has to run before components are built, since each component looks up its
 * delegate when created.
 */
package com.velbetor.sys.coderClient.view.struct.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

public class MyUIConfig
{
	/**
	 * Changes are global to the UIManager defaults.
	 */
	public static void config()
	{
		// Each value is a class name that UIManager loads by reflection and calls createUI on.
		UIManager.put("MenuItemUI","com.velbetor.sys.coderClient.view.struct.menu.MyMenuItemUI");
		UIManager.put("CheckBoxUI","com.velbetor.sys.coderClient.view.struct.ui.MyCheckBoxUI");
		UIManager.put("LabelUI","com.velbetor.sys.coderClient.view.struct.ui.MyLabelUI");
		UIManager.put("ButtonUI","com.velbetor.sys.coderClient.view.struct.ui.MyButtonUI");
		UIManager.put("TextFieldUI","com.velbetor.sys.coderClient.view.struct.ui.MyTextFieldUI");
		UIManager.put("ComboBoxUI","com.velbetor.sys.coderClient.view.struct.ui.MyComboBoxUI");
		UIManager.put("ScrollBarUI","com.velbetor.sys.coderClient.view.struct.ui.MyScrollBarUI");
		// Formatted text fields reuse the plain text field delegate.
		UIManager.put("FormattedTextFieldUI","com.velbetor.sys.coderClient.view.struct.ui.MyTextFieldUI");
		// A throwaway scroll pane supplies the current default font, so only the size becomes 12
		// while family and style stay.
		JScrollPane tempPane=new JScrollPane();
		Font tempFont=tempPane.getFont().deriveFont(tempPane.getFont().getStyle(),12);
	    UIManager.getDefaults().put("DefaultComponent.font",tempFont);
	    UIManager.getDefaults().put("TabbedPane.font",tempFont);
	    UIManager.getDefaults().put("ScrollPane.font",tempFont);
	    UIManager.getDefaults().put("Table.font",tempFont);
	    UIManager.getDefaults().put("Label.font",tempFont);
	    UIManager.getDefaults().put("ComboBox.font",tempFont);
	    UIManager.getDefaults().put("SplitPane.font",tempFont);
	    UIManager.getDefaults().put("TextField.font",tempFont);
	    UIManager.getDefaults().put("Button.font",tempFont);
	    UIManager.getDefaults().put("Panel.font",tempFont);
	    UIManager.getDefaults().put("MenuItem.font",tempFont);

	    // These entries take the Color objects the fields hold at the moment config runs.
	    UIManager.getDefaults().put("Label.background", normalBackColor);
	    UIManager.getDefaults().put("Viewport.background",normalBackColor);
	    UIManager.getDefaults().put("Panel.background",normalBackColor);
	    UIManager.getDefaults().put("ScrollPane.background",normalBackColor);

	    UIManager.getDefaults().put("TextArea.background", normalBackColor);

	    UIManager.getDefaults().put("ComboBox.selectionBackground",selectionBackColor);
		UIManager.getDefaults().put("ComboBox.background",normalBackColor);
		UIManager.getDefaults().put("ComboBox.selectionForeground",selectionForeColor);

	}
	/** get original icon from this plaf	 */
	public static Icon getIcon(String fileName)
	{
		// The path is relative to this class's package, so a name like "check_on.gif" resolves to
		// that package's icon folder.
		fileName="icon/"+fileName;
		return new ImageIcon(MyUIConfig.class.getResource(fileName));
	}
	public static Image getImage(String fileName)
	{
		fileName="icon/"+fileName;
		return new ImageIcon(MyUIConfig.class.getResource(fileName)).getImage();
	}
	/**
	 * Public and reassignable: a new value affects later paints and later config calls, but
	 * defaults already put keep the old Color, and MyLabelUI's identity test then stops matching.
	 */
	public static Color lightBackColor=new Color(230,240,255);
	public static Color normalBackColor=new Color(230,230,230);
	public static Color selectionBackColor=new Color(128,192,255);
	public static Color selectionForeColor=new Color(0,0,64);
	public static Color focusBorderColor=new Color(255,192,0);

}
