/*
 * Runs the console programs' main methods with System.out redirected into a buffer and checks the
 * printed lines, plus one direct call to SD2.getGradF. lines() restores the real stream even when
 * the program throws, and number() pulls a labelled number out of one line.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class ConsoleProgramsTest {
    interface Program {
        void run();
    }

    private static String[] lines(Program program) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            program.run();
        } finally {
            System.setOut(out);
        }
        // trim drops the final newline so the last element is the last printed line; \R splits on
        // any line break, including \r\n.
        return buffer.toString().trim().split("\\R");
    }

    private static double number(String line, String name) {
        // The colon is optional, so "x:4.96" and "l[0]40.3" both match; quote keeps the brackets
        // in l[0] from being read as a regex class, and E- admits exponent forms.
        Matcher m = Pattern.compile(Pattern.quote(name) + ":?(-?[0-9.E-]+)").matcher(line);
        assertTrue(line, m.find());
        return Double.parseDouble(m.group(1));
    }

    @Test
    public void mainPrintsBothValuesAndTheirDifference() {
        String[] out = lines(() -> Main.main(new String[0]));
        assertEquals("100.0", out[0]);
        assertEquals("100.0", out[1]);
        assertEquals("0.0", out[2]);
    }

    @Test
    public void mySortPrintsTheIndicesInDescendingOrderOfValue() {
        assertEquals("[3, 2, 4, 5, 1, 0]", lines(() -> MySort.main(new String[0]))[0]);
    }

    @Test
    public void sd1EndsNearTheMinimum() {
        String[] out = lines(() -> SD1.main(new String[0]));
        String last = out[out.length - 1];
        assertTrue(last, last.startsWith("x:"));
        assertEquals(4.96, number(last, "x"), 0.01);
        assertEquals(10.92, number(last, "y"), 0.01);
    }

    @Test
    public void sd2EndsWithTheMiddlePointAtItsTarget() {
        String[] out = lines(() -> SD2.main(new String[0]));
        assertEquals(3.97, number(out[out.length - 2], "x1"), 0.01);
    }

    @Test
    public void sd2StepsTheLastPointTowardItsTargetLength() {
        double[] x = {0, 8, 0}, y = {5, 6, 0}, X = {0, 4, 0}, Y = {5, 3, 0};
        double[] grad = SD2.getGradF(x, y, X, Y, 2);
        // Point 1 starts at (8,6), 10 from the origin, while (4,3) in X,Y is 5 away; a 0.1 step
        // along the returned gradient must shorten that distance.
        assertTrue(Math.hypot(x[1] + 0.1 * grad[0], y[1] + 0.1 * grad[1]) < Math.hypot(x[1], y[1]));
    }

    @Test
    public void sd3EndsWithTheIdealLengths() {
        String[] out = lines(() -> SD3.main(new String[0]));
        // The two ideal lengths are read from the fourth and second lines from the end.
        assertEquals(40.3, number(out[out.length - 4], "l[0]"), 0.05);
        assertEquals(45.6, number(out[out.length - 2], "l[1]"), 0.05);
    }
}
