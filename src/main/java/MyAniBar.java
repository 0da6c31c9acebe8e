/*
 * Vertical scroll bar that steps through precomputed fold frames and hands the chosen frame to the
 * animation canvas. The constructor builds every frame up front, so moving the bar only indexes
 * foldPoint and does no folding work.
 */
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollBar;

// 中パネル(バー)
public class MyAniBar extends JPanel implements AdjustmentListener
{
	private JScrollBar foldBar;
	public MyAnime main;
	
	public static final int INIT=1;
	public static final int STEP = 100; //分割数
	
	private ArrayList<Vec2> points;
	private Double[] l;
	
	private ArrayList<Vec2>[] foldPoint = new ArrayList[STEP+1];
	
	private Double[] thicknessAngle;
	
	MyAniBar(ArrayList<Vec2> points, Double[] l, int method)
	{
		// バーの初期化
		foldBar = new JScrollBar(JScrollBar.VERTICAL, INIT, 0, INIT, STEP);
		foldBar.addAdjustmentListener(this);
		add(foldBar);
		
		this.points = points;
		this.l = l;
		thicknessAngle = MyAniFold.thicknessFunc(points, l);
		
		
		// セグメントごとの位置の一覧を求める
		if(method==0){
			// FK: each frame i is computed on its own by func4 from a fresh shallow copy of the
			// start points.
			for(int i=0;i<=STEP;i++)
			{
				System.out.println();
				ArrayList<Vec2> a = (ArrayList<Vec2>) points.clone();
				foldPoint[i] = (ArrayList<Vec2>) (MyAniFold.func4(a, l, i).clone());
			}
		}else if(method == 1){
			// IK: frames are chained, each made from the previous one by one INIT step, with the
			// first-to-last height held at its start value.
			ArrayList<Vec2> a = (ArrayList<Vec2>) points.clone();
			double height = (a.get(a.size()-1)).y - a.get(0).y;
			foldPoint[0] = (ArrayList<Vec2>) (MyAniFold.func5(a, l, INIT, height).clone());
			for(int i=INIT; i<=STEP; i++){
				foldPoint[i] = (ArrayList<Vec2>) (MyAniFold.func5(foldPoint[i-1], l, INIT, height).clone());
			}
		}
	}
	
	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		if (e.getSource() == foldBar)
		{
			// Bar values run from INIT to STEP; a method other than 0 or 1 leaves every frame
			// null.
			main.aniCan.setPoints(foldPoint[e.getValue()]);
		}
	}
}
