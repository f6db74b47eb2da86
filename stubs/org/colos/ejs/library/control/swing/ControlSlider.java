package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the library's ControlSlider: a JSliderDouble bound both ways to a variable. */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  /** True while the program, not the user, moves the knob. */
  private boolean quiet;

  public ControlSlider() {
    slider.addChangeListener(e -> {
      if (quiet) return;
      double v = slider.getDoubleValue();
      quiet = true;
      slider.setDoubleValue(v);
      quiet = false;
      write("variable", v);
      act("dragaction", "_ejs_SecondAction_");
    });
  }

  @Override
  public Object getObject() { return slider; }

  @Override
  protected void set(String property, Object value) {
    quiet = true;
    switch (property) {
      case "variable": case "value": slider.value = toDouble(value); break;
      case "minimum": slider.minimum = toDouble(value); break;
      case "maximum": slider.maximum = toDouble(value); break;
      case "format": slider.format = new DecimalFormat(toText(value)); break;
      case "ticks": slider.setTicks((int) toDouble(value)); break;
      case "closest": slider.closest = toBoolean(value); break;
      default: super.set(property, value);
    }
    slider.setDoubleValue(slider.value);
    quiet = false;
  }
}
