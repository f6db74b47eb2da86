package users.br.ahmed.users_ntnu_fkh_rotateslope_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Launcher applet that builds the model either inside a parent Frame or directly in the applet,
 * then starts it.
 */
public class users_ntnu_fkh_rotateslopeApplet extends LauncherApplet { 

    /** This method is executed as the applet starts */ 
  @Override
  public void init() {
    super.init();
    // Three search paths let resource names resolve against the applet jar, the code base URL and
    // the working directory.
    ResourceLoader.addAppletSearchPath("/users/br/ahmed/"); // To complete file paths for example Resource Loader.getResource("video/x.gif")
    ResourceLoader.addSearchPath(getCodeBase()+"users/br/ahmed/"); // To complete file paths for example Resource Loader.getResource("video/x.gif")
    ResourceLoader.addSearchPath("users/br/ahmed/"); // To complete file paths for example Resource Loader.getResource("video/x.gif")

    // With a parent Frame, the main window "Frame" is attached to it. Otherwise both arguments are
    // null and the view stays in the applet.
    if(getParentFrame()!= null && getParentFrame() instanceof Frame) {         // Application mode
      _model = new users_ntnu_fkh_rotateslope("Frame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView(); 
    } else {                                                                   // Applet mode
      _model = new users_ntnu_fkh_rotateslope(null,null,getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView(); 
    }
    // Runs only after model, simulation and view all exist.
    _simulation.initEmersion();
  }

  @Override
    public void _reset() {
    ((users_ntnu_fkh_rotateslope) _model)._reset();
  }

  @Override
  public void _initialize() {
    ((users_ntnu_fkh_rotateslope) _model)._initialize();
  }

  /** This method is executed as the applet stops */
  @Override
  public void stop() {
    ((users_ntnu_fkh_rotateslope) _model)._onExit();
  }

  /** Static initializer */
  static { 
    // Runs before any instance is created, so both flags are set before init. The translator loads
    // only outside applet mode, and the export tool never loads.
    OSPRuntime.loadTranslatorTool = !OSPRuntime.appletMode; 
    OSPRuntime.loadExportTool     = false;
  }

}
