package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the library's ControlFrame: a window, its own or the replacement frame the control names. */
public class ControlFrame extends ControlElement {
  private final JPanel content = new JPanel(new BorderLayout());
  private Frame frame;
  private boolean captured, exit;

  @Override
  public Object getObject() {
    if (frame == null) {
      frame = control.replacementFrame(name);
      if (frame == null) frame = new JFrame();
      if (frame instanceof RootPaneContainer) ((RootPaneContainer) frame).setContentPane(content);
      else {
        frame.removeAll();
        frame.add(content);
      }
      frame.addWindowListener(new WindowAdapter() {
        @Override
        public void windowClosing(WindowEvent e) {
          if (!exit) return;
          act("onExit");
          System.exit(0);
        }
      });
    }
    return frame;
  }

  /** The content moves into the applet and the window stays hidden from now on. */
  public void capture(RootPaneContainer applet) {
    applet.setContentPane(content);
    captured = true;
    ((Frame) getObject()).setVisible(false);
  }

  @Override
  protected Container container() { return content; }

  @Override
  protected void set(String property, Object value) {
    Frame window = (Frame) getObject();
    String text = toText(value);
    switch (property) {
      case "title": window.setTitle(text); break;
      case "layout": content.setLayout(toLayout(text, content)); break;
      case "visible": if (!captured) window.setVisible(toBoolean(value)); break;
      case "location": window.setLocation(number(text, 0), number(text, 1)); break;
      case "size": window.setSize(number(text, 0), number(text, 1)); break;
      case "background": content.setBackground(toColor(value)); break;
      case "exit": exit = toBoolean(value); break;
      default:
    }
  }

  /** The i-th whole number of "a,b". */
  private static int number(String pair, int i) { return Integer.parseInt(pair.split(",")[i].trim()); }
}
