package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.ParsePosition;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the library's ControlParsedNumberField: a text field bound both ways to a number variable. */
public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField(5);
  private DecimalFormat format = new DecimalFormat("0.0");
  private double value;

  /** Enter sets the number typed, with or without the format's text; what is not a number is refused. */
  public ControlParsedNumberField() {
    field.addActionListener(e -> {
      String text = field.getText();
      ParsePosition end = new ParsePosition(0);
      Number number = format.parse(text, end);
      if (number == null || end.getIndex() < text.length()) {
        try {
          number = Double.valueOf(text.trim());
        } catch (NumberFormatException refused) {
          field.setText(format.format(value));
          return;
        }
      }
      write("variable", number.doubleValue());
      act("action", "_ejs_SecondAction_");
    });
  }

  @Override
  public Object getObject() { return field; }

  @Override
  protected void set(String property, Object v) {
    if (property.equals("variable")) value = toDouble(v);
    else if (property.equals("format")) {
      format = new DecimalFormat(toText(v));
      format.setNegativePrefix(format.getPositivePrefix() + "-"); // "x = -1.0", the sign after the label
    } else super.set(property, v);
    field.setText(format.format(value));
  }
}
