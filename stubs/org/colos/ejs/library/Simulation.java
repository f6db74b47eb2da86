package org.colos.ejs.library;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

/** Stand-in for the library's Simulation: runs the model on a Swing timer and keeps the view in step with it. */
public abstract class Simulation {
  /** A description page: its menu title, its file and the size of its window. */
  public record Page(String title, String path, int width, int height) {}

  protected TranslatorUtil translatorUtil;
  protected VideoUtilClass videoUtil;
  public final List<Page> descriptionPages = new ArrayList<>();
  private Model model;
  private View view;
  private Timer timer;
  private int stepsPerDisplay = 1;
  private boolean autoplay;

  /** Only the authoring tool reads this flag, and there is none here. */
  public void setUnderEjs(boolean underEjs) { }

  /** Nothing here reads the code base: pages are found through ResourceLoader. */
  public void setCodebase(URL codebase) { }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() { return view; }

  /** Each tick of the timer: the steps of one display, the fixed relations, then the view. */
  public void setFPS(int fps) {
    timer = new Timer(1000 / fps, e -> {
      for (int i = 0; i < stepsPerDisplay && isPlaying(); i++) model._step();
      model._constraints();
      view.update();
    });
  }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean play) { autoplay = play; }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  public boolean isPlaying() { return timer != null && timer.isRunning(); }

  public boolean isPaused() { return !isPlaying(); }

  public void reset() {
    pause();
    model._resetModel();
    model._initialization();
    view.reset();
    view.update();
  }

  public void initialize() {
    model._initialization();
    view.initialize();
    view.update();
  }

  public void apply(String variable) { view.read(variable); }

  public void updateAfterModelAction() {
    if (isPaused()) {
      model._constraints();
      view.update();
    }
  }

  public void addDescriptionPage(String title, String path, int width, int height) {
    descriptionPages.add(new Page(title, path, width, height));
  }

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  /** The subclass sets the translated properties of its view; nothing is left to do here. */
  protected void setViewLocale() { }

  public String translateString(String key, String defaultValue) { return translatorUtil.translate(key, defaultValue); }

  /** The last step of the start. */
  public void initEmersion() {
    if (autoplay) play();
  }
}
