/*
 * Checks MyAniFold's folding helpers on small profiles built by Gui.profile. lengths() turns each
 * segment from point i to i+1 into its distance times the sign the caller supplies for it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;

import org.junit.Test;

public class FoldingTest {
    private static Double[] lengths(ArrayList<Vec2> points, int... signs) {
        Double[] l = new Double[signs.length];
        // The number of signs sets how many segments are measured, so points needs at least
        // signs.length+1 entries.
        for (int i = 0; i < l.length; i++) l[i] = signs[i] * distance(points.get(i), points.get(i + 1));
        return l;
    }

    private static double distance(Vec2 a, Vec2 b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    @Test
    public void parallelSlantedPiecesFoldWithoutNaN() {
        // The second and third segments, (50,0)-(53,3) and (53,3)-(56,6), have the same slope.
        ArrayList<Vec2> points = Gui.profile(new double[][] {{0, 0}, {50, 0}, {53, 3}, {56, 6}, {0, 36}});
        Double[] l = lengths(points, 1, 1, -1, -1);
        for (Vec2 p : MyAniFold.func4(points, l, 50)) assertFalse(Double.isNaN(p.x) || Double.isNaN(p.y));
        for (Double a : MyAniFold.thicknessFunc(points, l)) assertFalse(a.isNaN());
        for (Double a : MyAniFold.thetaFunc(points, l)) assertFalse(a.isNaN());
    }

    @Test
    public void snappingTheTopEndKeepsTheNextPieceLength() {
        ArrayList<Vec2> points = Gui.profile(Gui.EXAMPLE);
        Double[] l = lengths(points, 1, 1, 1, -1, -1, -1);
        int n = points.size();
        ArrayList<Vec2> p = MyAniFold.func6(points, l, 50);
        assertEquals(0.0, p.get(n - 1).x, 0.0);
        assertEquals(l[1], distance(p.get(n - 3), p.get(n - 2)), 1e-6);

        p = MyAniFold.func4(points, l, 10);
        MyAniFold.point0Adjust(p, l, 3.0);
        // func6 must leave the last point at x=0, while point0Adjust with 3.0 must put it at -3.0
        // and keep the neighbouring lengths.
        assertEquals(-3.0, p.get(n - 1).x, 1e-9);
        assertEquals(l[1], distance(p.get(n - 3), p.get(n - 2)), 1e-6);
        assertEquals(l[2], distance(p.get(n - 3), p.get(n - 4)), 0.5);
    }
}
