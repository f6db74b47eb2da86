package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the library's ControlCheckBox: a JCheckBox bound both ways to a boolean variable. */
public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(e -> {
      write("variable", box.isSelected());
      act("action", "_ejs_SecondAction_");
    });
  }

  @Override
  public Object getObject() { return box; }

  @Override
  protected void set(String property, Object value) {
    if (property.equals("variable")) box.setSelected(toBoolean(value));
    else if (property.equals("text")) box.setText(toText(value));
    else super.set(property, value);
  }
}
