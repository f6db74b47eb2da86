package users.br.ahmed.users_ntnu_fkh_rotateslope_pkg;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;

/**
 * The model: a uniform disc on a slope with friction, rolling without slipping or slipping.
 * Angles are counter-clockwise and the slope falls to the right. Down the slope u = (cs, -sc),
 * the outward normal n = (sc, cs), and the contact point is the centre less R n.
 */
public class users_ntnu_fkh_rotateslope extends Model {

  public users_ntnu_fkh_rotateslopeSimulation _simulation;
  public users_ntnu_fkh_rotateslopeView _view;

  // World window, centred on x = 0
  public double range, xmin, xmax, ymin, ymax;
  public double t, dt;
  // Smallest diameter, size of the point, line width
  public double size, size2, stroke;
  public double D, R;
  public boolean showf, showc, rg;
  // Length of the traces and how many earlier traces they keep
  public int npt, nt;
  public double pi;
  // The slope: run, height of its upper end, drop, angle (radians and degrees), sine and cosine
  public double dx, y1, dy, cta, c2a, ctaa, sc, cs;
  public double K, KR, U;
  // The centre, its velocity, the wheel's angle and angular velocity
  public double x, y, vx, vy, c, omega;
  public double mu, m, I, g, mg, mr, fr, F;
  // The point: distance from the centre, angle in the wheel, angle in the world, position and velocity
  public double d, cp, c2, xp, yp, vxp, vyp;
  public String l_play, l_pause, l_reset, l_init, label, l_step, l_msg1, l_msg2, l_msg;

  /** Drawing scale of the forces, in world units per newton */
  private static final double FORCE_SCALE = 0.2;

  public users_ntnu_fkh_rotateslope(String _viewName, Frame _frame, URL _codebase, LauncherApplet _anApplet, String[] _args, boolean _first) {
    _applet = _anApplet;
    _simulation = new users_ntnu_fkh_rotateslopeSimulation(this, _viewName, _frame, _codebase, _first);
  }

  @Override
  public users_ntnu_fkh_rotateslopeSimulation _getSimulation() { return _simulation; }

  @Override
  public users_ntnu_fkh_rotateslopeView _getView() { return _view; }

  @Override
  public void _resetModel() {
    range = 10; xmin = -range; xmax = range; ymin = -range; ymax = range;
    t = 0; dt = 0.05;
    size = 1; size2 = 0.5; stroke = 2;
    D = 2; R = D / 2;
    showf = true; showc = false; rg = false;
    npt = 1000; nt = 3;
    pi = Math.PI;
    ctaa = 30; cta = ctaa * pi / 180; c2a = 0;
    x = 0; y = 0; vx = 0; vy = 0; c = 0; omega = 0;
    mu = 0.79992; m = 1; g = 9.8; mr = 0;
    d = 0.8; cp = pi / 2;
    l_play = "Play"; l_pause = "Pause"; l_reset = "Reset"; l_init = "Initialize"; l_step = "Step";
    label = l_play;
    l_msg1 = "Rolling without slipping"; l_msg2 = "Slipping"; l_msg = l_msg1;
  }

  /** The wheel at rest on the top of the slope, t = 0 */
  @Override
  public void _initialization() {
    t = 0;
    _place();
  }

  /** One step of dt, cut short where the contact point reaches the lower end; there the simulation pauses. */
  @Override
  public void _step() {
    _forces();
    double a = F / m, alpha = -fr * R / I;
    double vs = vx * cs - vy * sc, slip0 = vs + omega * R;
    double rest = (dx / 2 - (x - R * sc)) / cs, h = dt;
    if (vs * h + a * h * h / 2 >= rest) {
      h = rest <= 0 ? 0 : a != 0 ? (Math.sqrt(vs * vs + 2 * a * rest) - vs) / a : rest / vs;
      label = l_play;
      _simulation.pause();
    }
    double ds = vs * h + a * h * h / 2;
    x += ds * cs;
    y -= ds * sc;
    c += omega * h + alpha * h * h / 2;
    vs += a * h;
    omega += alpha * h;
    vx = vs * cs;
    vy = -vs * sc;
    t += h;
    // When the slip changes sign it stops: the contact point sticks
    if (slip0 != 0 && (vs + omega * R) * slip0 <= 0) omega = -vs / R;
  }

  @Override
  public void _constraints() {
    mg = m * g;
    sc = Math.sin(cta);
    cs = Math.cos(cta);
    dy = dx * sc / cs;
    _forces();
    K = m * (vx * vx + vy * vy) / 2;
    KR = I * omega * omega / 2;
    U = mg * (y - ymin);
    c2 = c + cp;
    xp = x + d * Math.cos(c2);
    yp = y + d * Math.sin(c2);
    vxp = vx - omega * (yp - y);
    vyp = vy + omega * (xp - x);
  }

  /** Friction fr (up the slope) and net force F along it: rolling when the contact point does not slip and mu allows it */
  private void _forces() {
    double slip = vx * cs - vy * sc + omega * R;
    if (Math.abs(slip) < 1e-9 && mu >= sc / cs * I / (I + m * R * R)) {
      fr = mg * sc - m * g * sc / (1 + I / (m * R * R));
      l_msg = l_msg1;
    } else {
      fr = (slip < 0 ? -1 : 1) * mu * mg * cs;
      l_msg = l_msg2;
    }
    F = mg * sc - fr;
  }

  /** The slope at the angle cta, and the wheel at rest on its top with the largest diameter that fits */
  private void _place() {
    dx = range;
    y1 = 0.4 * range;
    sc = Math.sin(cta);
    cs = Math.cos(cta);
    dy = dx * sc / cs;
    D = Math.min(D, _method_for_SliderD_maximum());
    R = D / 2;
    I = m * R * R / 2;
    d = Math.min(d, R);
    x = -dx / 2 + R * sc;
    y = y1 + R * cs;
    vx = 0; vy = 0; omega = 0;
    _constraints();
  }

  public void _reset() { _simulation.reset(); }

  public void _initialize() { _simulation.initialize(); }

  public void _onExit() {
    label = l_play;
    _simulation.pause();
    _simulation.updateAfterModelAction();
  }

  public void _method_for_reset_action() { _reset(); }

  public void _method_for_initialize_action() { _initialize(); }

  public void _method_for_playpause_action() {
    if (_simulation.isPaused()) {
      label = l_pause;
      _simulation.play();
    } else {
      label = l_play;
      _simulation.pause();
    }
  }

  public void _method_for_Slidermu_dragaction() { _constraints(); }

  /** The largest diameter that keeps the wheel inside the window at both ends of the slope */
  public double _method_for_SliderD_maximum() {
    double top = (ymax - y1) / (1 + cs), right = (xmax - dx / 2) / (1 + sc), bottom = (y1 - dy - ymin) / (1 - cs);
    return 2 * Math.min(top, Math.min(right, bottom));
  }

  public void _method_for_SliderD_dragaction() { _place(); }

  public void _method_for_slidercta_dragaction() {
    cta = ctaa * pi / 180;
    _place();
  }

  public double _method_for_ArrowLINE_x() { return -dx / 2; }

  public double _method_for_ArrowLINE_sizey() { return -dy; }

  /** The slope turns to the angle of its dragged lower end, within 5 to 50 degrees */
  public void _method_for_ArrowLINE_dragaction() {
    double angle = Math.atan2(-_view.ArrowLINE.getSizeY(), _view.ArrowLINE.getSizeX()) * 180 / pi;
    ctaa = Math.max(5, Math.min(50, angle));
    _method_for_slidercta_dragaction();
  }

  public double _method_for_Arrowmg_sizey() { return -mg * FORCE_SCALE; }

  public double _method_for_Arrowmgsc_sizex() { return mg * sc * cs * FORCE_SCALE; }

  public double _method_for_Arrowmgsc_sizey() { return -mg * sc * sc * FORCE_SCALE; }

  public double _method_for_Arrowmgcs_sizex() { return -mg * cs * sc * FORCE_SCALE; }

  public double _method_for_Arrowmgcs_sizey() { return -mg * cs * cs * FORCE_SCALE; }

  public double _method_for_ArrowFr_x() { return x - R * sc; }

  public double _method_for_ArrowFr_y() { return y - R * cs; }

  public double _method_for_ArrowFr_sizex() { return -fr * cs * FORCE_SCALE; }

  public double _method_for_ArrowFr_sizey() { return fr * sc * FORCE_SCALE; }

  /** The point's distance d from the centre (at most R) and its angle cp in the wheel, from where it was dropped */
  public void _method_for_Particle2_dragaction() {
    d = Math.min(R, Math.hypot(xp - x, yp - y));
    cp = Math.atan2(yp - y, xp - x) - c;
    _constraints();
  }

  /** The point's velocity from the rotation about the centre */
  public double _method_for_Arrowvg_sizex() { return -omega * (yp - y); }

  public double _method_for_Arrowvg_sizey() { return omega * (xp - x); }

  public double _method_for_Arrowpv_x() { return xp + _method_for_Arrowvg_sizex(); }

  public double _method_for_Arrowpv_y() { return yp + _method_for_Arrowvg_sizey(); }

  public boolean _method_for_Tracep_active() { return _simulation.isPlaying(); }

  public boolean _method_for_Tracep_connected() { return true; }

  public boolean _method_for_TraceK_active() { return _simulation.isPlaying(); }

  public boolean _method_for_TraceK_connected() { return true; }

  public boolean _method_for_TraceU_active() { return _simulation.isPlaying(); }

  public boolean _method_for_TraceU_connected() { return true; }

  public boolean _method_for_TraceKR_active() { return _simulation.isPlaying(); }

  public boolean _method_for_TraceKR_connected() { return true; }

  public double _method_for_TraceE_y() { return K + U + KR; }

  public boolean _method_for_TraceE_active() { return _simulation.isPlaying(); }

  public boolean _method_for_TraceE_connected() { return true; }

  public double _method_for_TraceE_stroke() { return 2 * stroke; }

}
