/*
 * Sets up the EJS simulation for the rotating slope model. The constructor picks a translator
 * based on the run mode, links the model to this simulation and to a newly built view, resets with
 * autoplay off, and registers an intro page. Only the window named "Frame" is reported, both as
 * the whole window list and as the main window. setViewLocale puts translated titles, sizes,
 * number formats and labels onto named view elements, then hands off to the superclass.
 */
package users.br.ahmed.users_ntnu_fkh_rotateslope_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.display.OSPRuntime;

class users_ntnu_fkh_rotateslopeSimulation extends Simulation {

  /** This constructor will create the EJS simulation elements, the model and the view */
  public users_ntnu_fkh_rotateslopeSimulation(users_ntnu_fkh_rotateslope _model, String _viewName, Frame _frame, URL _codebase, boolean _first) {
    // In applet mode the plain TranslatorUtil is used; otherwise TranslatorUtilClass is built
    // around this simulation.
    if(OSPRuntime.appletMode) {
      translatorUtil = new TranslatorUtil();
    }
    else {
      translatorUtil = new TranslatorUtilClass(this);
    }
    videoUtil      = new VideoUtilClass(); 
    // System.getProperty can throw a SecurityException under a security manager, so the catch
    // falls back to treating the run as not under EJS.
    try {     // avoid crashing when used by other programs
      this.setUnderEjs("true".equals(System.getProperty("osp_ejs"))); 
    }
    catch(Exception e) {
      this.setUnderEjs(false);
    }
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation = this; // Necessary in case the model is produced directly without using a _simulation constructor
    // The view is built only after the model and its _simulation back-reference are in place. It
    // is stored in the model's _view field and registered here.
    setView(_model._view = new users_ntnu_fkh_rotateslopeView(this,_viewName,_frame));

    // Only when the model runs as an applet is the "Frame" window captured by the applet.
    if(_model._isApplet()) _model._getApplet().captureWindow(_model,"Frame"); 
    setFPS(20); 
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches reset once and leave autoplay off. The only difference is the order: with
    // _first, autoplay is cleared before reset, otherwise after it.
    if(_first) {
      this.setAutoplay(false); 
      reset(); 
    }
    else {
      reset(); 
      this.setAutoplay(false); 
    }
    addDescriptionPage("Intro Page","./users_ntnu_fkh_rotateslope_Intro 1.html",558,    355   ); 
  }

  @Override
  public List<String> getWindowsList() {
    // A new list holding the single window name is built on each call.
    List<String> list = new ArrayList<String> ();
    list.add("Frame");
    return list;
  }

  @Override
  public String getMainWindow() {
    return "Frame";
  }

  @Override
  protected void setViewLocale() { // View and model translation
    // Each translateString call pairs a resource key with the untranslated default text for that
    // property.
    getView().getElement("Frame").setProperty("title",translateString("View.Frame.title","Frame"));
    getView().getElement("Frame").setProperty("size",translateString("View.Frame.size","\"757,467\""));
    // Lines that only call getElement set nothing; these elements have no translatable property
    // here.
    getView().getElement("Panel2");
    getView().getElement("DrawingPanel");
    getView().getElement("Particle");
    getView().getElement("ArrowLINE");
    getView().getElement("Arrowmg");
    getView().getElement("Arrowmgsc");
    getView().getElement("Arrowmgcs");
    getView().getElement("ArrowFr");
    getView().getElement("Text");
    getView().getElement("ArrowV");
    getView().getElement("Particle2");
    getView().getElement("Arrowvg");
    getView().getElement("Arrowpv");
    getView().getElement("Arrowvxp");
    getView().getElement("Tracep");
    getView().getElement("PlottingPanel").setProperty("title",translateString("View.PlottingPanel.title","Energy-time"));
    getView().getElement("TraceK");
    getView().getElement("TraceU");
    getView().getElement("TraceKR");
    getView().getElement("TraceE");
    getView().getElement("Panel3");
    getView().getElement("Panel4");
    getView().getElement("Slidermu").setProperty("format",translateString("View.Slidermu.format","mu=0.0"));
    getView().getElement("SliderD").setProperty("format",translateString("View.SliderD.format","D=0.0"));
    getView().getElement("slidercta").setProperty("format",translateString("View.slidercta.format","\"cta=0.0 degree\""));
    getView().getElement("Panel");
    getView().getElement("reset");
    getView().getElement("initialize");
    getView().getElement("playpause");
    getView().getElement("showF").setProperty("text",translateString("View.showF.text","showF"));
    getView().getElement("showFc").setProperty("text",translateString("View.showFc.text","showFc"));
    getView().getElement("Ground").setProperty("text",translateString("View.Ground.text","Ground"));
    getView().getElement("panel");
    getView().getElement("x").setProperty("format",translateString("View.x.format","\"x = 0.0\""));
    getView().getElement("y").setProperty("format",translateString("View.y.format","\"y = 0.0\""));
    getView().getElement("vx").setProperty("format",translateString("View.vx.format","\"vx = 0.0\""));
    getView().getElement("vy").setProperty("format",translateString("View.vy.format","\"vy = 0.0\""));
    getView().getElement("omega").setProperty("format",translateString("View.omega.format","\"omega = 0.0\""));
    getView().getElement("time").setProperty("format",translateString("View.time.format","\"time = 0.0\""));

    // The superclass is called last, after every element property above has been assigned.
    super.setViewLocale();
  }

} // End of class users_ntnu_fkh_rotateslopeSimulation
