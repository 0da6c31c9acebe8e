// Stand-in for JOGL 1's renderer (not loadable here): draws nothing, lets MyAnime3D run.
package javax.media.opengl;

import java.awt.Canvas;
import java.util.ArrayList;

public class GLCanvas extends Canvas implements GLAutoDrawable {
    private final GL gl = new GL();
    private final ArrayList<GLEventListener> listeners = new ArrayList<GLEventListener>();
    private boolean initialized = false;

    public void addGLEventListener(GLEventListener listener) {
        listeners.add(listener);
    }

    public GL getGL() {
        return gl;
    }

    /**
     * Runs init and reshape only before the first display; JOGL also calls reshape after each
     * resize.
     */
    public void display() {
        for (GLEventListener listener : listeners) {
            if (!initialized) {
                listener.init(this);
                listener.reshape(this, 0, 0, getWidth(), getHeight());
            }
            listener.display(this);
        }
        initialized = true;
    }
}
