// Stand-in for JOGL 1's renderer (not loadable here): draws nothing, lets MyAnime3D run.
package javax.media.opengl;

public class GL {
    public static final int GL_QUADS = 0x0007;
    public static final int GL_DEPTH_BUFFER_BIT = 0x0100;
    public static final int GL_COLOR_BUFFER_BIT = 0x4000;
    public static final int GL_CULL_FACE = 0x0B44;
    public static final int GL_LIGHTING = 0x0B50;
    public static final int GL_COLOR_MATERIAL = 0x0B57;
    public static final int GL_DEPTH_TEST = 0x0B71;
    public static final int GL_MODELVIEW = 0x1700;
    public static final int GL_PROJECTION = 0x1701;
    public static final int GL_LIGHT0 = 0x4000;

    /**
     * These bodies are empty, so nothing is drawn; in JOGL these calls issue the matching OpenGL
     * commands.
     */
    public void glBegin(int mode) {}
    public void glEnd() {}
    public void glClear(int mask) {}
    public void glClearColor(float red, float green, float blue, float alpha) {}
    public void glColor3f(float red, float green, float blue) {}
    public void glEnable(int cap) {}
    public void glFrustum(double left, double right, double bottom, double top, double zNear, double zFar) {}
    public void glLoadIdentity() {}
    public void glMatrixMode(int mode) {}
    public void glNormal3d(double x, double y, double z) {}
    public void glPushMatrix() {}
    public void glPopMatrix() {}
    public void glRotatef(float angle, float x, float y, float z) {}
    public void glTranslatef(float x, float y, float z) {}
    public void glVertex3d(double x, double y, double z) {}
    public void glViewport(int x, int y, int width, int height) {}
}
