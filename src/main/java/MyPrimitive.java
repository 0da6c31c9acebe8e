/*
 * Draws markers through a Graphics: a line with an arrowhead, and 6-by-6 filled squares centred on
 * a point in blue, red or green. The square methods leave the colour set to black rather than
 * restoring the previous one.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

public class MyPrimitive {
  public static void arrow(Graphics g,int x0,int y0,int x1,int y1)
  {
    int l = 10;
    double dt = Math.PI/6.0;
    // Each barb is 10 pixels long at 30 degrees either side of the reversed line direction, so on
    // a rightward line the tips sit about 8 pixels back and 5 to either side.
    double t = Math.atan2(y1-y0,x1-x0);
    g.drawLine(x0,y0,x1,y1);
    Point arrow = new Point(x1,y1);
    int x = arrow.x - (int)(l*Math.cos(t-dt));
    int y = arrow.y - (int)(l*Math.sin(t-dt));
    g.drawLine(arrow.x,arrow.y,x,y);
  
    x = arrow.x - (int)(l*Math.cos(t+dt));
    y = arrow.y - (int)(l*Math.sin(t+dt));
    g.drawLine(arrow.x,arrow.y,x,y);
  }
  
  public static void point(Graphics g,int x0,int y0)
  {
	int l = 3;
    g.setColor(Color.BLUE);
	g.fillRect(x0-l,y0-l,l*2,l*2);
    g.setColor(Color.BLACK);
  }
  
  public static void pointRed(Graphics g,int x0,int y0)
  {
    int l = 3;
    g.setColor(Color.RED);
    g.fillRect(x0-l,y0-l,l*2,l*2);
    g.setColor(Color.BLACK);
  }
  
  public static void pointGreen(Graphics g,int x0,int y0)
  {
    int l = 3;
    g.setColor(Color.GREEN);
    g.fillRect(x0-l,y0-l,l*2,l*2);
    g.setColor(Color.BLACK);
  }
}
