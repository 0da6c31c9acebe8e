/*
 * Panel with a thickness scroll bar for the 3D view; on each change it works out per-segment z
 * values and overlap lengths for the bottom and top sides and hands them to main.setPointZ. For
 * segment i, an offset from vertex i (angle thicknessAngle[i]+theta[i]) and one from vertex i+1
 * (angle thicknessAngle[i+1]) are built, and the offset point's x times tan(π/pol) becomes the z
 * value. When that x reaches a bound from the running sum of l, z is clamped to the bound and the
 * excess goes into lB or lT; otherwise those entries are 0. main must be set before the bar moves.
 */
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * 3次元における厚み調整バーのクラス
 */
public class MyThickBar3D extends JPanel implements AdjustmentListener{
    private JScrollBar thickBar;
    public MyAnime3D main;
    public static final int THICKMIN = 1;
    //厚みの最大値
    public static final int THICKMAX = 30;
    private ArrayList<Vec2> points;
    private Double[] thicknessAngle;
    private Double[] theta;
    private Double[] pointZTop;
    private Double[] pointZBottom;
    private Double[] lT;
    private Double[] lB;
    private int pol;
    private double tangent;
    private Vec2 lTop;
    private Vec2 lBottom;
    private JLabel thickLabel;
    private Double[] l;
    private Vec2 Li;

    /**
     * thicknessAngle needs points.size() entries, and theta and l need at least points.size()-1;
     * pol must be non-zero for tan(π/pol). points and thicknessAngle are shallow-copied with
     * clone, while theta and l stay shared with the caller.
     */
    MyThickBar3D(ArrayList<Vec2> points,Double[] thicknessAngle,Double[] theta,int pol,Double[] l){
        thickBar = new JScrollBar(JScrollBar.HORIZONTAL,1,0,THICKMIN,THICKMAX);
        thickBar.addAdjustmentListener(this);
        this.add(thickBar);
        this.thickLabel = new JLabel("Thickness:1",JLabel.CENTER);
        this.add(thickLabel);
        this.points=(ArrayList<Vec2>) points.clone();
        this.thicknessAngle=thicknessAngle.clone();
        this.theta=theta;
        this.pol=pol;
        this.l=l;
        this.tangent = Math.tan(Math.PI/pol);
        pointZTop = new Double[points.size()-1];
        pointZBottom = new Double[points.size()-1];
        lT = new Double[points.size()-1];
        lB = new Double[points.size()-1];
        this.lTop = new Vec2();
        this.lBottom = new Vec2();
        this.Li=new Vec2();
    }

    public void adjustmentValueChanged(AdjustmentEvent e) {
        if(e.getSource()==thickBar){
            int thick = e.getValue();
            // lSum starts at 0 on every event and is lowered by l[i] after each bottom check, so
            // the top check of segment i uses the sum through l[i].
            double lSum=0;
            this.main.setThickness(thick);
            //バーの値を取得
            this.thickLabel.setText("Thickness:"+thick);
            System.out.println("\nthickness:"+thick);
            for(int i=0;i<pointZTop.length;i++){
                lBottom.set(points.get(i+1).x-points.get(i).x, points.get(i+1).y-points.get(i).y);
                lBottom.normalize();
                // Scale factor thick/sin(a) with a in radians; for example, thick 10 and a=π/6
                // give 20.
                lBottom.mul(thick/Math.sin(thicknessAngle[i]+theta[i]));
                lBottom.rotate(thicknessAngle[i]+theta[i]);
                pointZBottom[i]=(points.get(i).x+lBottom.x)*tangent;
                //下辺
                double lBottom1=lBottom.getLength()*Math.cos(thicknessAngle[i]+theta[i]);
                if(l[i]>0) lBottom1*=-1;
                if((points.get(i).x+lBottom.x)>=(lSum+lBottom1)){
                    pointZBottom[i]=(lSum+lBottom1)*tangent;
                    Li.set(points.get(i+1).x-points.get(i).x, points.get(i+1).y-points.get(i).y);
                    Li.normalize();
                    lB[i]=((points.get(i).x+lBottom.x)-(lSum+lBottom1))/(1-Li.x);
                    System.out.println("E["+i+"]は下側が干渉する");
                }else{
                    lB[i]=0.0;
                }
                //上辺
                lTop.set(points.get(i+1).x-points.get(i).x, points.get(i+1).y-points.get(i).y);
                lTop.normalize();
                lTop.mul(thick/Math.sin(thicknessAngle[i+1]));
                lTop.rotate(thicknessAngle[i+1]);
                pointZTop[i]=(points.get(i+1).x+lTop.x)*tangent;
                lSum-=l[i];
                double lTop1=lTop.getLength()*Math.cos(thicknessAngle[i+1]);
                if(l[i]>0) lTop1*=-1;
                if((points.get(i+1).x+lTop.x)>=(lSum+lTop1)){
                    pointZTop[i]=(lSum+lTop1)*tangent;
                    Li.set(points.get(i).x-points.get(i+1).x, points.get(i).y-points.get(i+1).y);
                    Li.normalize();
                    lT[i]=((points.get(i+1).x+lTop.x)-(lSum+lTop1))/(1-Li.x);
                    System.out.println("E["+i+"]は上側が干渉する");
                }else{
                    lT[i]=0.0;
                }
            }
            // The first and last segments never report an overlap.
            lT[0]=0.0;
            lB[0]=0.0;
            lT[lT.length-1]=0.0;
            lB[lB.length-1]=0.0;
            for(int i=0;i<pointZTop.length;i++){
                System.out.println("lT["+i+"]:"+lT[i]);
                System.out.println("lB["+i+"]:"+lB[i]);
            }
            this.main.setPointZ(pointZTop,pointZBottom,lT,lB);
        }
    }
}
