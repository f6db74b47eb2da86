package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Stand-in for a browser's applet viewer: puts the applet named on the command line in a window,
 * with a stub whose code base is the folder that holds the classes, and starts it.
 */
public class AppletViewer {
  public static void main(String[] args) throws Exception {
    start(args[0]);
  }

  /** Creates the applet in a window, calls init() and start() on the Swing thread and shows the window. */
  public static Applet start(String className) throws Exception {
    Applet applet = (Applet) Class.forName(className).getDeclaredConstructor().newInstance();
    applet.setStub(stub(applet.getClass().getProtectionDomain().getCodeSource().getLocation()));
    SwingUtilities.invokeAndWait(() -> {
      JFrame window = new JFrame(className);
      window.add(applet);
      window.addWindowListener(new WindowAdapter() {
        @Override
        public void windowClosing(WindowEvent e) {
          applet.stop();
          applet.destroy();
        }
      });
      applet.init();
      applet.start();
      window.setVisible(true);
    });
    return applet;
  }

  /** The applet's link to this viewer. */
  public static AppletStub stub(URL codeBase) {
    return new AppletStub() {
      @Override
      public boolean isActive() { return true; }

      @Override
      public URL getDocumentBase() { return codeBase; }

      @Override
      public URL getCodeBase() { return codeBase; }

      @Override
      public String getParameter(String name) { return null; }

      @Override
      public AppletContext getAppletContext() { return null; }

      @Override
      public void appletResize(int width, int height) { }
    };
  }
}
