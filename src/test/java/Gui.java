/*
 * Tests send every step that touches Swing through edt and then check results from their own
 * thread. Window lookups poll because a click may open a frame after its event returns. saved and
 * clean work on files in the current directory, where the tests look for Save and Output results.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

/**
 * Finds the program's own components by their text or class and runs steps on the event thread.
 */
class Gui {
    /**
     * Seven points, so six segments; the outline starts and ends on the axis x=0.
     */
    static final double[][] EXAMPLE = {{0, 0}, {40, 0}, {60, 30}, {50, 60}, {70, 90}, {40, 120}, {0, 120}};

    interface Step {
        void run() throws Exception;
    }

    static void edt(Step step) throws Exception {
        Exception[] thrown = new Exception[1];
        // A Runnable cannot throw checked exceptions, so the exception is caught inside and
        // rethrown after the wait with its own type instead of being wrapped by invokeAndWait.
        SwingUtilities.invokeAndWait(() -> {
            try {
                step.run();
            } catch (Exception e) {
                thrown[0] = e;
            }
        });
        if (thrown[0] != null) throw thrown[0];
    }

    static ArrayList<Vec2> profile(double[][] xy) {
        ArrayList<Vec2> points = new ArrayList<Vec2>();
        for (double[] p : xy) points.add(new Vec2(p[0], p[1]));
        return points;
    }

    static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        // JMenu holds its items in a popup, so getComponents would not reach them;
        // getMenuComponents lets button() find menu items such as Open and Save.
        Component[] children = root instanceof JMenu ? ((JMenu) root).getMenuComponents() : root.getComponents();
        for (Component c : children) {
            if (type.isInstance(c)) found.add(type.cast(c));
            // Depth-first, so results keep component order and a match's own children are searched
            // as well.
            if (c instanceof Container) found.addAll(all((Container) c, type));
        }
        return found;
    }

    static AbstractButton button(Container root, String text) {
        for (AbstractButton b : all(root, AbstractButton.class)) {
            // The first match in that order wins when several buttons share a text.
            if (text.equals(b.getText())) return b;
        }
        throw new AssertionError("no button " + text);
    }

    static JScrollBar bar(Container root, int orientation) {
        for (JScrollBar b : all(root, JScrollBar.class)) {
            if (b.getOrientation() == orientation) return b;
        }
        throw new AssertionError("no scroll bar");
    }

    static <T extends Frame> T frame(Class<T> type, Frame other) throws InterruptedException {
        // Polls up to 200 times at 50 ms, about ten seconds; other excludes a window the caller
        // already holds.
        for (int i = 0; i < 200; i++) {
            for (Frame f : Frame.getFrames()) {
                if (type.isInstance(f) && f != other && f.isShowing()) return type.cast(f);
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no window " + type.getName());
    }

    static void disposeAll() throws Exception {
        edt(() -> {
            for (Frame f : Frame.getFrames()) f.dispose();
        });
    }

    static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    static File saved(String suffix) {
        File[] files = new File(".").listFiles((dir, name) -> name.endsWith(suffix));
        // Exactly one file may match, so tests call clean first to remove output left by earlier
        // runs.
        if (files.length != 1) throw new AssertionError(files.length + " files end with " + suffix);
        return files[0];
    }

    static void clean() {
        for (File f : new File(".").listFiles()) {
            if (f.getName().endsWith(".txt") || f.getName().endsWith(".obj")) f.delete();
        }
    }
}
