/*
 * Keeps the fields of the users_ntnu_fkh_rotateslope model in two-way sync with an EJS control
 * tree. The tree draws a wheel-style particle on a draggable line segment, force and velocity
 * arrows, a second draggable point with its trail, and K, U, KR and a fourth model-computed value
 * plotted against t. The constructor links model and view, resets the model, builds every element
 * on the Swing event thread and then registers one listener per variable name. propagateValues
 * pushes each model field to the view under its name unless blockVariable has cleared that name's
 * flag, and read(String) copies one edited value back into the model and sets the flag again.
 * reset restores the literal element properties, re-enables every flag and then calls
 * EjsControl.reset.
 */
package users.br.ahmed.users_ntnu_fkh_rotateslope_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * users_ntnu_fkh_rotateslopeView is the default view that Easy Java Simulations
 * uses in order to display your model. This class extends
 * org.colos.ejs.library.control.EjsControl and implements
 * org.colos.ejs.library.View, keeping the visual elements in sync with the
 * model variables.
 */
class users_ntnu_fkh_rotateslopeView extends EjsControl implements View {
	/**
	 * Kept in the view so propagateValues can query isPlaying and isPaused, and so createControl
	 * can look up labels through translateString.
	 */
	private users_ntnu_fkh_rotateslopeSimulation _simulation;
	/**
	 * Same object the simulation returns from getModel. The view writes its fields directly in
	 * read(String) and reads them in propagateValues, so each model field named there must keep
	 * its name and type.
	 */
	private users_ntnu_fkh_rotateslope _model;

	// Generated variables
	public Component Frame;
	/**
	 * Each public element field is set once in createControl by casting getObject() of the
	 * matching control. All of them stay null until createControl has run on the event dispatch
	 * thread.
	 */
	public JPanel Panel2;
	public DrawingPanel2D DrawingPanel;
	public InteractiveParticle Particle;
	public InteractiveArrow ArrowLINE;
	public InteractiveArrow Arrowmg;
	public InteractiveArrow Arrowmgsc;
	public InteractiveArrow Arrowmgcs;
	public InteractiveArrow ArrowFr;
	public InteractiveText Text;
	public InteractiveArrow ArrowV;
	public InteractiveParticle Particle2;
	public InteractiveArrow Arrowvg;
	public InteractiveArrow Arrowpv;
	public InteractiveArrow Arrowvxp;
	public InteractiveTrace Tracep;
	public PlottingPanel2D PlottingPanel;
	public InteractiveTrace TraceK;
	public InteractiveTrace TraceU;
	public InteractiveTrace TraceKR;
	public InteractiveTrace TraceE;
	public JPanel Panel3;
	public JPanel Panel4;
	public JSliderDouble Slidermu;
	public JSliderDouble SliderD;
	public JSliderDouble slidercta;
	public JPanel Panel;
	public JButton reset;
	public JButton initialize;
	public JButton playpause;
	public JCheckBox showF;
	public JCheckBox showFc;
	public JCheckBox Ground;
	public JPanel panel;
	public JTextField x;
	public JTextField y;
	public JTextField vx;
	public JTextField vy;
	public JTextField omega;
	public JTextField time;

	// Boolean variables for modifying properties
	private boolean __range_canBeChanged__ = true, __xmin_canBeChanged__ = true, __xmax_canBeChanged__ = true,
			__ymin_canBeChanged__ = true, __ymax_canBeChanged__ = true, __t_canBeChanged__ = true,
			__dt_canBeChanged__ = true, __size_canBeChanged__ = true, __size2_canBeChanged__ = true,
			__stroke_canBeChanged__ = true, __D_canBeChanged__ = true, __R_canBeChanged__ = true,
			__showf_canBeChanged__ = true, __showc_canBeChanged__ = true, __npt_canBeChanged__ = true,
			__pi_canBeChanged__ = true, __nt_canBeChanged__ = true, __dx_canBeChanged__ = true,
			__y1_canBeChanged__ = true, __dy_canBeChanged__ = true, __cta_canBeChanged__ = true,
			__c2a_canBeChanged__ = true, __ctaa_canBeChanged__ = true, __sc_canBeChanged__ = true,
			__cs_canBeChanged__ = true, __K_canBeChanged__ = true, __KR_canBeChanged__ = true,
			__U_canBeChanged__ = true, __x_canBeChanged__ = true, __y_canBeChanged__ = true,
			__vx_canBeChanged__ = true, __vy_canBeChanged__ = true, __c_canBeChanged__ = true,
			__omega_canBeChanged__ = true, __mu_canBeChanged__ = true, __m_canBeChanged__ = true,
			__I_canBeChanged__ = true, __g_canBeChanged__ = true, __mg_canBeChanged__ = true, __mr_canBeChanged__ = true,
			__fr_canBeChanged__ = true, __F_canBeChanged__ = true, __d_canBeChanged__ = true,
			__c2_canBeChanged__ = true, __vxp_canBeChanged__ = true, __vyp_canBeChanged__ = true,
			__xp_canBeChanged__ = true, __yp_canBeChanged__ = true, __cp_canBeChanged__ = true,
			__rg_canBeChanged__ = true, __l_play_canBeChanged__ = true, __l_pause_canBeChanged__ = true,
			__l_reset_canBeChanged__ = true, __l_init_canBeChanged__ = true, __label_canBeChanged__ = true,
			__l_step_canBeChanged__ = true, __l_msg1_canBeChanged__ = true, __l_msg2_canBeChanged__ = true,
			__l_msg_canBeChanged__ = true;

	/**
	 * Constructor users_ntnu_fkh_rotateslopeView
	 *
	 * @param simulation  users_ntnu_fkh_rotateslopeSimulation
	 * @param name        String
	 * @param aFrame      Frame
	 */
	public users_ntnu_fkh_rotateslopeView(users_ntnu_fkh_rotateslopeSimulation simulation, String name, Frame aFrame) {
		// The EjsControl superclass is built first, so getElement, addElement and setValue are
		// usable by the time the later steps run.
		super(simulation, name, aFrame);
		// Both references are stored before any update, because the propagateValues pass triggered
		// by update reads _simulation and _model.
		_simulation = simulation;
		_model = (users_ntnu_fkh_rotateslope) simulation.getModel();
		// The back-link is set before _resetModel runs, so model code can already reach this view
		// while it resets.
		_model._view = this;
		// Registers the simulation and model under fixed names. The action strings in
		// createControl begin with "_model.", which names the model target registered here.
		addTarget("_simulation", _simulation);
		addTarget("_model", _model);
		// The model is reset before the first update, so the first values pushed to the view are
		// the reset values and not Java field defaults.
		_model._resetModel();
		initialize();
		// Model updates from the view are switched off while the controls are being built, and
		// switched back on once construction is complete.
		setUpdateSimulation(false);

		// System.getProperty returns null when jnlp.codebase is not set. new URL(null) then throws
		// MalformedURLException, which is swallowed, so no user codebase is set in that case.
		try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); }
		catch(Exception exc) { /* Do nothing */}

		// This update runs before any visual element exists, so any values it pushes have no
		// control to reach yet.
		update();

		// Swing components must be built on the event dispatch thread. When already on it,
		// createControl is called directly, because invokeAndWait called from that thread throws
		// an Error.
		if (SwingUtilities.isEventDispatchThread()) { createControl(); }
		else {
			// invokeAndWait blocks the constructing thread until createControl returns. The menu
			// entries and the second update below can therefore rely on every element being
			// present. If createControl throws, the trace is printed and construction carries on
			// with whatever elements were added.
			try { SwingUtilities.invokeAndWait(new Runnable() { 
				   public void run() { 
					   createControl(); 
				   }
				}); } 
			catch(InvocationTargetException exc) { exc.printStackTrace(); }
			catch(InterruptedException exc) { exc.printStackTrace(); }
		}
		// Runs only after createControl, so the menu entries can cover every element that was
		// added.
		addElementsMenuEntries();
		// This second update reaches the freshly built controls, so sliders, fields and drawables
		// show the reset model values before the user can interact.
		update();
		// From here on, changes made in the controls are allowed to update the simulation. Every
		// listener below is registered after the controls exist.
		setUpdateSimulation(true);

		// Link variable range to EJS
		addListener("range", "apply(\"range\")");
		// Link variable xmin to EJS
		addListener("xmin", "apply(\"xmin\")");
		// Link variable xmax to EJS
		addListener("xmax", "apply(\"xmax\")");
		// Link variable ymin to EJS
		addListener("ymin", "apply(\"ymin\")");
		// Link variable ymax to EJS
		addListener("ymax", "apply(\"ymax\")");
		// Link variable t to EJS
		addListener("t", "apply(\"t\")");
		// Link variable dt to EJS
		addListener("dt", "apply(\"dt\")");
		// Link variable size to EJS
		addListener("size", "apply(\"size\")");
		// Link variable size2 to EJS
		addListener("size2", "apply(\"size2\")");
		// Link variable stroke to EJS
		addListener("stroke", "apply(\"stroke\")");
		// Link variable D to EJS
		addListener("D", "apply(\"D\")");
		// Link variable R to EJS
		addListener("R", "apply(\"R\")");
		// Link variable showf to EJS
		addListener("showf", "apply(\"showf\")");
		// Link variable showc to EJS
		addListener("showc", "apply(\"showc\")");
		// Link variable npt to EJS
		addListener("npt", "apply(\"npt\")");
		// Link variable pi to EJS
		addListener("pi", "apply(\"pi\")");
		// Link variable nt to EJS
		addListener("nt", "apply(\"nt\")");
		// Link variable dx to EJS
		addListener("dx", "apply(\"dx\")");
		// Link variable y1 to EJS
		addListener("y1", "apply(\"y1\")");
		// Link variable dy to EJS
		addListener("dy", "apply(\"dy\")");
		// Link variable cta to EJS
		addListener("cta", "apply(\"cta\")");
		// Link variable c2a to EJS
		addListener("c2a", "apply(\"c2a\")");
		// Link variable ctaa to EJS
		addListener("ctaa", "apply(\"ctaa\")");
		// Link variable sc to EJS
		addListener("sc", "apply(\"sc\")");
		// Link variable cs to EJS
		addListener("cs", "apply(\"cs\")");
		// Link variable K to EJS
		addListener("K", "apply(\"K\")");
		// Link variable KR to EJS
		addListener("KR", "apply(\"KR\")");
		// Link variable U to EJS
		addListener("U", "apply(\"U\")");
		// Link variable x to EJS
		addListener("x", "apply(\"x\")");
		// Link variable y to EJS
		addListener("y", "apply(\"y\")");
		// Link variable vx to EJS
		addListener("vx", "apply(\"vx\")");
		// Link variable vy to EJS
		addListener("vy", "apply(\"vy\")");
		// Link variable c to EJS
		addListener("c", "apply(\"c\")");
		// Link variable omega to EJS
		addListener("omega", "apply(\"omega\")");
		// Link variable mu to EJS
		addListener("mu", "apply(\"mu\")");
		// Link variable m to EJS
		addListener("m", "apply(\"m\")");
		// Link variable I to EJS
		addListener("I", "apply(\"I\")");
		// Link variable g to EJS
		addListener("g", "apply(\"g\")");
		// Link variable mg to EJS
		addListener("mg", "apply(\"mg\")");
		// Link variable mr to EJS
		addListener("mr", "apply(\"mr\")");
		// Link variable fr to EJS
		addListener("fr", "apply(\"fr\")");
		// Link variable F to EJS
		addListener("F", "apply(\"F\")");
		// Link variable d to EJS
		addListener("d", "apply(\"d\")");
		// Link variable c2 to EJS
		addListener("c2", "apply(\"c2\")");
		// Link variable vxp to EJS
		addListener("vxp", "apply(\"vxp\")");
		// Link variable vyp to EJS
		addListener("vyp", "apply(\"vyp\")");
		// Link variable xp to EJS
		addListener("xp", "apply(\"xp\")");
		// Link variable yp to EJS
		addListener("yp", "apply(\"yp\")");
		// Link variable cp to EJS
		addListener("cp", "apply(\"cp\")");
		// Link variable rg to EJS
		addListener("rg", "apply(\"rg\")");
		// Link variable l_play to EJS
		addListener("l_play", "apply(\"l_play\")");
		// Link variable l_pause to EJS
		addListener("l_pause", "apply(\"l_pause\")");
		// Link variable l_reset to EJS
		addListener("l_reset", "apply(\"l_reset\")");
		// Link variable l_init to EJS
		addListener("l_init", "apply(\"l_init\")");
		// Link variable label to EJS
		addListener("label", "apply(\"label\")");
		// Link variable l_step to EJS
		addListener("l_step", "apply(\"l_step\")");
		// Link variable l_msg1 to EJS
		addListener("l_msg1", "apply(\"l_msg1\")");
		// Link variable l_msg2 to EJS
		addListener("l_msg2", "apply(\"l_msg2\")");
		// Link variable l_msg to EJS
		addListener("l_msg", "apply(\"l_msg\")");
	}

	/**
	 * ModifyModel
	 */
	public void read() {
	}

	/**
	 * ModifyModel
	 *
	 * @param _var_name String
	 */
	public void read(String _var_name) {
		// The flag mechanism works like this: blockVariable sets a name's flag to false,
		// propagateValues skips any name whose flag is false, and this method or reset sets it
		// back to true. Every if below is tested independently, but the names are distinct, so at
		// most one branch runs. An unknown or null name changes nothing, because
		// "range".equals(null) is false. For example, read("mu") copies getDouble("mu") into
		// _model.mu and lets propagateValues push mu again.
		if ("range".equals(_var_name)) {
			// Each branch reads with the getter that matches the model field's type: getDouble for
			// doubles, getInt for npt and nt, getBoolean for showf, showc and rg, and getString
			// for the label texts.
			_model.range = getDouble("range");
			__range_canBeChanged__ = true;
		}
		// xmin, xmax, ymin and ymax are the bound variables that fix the drawing panel's visible
		// range, because autoscaling is off there.
		if ("xmin".equals(_var_name)) {
			_model.xmin = getDouble("xmin");
			__xmin_canBeChanged__ = true;
		}
		if ("xmax".equals(_var_name)) {
			_model.xmax = getDouble("xmax");
			__xmax_canBeChanged__ = true;
		}
		if ("ymin".equals(_var_name)) {
			_model.ymin = getDouble("ymin");
			__ymin_canBeChanged__ = true;
		}
		if ("ymax".equals(_var_name)) {
			_model.ymax = getDouble("ymax");
			__ymax_canBeChanged__ = true;
		}
		// t is the horizontal coordinate of all four energy traces and the variable behind the
		// time field. Editing that field lands here.
		if ("t".equals(_var_name)) {
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}
		if ("dt".equals(_var_name)) {
			_model.dt = getDouble("dt");
			__dt_canBeChanged__ = true;
		}
		if ("size".equals(_var_name)) {
			_model.size = getDouble("size");
			__size_canBeChanged__ = true;
		}
		if ("size2".equals(_var_name)) {
			_model.size2 = getDouble("size2");
			__size2_canBeChanged__ = true;
		}
		if ("stroke".equals(_var_name)) {
			_model.stroke = getDouble("stroke");
			__stroke_canBeChanged__ = true;
		}
		// D is bound to both sizes of the wheel particle and is also the variable of SliderD, so
		// dragging that slider ends up here.
		if ("D".equals(_var_name)) {
			_model.D = getDouble("D");
			__D_canBeChanged__ = true;
		}
		if ("R".equals(_var_name)) {
			_model.R = getDouble("R");
			__R_canBeChanged__ = true;
		}
		// showf decides whether ArrowFr and ArrowV are drawn. The showF check box writes it, and
		// the new value arrives here.
		if ("showf".equals(_var_name)) {
			_model.showf = getBoolean("showf");
			__showf_canBeChanged__ = true;
		}
		// showc decides whether the two component arrows Arrowmgsc and Arrowmgcs are drawn. It is
		// edited through the showFc check box.
		if ("showc".equals(_var_name)) {
			_model.showc = getBoolean("showc");
			__showc_canBeChanged__ = true;
		}
		// npt is read as an int because it is the maxpoints limit of Tracep and of the four energy
		// traces.
		if ("npt".equals(_var_name)) {
			_model.npt = getInt("npt");
			__npt_canBeChanged__ = true;
		}
		if ("pi".equals(_var_name)) {
			_model.pi = getDouble("pi");
			__pi_canBeChanged__ = true;
		}
		// nt is read as an int because it feeds the memory property of the four energy traces.
		if ("nt".equals(_var_name)) {
			_model.nt = getInt("nt");
			__nt_canBeChanged__ = true;
		}
		if ("dx".equals(_var_name)) {
			_model.dx = getDouble("dx");
			__dx_canBeChanged__ = true;
		}
		if ("y1".equals(_var_name)) {
			_model.y1 = getDouble("y1");
			__y1_canBeChanged__ = true;
		}
		if ("dy".equals(_var_name)) {
			_model.dy = getDouble("dy");
			__dy_canBeChanged__ = true;
		}
		if ("cta".equals(_var_name)) {
			_model.cta = getDouble("cta");
			__cta_canBeChanged__ = true;
		}
		if ("c2a".equals(_var_name)) {
			_model.c2a = getDouble("c2a");
			__c2a_canBeChanged__ = true;
		}
		// ctaa, and not cta, is the variable behind the slidercta slider, so moving that slider
		// writes ctaa here and leaves cta untouched.
		if ("ctaa".equals(_var_name)) {
			_model.ctaa = getDouble("ctaa");
			__ctaa_canBeChanged__ = true;
		}
		if ("sc".equals(_var_name)) {
			_model.sc = getDouble("sc");
			__sc_canBeChanged__ = true;
		}
		if ("cs".equals(_var_name)) {
			_model.cs = getDouble("cs");
			__cs_canBeChanged__ = true;
		}
		if ("K".equals(_var_name)) {
			_model.K = getDouble("K");
			__K_canBeChanged__ = true;
		}
		if ("KR".equals(_var_name)) {
			_model.KR = getDouble("KR");
			__KR_canBeChanged__ = true;
		}
		if ("U".equals(_var_name)) {
			_model.U = getDouble("U");
			__U_canBeChanged__ = true;
		}
		// x and y place the wheel particle and the tail of its arrows. The x and y number fields
		// edit them directly.
		if ("x".equals(_var_name)) {
			_model.x = getDouble("x");
			__x_canBeChanged__ = true;
		}
		if ("y".equals(_var_name)) {
			_model.y = getDouble("y");
			__y_canBeChanged__ = true;
		}
		if ("vx".equals(_var_name)) {
			_model.vx = getDouble("vx");
			__vx_canBeChanged__ = true;
		}
		if ("vy".equals(_var_name)) {
			_model.vy = getDouble("vy");
			__vy_canBeChanged__ = true;
		}
		if ("c".equals(_var_name)) {
			_model.c = getDouble("c");
			__c_canBeChanged__ = true;
		}
		// omega is shown and edited through the omega number field. No drawing element in
		// createControl is bound to it.
		if ("omega".equals(_var_name)) {
			_model.omega = getDouble("omega");
			__omega_canBeChanged__ = true;
		}
		// mu is the variable of Slidermu, whose range is 0.0 to 1.5 and whose starting value is
		// 0.79992.
		if ("mu".equals(_var_name)) {
			_model.mu = getDouble("mu");
			__mu_canBeChanged__ = true;
		}
		if ("m".equals(_var_name)) {
			_model.m = getDouble("m");
			__m_canBeChanged__ = true;
		}
		if ("I".equals(_var_name)) {
			_model.I = getDouble("I");
			__I_canBeChanged__ = true;
		}
		if ("g".equals(_var_name)) {
			_model.g = getDouble("g");
			__g_canBeChanged__ = true;
		}
		if ("mg".equals(_var_name)) {
			_model.mg = getDouble("mg");
			__mg_canBeChanged__ = true;
		}
		if ("mr".equals(_var_name)) {
			_model.mr = getDouble("mr");
			__mr_canBeChanged__ = true;
		}
		if ("fr".equals(_var_name)) {
			_model.fr = getDouble("fr");
			__fr_canBeChanged__ = true;
		}
		if ("F".equals(_var_name)) {
			_model.F = getDouble("F");
			__F_canBeChanged__ = true;
		}
		if ("d".equals(_var_name)) {
			_model.d = getDouble("d");
			__d_canBeChanged__ = true;
		}
		if ("c2".equals(_var_name)) {
			_model.c2 = getDouble("c2");
			__c2_canBeChanged__ = true;
		}
		if ("vxp".equals(_var_name)) {
			_model.vxp = getDouble("vxp");
			__vxp_canBeChanged__ = true;
		}
		if ("vyp".equals(_var_name)) {
			_model.vyp = getDouble("vyp");
			__vyp_canBeChanged__ = true;
		}
		// xp and yp position Particle2, the point that can be dragged. They also start Arrowvg and
		// Arrowvxp and feed the Tracep trail.
		if ("xp".equals(_var_name)) {
			_model.xp = getDouble("xp");
			__xp_canBeChanged__ = true;
		}
		if ("yp".equals(_var_name)) {
			_model.yp = getDouble("yp");
			__yp_canBeChanged__ = true;
		}
		if ("cp".equals(_var_name)) {
			_model.cp = getDouble("cp");
			__cp_canBeChanged__ = true;
		}
		// rg is read as a boolean because it is the visible property of Arrowvg and Arrowpv and
		// the variable of the Ground check box.
		if ("rg".equals(_var_name)) {
			_model.rg = getBoolean("rg");
			__rg_canBeChanged__ = true;
		}
		// The string variables that follow hold texts shown on screen. l_reset, l_init and label
		// are button captions, and l_msg is the text drawn at the top of the drawing panel.
		if ("l_play".equals(_var_name)) {
			_model.l_play = getString("l_play");
			__l_play_canBeChanged__ = true;
		}
		if ("l_pause".equals(_var_name)) {
			_model.l_pause = getString("l_pause");
			__l_pause_canBeChanged__ = true;
		}
		if ("l_reset".equals(_var_name)) {
			_model.l_reset = getString("l_reset");
			__l_reset_canBeChanged__ = true;
		}
		if ("l_init".equals(_var_name)) {
			_model.l_init = getString("l_init");
			__l_init_canBeChanged__ = true;
		}
		// label is the caption of the playpause button, so a new string here changes what that
		// button shows.
		if ("label".equals(_var_name)) {
			_model.label = getString("label");
			__label_canBeChanged__ = true;
		}
		if ("l_step".equals(_var_name)) {
			_model.l_step = getString("l_step");
			__l_step_canBeChanged__ = true;
		}
		if ("l_msg1".equals(_var_name)) {
			_model.l_msg1 = getString("l_msg1");
			__l_msg1_canBeChanged__ = true;
		}
		if ("l_msg2".equals(_var_name)) {
			_model.l_msg2 = getString("l_msg2");
			__l_msg2_canBeChanged__ = true;
		}
		// l_msg is the text of the Text element that sits at y equal to ymax, anchored NORTH.
		if ("l_msg".equals(_var_name)) {
			_model.l_msg = getString("l_msg");
			__l_msg_canBeChanged__ = true;
		}
	}

	/**
	 * ModifyView
	 */
	public void propagateValues() {

		// _isPlaying and _isPaused have no flag and are pushed on every pass. The reset and
		// initialize buttons bind enabled to _isPaused, so they follow the paused state.
		setValue("_isPlaying", _simulation.isPlaying());

		setValue("_isPaused", _simulation.isPaused());

		// Each pair below pushes one model field under its own name only while its flag is true. A
		// variable blocked through blockVariable keeps its last view value until read or reset
		// sets the flag again.
		if (__range_canBeChanged__)
			setValue("range", _model.range);
		if (__xmin_canBeChanged__)
			setValue("xmin", _model.xmin);
		if (__xmax_canBeChanged__)
			setValue("xmax", _model.xmax);
		if (__ymin_canBeChanged__)
			setValue("ymin", _model.ymin);
		if (__ymax_canBeChanged__)
			setValue("ymax", _model.ymax);
		// Pushing t advances the x coordinate of every energy trace and the number shown in the
		// time field.
		if (__t_canBeChanged__)
			setValue("t", _model.t);
		if (__dt_canBeChanged__)
			setValue("dt", _model.dt);
		if (__size_canBeChanged__)
			setValue("size", _model.size);
		if (__size2_canBeChanged__)
			setValue("size2", _model.size2);
		if (__stroke_canBeChanged__)
			setValue("stroke", _model.stroke);
		if (__D_canBeChanged__)
			setValue("D", _model.D);
		if (__R_canBeChanged__)
			setValue("R", _model.R);
		// showf and showc are pushed before the drawables repaint, so toggling a check box hides
		// or shows the bound arrows on the next pass.
		if (__showf_canBeChanged__)
			setValue("showf", _model.showf);
		if (__showc_canBeChanged__)
			setValue("showc", _model.showc);
		// npt and nt are ints on the model side and are pushed as ints. They set the trace point
		// limit and the memory of the energy traces.
		if (__npt_canBeChanged__)
			setValue("npt", _model.npt);
		if (__pi_canBeChanged__)
			setValue("pi", _model.pi);
		if (__nt_canBeChanged__)
			setValue("nt", _model.nt);
		if (__dx_canBeChanged__)
			setValue("dx", _model.dx);
		if (__y1_canBeChanged__)
			setValue("y1", _model.y1);
		if (__dy_canBeChanged__)
			setValue("dy", _model.dy);
		// cta, c2a, sc and cs are pushed like any other variable, even though none of the
		// properties set in createControl names them directly.
		if (__cta_canBeChanged__)
			setValue("cta", _model.cta);
		if (__c2a_canBeChanged__)
			setValue("c2a", _model.c2a);
		if (__ctaa_canBeChanged__)
			setValue("ctaa", _model.ctaa);
		if (__sc_canBeChanged__)
			setValue("sc", _model.sc);
		if (__cs_canBeChanged__)
			setValue("cs", _model.cs);
		if (__K_canBeChanged__)
			setValue("K", _model.K);
		if (__KR_canBeChanged__)
			setValue("KR", _model.KR);
		if (__U_canBeChanged__)
			setValue("U", _model.U);
		// x, y, vx, vy and omega are pushed here and land both in the drawables and in the number
		// fields of the bottom panel.
		if (__x_canBeChanged__)
			setValue("x", _model.x);
		if (__y_canBeChanged__)
			setValue("y", _model.y);
		if (__vx_canBeChanged__)
			setValue("vx", _model.vx);
		if (__vy_canBeChanged__)
			setValue("vy", _model.vy);
		if (__c_canBeChanged__)
			setValue("c", _model.c);
		if (__omega_canBeChanged__)
			setValue("omega", _model.omega);
		if (__mu_canBeChanged__)
			setValue("mu", _model.mu);
		if (__m_canBeChanged__)
			setValue("m", _model.m);
		if (__I_canBeChanged__)
			setValue("I", _model.I);
		if (__g_canBeChanged__)
			setValue("g", _model.g);
		if (__mg_canBeChanged__)
			setValue("mg", _model.mg);
		if (__mr_canBeChanged__)
			setValue("mr", _model.mr);
		if (__fr_canBeChanged__)
			setValue("fr", _model.fr);
		if (__F_canBeChanged__)
			setValue("F", _model.F);
		if (__d_canBeChanged__)
			setValue("d", _model.d);
		if (__c2_canBeChanged__)
			setValue("c2", _model.c2);
		if (__vxp_canBeChanged__)
			setValue("vxp", _model.vxp);
		if (__vyp_canBeChanged__)
			setValue("vyp", _model.vyp);
		if (__xp_canBeChanged__)
			setValue("xp", _model.xp);
		if (__yp_canBeChanged__)
			setValue("yp", _model.yp);
		if (__cp_canBeChanged__)
			setValue("cp", _model.cp);
		// rg controls the visibility of Arrowvg and Arrowpv and the state of the Ground check box.
		if (__rg_canBeChanged__)
			setValue("rg", _model.rg);
		if (__l_play_canBeChanged__)
			setValue("l_play", _model.l_play);
		if (__l_pause_canBeChanged__)
			setValue("l_pause", _model.l_pause);
		if (__l_reset_canBeChanged__)
			setValue("l_reset", _model.l_reset);
		if (__l_init_canBeChanged__)
			setValue("l_init", _model.l_init);
		// label is pushed here, so a model change to label updates the playpause caption on the
		// next pass.
		if (__label_canBeChanged__)
			setValue("label", _model.label);
		if (__l_step_canBeChanged__)
			setValue("l_step", _model.l_step);
		if (__l_msg1_canBeChanged__)
			setValue("l_msg1", _model.l_msg1);
		if (__l_msg2_canBeChanged__)
			setValue("l_msg2", _model.l_msg2);
		// l_msg is pushed last. Its value is the text of the Text element in the drawing panel.
		if (__l_msg_canBeChanged__)
			setValue("l_msg", _model.l_msg);
	}

	/**
	 * blockVariableChanges
	 *
	 * @param _var_name String
	 */
	public void blockVariable(String _var_name) {
		// Only clears the flag that matches the name, so propagateValues stops overwriting that
		// variable in the view. Unknown or null names are ignored, and repeated calls have the
		// same effect as one. Nothing here sets a flag back to true: only read for that name, or
		// reset for all names, does that.
		if ("range".equals(_var_name))
			__range_canBeChanged__ = false;
		if ("xmin".equals(_var_name))
			__xmin_canBeChanged__ = false;
		if ("xmax".equals(_var_name))
			__xmax_canBeChanged__ = false;
		if ("ymin".equals(_var_name))
			__ymin_canBeChanged__ = false;
		if ("ymax".equals(_var_name))
			__ymax_canBeChanged__ = false;
		if ("t".equals(_var_name))
			__t_canBeChanged__ = false;
		if ("dt".equals(_var_name))
			__dt_canBeChanged__ = false;
		if ("size".equals(_var_name))
			__size_canBeChanged__ = false;
		if ("size2".equals(_var_name))
			__size2_canBeChanged__ = false;
		if ("stroke".equals(_var_name))
			__stroke_canBeChanged__ = false;
		if ("D".equals(_var_name))
			__D_canBeChanged__ = false;
		if ("R".equals(_var_name))
			__R_canBeChanged__ = false;
		if ("showf".equals(_var_name))
			__showf_canBeChanged__ = false;
		if ("showc".equals(_var_name))
			__showc_canBeChanged__ = false;
		if ("npt".equals(_var_name))
			__npt_canBeChanged__ = false;
		if ("pi".equals(_var_name))
			__pi_canBeChanged__ = false;
		if ("nt".equals(_var_name))
			__nt_canBeChanged__ = false;
		if ("dx".equals(_var_name))
			__dx_canBeChanged__ = false;
		if ("y1".equals(_var_name))
			__y1_canBeChanged__ = false;
		if ("dy".equals(_var_name))
			__dy_canBeChanged__ = false;
		if ("cta".equals(_var_name))
			__cta_canBeChanged__ = false;
		if ("c2a".equals(_var_name))
			__c2a_canBeChanged__ = false;
		if ("ctaa".equals(_var_name))
			__ctaa_canBeChanged__ = false;
		if ("sc".equals(_var_name))
			__sc_canBeChanged__ = false;
		if ("cs".equals(_var_name))
			__cs_canBeChanged__ = false;
		if ("K".equals(_var_name))
			__K_canBeChanged__ = false;
		if ("KR".equals(_var_name))
			__KR_canBeChanged__ = false;
		if ("U".equals(_var_name))
			__U_canBeChanged__ = false;
		// Blocking x stops propagateValues from moving the wheel, its arrows and the x field until
		// the flag is set true again.
		if ("x".equals(_var_name))
			__x_canBeChanged__ = false;
		if ("y".equals(_var_name))
			__y_canBeChanged__ = false;
		if ("vx".equals(_var_name))
			__vx_canBeChanged__ = false;
		if ("vy".equals(_var_name))
			__vy_canBeChanged__ = false;
		if ("c".equals(_var_name))
			__c_canBeChanged__ = false;
		if ("omega".equals(_var_name))
			__omega_canBeChanged__ = false;
		if ("mu".equals(_var_name))
			__mu_canBeChanged__ = false;
		if ("m".equals(_var_name))
			__m_canBeChanged__ = false;
		if ("I".equals(_var_name))
			__I_canBeChanged__ = false;
		if ("g".equals(_var_name))
			__g_canBeChanged__ = false;
		if ("mg".equals(_var_name))
			__mg_canBeChanged__ = false;
		if ("mr".equals(_var_name))
			__mr_canBeChanged__ = false;
		if ("fr".equals(_var_name))
			__fr_canBeChanged__ = false;
		if ("F".equals(_var_name))
			__F_canBeChanged__ = false;
		if ("d".equals(_var_name))
			__d_canBeChanged__ = false;
		if ("c2".equals(_var_name))
			__c2_canBeChanged__ = false;
		if ("vxp".equals(_var_name))
			__vxp_canBeChanged__ = false;
		if ("vyp".equals(_var_name))
			__vyp_canBeChanged__ = false;
		if ("xp".equals(_var_name))
			__xp_canBeChanged__ = false;
		if ("yp".equals(_var_name))
			__yp_canBeChanged__ = false;
		if ("cp".equals(_var_name))
			__cp_canBeChanged__ = false;
		// Blocking rg freezes the Ground check box and the visibility of the two arrows bound to
		// it in the view.
		if ("rg".equals(_var_name))
			__rg_canBeChanged__ = false;
		if ("l_play".equals(_var_name))
			__l_play_canBeChanged__ = false;
		if ("l_pause".equals(_var_name))
			__l_pause_canBeChanged__ = false;
		if ("l_reset".equals(_var_name))
			__l_reset_canBeChanged__ = false;
		if ("l_init".equals(_var_name))
			__l_init_canBeChanged__ = false;
		if ("label".equals(_var_name))
			__label_canBeChanged__ = false;
		if ("l_step".equals(_var_name))
			__l_step_canBeChanged__ = false;
		if ("l_msg1".equals(_var_name))
			__l_msg1_canBeChanged__ = false;
		if ("l_msg2".equals(_var_name))
			__l_msg2_canBeChanged__ = false;
		if ("l_msg".equals(_var_name))
			__l_msg_canBeChanged__ = false;
	}

	/**
	 * Method createControl
	 */
	private void createControl() {

		// This part contains visual elements created automatically by EJS
		addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset", "true")
				.setProperty("visible", "false").setProperty("background", "green").setProperty("size", "100,100");
		// Main window with a border layout, starting at location 237,197. exit is true and onExit
		// calls _model._onExit(). Title and size come from translateString with a default string,
		// and the size default is itself a quoted pair.
		Frame = (Component) addElement(new ControlFrame(), "Frame")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true")
				.setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true")
				.setProperty("title", _simulation.translateString("View.Frame.title", "Frame"))
				.setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "237,197")
				.setProperty("size", _simulation.translateString("View.Frame.size", "\"757,467\"")).getObject();
		// Centre of the frame, laid out as a grid with one row, so the drawing panel and the
		// plotting panel sit side by side and share its width.
		Panel2 = (JPanel) addElement(new ControlPanel(), "Panel2")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
				.setProperty("parent", "Frame").setProperty("layout", "grid:1,0,0,0")
				.setProperty("background", "DARKGRAY").getObject();
		// Autoscaling is off on both axes, so the visible area is exactly xmin..xmax by ymin..ymax
		// from the model. square keeps one unit the same length on both axes.
		DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "DrawingPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
				.setProperty("parent", "Panel2").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false")
				.setProperty("minimumX", "xmin").setProperty("maximumX", "xmax").setProperty("minimumY", "ymin")
				.setProperty("maximumY", "ymax").setProperty("square", "true").getObject();
		// Wheel-style particle at (x,y) with both sizes equal to D and angle bound to c. enabled
		// is false, so it cannot be dragged, and its position changes only through the model.
		Particle = (InteractiveParticle) addElement(new ControlParticle(), "Particle")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel")
				.setProperty("x", "x").setProperty("y", "y").setProperty("sizex", "D").setProperty("sizey", "D")
				.setProperty("enabled", "false").setProperty("style", "WHEEL").setProperty("angle", "c")
				.setProperty("secondaryColor", "255,255,0").setProperty("color", "192,128,0").getObject();
		// Segment whose start x and height come from model methods, with y1 and dx as the other
		// start coordinate and the width. It is the one arrow that is enabled and has a
		// dragaction, which calls _model._method_for_ArrowLINE_dragaction().
		ArrowLINE = (InteractiveArrow) addElement(new ControlArrow(), "ArrowLINE")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel")
				.setProperty("x", "%_model._method_for_ArrowLINE_x()%").setProperty("y", "y1").setProperty("sizex", "dx")
				.setProperty("sizey", "%_model._method_for_ArrowLINE_sizey()%").setProperty("enabledSecondary", "true")
				.setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_ArrowLINE_dragaction()")
				.setProperty("style", "SEGMENT").setProperty("color", "128,192,0")
				.setProperty("secondaryColor", "128,192,0").setProperty("stroke", "0.5").getObject();
		// Starts at the particle's (x,y). Its vertical extent comes from
		// _model._method_for_Arrowmg_sizey(), it is not draggable, and it uses stroke for line
		// width.
		Arrowmg = (InteractiveArrow) addElement(new ControlArrow(), "Arrowmg")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel")
				.setProperty("x", "x").setProperty("y", "y").setProperty("sizex", "zero")
				.setProperty("sizey", "%_model._method_for_Arrowmg_sizey()%").setProperty("enabled", "false")
				.setProperty("color", "128,0,255").setProperty("secondaryColor", "128,0,255")
				.setProperty("stroke", "stroke").getObject();
		// Starts at (x,y) with both components computed by model methods. It is drawn only while
		// showc is true and shares that switch with Arrowmgcs.
		Arrowmgsc = (InteractiveArrow) addElement(new ControlArrow(), "Arrowmgsc")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel")
				.setProperty("x", "x").setProperty("y", "y").setProperty("sizex", "%_model._method_for_Arrowmgsc_sizex()%")
				.setProperty("sizey", "%_model._method_for_Arrowmgsc_sizey()%").setProperty("visible", "showc")
				.setProperty("enabled", "false").setProperty("color", "255,0,255")
				.setProperty("secondaryColor", "255,0,255").getObject();
		// Drawn from the same point as Arrowmgsc under the same showc switch, with its own
		// model-computed components in a different colour.
		Arrowmgcs = (InteractiveArrow) addElement(new ControlArrow(), "Arrowmgcs")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel")
				.setProperty("x", "x").setProperty("y", "y").setProperty("sizex", "%_model._method_for_Arrowmgcs_sizex()%")
				.setProperty("sizey", "%_model._method_for_Arrowmgcs_sizey()%").setProperty("visible", "showc")
				.setProperty("enabled", "false").setProperty("color", "192,0,0")
				.setProperty("secondaryColor", "192,0,0").getObject();
		// Start point and both components come from four model methods, so it can be drawn away
		// from (x,y). It is visible only while showf is true.
		ArrowFr = (InteractiveArrow) addElement(new ControlArrow(), "ArrowFr")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel")
				.setProperty("x", "%_model._method_for_ArrowFr_x()%").setProperty("y", "%_model._method_for_ArrowFr_y()%")
				.setProperty("sizex", "%_model._method_for_ArrowFr_sizex()%")
				.setProperty("sizey", "%_model._method_for_ArrowFr_sizey()%").setProperty("visible", "showf")
				.setProperty("enabled", "false").setProperty("color", "64,255,0")
				.setProperty("secondaryColor", "64,255,0").setProperty("stroke", "stroke").getObject();
		// Placed at y equal to ymax and anchored NORTH, so it stays at the top edge of the visible
		// range even when ymax changes. Its text is l_msg.
		Text = (InteractiveText) addElement(new ControlText(), "Text")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel")
				.setProperty("x", "zero").setProperty("y", "ymax").setProperty("enabled", "false")
				.setProperty("text", _simulation.translateString("View.Text.text", "%l_msg%"))
				.setProperty("elementposition", "NORTH").setProperty("color", "200,220,208").getObject();
		// Draws the velocity vector (vx,vy) from the particle's position. It is tied to showf, the
		// same switch as ArrowFr.
		ArrowV = (InteractiveArrow) addElement(new ControlArrow(), "ArrowV")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel")
				.setProperty("x", "x").setProperty("y", "y").setProperty("sizex", "vx").setProperty("sizey", "vy")
				.setProperty("visible", "showf").setProperty("enabled", "false").setProperty("color", "128,128,255")
				.setProperty("secondaryColor", "128,128,255").getObject();
		// Second point at (xp,yp) with size size2. It is enabled, and dragging it calls
		// _model._method_for_Particle2_dragaction().
		Particle2 = (InteractiveParticle) addElement(new ControlParticle(), "Particle2")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel")
				.setProperty("x", "xp").setProperty("y", "yp").setProperty("sizex", "size2").setProperty("sizey", "size2")
				.setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_Particle2_dragaction()")
				.setProperty("color", "192,0,0").getObject();
		// Starts at Particle2's position with model-computed components. It is visible only while
		// rg is true.
		Arrowvg = (InteractiveArrow) addElement(new ControlArrow(), "Arrowvg")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel")
				.setProperty("x", "xp").setProperty("y", "yp").setProperty("sizex", "%_model._method_for_Arrowvg_sizex()%")
				.setProperty("sizey", "%_model._method_for_Arrowvg_sizey()%").setProperty("visible", "rg")
				.setProperty("enabled", "false").setProperty("color", "192,64,0")
				.setProperty("secondaryColor", "192,64,0").getObject();
		// Uses the same (vx,vy) components as ArrowV but from a start point computed by model
		// methods. It is visible only while rg is true.
		Arrowpv = (InteractiveArrow) addElement(new ControlArrow(), "Arrowpv")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel")
				.setProperty("x", "%_model._method_for_Arrowpv_x()%").setProperty("y", "%_model._method_for_Arrowpv_y()%")
				.setProperty("sizex", "vx").setProperty("sizey", "vy").setProperty("visible", "rg")
				.setProperty("enabled", "false").setProperty("color", "64,128,0")
				.setProperty("secondaryColor", "64,128,0").getObject();
		// Draws (vxp,vyp) from (xp,yp). It has no visible property bound, so it is shown
		// regardless of showf, showc and rg.
		Arrowvxp = (InteractiveArrow) addElement(new ControlArrow(), "Arrowvxp")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel")
				.setProperty("x", "xp").setProperty("y", "yp").setProperty("sizex", "vxp").setProperty("sizey", "vyp")
				.setProperty("enabled", "false").setProperty("color", "64,0,255")
				.setProperty("secondaryColor", "64,0,255").getObject();
		// Trail of Particle2 holding at most npt points. norepeat is true, and active and
		// connected are decided each time by model methods.
		Tracep = (InteractiveTrace) addElement(new ControlTrace(), "Tracep")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel")
				.setProperty("x", "xp").setProperty("y", "yp").setProperty("maxpoints", "npt")
				.setProperty("active", "%_model._method_for_Tracep_active()%").setProperty("norepeat", "true")
				.setProperty("connected", "%_model._method_for_Tracep_connected()%").setProperty("color", "cyan")
				.getObject();
		// Right half of Panel2. Autoscale is on for both axes, so the energy curves always fit
		// regardless of their magnitude.
		PlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "PlottingPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel2")
				.setProperty("autoscaleX", "true").setProperty("autoscaleY", "true")
				.setProperty("title", _simulation.translateString("View.PlottingPanel.title", "Energy-time"))
				.setProperty("interiorBackground", "128,192,0").setProperty("foreground", "LIGHTGRAY").getObject();
		// Plots K against t, keeping at most npt points. memory is bound to nt with a magenta
		// memory colour, and active and connected come from model methods, like the other three
		// energy traces.
		TraceK = (InteractiveTrace) addElement(new ControlTrace(), "TraceK")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PlottingPanel")
				.setProperty("x", "t").setProperty("y", "K").setProperty("memory", "nt").setProperty("memorycolor", "MAGENTA")
				.setProperty("maxpoints", "npt").setProperty("active", "%_model._method_for_TraceK_active()%")
				.setProperty("norepeat", "true").setProperty("connected", "%_model._method_for_TraceK_connected()%")
				.setProperty("color", "192,0,0").setProperty("stroke", "stroke").getObject();
		// Same setup as TraceK but for U, with a translucent green memory colour given as four
		// components.
		TraceU = (InteractiveTrace) addElement(new ControlTrace(), "TraceU")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PlottingPanel")
				.setProperty("x", "t").setProperty("y", "U").setProperty("memory", "nt").setProperty("memorycolor", "0,255,0,128")
				.setProperty("maxpoints", "npt").setProperty("active", "%_model._method_for_TraceU_active()%")
				.setProperty("norepeat", "true").setProperty("connected", "%_model._method_for_TraceU_connected()%")
				.setProperty("color", "128,0,192").setProperty("stroke", "stroke").getObject();
		// Same setup as TraceK but for KR, with cyan as the memory colour.
		TraceKR = (InteractiveTrace) addElement(new ControlTrace(), "TraceKR")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PlottingPanel")
				.setProperty("x", "t").setProperty("y", "KR").setProperty("memory", "nt").setProperty("memorycolor", "CYAN")
				.setProperty("maxpoints", "npt").setProperty("active", "%_model._method_for_TraceKR_active()%")
				.setProperty("norepeat", "true").setProperty("connected", "%_model._method_for_TraceKR_connected()%")
				.setProperty("color", "128,64,0").setProperty("stroke", "stroke").getObject();
		// Unlike the other three traces, both its y value and its stroke come from model methods,
		// not from a variable.
		TraceE = (InteractiveTrace) addElement(new ControlTrace(), "TraceE")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PlottingPanel")
				.setProperty("x", "t").setProperty("y", "%_model._method_for_TraceE_y()%").setProperty("memory", "nt")
				.setProperty("memorycolor", "GRAY").setProperty("maxpoints", "npt")
				.setProperty("active", "%_model._method_for_TraceE_active()%").setProperty("norepeat", "true")
				.setProperty("connected", "%_model._method_for_TraceE_connected()%").setProperty("color", "255,255,0")
				.setProperty("stroke", "%_model._method_for_TraceE_stroke()%").getObject();
		// Bottom strip of the frame with a border layout. Panel4 sits in its centre, Panel on its
		// east side and the number fields on its south side.
		Panel3 = (JPanel) addElement(new ControlPanel(), "Panel3")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south")
				.setProperty("parent", "Frame").setProperty("layout", "border").setProperty("background", "GRAY").getObject();
		// Single-row grid, so the three sliders below share its width equally.
		Panel4 = (JPanel) addElement(new ControlPanel(), "Panel4")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
				.setProperty("parent", "Panel3").setProperty("layout", "grid:1,0,0,0")
				.setProperty("foreground", "255,192,0").getObject();
		// Bound to mu over the range 0.0 to 1.5 with 16 ticks. closest is true, and the literal
		// starting value 0.79992 is applied again by reset. Dragging calls
		// _model._method_for_Slidermu_dragaction().
		Slidermu = (JSliderDouble) addElement(new ControlSlider(), "Slidermu")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel4")
				.setProperty("variable", "mu").setProperty("value", "0.79992").setProperty("minimum", "0.0")
				.setProperty("maximum", "1.5")
				.setProperty("format", _simulation.translateString("View.Slidermu.format", "mu=0.0"))
				.setProperty("ticks", "16").setProperty("closest", "true")
				.setProperty("dragaction", "_model._method_for_Slidermu_dragaction()").getObject();
		// Bound to D. Its minimum is the variable size and its maximum comes from a model method,
		// so the slider range moves with the model and has no literal value for reset to restore.
		SliderD = (JSliderDouble) addElement(new ControlSlider(), "SliderD")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel4")
				.setProperty("variable", "D").setProperty("minimum", "size").setProperty("maximum", "%_model._method_for_SliderD_maximum()%")
				.setProperty("format", _simulation.translateString("View.SliderD.format", "D=0.0"))
				.setProperty("dragaction", "_model._method_for_SliderD_dragaction()").getObject();
		// Bound to ctaa over 5.0 to 50.0. Its format string shows the value in degrees, and
		// dragging calls the model's slidercta dragaction method.
		slidercta = (JSliderDouble) addElement(new ControlSlider(), "slidercta")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel4")
				.setProperty("variable", "ctaa").setProperty("minimum", "5.0").setProperty("maximum", "50.0")
				.setProperty("format", _simulation.translateString("View.slidercta.format", "\"cta=0.0 degree\""))
				.setProperty("dragaction", "_model._method_for_slidercta_dragaction()").getObject();
		// Two-row grid on the east side that holds the three buttons and the three check boxes.
		Panel = (JPanel) addElement(new ControlPanel(), "Panel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "east").setProperty("parent", "Panel3")
				.setProperty("layout", "grid:2,0,0,0").setProperty("foreground", "128,255,0").getObject();
		// Enabled only while _isPaused is true, which propagateValues pushes on every pass. Its
		// caption comes from l_reset.
		reset = (JButton) addElement(new ControlButton(), "reset").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Panel")
				.setProperty("text", _simulation.translateString("View.reset.text", "%l_reset%"))
				.setProperty("enabled", "_isPaused").setProperty("action", "_model._method_for_reset_action()")
				.setProperty("background", "DARKGRAY").getObject();
		// Same paused-only rule as reset. Its caption is l_init and its action calls
		// _model._method_for_initialize_action().
		initialize = (JButton) addElement(new ControlButton(), "initialize").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Panel")
				.setProperty("text", _simulation.translateString("View.initialize.text", "%l_init%"))
				.setProperty("enabled", "_isPaused").setProperty("action", "_model._method_for_initialize_action()")
				.setProperty("background", "DARKGRAY").getObject();
		// Always enabled. Its caption comes from label, so the model can change the text shown on
		// the button.
		playpause = (JButton) addElement(new ControlButton(), "playpause").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Panel")
				.setProperty("text", _simulation.translateString("View.playpause.text", "%label%")).setProperty("enabled", "true")
				.setProperty("action", "_model._method_for_playpause_action()").setProperty("background", "DARKGRAY").getObject();
		// Writes showf, which switches ArrowFr and ArrowV.
		showF = (JCheckBox) addElement(new ControlCheckBox(), "showF").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Panel").setProperty("variable", "showf")
				.setProperty("text", _simulation.translateString("View.showF.text", "showF")).setProperty("foreground", "PINK")
				.getObject();
		// Writes showc, which switches the two component arrows.
		showFc = (JCheckBox) addElement(new ControlCheckBox(), "showFc").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Panel").setProperty("variable", "showc")
				.setProperty("text", _simulation.translateString("View.showFc.text", "showFc")).setProperty("foreground", "PINK")
				.getObject();
		// Writes rg, which switches Arrowvg and Arrowpv.
		Ground = (JCheckBox) addElement(new ControlCheckBox(), "Ground").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Panel").setProperty("variable", "rg")
				.setProperty("text", _simulation.translateString("View.Ground.text", "Ground")).setProperty("foreground", "PINK")
				.getObject();
		// Horizontal box at the bottom of Panel3 that holds the six number fields in a row.
		panel = (JPanel) addElement(new ControlPanel(), "panel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "south").setProperty("parent", "Panel3").setProperty("layout", "HBOX")
				.setProperty("foreground", "128,0,192").getObject();
		// Element and variable are both named x. Editing the field writes the model's x, which
		// moves the wheel particle and its arrows.
		x = (JTextField) addElement(new ControlParsedNumberField(), "x").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "panel").setProperty("variable", "x")
				.setProperty("format", _simulation.translateString("View.x.format", "\"x = 0.0\""))
				.setProperty("font", "Dialog,BOLD,14").getObject();
		y = (JTextField) addElement(new ControlParsedNumberField(), "y").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "panel").setProperty("variable", "y")
				.setProperty("format", _simulation.translateString("View.y.format", "\"y = 0.0\""))
				.setProperty("font", "Dialog,BOLD,14").getObject();
		vx = (JTextField) addElement(new ControlParsedNumberField(), "vx").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "panel").setProperty("variable", "vx")
				.setProperty("format", _simulation.translateString("View.vx.format", "\"vx = 0.0\""))
				.setProperty("font", "Dialog,BOLD,14").getObject();
		vy = (JTextField) addElement(new ControlParsedNumberField(), "vy").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "panel").setProperty("variable", "vy")
				.setProperty("format", _simulation.translateString("View.vy.format", "\"vy = 0.0\""))
				.setProperty("font", "Dialog,BOLD,14").getObject();
		// Bound to omega, the only place in the view where that variable appears.
		omega = (JTextField) addElement(new ControlParsedNumberField(), "omega")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "panel")
				.setProperty("variable", "omega")
				.setProperty("format", _simulation.translateString("View.omega.format", "\"omega = 0.0\""))
				.setProperty("font", "Dialog,BOLD,14").getObject();
		// The element is named time, but its bound variable is t.
		time = (JTextField) addElement(new ControlParsedNumberField(), "time").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "panel").setProperty("variable", "t")
				.setProperty("format", _simulation.translateString("View.time.format", "\"time = 0.0\""))
				.setProperty("font", "Dialog,BOLD,14").getObject();
	}

	/**
	 * ResetView
	 */
	public void reset() {

		// Set the properties of all elements to their default values
		getElement("Frame").setProperty("title", _simulation.translateString("View.Frame.title", "Frame")).
				setProperty("visible", "true");
		// reset reapplies only literal property values. Properties bound to variables or model
		// methods, such as positions, sizes, visibility and the Frame's location and size, are not
		// touched here.
		getElement("Panel2").setProperty("background", "DARKGRAY");
		getElement("DrawingPanel").setProperty("autoscaleX", "false").
				setProperty("autoscaleY", "false").
				setProperty("square", "true");
		// Restores the literal look of the wheel. Its position, size and angle stay bound to x, y,
		// D and c.
		getElement("Particle").setProperty("enabled", "false").
				setProperty("style", "WHEEL").
				setProperty("secondaryColor", "255,255,0").
				setProperty("color", "192,128,0");
		// enabled and enabledSecondary go back to true, so the line segment stays draggable after
		// a reset.
		getElement("ArrowLINE").setProperty("enabledSecondary", "true").
				setProperty("enabled", "true").
				setProperty("style", "SEGMENT").
				setProperty("color", "128,192,0").
				setProperty("secondaryColor", "128,192,0").
				setProperty("stroke", "0.5");
		getElement("Arrowmg").setProperty("enabled", "false").
				setProperty("color", "128,0,255").
				setProperty("secondaryColor", "128,0,255");
		getElement("Arrowmgsc").setProperty("enabled", "false").
				setProperty("color", "255,0,255").
				setProperty("secondaryColor", "255,0,255");
		getElement("Arrowmgcs").setProperty("enabled", "false").
				setProperty("color", "192,0,0").
				setProperty("secondaryColor", "192,0,0");
		getElement("ArrowFr").setProperty("enabled", "false").
				setProperty("color", "64,255,0").
				setProperty("secondaryColor", "64,255,0");
		getElement("Text").setProperty("enabled", "false").
				setProperty("elementposition", "NORTH").
				setProperty("color", "200,220,208");
		getElement("ArrowV").setProperty("enabled", "false").
				setProperty("color", "128,128,255").
				setProperty("secondaryColor", "128,128,255");
		// Particle2 is re-enabled, so it can be dragged again after a reset.
		getElement("Particle2").setProperty("enabled", "true").
				setProperty("color", "192,0,0");
		getElement("Arrowvg").setProperty("enabled", "false").
				setProperty("color", "192,64,0").
				setProperty("secondaryColor", "192,64,0");
		getElement("Arrowpv").setProperty("enabled", "false").
				setProperty("color", "64,128,0").
				setProperty("secondaryColor", "64,128,0");
		getElement("Arrowvxp").setProperty("enabled", "false").
				setProperty("color", "64,0,255").
				setProperty("secondaryColor", "64,0,255");
		getElement("Tracep").setProperty("norepeat", "true").
				setProperty("color", "cyan");
		getElement("PlottingPanel").setProperty("autoscaleX", "true").
				setProperty("autoscaleY", "true").
				setProperty("title", _simulation.translateString("View.PlottingPanel.title", "Energy-time")).
				setProperty("interiorBackground", "128,192,0").
				setProperty("foreground", "LIGHTGRAY");
		getElement("TraceK").setProperty("memorycolor", "MAGENTA").
				setProperty("norepeat", "true").
				setProperty("color", "192,0,0");
		getElement("TraceU").setProperty("memorycolor", "0,255,0,128").
				setProperty("norepeat", "true").
				setProperty("color", "128,0,192");
		getElement("TraceKR").setProperty("memorycolor", "CYAN").
				setProperty("norepeat", "true").
				setProperty("color", "128,64,0");
		getElement("TraceE").setProperty("memorycolor", "GRAY").
				setProperty("norepeat", "true").
				setProperty("color", "255,255,0");
		getElement("Panel3").setProperty("background", "GRAY");
		getElement("Panel4").setProperty("foreground", "255,192,0");
		// Puts the literal value 0.79992 back on the slider along with its range, ticks and
		// format.
		getElement("Slidermu").setProperty("value", "0.79992").
				setProperty("minimum", "0.0").
				setProperty("maximum", "1.5").
				setProperty("format", _simulation.translateString("View.Slidermu.format", "mu=0.0")).
				setProperty("ticks", "16").
				setProperty("closest", "true");
		// Only the format is reset for SliderD, because its minimum and maximum are bound to size
		// and to a model method.
		getElement("SliderD").setProperty("format", _simulation.translateString("View.SliderD.format", "D=0.0"));
		getElement("slidercta").setProperty("minimum", "5.0").
				setProperty("maximum", "50.0").
				setProperty("format", _simulation.translateString("View.slidercta.format", "\"cta=0.0 degree\""));
		getElement("Panel").setProperty("foreground", "128,255,0");
		getElement("reset").setProperty("background", "DARKGRAY");
		getElement("initialize").setProperty("background", "DARKGRAY");
		// Only playpause gets enabled back here. reset and initialize keep their binding to
		// _isPaused.
		getElement("playpause").setProperty("enabled", "true").
				setProperty("background", "DARKGRAY");
		getElement("showF").setProperty("text", _simulation.translateString("View.showF.text", "showF")).
				setProperty("foreground", "PINK");
		getElement("showFc").setProperty("text", _simulation.translateString("View.showFc.text", "showFc")).
				setProperty("foreground", "PINK");
		getElement("Ground").setProperty("text", _simulation.translateString("View.Ground.text", "Ground")).
				setProperty("foreground", "PINK");
		getElement("panel").setProperty("foreground", "128,0,192");
		getElement("x").setProperty("format", _simulation.translateString("View.x.format", "\"x = 0.0\"")).
				setProperty("font", "Dialog,BOLD,14");
		getElement("y").setProperty("format", _simulation.translateString("View.y.format", "\"y = 0.0\"")).
				setProperty("font", "Dialog,BOLD,14");
		getElement("vx").setProperty("format", _simulation.translateString("View.vx.format", "\"vx = 0.0\"")).
				setProperty("font", "Dialog,BOLD,14");
		getElement("vy").setProperty("format", _simulation.translateString("View.vy.format", "\"vy = 0.0\"")).
				setProperty("font", "Dialog,BOLD,14");
		getElement("omega").setProperty("format", _simulation.translateString("View.omega.format", "\"omega = 0.0\"")).
				setProperty("font", "Dialog,BOLD,14");
		getElement("time").setProperty("format", _simulation.translateString("View.time.format", "\"time = 0.0\"")).
				setProperty("font", "Dialog,BOLD,14");

		// reset the boolean variables that control property changes
		__range_canBeChanged__ = true;
		// With every flag true again, the next propagateValues pushes every variable, so any name
		// blocked before the reset is overwritten by the model value.
		__xmin_canBeChanged__ = true;
		__xmax_canBeChanged__ = true;
		__ymin_canBeChanged__ = true;
		__ymax_canBeChanged__ = true;
		__t_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__size_canBeChanged__ = true;
		__size2_canBeChanged__ = true;
		__stroke_canBeChanged__ = true;
		__D_canBeChanged__ = true;
		__R_canBeChanged__ = true;
		__showf_canBeChanged__ = true;
		__showc_canBeChanged__ = true;
		__npt_canBeChanged__ = true;
		__pi_canBeChanged__ = true;
		__nt_canBeChanged__ = true;
		__dx_canBeChanged__ = true;
		__y1_canBeChanged__ = true;
		__dy_canBeChanged__ = true;
		__cta_canBeChanged__ = true;
		__c2a_canBeChanged__ = true;
		__ctaa_canBeChanged__ = true;
		__sc_canBeChanged__ = true;
		__cs_canBeChanged__ = true;
		__K_canBeChanged__ = true;
		__KR_canBeChanged__ = true;
		__U_canBeChanged__ = true;
		__x_canBeChanged__ = true;
		__y_canBeChanged__ = true;
		__vx_canBeChanged__ = true;
		__vy_canBeChanged__ = true;
		__c_canBeChanged__ = true;
		__omega_canBeChanged__ = true;
		__mu_canBeChanged__ = true;
		__m_canBeChanged__ = true;
		__I_canBeChanged__ = true;
		__g_canBeChanged__ = true;
		__mg_canBeChanged__ = true;
		__mr_canBeChanged__ = true;
		__fr_canBeChanged__ = true;
		__F_canBeChanged__ = true;
		__d_canBeChanged__ = true;
		__c2_canBeChanged__ = true;
		__vxp_canBeChanged__ = true;
		__vyp_canBeChanged__ = true;
		__xp_canBeChanged__ = true;
		__yp_canBeChanged__ = true;
		__cp_canBeChanged__ = true;
		__rg_canBeChanged__ = true;
		__l_play_canBeChanged__ = true;
		__l_pause_canBeChanged__ = true;
		__l_reset_canBeChanged__ = true;
		__l_init_canBeChanged__ = true;
		__label_canBeChanged__ = true;
		__l_step_canBeChanged__ = true;
		__l_msg1_canBeChanged__ = true;
		__l_msg2_canBeChanged__ = true;
		__l_msg_canBeChanged__ = true;

		// Called only after the elements and flags are restored, so whatever the superclass reset
		// triggers sees the restored view state.
		super.reset();
	}

}
