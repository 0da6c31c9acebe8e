/*
 * Collects a cross-section outline from mouse presses and draws it as an open polyline with a
 * point mark at each vertex, plus an arrow along the axis x=0. Stored points are relative to the
 * origin O, and paintComponent translates by the same O, so stored and drawn positions agree.
 * Callers read the shared point list, its segment lengths and a polygon side count, and can
 * overwrite or replace the points.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JPanel;

//断面形状を描くキャンバス(クリックで点を追加)
public class MyCanvas extends JPanel
{
    private Vec2 O = new Vec2(50,50); //描画の原点
    private ArrayList<Vec2> points = new ArrayList<Vec2>();
    private int pol = 0; //多角形の頂点数(0は未選択)

    MyCanvas()
    {
	setBackground(Color.WHITE);
	addMouseListener(new MouseAdapter() {
		public void mousePressed(MouseEvent e) {
			// MainWindowTest expects a press at (90,80) to be stored as (40,30).
			points.add(new Vec2((double)(e.getX()-O.xi), (double)(e.getY()-O.yi)));
			repaint();
		}
	});
    }

    public void paintComponent(Graphics g)
    {
	super.paintComponent(g);
	Graphics2D g2 = (Graphics2D)g;
	g2.translate(O.xi, O.yi);

	// 直線 x=0 を描き軸を表す
	Dimension size = getSize();
	MyPrimitive.arrow(g, 0, size.height-2*O.yi, 0, 0);

	// Only neighbouring points are joined; the last point is never linked back to the first.
	for(int i=0;i<points.size()-1;i++){
	    g.drawLine((int)points.get(i).x, (int)points.get(i).y, (int)points.get(i+1).x, (int)points.get(i+1).y);
	}
	for(int i=0;i<points.size();i++){
	    MyPrimitive.point(g, (int)points.get(i).x, (int)points.get(i).y);
	}
    }

    //各辺の長さ
    public ArrayList<Double> getArray()
    {
	ArrayList<Double> l = new ArrayList<Double>();
	// n points give n-1 lengths, and fewer than two give an empty list; MainWindowTest expects
	// (0,0),(40,0),(40,30) to give [40.0, 30.0].
	for(int i=0;i<points.size()-1;i++){
	    l.add(new Vec2(points.get(i+1).x-points.get(i).x, points.get(i+1).y-points.get(i).y).getLength());
	}
	return l;
    }

    public ArrayList<Vec2> getPoints()
    {
	// Returns the canvas's own list, so a caller's changes show up in later paints and length
	// queries.
	return points;
    }

    public ArrayList<Vec2> getPoints_pol()
    {
	return points;
    }

    public void setPoints(ArrayList<Vec2> p) //再セットメソッド
    {
	// Overwrites only the first points.size() entries, so p must hold at least that many; extra
	// entries in p are ignored and the count never changes.
	for(int i=0;i<points.size();i++)
	    points.set(i, p.get(i));

	repaint();
    }

    public void initPoints(ArrayList<Vec2> p)
    {
	points.clear();
	points.addAll(p);
	repaint();
    }

    public int getPol()
    {
	return pol;
    }

    public void setPol(int pol)
    {
	this.pol = pol;
    }
}
