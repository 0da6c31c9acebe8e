/*
 * Drives a fresh FSORMain through its canvas, menus, buttons and polygon bar, then checks the
 * points, which buttons are enabled, and the files Save writes. Each test first deletes .txt and
 * .obj files in the working directory and finally disposes every frame. Steps run through Gui.edt;
 * the checks after them read components from the test thread once the step has finished.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MainWindowTest {
    private FSORMain main;

    @Before
    public void open() throws Exception {
        Gui.clean();
        Gui.edt(() -> main = new FSORMain());
    }

    @After
    public void close() throws Exception {
        Gui.disposeAll();
    }

    private void draw(double[][] xy) throws Exception {
        // Replaces the canvas points with the outline directly, without simulated clicks.
        Gui.edt(() -> main.canv.initPoints(Gui.profile(xy)));
    }

    private void fix() throws Exception {
        Gui.edt(() -> Gui.button(main, "Fix").doClick());
    }

    private void polygon(int sides) throws Exception {
        // The first scroll bar in polBarPane; its value is expected to become the canvas's polygon
        // side count.
        Gui.edt(() -> Gui.all(main.polBarPane, JScrollBar.class).get(0).setValue(sides));
    }

    private static List<String> lines(String suffix) throws Exception {
        return Files.readAllLines(Gui.saved(suffix).toPath());
    }

    private static long count(List<String> lines, String prefix) {
        return lines.stream().filter(l -> l.startsWith(prefix)).count();
    }

    /**
     * Each saved line holds x and y separated by one space, and there must be one line per point.
     */
    private static void assertProfile(List<Vec2> expected, List<String> lines) {
        assertEquals(expected.size(), lines.size());
        for (int i = 0; i < lines.size(); i++) {
            String[] xy = lines.get(i).split(" ");
            assertEquals(expected.get(i).x, Double.parseDouble(xy[0]), 1e-9);
            assertEquals(expected.get(i).y, Double.parseDouble(xy[1]), 1e-9);
        }
    }

    @Test
    public void pressingTheCanvasAddsPoints() throws Exception {
        Gui.edt(() -> {
            int[][] clicks = {{50, 50}, {90, 50}, {90, 80}};
            for (int[] c : clicks) {
                // Presses at (50,50), (90,50) and (90,80) sit 50 pixels right and down of the
                // canvas origin, so they are expected as (0,0), (40,0) and (40,30).
                main.canv.dispatchEvent(new MouseEvent(main.canv, MouseEvent.MOUSE_PRESSED,
                        System.currentTimeMillis(), 0, c[0], c[1], 1, false, MouseEvent.BUTTON1));
            }
        });
        assertEquals(3, main.canv.getPoints().size());
        assertEquals(40.0, main.canv.getPoints().get(1).x, 1e-9);
        assertEquals(30.0, main.canv.getPoints().get(2).y, 1e-9);
        assertEquals(Arrays.asList(40.0, 30.0), main.canv.getArray());
    }

    private void openChosen(File file) throws Exception {
        // Queued with invokeLater instead of edt because the modal file dialog blocks until
        // closed, which would stall the test; the loop below polls for that dialog.
        SwingUtilities.invokeLater(() -> Gui.button(main.getJMenuBar(), "Open").doClick());
        JFileChooser chooser = null;
        for (int i = 0; i < 200 && chooser == null; i++) {
            Thread.sleep(50);
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                // If no dialog shows within about ten seconds, chooser stays null and the step
                // below fails.
                if (w instanceof JDialog && w.isShowing()) chooser = Gui.all((JDialog) w, JFileChooser.class).get(0);
            }
        }
        JFileChooser shown = chooser;
        Gui.edt(() -> {
            if (file == null) {
                shown.cancelSelection();
            } else {
                shown.setSelectedFile(file);
                shown.approveSelection();
            }
        });
    }

    @Test
    public void openShowsTheFilesPointsInANewWindow() throws Exception {
        File file = new File("open.txt");
        Files.write(file.toPath(), "0 0\n40 0\n60 30\n0 120\n7\n".getBytes());
        openChosen(file);
        FSORMain opened = Gui.frame(FSORMain.class, main);
        // An empty step waits until events queued before it, such as filling the new window, have
        // run.
        Gui.edt(() -> {});
        assertFalse(main.isVisible());
        ArrayList<Vec2> points = opened.canv.getPoints();
        assertEquals(4, points.size());
        assertEquals(60.0, points.get(2).x, 1e-9);
        assertEquals(120.0, points.get(3).y, 1e-9);
    }

    @Test
    public void cancellingOpenKeepsTheWindow() throws Exception {
        draw(Gui.EXAMPLE);
        // null makes openChosen cancel the dialog instead of choosing a file.
        openChosen(null);
        Gui.edt(() -> {});
        assertTrue(main.isVisible());
        assertEquals(7, main.canv.getPoints().size());
        for (java.awt.Frame f : java.awt.Frame.getFrames()) {
            assertFalse(f instanceof FSORMain && f != main && f.isShowing());
        }
    }

    @Test
    public void newReplacesTheWindowWithAnEmptyOne() throws Exception {
        draw(Gui.EXAMPLE);
        // New is expected to open a second FSORMain and hide this one, so frame() skips main to
        // find it.
        Gui.edt(() -> Gui.button(main.getJMenuBar(), "New").doClick());
        FSORMain fresh = Gui.frame(FSORMain.class, main);
        assertNotSame(main, fresh);
        assertFalse(main.isVisible());
        assertTrue(fresh.canv.getPoints().isEmpty());
    }

    @Test
    public void thePolygonBarSetsTheSidesAndInitClearsThem() throws Exception {
        // The bar pane's first label shows the side count, or "Not Selected" when it is 0.
        JLabel label = Gui.all(main.polBarPane, JLabel.class).get(0);
        assertEquals(0, main.canv.getPol());
        polygon(8);
        assertEquals(8, main.canv.getPol());
        assertEquals("Polygon: 8", label.getText());
        Gui.edt(() -> Gui.button(main, "Init").doClick());
        assertEquals(0, main.canv.getPol());
        assertEquals("Polygon: Not Selected", label.getText());
    }

    @Test
    public void fixShapesTheProfileIntoAFlatFoldableOne() throws Exception {
        draw(Gui.EXAMPLE);
        fix();
        Double[] des = main.buttonPane.des;
        assertEquals(6, des.length);
        // One signed length per segment of EXAMPLE: six entries, the first two positive and the
        // last two negative.
        assertTrue(des[0] > 0 && des[1] > 0 && des[4] < 0 && des[5] < 0);
        ArrayList<Vec2> shaped = main.canv.getPoints();
        assertTrue(Search.foldableV(des, shaped));
        // Fix moves point 1 from x=40 to about 29.16, while each segment keeps the absolute length
        // in des within 0.1.
        assertEquals(29.16, shaped.get(1).x, 0.01);
        for (int i = 0; i < des.length; i++) {
            Vec2 a = shaped.get(i), b = shaped.get(i + 1);
            assertEquals(Math.abs(des[i]), Math.hypot(b.x - a.x, b.y - a.y), 0.1);
        }
        assertFalse(Gui.button(main, "Fix").isEnabled());
        assertTrue(Gui.button(main, "2D").isEnabled());
        assertTrue(Gui.button(main, "3D").isEnabled());
    }

    @Test
    public void fixWithNoCandidateLeavesTheAnimationButtonsOff() throws Exception {
        // Four points, three segments; no result is expected, so des stays null.
        draw(new double[][] {{0, 0}, {40, 0}, {60, 30}, {0, 60}});
        fix();
        assertEquals(null, main.buttonPane.des);
        assertFalse(Gui.button(main, "2D").isEnabled());
        assertFalse(Gui.button(main, "3D").isEnabled());
    }

    @Test
    public void desIndexKeepsEveryIndexOfTiedValues() {
        // Largest value first: 5.0 at index 1, 4.6 at 0, then the two 0.8 entries with the lower
        // index first.
        assertArrayEquals(new int[] {1, 0, 3, 2}, MySort.desIndex(new double[] {4.6, 5.0, 0.8, 0.8}));
    }

    @Test
    public void saveBeforeFixWritesTheProfileAndAHexagonalModel() throws Exception {
        draw(Gui.EXAMPLE);
        Gui.edt(() -> Gui.button(main.getJMenuBar(), "Save").doClick());
        assertProfile(Gui.profile(Gui.EXAMPLE), lines("original.txt"));
        List<String> model = lines("model_6.obj");
        // With no side count chosen the model has 6 sides: 7 points × 6 = 42 vertices and 6
        // segments × 6 sides × 2 = 72 faces.
        assertEquals(7 * 6, count(model, "v "));
        assertEquals(6 * 6 * 2, count(model, "f "));
        assertEquals(0, new File(".").listFiles((d, n) -> n.endsWith("pattern.txt") || n.endsWith("fixed.txt")).length);
    }

    @Test
    public void saveAfterFixWritesThePatternAndBothProfiles() throws Exception {
        draw(Gui.EXAMPLE);
        polygon(5);
        fix();
        Gui.edt(() -> Gui.button(main.getJMenuBar(), "Save").doClick());
        StringBuilder pattern = new StringBuilder("fold:");
        Double[] des = main.buttonPane.des;
        // A sign per segment from des, then l[i], giving for example fold:+l[0]+l[1]...
        for (int i = 0; i < des.length; i++) pattern.append(des[i] > 0 ? "+" : "-").append("l[").append(i).append("]");
        assertEquals(Arrays.asList(pattern.toString()), lines("pattern.txt"));
        assertProfile(Gui.profile(Gui.EXAMPLE), lines("original.txt"));
        assertProfile(main.canv.getPoints(), lines("fixed.txt"));
        assertEquals(29.16, Double.parseDouble(lines("fixed.txt").get(1).split(" ")[0]), 0.01);
        List<String> model = lines("model_5.obj");
        // With 5 sides: 7 × 5 = 35 vertices and 6 × 5 × 2 = 60 faces.
        assertEquals(7 * 5, count(model, "v "));
        assertEquals(6 * 5 * 2, count(model, "f "));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theFoldBarFoldsTheShapedProfileFlat() throws Exception {
        draw(Gui.EXAMPLE);
        fix();
        ArrayList<Vec2> shaped = new ArrayList<Vec2>(main.canv.getPoints());
        Gui.edt(() -> Gui.button(main, "2D").doClick());
        MyAnime anime = Gui.frame(MyAnime.class, null);
        assertEquals("animation of the folding process", anime.getTitle());
        // Waits up to about ten seconds for the animation canvas's private init flag before
        // reading its points.
        for (int i = 0; i < 200 && !(Boolean) Gui.field(anime.aniCan, "init"); i++) Thread.sleep(50);
        ArrayList<Vec2> drawn = (ArrayList<Vec2>) Gui.field(anime.aniCan, "points");
        JScrollBar foldBar = Gui.bar(anime.getContentPane(), JScrollBar.VERTICAL);
        JScrollBar thickBar = Gui.bar(anime.getContentPane(), JScrollBar.HORIZONTAL);

        // At the fold bar's maximum every point must lie within 3 of the first point's height,
        // that is, folded flat.
        Gui.edt(() -> foldBar.setValue(foldBar.getMaximum()));
        double top = drawn.get(0).y;
        for (Vec2 p : drawn) assertEquals(top, p.y, 3.0);

        Gui.edt(() -> foldBar.setValue(foldBar.getMinimum()));
        // At the minimum the drawn points must match the shaped profile in reverse order, within
        // 3.
        for (int i = 0; i < shaped.size(); i++) {
            assertEquals(shaped.get(shaped.size() - 1 - i).x, drawn.get(i).x, 3.0);
            assertEquals(shaped.get(shaped.size() - 1 - i).y, drawn.get(i).y, 3.0);
        }

        Gui.edt(() -> thickBar.setValue(12));
        // The label has no space after the colon, and the canvas keeps the thickness as a Double.
        assertEquals("Thickness:12", Gui.all(anime.getContentPane(), JLabel.class).get(0).getText());
        assertEquals(12.0, (Double) Gui.field(anime.aniCan, "thickness"), 0.0);
    }
}
