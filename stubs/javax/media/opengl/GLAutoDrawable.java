// Stand-in for JOGL 1's renderer (not loadable here): draws nothing, lets MyAnime3D run.
package javax.media.opengl;

public interface GLAutoDrawable {
    GL getGL();
    void display();
}
