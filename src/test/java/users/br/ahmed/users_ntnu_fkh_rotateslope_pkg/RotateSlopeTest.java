/*
 * Tests drive the simulation as a user would. Before each test, the host viewer starts the applet
 * in its window, and the test takes the model and its view from the applet. Every touch of widgets
 * or model fields runs through on(), on the event thread, while waitFor polls there for what the
 * timer has produced. The helper steps() advances the model directly, without the timer, for exact
 * physics checks. After each test, close() pauses the run and disposes the view's frame.
 */
package users.br.ahmed.users_ntnu_fkh_rotateslope_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.security.Permission;
import java.text.DecimalFormat;
import java.util.function.BooleanSupplier;

import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.LauncherApplet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import host.AppletViewer;

/** The jobs, through the applet as the host starts it: its view's buttons, sliders, fields and drags. */
public class RotateSlopeTest {
  /**
   * Set fresh by start() before every test, so no test sees another's state.
   */
  private LauncherApplet applet;
  private users_ntnu_fkh_rotateslope model;
  private users_ntnu_fkh_rotateslopeView view;

  @Before
  public void start() throws Exception {
    // The viewer builds the applet, gives it a stub whose code base is the classes' location, and
    // runs init and start before showing the window.
    applet = (LauncherApplet) AppletViewer.start(users_ntnu_fkh_rotateslopeApplet.class.getName());
    model = (users_ntnu_fkh_rotateslope) applet._model;
    view = model._view;
  }

  @After
  public void close() throws Exception {
    // _onExit stops the timer first, so no tick reaches the view after its frame is gone.
    on(() -> {
      model._onExit();
      ((Frame) view.Frame).dispose();
    });
  }

  /** Runs on the Swing thread, where the program works. */
  private static void on(Runnable work) throws Exception { SwingUtilities.invokeAndWait(work); }

  /** Polls on the Swing thread until the condition holds, with a generous time-out. */
  private static void waitFor(BooleanSupplier condition) throws Exception {
    // A one-element array lets the lambda, which runs on the event thread, hand its result back to
    // this thread.
    boolean[] holds = {false};
    // Polls every 20 ms; once 60 s have passed, the assertTrue fails the test instead of hanging.
    for (long end = System.currentTimeMillis() + 60000; !holds[0]; Thread.sleep(20)) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      on(() -> holds[0] = condition.getAsBoolean());
    }
  }

  /** Moves a slider's knob as the user would, to v within [min, max]. */
  private static void slide(JSlider slider, double v, double min, double max) throws Exception {
    // Maps v linearly onto the slider's integer scale 0..getMaximum(): v = min gives 0 and v = max
    // gives the maximum, rounded to the nearest tick.
    on(() -> slider.setValue((int) Math.round(slider.getMaximum() * (v - min) / (max - min))));
  }

  /** Drags with the mouse on the drawing panel, from world point (x0, y0) to (x1, y1). */
  private void drag(double x0, double y0, double x1, double y1) throws Exception {
    on(() -> {
      var p = view.DrawingPanel;
      // Pixel positions come from the panel's own world-to-pixel mapping, so the world coordinates
      // given hit what is drawn there.
      p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, p.xToPix(x0), p.yToPix(y0), 1, false, MouseEvent.BUTTON1));
      p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, p.xToPix(x1), p.yToPix(y1), 1, false, MouseEvent.BUTTON1));
    });
  }

  /**
   * The same sum the energy trace plots.
   */
  private double energy() { return model.K + model.U + model.KR; }

  private void steps(int n) {
    // _step updates only the state; the single _constraints afterwards recomputes K, KR, U, the
    // point and l_msg from it.
    for (int i = 0; i < n; i++) model._step();
    model._constraints();
  }

  /** Whether the contact point is at the slope's upper end and the wheel at rest. */
  private boolean atRestOnTop() {
    // _place puts the centre at x = -dx/2 + R sc, so the contact point x - R sc sits exactly at
    // the upper end -dx/2.
    return Math.abs(model.x - model.R * model.sc + model.dx / 2) < 1e-9 && model.vx == 0 && model.omega == 0;
  }

  @Test
  public void startShowsTheViewInTheHostWindow() throws Exception {
    on(() -> {
      assertSame(applet.getParentFrame(), view.Frame);
      assertTrue(view.Frame.isShowing() && view.DrawingPanel.isShowing() && view.PlottingPanel.isShowing());
      assertEquals("Frame", ((Frame) view.Frame).getTitle());
      assertEquals(13, view.DrawingPanel.drawables.size());
      assertEquals(4, view.PlottingPanel.drawables.size());
      assertEquals("Reset Initialize Play", view.reset.getText() + " " + view.initialize.getText() + " " + view.playpause.getText());
      assertEquals("showF showFc Ground", view.showF.getText() + " " + view.showFc.getText() + " " + view.Ground.getText());
      assertEquals("vx = 0.0 time = 0.0", view.vx.getText() + " " + view.time.getText());
      // With range 10, R = 1 and 30 degrees, sc = 0.5, so x = -5 + 0.5 = -4.5.
      assertEquals("x = -4.5", view.x.getText());
      assertTrue(atRestOnTop());
    });
  }

  @Test
  public void withoutParentFrameTheViewLandsInTheApplet() throws Exception {
    // Built without a host window, the applet has no parent Frame, so the view's window content is
    // expected inside the applet and the frame itself stays hidden.
    users_ntnu_fkh_rotateslopeApplet bare = new users_ntnu_fkh_rotateslopeApplet();
    bare.setStub(AppletViewer.stub(new URL("file:target/classes/")));
    on(() -> {
      bare.init();
      bare._reset();
      users_ntnu_fkh_rotateslopeView own = ((users_ntnu_fkh_rotateslope) bare._model)._view;
      assertTrue(SwingUtilities.isDescendingFrom(own.DrawingPanel, bare) && SwingUtilities.isDescendingFrom(own.time, bare));
      assertFalse(own.Frame.isVisible());
      ((Frame) own.Frame).dispose();
    });
  }

  @Test
  public void playPausesAndStopsByItselfAtTheBottom() throws Exception {
    on(view.playpause::doClick);
    waitFor(() -> model.t > 0.5);
    on(() -> {
      assertEquals("Pause", view.playpause.getText());
      view.playpause.doClick();
      assertEquals("Play", view.playpause.getText());
      // The pattern prints t with one decimal, as the time field shows it.
      assertEquals(new DecimalFormat("time = 0.0").format(model.t), view.time.getText());
    });
    double paused = model.t;
    Thread.sleep(200);
    // A paused timer must leave t exactly as it was.
    on(() -> assertEquals(paused, model.t, 0));
    on(view.playpause::doClick);
    // The second run ends on its own: _step shortens the last step so the contact point stops at
    // the lower end, then pauses.
    waitFor(() -> model._simulation.isPaused());
    on(() -> {
      assertEquals("Play", view.playpause.getText());
      // h solves s = vs h + a h²/2 for the remaining distance, so the contact point lands on dx/2
      // to rounding.
      assertEquals(model.dx / 2, model.x - model.R * model.sc, 1e-9);
      assertEquals(new DecimalFormat("x = 0.0").format(model.x), view.x.getText());
    });
  }

  @Test
  public void rollsWithoutSlippingWithConstantEnergy() throws Exception {
    // mu = 0.79992 exceeds tan30 · I/(I + mR²) ≈ 0.19, so the wheel rolls with a = (2/3) g sin30 ≈
    // 3.267; after 20 steps of 0.05, t = 1 and v = 3.27, with omega = -v/R for R = 1.
    on(() -> {
      double before = energy();
      steps(20);
      assertEquals(1, model.t, 1e-9);
      assertEquals(3.27, Math.hypot(model.vx, model.vy), 0.005);
      assertEquals(-3.27 / model.R, model.omega, 0.005);
      assertEquals(model.l_msg1, model.l_msg);
      // Each step uses exact constant-acceleration formulas, and rolling friction does no work, so
      // the total stays fixed to 1e-9.
      assertEquals(before, energy(), 1e-9);
    });
  }

  @Test
  public void muSliderMakesItSlipThenRollWhenTheSlipEnds() throws Exception {
    // mu = 0.1 is below the 0.19 needed, so the wheel slips: fr = 0.1 · 9.8 · cos30 ≈ 0.849, and a
    // = 4.9 - 0.849 ≈ 4.05.
    slide(view.Slidermu, 0.1, 0, 1.5);
    on(() -> {
      assertEquals(0.1, model.mu, 1e-9);
      assertEquals(model.l_msg2, view.Text.text);
      double before = energy();
      steps(20);
      assertEquals(4.05, Math.hypot(model.vx, model.vy), 0.005);
      // The slip speed grows as (4.05 + 1.70)t, so over 1 s the contact point slides about 1.18,
      // and friction 0.849 removes about 0.999 of energy.
      assertEquals(0.999, before - energy(), 0.001);
    });
    // Raising mu does not end slipping by itself; the slip is still nonzero, so the label stays
    // l_msg2.
    slide(view.Slidermu, 1.5, 0, 1.5);
    on(() -> {
      assertEquals(model.l_msg2, model.l_msg);
      // With mu 1.5, the slip of about 2.35 shrinks by about 1.66 per step and changes sign in the
      // second step, where _step sets omega = -vs/R; the next _forces then picks rolling.
      steps(3);
      assertEquals(model.l_msg1, model.l_msg);
      double rolling = energy();
      steps(5);
      assertEquals(rolling, energy(), 1e-9);
    });
  }

  @Test
  public void energyTracesDrawWhilePlayingAndKeepNtEarlierRuns() throws Exception {
    // nt + 1 runs, so one more trace is made than the trace keeps; the test checks that only nt
    // remain as memories.
    for (int run = 1; run <= model.nt + 1; run++) {
      on(view.playpause::doClick);
      // The traces are active only while the simulation plays.
      waitFor(() -> view.TraceE.points.size() > 2);
      on(() -> {
        view.playpause.doClick();
        double[] last = view.TraceE.points.get(view.TraceE.points.size() - 1);
        // A point's x is t, and its y is K + U + KR as _method_for_TraceE_y returns it.
        assertEquals(model.t, last[0], 1e-9);
        assertEquals(energy(), last[1], 1e-9);
        assertEquals(model.KR, view.TraceKR.points.get(view.TraceKR.points.size() - 1)[1], 1e-9);
        view.initialize.doClick();
      });
    }
    on(() -> {
      assertEquals(model.nt, view.TraceE.memories.size());
      assertTrue(view.TraceE.points.isEmpty() && view.TraceK.points.isEmpty());
    });
  }

  @Test
  public void resetBringsBackTheStartOnlyWhilePaused() throws Exception {
    slide(view.slidercta, 40, 5, 50);
    slide(view.Slidermu, 0.1, 0, 1.5);
    on(view.playpause::doClick);
    waitFor(() -> view.TraceE.points.size() > 2);
    on(() -> {
      assertFalse(view.reset.isEnabled());
      view.playpause.doClick();
      view.initialize.doClick();
      view.reset.doClick();
      // _resetModel brings back the starting mu and angle, which undoes both slider moves.
      assertEquals(0.79992, model.mu, 0);
      assertEquals(30, model.ctaa, 0);
      assertEquals(0, model.t, 0);
      assertTrue(atRestOnTop());
      assertTrue(view.TraceE.points.isEmpty() && view.TraceE.memories.isEmpty());
      assertEquals("mu=0.8", ((javax.swing.border.TitledBorder) view.Slidermu.getBorder()).getTitle());
    });
  }

  @Test
  public void initializeKeepsTheParametersAndPutsTheWheelOnTop() throws Exception {
    slide(view.Slidermu, 0.1, 0, 1.5);
    on(view.playpause::doClick);
    waitFor(() -> model.t > 0.3);
    on(() -> {
      // _initialization calls _place, which moves the wheel but leaves mu as the user set it.
      assertFalse(view.initialize.isEnabled());
      view.playpause.doClick();
      view.initialize.doClick();
      assertEquals(0.1, model.mu, 1e-9);
      assertEquals(0, model.t, 0);
      assertTrue(atRestOnTop());
    });
  }

  @Test
  public void dSliderSetsTheDiameterBetweenSizeAndItsMaximum() throws Exception {
    double max = model._method_for_SliderD_maximum();
    slide(view.SliderD, max, model.size, max);
    on(() -> {
      assertEquals(max, model.D, 1e-9);
      assertEquals(max / 2, model.R, 1e-9);
      assertTrue(atRestOnTop());
      // At 30 degrees the top bound (10 - 4)/(1 + cos30) ≈ 3.22 is the smallest, so R = 3.22 and y
      // + R = y1 + R(1 + cs) = ymax.
      assertEquals(model.ymax, model.y + model.R, 1e-9);
    });
    slide(view.SliderD, model.size, model.size, max);
    on(() -> assertEquals(model.size, model.D, 1e-9));
  }

  @Test
  public void ctaSliderTurnsTheSlopeAndShrinksAWheelThatNoLongerFits() throws Exception {
    // At 5 degrees the top bound allows R ≈ 3.01; at 50 degrees the right bound 5/(1 + sin50) ≈
    // 2.83 is smaller, so _place shrinks D to that maximum.
    slide(view.slidercta, 5, 5, 50);
    double max = model._method_for_SliderD_maximum();
    slide(view.SliderD, max, model.size, max);
    slide(view.slidercta, 50, 5, 50);
    on(() -> {
      assertEquals(50 * Math.PI / 180, model.cta, 1e-9);
      assertEquals(-model.dx * Math.tan(model.cta), view.ArrowLINE.getSizeY(), 1e-9);
      assertEquals(model._method_for_SliderD_maximum(), model.D, 1e-9);
      assertTrue(model.D < max && atRestOnTop());
    });
  }

  @Test
  public void draggingTheSlopeEndTurnsItWithin5To50Degrees() throws Exception {
    double x = -model.dx / 2, top = model.y1, end = x + model.dx;
    // The handler takes the angle from the arrow's size, atan2(-sizeY, sizeX); tolerance 0.5
    // covers pixel rounding.
    drag(end, top - model.dy, end, top - model.dx * Math.tan(Math.toRadians(40)));
    on(() -> {
      assertEquals(40, model.ctaa, 0.5);
      assertEquals(model.ctaa, view.slidercta.getDoubleValue(), 0.05);
      assertTrue(atRestOnTop());
    });
    // A point almost straight below the upper end gives an angle near 90 degrees, which the
    // handler clamps to 50.
    drag(end, top - model.dy, x + 0.1, top - 9);
    on(() -> assertEquals(50, model.ctaa, 0));
  }

  @Test
  public void thePointDraggedOntoTheWheelTurnsWithItAndLeavesATrace() throws Exception {
    // Dropped 0.5 right of the centre, the point gets d = 0.5.
    drag(model.xp, model.yp, model.x + 0.5, model.y);
    on(() -> assertEquals(0.5, model.d, 0.05));
    // Dropped 3 above the centre, d is clamped to R, and cp makes the point sit straight above the
    // centre.
    drag(model.xp, model.yp, model.x, model.y + 3);
    on(() -> {
      assertEquals(model.R, model.d, 1e-9);
      assertEquals(model.y + model.R, model.yp, 0.01);
      view.playpause.doClick();
    });
    waitFor(() -> view.Tracep.points.size() > 3);
    on(() -> {
      assertEquals(model.vxp, view.Arrowvxp.getSizeX(), 1e-9);
      assertEquals(model.vyp, view.Arrowvxp.getSizeY(), 1e-9);
    });
  }

  @Test
  public void checkBoxesShowTheirArrows() throws Exception {
    on(() -> {
      // showf starts true and the other two false, so one click each flips them to the states
      // asserted.
      view.showF.doClick();
      view.showFc.doClick();
      view.Ground.doClick();
      assertFalse(model.showf || view.ArrowV.visible || view.ArrowFr.visible);
      assertTrue(model.showc && view.Arrowmgsc.visible && view.Arrowmgcs.visible);
      assertTrue(model.rg && view.Arrowvg.visible && view.Arrowpv.visible);
    });
  }

  @Test
  public void numberFieldsSetTheModelAndRefuseWhatIsNoNumber() throws Exception {
    on(() -> {
      view.y.setText("3");
      view.y.postActionEvent();
      assertEquals(3, model.y, 0);
      // U is recomputed from the typed y: mg(3 - ymin) = 9.8 · 13.
      assertEquals(model.mg * (3 - model.ymin), model.U, 1e-9);
      assertEquals("y = 3.0", view.y.getText());
      // A word that is no number leaves omega at 0, and the field shows the value again.
      view.omega.setText("fast");
      view.omega.postActionEvent();
      assertEquals(0, model.omega, 0);
      assertEquals("omega = 0.0", view.omega.getText());
    });
  }

  @Test
  public void introPageOpensFromTheWindowsMenu() throws Exception {
    on(() -> {
      JPopupMenu menu = view.DrawingPanel.getComponentPopupMenu();
      menu.show(view.DrawingPanel, 10, 10);
      ((JMenuItem) menu.getComponent(0)).doClick();
      menu.setVisible(false);
    });
    on(() -> {
      Window page = null;
      // The page is found among all showing windows by its title.
      for (Window w : Window.getWindows()) if (w.isShowing() && w instanceof Frame && ((Frame) w).getTitle().equals("Intro Page")) page = w;
      JEditorPane pane = (JEditorPane) ((JScrollPane) ((javax.swing.JFrame) page).getContentPane().getComponent(0)).getViewport().getView();
      assertTrue(pane.getText().contains("A wheel rolling down a slope"));
      page.dispose();
    });
  }

  @Test
  public void pageScriptCallsStopInitializeAndReset() throws Exception {
    on(view.playpause::doClick);
    waitFor(() -> model.t > 0.2);
    on(() -> {
      // The test expects the applet's stop to pause the run and set the button back to Play.
      applet.stop();
      assertTrue(model._simulation.isPaused());
      assertEquals("Play", view.playpause.getText());
      applet._initialize();
      assertTrue(model.t == 0 && atRestOnTop());
      model.mu = 0.2;
      // _reset runs _resetModel, so the hand-set mu returns to its starting value.
      applet._reset();
      assertEquals(0.79992, model.mu, 0);
    });
  }

  @Test
  public void closingTheWindowRunsOnExitAndEndsTheProgram() throws Exception {
    int[] status = {-1};
    // The manager records the exit code and throws, so the exit call is refused; checkPermission
    // is empty, so all other actions go on.
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkPermission(Permission permission) { }

      @Override
      public void checkExit(int code) {
        status[0] = code;
        throw new SecurityException("exit");
      }
    });
    try {
      on(view.playpause::doClick);
      // The refused exit surfaces from invokeAndWait as an InvocationTargetException, caught
      // below.
      on(() -> ((Frame) view.Frame).dispatchEvent(new WindowEvent((Frame) view.Frame, WindowEvent.WINDOW_CLOSING)));
    } catch (InvocationTargetException expected) {
      // the exit was stopped
    } finally {
      // Removed in finally, so later tests run without the manager.
      System.setSecurityManager(null);
    }
    assertEquals(0, status[0]);
    // Closing the window must still have paused the timer through _onExit.
    on(() -> assertTrue(model._simulation.isPaused()));
  }
}
