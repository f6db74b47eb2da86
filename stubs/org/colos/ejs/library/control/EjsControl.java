package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in for the library's EjsControl: a table of named variables, the elements of a view bound
 * to them, and the calls that actions make on the simulation and on named targets.
 */
public class EjsControl {
  private final Simulation simulation;
  private final String replaceName;
  private final Frame replaceFrame;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private boolean updateSimulation = true;

  public EjsControl(Simulation simulation, String replaceName, Frame replaceFrame) {
    this.simulation = simulation;
    this.replaceName = replaceName;
    this.replaceFrame = replaceFrame;
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  /** Nothing here reads the user code base. */
  public void setUserCodebase(URL codebase) { }

  /** The frame that the window of this name uses instead of its own, else null. */
  public Frame replacementFrame(String name) { return name.equals(replaceName) ? replaceFrame : null; }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, k -> new ArrayList<>()).add(action);
  }

  public void setValue(String variable, Object value) { values.put(variable, value); }

  public double getDouble(String variable) { return ((Number) values.get(variable)).doubleValue(); }

  public int getInt(String variable) { return ((Number) values.get(variable)).intValue(); }

  public boolean getBoolean(String variable) { return (Boolean) values.get(variable); }

  public String getString(String variable) { return (String) values.get(variable); }

  /** The view's values into the table, then every element takes its bound properties. */
  public void update() {
    if (this instanceof View) ((View) this).propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  public void initialize() {
    for (ControlElement element : elements.values()) element.initialize();
  }

  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  /** A right-click menu on every element, with one entry for each description page of the simulation. */
  public void addElementsMenuEntries() {
    JPopupMenu menu = new JPopupMenu() {
      @Override
      public void show(Component invoker, int x, int y) {
        removeAll();
        for (Simulation.Page page : simulation.descriptionPages) add(page.title()).addActionListener(e -> showPage(page));
        super.show(invoker, x, y);
      }
    };
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof JComponent) ((JComponent) element.getObject()).setComponentPopupMenu(menu);
    }
  }

  private void showPage(Simulation.Page page) {
    JEditorPane pane = new JEditorPane();
    pane.setEditable(false);
    URL url = ResourceLoader.getResource(page.path());
    try (InputStream in = url == null ? null : url.openStream()) {
      if (in == null) throw new FileNotFoundException(page.path());
      pane.setContentType("text/html");
      pane.setText(new String(in.readAllBytes(), StandardCharsets.UTF_8));
      pane.setCaretPosition(0);
    } catch (Exception e) {
      pane.setText("The page " + page.path() + " was not found: " + e);
    }
    JFrame window = new JFrame(page.title());
    window.add(new JScrollPane(pane));
    window.setSize(page.width(), page.height());
    window.setVisible(true);
  }

  boolean hasVariable(String name) { return values.containsKey(name); }

  /** The value of a variable, or the result of a call such as _model.method(). */
  Object value(String expression) { return expression.endsWith(")") ? invoke(expression) : values.get(expression); }

  /** A change made through an element: the table takes it, then the listeners of the variable run. */
  void write(String variable, Object value) {
    values.put(variable, value);
    if (updateSimulation) for (String action : listeners.getOrDefault(variable, List.of())) invoke(action);
  }

  /** Calls target.method() or target.method("arg") on a target, or method(...) on the simulation. */
  Object invoke(String call) {
    int open = call.indexOf('(');
    String head = call.substring(0, open).trim(), arg = call.substring(open + 1, call.lastIndexOf(')')).trim();
    int dot = head.lastIndexOf('.');
    Object target = dot < 0 ? simulation : targets.get(head.substring(0, dot));
    String name = head.substring(dot + 1);
    for (Method method : target.getClass().getMethods()) {
      if (!method.getName().equals(name) || method.getParameterCount() != (arg.isEmpty() ? 0 : 1)) continue;
      try {
        method.setAccessible(true);
        return arg.isEmpty() ? method.invoke(target) : method.invoke(target, arg.replace("\"", ""));
      } catch (InvocationTargetException e) {
        throw new RuntimeException(e.getCause());
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
    throw new IllegalArgumentException("No method for " + call);
  }
}
