package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;

/** Stand-in base of the library's drawable elements: the properties they share, and the drag they report. */
public abstract class ControlInteractiveElement extends ControlElement {
  protected final InteractiveElement element;

  /** A drag writes the position and size to the variables they are bound to, then runs the dragaction. */
  protected ControlInteractiveElement(InteractiveElement element) {
    this.element = element;
    element.onDrag = () -> {
      write("x", element.x);
      write("y", element.y);
      write("sizex", element.sizex);
      write("sizey", element.sizey);
      act("dragaction", "_ejs_SecondAction_");
    };
  }

  @Override
  public Object getObject() { return element; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "x": element.x = toDouble(value); break;
      case "y": element.y = toDouble(value); break;
      case "sizex": element.sizex = toDouble(value); break;
      case "sizey": element.sizey = toDouble(value); break;
      case "angle": element.angle = toDouble(value); break;
      case "stroke": element.stroke = (float) toDouble(value); break;
      case "color": element.color = toColor(value); break;
      case "secondaryColor": element.secondaryColor = toColor(value); break;
      case "visible": element.visible = toBoolean(value); break;
      case "enabled": element.enabled = toBoolean(value); break;
      case "enabledSecondary": element.enabledSecondary = toBoolean(value); break;
      case "style": element.style = toText(value); break;
      case "text": element.text = toText(value); break;
      case "elementposition": element.position = toText(value); break;
      default:
    }
  }
}
