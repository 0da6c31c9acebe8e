/*
 * Fixes EXAMPLE with 5 sides and opens the 3D window, then checks that the animation thread runs,
 * that the fold and thickness bars update the window's state, that drags rotate or shift the view,
 * that Output writes numbered OBJ files, and that closing the window ends the thread. Private
 * fields are read by reflection, and the thread is found by its name.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.media.opengl.GLCanvas;
import javax.swing.JLabel;
import javax.swing.JScrollBar;

import org.junit.After;
import org.junit.Test;

public class Window3DTest {
    @After
    public void close() throws Exception {
        Gui.disposeAll();
    }

    /**
     * Looks for the thread that com.sun.opengl.util.Animator.start names "Animator"; gives null if
     * none is alive.
     */
    private static Thread animator() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("Animator")) return t;
        }
        return null;
    }

    private static void drag(Component c, int modifiers, int x0, int y0, int x1, int y1) throws Exception {
        Gui.edt(() -> {
            long now = System.currentTimeMillis();
            // One press and one drag with the same time stamp, moving 30 right and 20 up;
            // modifiers choose between the two behaviours checked below.
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, now, modifiers, x0, y0, 1, false, MouseEvent.BUTTON1));
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_DRAGGED, now, modifiers, x1, y1, 0, false, MouseEvent.BUTTON1));
        });
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theFoldedModelTurnsThickensAndIsWrittenAsObj() throws Exception {
        Gui.clean();
        FSORMain[] main = new FSORMain[1];
        Gui.edt(() -> {
            main[0] = new FSORMain();
            main[0].canv.initPoints(Gui.profile(Gui.EXAMPLE));
            Gui.all(main[0].polBarPane, JScrollBar.class).get(0).setValue(5);
            Gui.button(main[0], "Fix").doClick();
            Gui.button(main[0], "3D").doClick();
        });
        MyAnime3D anime = Gui.frame(MyAnime3D.class, null);
        assertEquals("3D animation of the folding process", anime.getTitle());
        // Gives the animation thread time to start and draw before the checks.
        Thread.sleep(500);
        Thread animator = animator();
        assertTrue(animator != null && animator.isAlive());
        assertTrue((Boolean) Gui.field(anime, "init"));

        JScrollBar foldBar = Gui.bar(anime.getContentPane(), JScrollBar.VERTICAL);
        JScrollBar thickBar = Gui.bar(anime.getContentPane(), JScrollBar.HORIZONTAL);
        Gui.edt(() -> foldBar.setValue(50));
        MyAniBar3D aniBar = Gui.all(anime.getContentPane(), MyAniBar3D.class).get(0);
        List<Vec2> shown = (ArrayList<Vec2>) Gui.field(anime, "points");
        // assertSame: the window must hold the very Vec2 objects of foldPoint[50], not copies.
        for (int i = 0; i < shown.size(); i++) assertSame(aniBar.foldPoint[50].get(i), shown.get(i));

        Gui.edt(() -> thickBar.setValue(3));
        assertEquals("Thickness:3", Gui.all(anime.getContentPane(), JLabel.class).get(0).getText());
        assertEquals(3.0, (Double) Gui.field(anime, "thickness"), 0.0);
        MyThickBar3D thickPane = Gui.all(anime.getContentPane(), MyThickBar3D.class).get(0);
        // The thickness pane and the window must share the same pointZTop and lB objects.
        assertSame(Gui.field(thickPane, "pointZTop"), Gui.field(anime, "pointZTop"));
        assertSame(Gui.field(thickPane, "lB"), Gui.field(anime, "lB"));

        GLCanvas canvas = Gui.all(anime.getContentPane(), GLCanvas.class).get(0);
        drag(canvas, 0, 100, 100, 130, 80);
        // A plain drag changes both rotation angles and leaves the offset at 0.
        assertNotEquals(0f, (Float) Gui.field(anime, "angleX"), 0f);
        assertNotEquals(0f, (Float) Gui.field(anime, "angleY"), 0f);
        assertEquals(0f, (Float) Gui.field(anime, "distanceX"), 0f);
        drag(canvas, InputEvent.SHIFT_DOWN_MASK, 100, 100, 130, 80);
        // With Shift, the same drag of +30 and -20 pixels gives offsets 3.0 and 2.0: a tenth of
        // each distance, the vertical one with its sign flipped.
        assertEquals(3.0f, (Float) Gui.field(anime, "distanceX"), 1e-4f);
        assertEquals(2.0f, (Float) Gui.field(anime, "distanceY"), 1e-4f);

        Gui.edt(() -> Gui.button(anime, "Output").doClick());
        List<String> obj = Files.readAllLines(Gui.saved("thick3_pol5_0.obj").toPath());
        for (int p = 1; p <= 5; p++) assertTrue(obj.contains("# Polygon:" + p));
        long vertices = obj.stream().filter(l -> l.startsWith("v ")).count();
        long faces = obj.stream().filter(l -> l.startsWith("f ")).count();
        // Five sides, six segments and 12 faces each: 5 × 6 × 12 = 360 faces, each with four
        // vertices of its own, so 1440 vertices.
        assertEquals(5 * 6 * 12, faces);
        assertEquals(4 * faces, vertices);
        assertFalse(obj.stream().anyMatch(l -> l.contains("NaN")));
        Gui.edt(() -> Gui.button(anime, "Output").doClick());
        // A second Output must write a new file numbered 1 instead of overwriting the one numbered
        // 0.
        Gui.saved("thick3_pol5_1.obj");

        Gui.edt(() -> anime.dispatchEvent(new WindowEvent(anime, WindowEvent.WINDOW_CLOSING)));
        // Closing the window must end the animation thread within two seconds.
        animator.join(2000);
        assertFalse(animator.isAlive());
    }

    @Test
    public void withNoPolygonChosenTheModelHasSixSides() throws Exception {
        Gui.clean();
        Gui.edt(() -> {
            FSORMain main = new FSORMain();
            main.canv.initPoints(Gui.profile(Gui.EXAMPLE));
            Gui.button(main, "Fix").doClick();
            Gui.button(main, "3D").doClick();
        });
        MyAnime3D anime = Gui.frame(MyAnime3D.class, null);
        for (int i = 0; i < 200 && !(Boolean) Gui.field(anime, "init"); i++) Thread.sleep(50);
        Gui.edt(() -> Gui.button(anime, "Output").doClick());
        // With no side count chosen the name must end in pol6_0.obj and the model must have 6 × 6
        // × 12 = 432 faces.
        List<String> obj = Files.readAllLines(Gui.saved("pol6_0.obj").toPath());
        assertEquals(6 * 6 * 12, obj.stream().filter(l -> l.startsWith("f ")).count());
        Gui.edt(() -> anime.dispatchEvent(new WindowEvent(anime, WindowEvent.WINDOW_CLOSING)));
    }
}
