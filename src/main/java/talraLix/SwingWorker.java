package talraLix;

/**
 * Travail en tâche de fond : start() lance construct() dans un nouveau thread et rend la main
 * aussitôt.
 */
public abstract class SwingWorker {

  /** Le travail à faire en tâche de fond. */
  public abstract Object construct();

  /** Lance construct() dans un nouveau thread. */
  public void start() {
    new Thread(new Runnable() {
      public void run() {
        // The result of construct() is dropped, and this thread is not the Swing event thread.
        construct();
      }
    }).start();
  }
}
