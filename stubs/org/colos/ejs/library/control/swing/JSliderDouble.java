package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/** Stand-in for the library's JSliderDouble: a JSlider over doubles that shows its value with a format. */
public class JSliderDouble extends JSlider {
  private static final int STEPS = 1200;
  double minimum, maximum = 1, value;
  int ticks;
  boolean closest;
  DecimalFormat format;

  public JSliderDouble() {
    super(0, STEPS, 0);
  }

  /** The value under the knob; with closest, the nearest tick. */
  public double getDoubleValue() {
    double v = minimum + (maximum - minimum) * getValue() / STEPS;
    if (closest && ticks > 1) {
      double step = (maximum - minimum) / (ticks - 1);
      v = minimum + Math.round((v - minimum) / step) * step;
    }
    return v;
  }

  /** Puts the knob at the value and shows it. */
  public void setDoubleValue(double v) {
    value = v;
    setValue((int) Math.round(STEPS * (v - minimum) / (maximum - minimum)));
    String shown = format == null ? String.valueOf(v) : format.format(v);
    if (!(getBorder() instanceof TitledBorder) || !((TitledBorder) getBorder()).getTitle().equals(shown)) {
      setBorder(BorderFactory.createTitledBorder(shown));
    }
  }

  void setTicks(int count) {
    ticks = count;
    setMajorTickSpacing(STEPS / Math.max(1, count - 1));
    setPaintTicks(count > 1);
  }
}
