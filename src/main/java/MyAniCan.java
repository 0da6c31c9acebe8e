/*
 * Canvas that draws the current fold frame as a chain of segments with an optional thickness. The
 * constructor caches per-segment angles and shift flags from MyAniFold. The first paint switches
 * the points to reversed order, and later setPoints calls overwrite them element by element. Each
 * paint translates to O, draws the axis, then draws every segment's centreline and thickened
 * outline, and offsets everything after a shifted segment by the running shiftSum.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;

import javax.swing.JPanel;

public class MyAniCan extends JPanel
{
    /**
     * Static, so all instances share it; each constructor resets it to (50,50).
     */
    public static Vec2 O;
    
    private Dimension size;
    
    private ArrayList<Vec2> points;
    private ArrayList<Vec2> pointsReversed;
    private Double[] l;
    private Double[] thicknessAngle;
    private Double[] theta;
    private boolean[] shift;
    private Vec2 shiftSum;
    
    private double thickness;
    private boolean init;
    
    public MyAniCan(ArrayList<Vec2> points, Double[] l)
    {
	setSize(300,300);
	setBackground(Color.WHITE);
	
	O = new Vec2(50,50);
	
	this.points = (ArrayList<Vec2>) points.clone();
	pointsReversed = (ArrayList<Vec2>) points.clone();
	
	for(int i=0; i<points.size(); i++){
		pointsReversed.set(i, points.get(points.size()-1-i));
	}
	
	this.l = l.clone();
	
	thicknessAngle = MyAniFold.thicknessFunc(points, l);
	theta = MyAniFold.thetaFunc(points, l);
	
	thickness = 0;
	init = false;
	
	shift = MyAniFold.poleShift(l);
	shiftSum = new Vec2(0.0, 0.0);
    
    }
    
    public void paintComponent(Graphics g)
    {
	super.paintComponent(g);
	Graphics2D g2 = (Graphics2D)g;
	
	// Runs once; a setPoints call made before the first paint is overwritten by this reversed
	// copy.
	if(!init){
		for(int i=0;i<points.size();i++){
			points.set(i, pointsReversed.get(i));
		}
		init = true;
	}
	
	// 基底点から点群を描く．
	g2.translate(O.xi, O.yi);
		
	// 直線 x=0 を描き軸を表す
	size = getSize();
	MyPrimitive.arrow(g, 0, size.height-2*O.yi, 0, 0);
	
	MyPrimitive.point(g, (int)points.get(0).x, (int)points.get(0).y);
	
	Vec2 lTop = new Vec2();
	Vec2 lBottom = new Vec2();
	Vec2 lTopS = new Vec2();
	Vec2 lBottomS = new Vec2();
	// Reset on each paint so that shifts never pile up across repaints.
	shiftSum.set(0.0, 0.0);
	//x軸上にあるpivot点を固定して絵を表示する
	//１．点群が極よりも下にあれば表示位置を下に復帰する。
	//２．点の座標は変化するが　線分の長さは変化しない
    for(int i=0;i<points.size()-1;i++)
    {
    	//point[n]point[0]のx座標距離をチェック
    	if(Math.abs(points.get(points.size()-1).x+shiftSum.x)>0.1){
    		// Called when the last point, after shifting, lies more than 0.1 from x=0, with that
    		// offset as the argument.
    		MyAniFold.point0Adjust(points, l, points.get(points.size()-1).x+shiftSum.x);
    	}
    	
    	//シフト（半径ｒ*（1/sin(thicknessAngle[i])-1/(sin(thicknessAngle[i]+theta)))）
    	if(shift[i]){
    		//傾斜要素
    		lTopS.set(points.get(i).x-points.get(i-1).x, points.get(i).y-points.get(i-1).y);
    		// Segment i's shift is the previous segment's offset minus the current one's; adding
    		// it to shiftSum moves all later segments.
    		lTopS.normalize();
    		lTopS.mul(thickness/Math.sin(thicknessAngle[i]));
    		lTopS.rotate(thicknessAngle[i]);
    		
    		lBottomS.set(points.get(i+1).x-points.get(i).x, points.get(i+1).y-points.get(i).y);
    		lBottomS.normalize();
    		lBottomS.mul(thickness/Math.sin(thicknessAngle[i]+theta[i]));
    		lBottomS.rotate(thicknessAngle[i]+theta[i]);
    		
    		shiftSum.add(lTopS.x - lBottomS.x ,lTopS.y- lBottomS.y);
    		
    	}
    	
    	
    	lTop.set(points.get(i+1).x-points.get(i).x, points.get(i+1).y-points.get(i).y);
	lTop.normalize();
	// Offset length is thickness/sin(angle): thickness 10 gives 10 at angle π/2 and 20 at π/6.
	lTop.mul(thickness/Math.sin(thicknessAngle[i+1]));
	lTop.rotate(thicknessAngle[i+1]);
	// These draws outline the thick segment from end to top offset, from start to bottom offset,
	// and between the two offsets; at thickness 0 they collapse onto the centreline.
	g.drawLine((int)(points.get(i+1).x+lTop.x+shiftSum.x),
		   (int)(points.get(i+1).y+lTop.y+shiftSum.y),
		   (int)(points.get(i+1).x+shiftSum.x),
		   (int)(points.get(i+1).y+shiftSum.y));
	
	lBottom.set(points.get(i+1).x-points.get(i).x, points.get(i+1).y-points.get(i).y);
	lBottom.normalize();
	lBottom.mul(thickness/Math.sin(thicknessAngle[i]+theta[i]));
	lBottom.rotate(thicknessAngle[i]+theta[i]);
	g.drawLine((int)(points.get(i).x+lBottom.x+shiftSum.x),
		   (int)(points.get(i).y+lBottom.y+shiftSum.y),
		   (int)(points.get(i).x+shiftSum.x),
		   (int)(points.get(i).y+shiftSum.y));
	
	g.drawLine((int)(points.get(i).x+lBottom.x+shiftSum.x),
		   (int)(points.get(i).y+lBottom.y+shiftSum.y),
		   (int)(points.get(i+1).x+lTop.x+shiftSum.x),
		   (int)(points.get(i+1).y+lTop.y+shiftSum.y));
	
	// Red marker flags segments that carry a shift.
	if(shift[i]) MyPrimitive.pointRed(g, (int)(points.get(i).x+lBottom.x+shiftSum.x), (int)(points.get(i).y+lBottom.y+shiftSum.y));
	
	
	g.drawLine((int)(points.get(i).x+shiftSum.x),
		   (int)(points.get(i).y+shiftSum.y),
		   (int)(points.get(i+1).x+shiftSum.x),
		   (int)(points.get(i+1).y+shiftSum.y));
	

	//アニメーション用点：頂点は黒のまま
	MyPrimitive.point(g, (int)(points.get(i).x+shiftSum.x), (int)(points.get(i).y+shiftSum.y));
	MyPrimitive.point(g, (int)(points.get(i+1).x+shiftSum.x), (int)(points.get(i+1).y+shiftSum.y));
    }
    
    }
    
    public void setPoints(ArrayList<Vec2> p) //再セットメソッド
    {
	// p needs at least as many points as this list; any extra points are ignored.
	for(int i=0;i<points.size();i++)
	    points.set(i, p.get(i));
	
	repaint();
    }
    
    public void setThickness(int thickness)
    {
	// Used by the next paint.
	this.thickness = thickness;
	repaint();
    }
}
