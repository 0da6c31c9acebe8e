/*
 * Scroll bar for the 3D window: it precomputes STEP+1 frames with func4 when method is 2 and sends
 * the selected frame to its MyAnime3D window.
 */
import java.awt.Container;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollBar;

// 中パネル(バー)
public class MyAniBar3D extends JPanel implements AdjustmentListener
{
	private JScrollBar foldBar;
	private Container contentPane;
	public MyAnime3D main;
	
	public static final int INIT=0;
	public static final int STEP = 100; //分割数
	
	ArrayList<Vec2> points;
	Double[] l;
	int value = 0;
	
	ArrayList<Vec2>[] foldPoint = new ArrayList[STEP+1];
	
	MyAniBar3D(ArrayList<Vec2> points, Double[] l, int method)
	{
		// バーの初期化
		foldBar = new JScrollBar(JScrollBar.VERTICAL, INIT, 0, INIT, STEP);
		foldBar.addAdjustmentListener(this);
		add(foldBar);
		
		this.points = points;
		this.l = l;
		
		// セグメントごとの位置の一覧を求める
		if(method==2){
			// Each frame starts from its own shallow copy of points.
			for(int i=0;i<=STEP;i++)
			{
				System.out.println();
				ArrayList<Vec2> a = (ArrayList<Vec2>) points.clone();
				foldPoint[i] = (ArrayList<Vec2>) (MyAniFold.func4(a, l, i).clone());
			}
		}
	}
	
	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		// value filters out events that report the position already shown, so repaint and
		// setPoints run only on a real change.
		if (e.getSource() == foldBar && value!=e.getValue())
		{
			value = e.getValue();
			main.repaint();
			main.setPoints(foldPoint[value]);
		}
	}
}
