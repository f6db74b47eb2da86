package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JComponent;

/**
 * Stand-in for the library's ControlElement: an element of a view whose properties are constants,
 * variables of the control's table, or calls, and which writes back what the user changes.
 */
public abstract class ControlElement {
  protected EjsControl control;
  protected String name;
  private String position = "center";
  /** The bound properties: property to variable name or call. */
  private final Map<String, String> bound = new LinkedHashMap<>();
  private final Map<String, String> actions = new HashMap<>();

  public abstract Object getObject();

  /**
   * "text" in quotes is that text; %name% and %target.method()% are bound; a bare variable name is
   * bound; anything else is a constant.
   */
  public ControlElement setProperty(String property, String value) {
    switch (property) {
      case "parent":
        control.getElement(value).addChild(this);
        return this;
      case "position":
        position = value;
        return this;
      case "action": case "dragaction": case "onExit": case "_ejs_SecondAction_":
        actions.put(property, value);
        return this;
      default:
    }
    boolean percent = value.length() > 1 && value.startsWith("%") && value.endsWith("%");
    if (percent || control.hasVariable(value)) {
      String expression = percent ? value.substring(1, value.length() - 1) : value;
      bound.put(property, expression);
      set(property, control.value(expression));
    } else {
      bound.remove(property);
      boolean quoted = value.length() > 1 && value.startsWith("\"") && value.endsWith("\"");
      set(property, quoted ? value.substring(1, value.length() - 1) : value);
    }
    return this;
  }

  /** Takes one property's value. This default knows the properties of any component. */
  protected void set(String property, Object value) {
    if (!(getObject() instanceof Component)) return;
    Component component = (Component) getObject();
    switch (property) {
      case "background": component.setBackground(toColor(value)); break;
      case "foreground": component.setForeground(toColor(value)); break;
      case "font": component.setFont(Font.decode(toText(value).replace(',', '-'))); break;
      case "enabled": component.setEnabled(toBoolean(value)); break;
      default:
    }
  }

  /** Every bound property takes its current value. */
  protected void update() {
    for (Map.Entry<String, String> entry : bound.entrySet()) set(entry.getKey(), control.value(entry.getValue()));
  }

  protected void initialize() { }

  protected void reset() { }

  /** Where child elements go. */
  protected Container container() { return (Container) getObject(); }

  /** Places a child element in this one. */
  protected void addChild(ControlElement child) {
    Container container = container();
    String where = Character.toUpperCase(child.position.charAt(0)) + child.position.substring(1);
    container.add((Component) child.getObject(), container.getLayout() instanceof BorderLayout ? where : null);
    if (container instanceof JComponent) ((JComponent) container).revalidate();
  }

  /** The user changed a property: the variable it is bound to takes the value. */
  protected void write(String property, Object value) {
    String expression = bound.get(property);
    if (expression != null && !expression.endsWith(")")) control.write(expression, value);
  }

  /** Runs the named actions, in order. */
  protected void act(String... names) {
    for (String action : names) {
      if (actions.containsKey(action)) control.invoke(actions.get(action));
    }
  }

  protected static LayoutManager toLayout(String spec, Container container) {
    if (spec.equalsIgnoreCase("HBOX")) return new BoxLayout(container, BoxLayout.X_AXIS);
    if (!spec.startsWith("grid")) return new BorderLayout();
    String[] n = (spec + ":0,0,0,0").split("[:,]");
    return new GridLayout(Integer.parseInt(n[1]), Integer.parseInt(n[2]), Integer.parseInt(n[3]), Integer.parseInt(n[4]));
  }

  protected static String toText(Object value) { return String.valueOf(value); }

  /** A number, or 0 for a name that is no variable, such as zero. */
  protected static double toDouble(Object value) {
    if (value instanceof Number) return ((Number) value).doubleValue();
    try {
      return Double.parseDouble(toText(value));
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  protected static boolean toBoolean(Object value) { return Boolean.parseBoolean(toText(value)); }

  /** "r,g,b" or "r,g,b,alpha", or the name of a colour of java.awt.Color in any case, with or without '_'. */
  protected static Color toColor(Object value) {
    String text = toText(value).trim();
    if (Character.isDigit(text.charAt(0))) {
      String[] c = text.split(",");
      int alpha = c.length > 3 ? Integer.parseInt(c[3].trim()) : 255;
      return new Color(Integer.parseInt(c[0].trim()), Integer.parseInt(c[1].trim()), Integer.parseInt(c[2].trim()), alpha);
    }
    for (Field field : Color.class.getFields()) {
      if (field.getName().replace("_", "").equalsIgnoreCase(text)) {
        try {
          return (Color) field.get(null);
        } catch (IllegalAccessException e) {
          break;
        }
      }
    }
    return Color.BLACK;
  }
}
