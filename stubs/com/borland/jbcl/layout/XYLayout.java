// Stands in for the JBuilder layout library (com.borland.jbcl.layout), which no registry serves:
// only what this project calls and what AWT calls on a layout manager.
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

/**
 * Places each component at its XYConstraints, inside the container's insets. The preferred size
 * is the one set with setWidth/setHeight, or else what the components cover.
 */
public class XYLayout implements LayoutManager2 {
	int width;
	int height;
	Map<Component, XYConstraints> constraints = new HashMap<Component, XYConstraints>();

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void addLayoutComponent(Component comp, Object constraint) {
		if (constraint instanceof XYConstraints) {
			constraints.put(comp, (XYConstraints) constraint);
		}
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
		constraints.remove(comp);
	}

	Rectangle bounds(Component comp) {
		XYConstraints c = constraints.get(comp);
		if (c == null) {
			c = new XYConstraints(0, 0, -1, -1);
		}
		Dimension pref = comp.getPreferredSize();
		return new Rectangle(c.x, c.y, c.width < 0 ? pref.width : c.width, c.height < 0 ? pref.height : c.height);
	}

	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		for (Component comp : parent.getComponents()) {
			Rectangle r = bounds(comp);
			comp.setBounds(insets.left + r.x, insets.top + r.y, r.width, r.height);
		}
	}

	public Dimension preferredLayoutSize(Container parent) {
		Rectangle all = new Rectangle();
		for (Component comp : parent.getComponents()) {
			all.add(bounds(comp));
		}
		Insets insets = parent.getInsets();
		return new Dimension((width > 0 ? width : all.x + all.width) + insets.left + insets.right,
				(height > 0 ? height : all.y + all.height) + insets.top + insets.bottom);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public Dimension maximumLayoutSize(Container parent) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public float getLayoutAlignmentX(Container parent) {
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container parent) {
		return 0.5f;
	}

	public void invalidateLayout(Container parent) {
	}
}
