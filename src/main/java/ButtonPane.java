/*
 * Bottom panel whose Fix button runs the optimisation and whose other buttons open animation
 * windows for its result. Pressing Fix takes the canvas's points and values and reverses both when
 * needed, so that the first point's y is not greater than the last's. It then gets candidate
 * outputs with their gaps from Search.uninfo, scores and ranks them, and rescales each in rank
 * order until one passes Search.foldableV. The accepted output is kept in des, and the animation
 * buttons are enabled only when des exists. Each of those buttons clones the current canvas points
 * and passes them, with des, to MyAnime or MyAnime3D.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JPanel;

//下パネル(ボタン)
public class ButtonPane extends JPanel implements ActionListener
{
    private JButton fix; //最適化開始ボタン
    private JButton fk;  //2Dフォワード
    private JButton ik;  //インバース
    private JButton fk3d; //3Dフォワード
    /**
     * Back-reference set by FSORMain after construction; every handler reaches the canvas through
     * it, so it must be set before any click.
     */
    public FSORMain main;
    
    private int num =0;
    
    /**
     * Output accepted by a Fix run; null until some candidate passes foldableV, which keeps the
     * animation buttons disabled.
     */
    public Double[] des;
    public ArrayList<Vec2> points;
    public ArrayList<Vec2> pointsOriginal;
    
    public static final int FK = 0;
    public static final int IK = 1;
    public static final int FK3D = 2;
    
    /**
     * Becomes true on the first Fix press and is not reset here, not even by setFixButton.
     */
    private boolean flagFix = false;
    
    ButtonPane(){
    	//ボタン生成
        fix = new JButton("Fix");
        fix.addActionListener(this); //ボタンに追従
        add(fix);
        
        fk = new JButton("2D");
        fk.addActionListener(this);
        fk.setEnabled(false); //最適化が完了するまで無効
        add(fk);
        
        //IKボタンはパネルに追加しない
        ik = new JButton("IK"); 
        ik.addActionListener(this);
        ik.setEnabled(false);
        
        fk3d = new JButton("3D");
        fk3d.addActionListener(this);
        fk3d.setEnabled(false);
        add(fk3d);
    }
    
    public boolean getFlagFix(){
    	return flagFix;
    }
    
   // ボタンが押されたとき
   public void actionPerformed(ActionEvent e){
	  //「fix」押下で最適化開始
      if(e.getSource()==fix){
    	  //------- 最適化 ---------
    	  flagFix = true;
    	  fix.setEnabled(false); //ボタン押下のみで最適化実行
    	  
    	  ArrayList<Double> l = main.canv.getArray();
    	  int[] sign = new int[l.size()];
    	  ArrayList<Double[]> output = new ArrayList<Double[]>();
    	  points = main.canv.getPoints();
    	  
    	  // ArrayList.clone is shallow: the list is new but its Vec2 elements are shared with the
    	  // canvas's list.
    	  pointsOriginal = (ArrayList<Vec2>) (main.canv.getPoints().clone());
    	  
    	  ArrayList<Double> gap = new ArrayList<Double>();
    	  
    	  //yの大小関係劣後のとき逆転させる
    	  if(points.get(0).y > points.get(points.size()-1).y){
    	    	//座標の逆転
    	    	for(int i=0;i<points.size()/2;i++){
    	    		// Swaps mirrored pairs to reverse the points; l is reversed the same way below
    	    		// so both lists keep matching order.
    	    		Vec2 t = points.get(i);
    	    		points.set(i, points.get(points.size()-i-1));
    	    		points.set(points.size()-i-1, t);
    	    		System.out.println("points["+i+"]:"+points.get(i).x+", "+points.get(i).y);
    	    	}
    	    	
    	    	//配列の逆転
    	    	for(int i=0;i<l.size()/2;i++){
    	    		Double t = l.get(i);
    	    		l.set(i, l.get(l.size()-i-1));
    	    		l.set(l.size()-i-1, t);
    	    		System.out.println("l["+i+"]:"+l.get(i));
    	    	}
    	    }
    	  
    	  //最適化処理
	      Search.uninfo(0, 0.0, sign, l, output, gap);
    	  double[] evalu1 = MyEvalu.func1(output, points);
    	  double[] evalu2 = MyEvalu.func2(output, points);
    	  double[] evalu3 = MyEvalu.func3(gap);
    	  
    	  double[] evalu = new double[evalu1.length];
    	  
    	  double w1 = 1.0;
    	  double w2 = 1.0;
    	  double w3 = 0.02;
    	  
    	  for(int j=0; j<evalu1.length; j++){
    		  // Higher is better, since f1 and f2 add and the gap score f3 subtracts at weight
    		  // 0.02, e.g. f1=2, f2=1, f3=5 gives 2+1-0.1=2.9.
    		  evalu[j] = w1*evalu1[j]+w2*evalu2[j]-w3*evalu3[j];
        	  System.out.println("evaluation_"+j+":"+evalu[j]);
    	  }
    	  
    	  //降順にインデックスをつけるアルゴリズム
    	  int[] eSort = MySort.desIndex(evalu);
    	  
    	  double[] evaluN = new double[evalu.length];
    	  ArrayList<Double[]> outputN = new ArrayList<Double[]>();
    	  ArrayList<Double> gapN = new ArrayList<Double>();
    	  
    	  for(int j=0; j<eSort.length; j++){
    		  int i = eSort[j];
    		  evaluN[j] = evalu[i];
              // outputN holds the same Double[] objects as output, so the rescaling below also
              // changes output's arrays.
              outputN.add(output.get(i));
              gapN.add(gap.get(i));
              System.out.println("・ソート前の番号:"+i);
              System.out.println("最適化前の評価関数:"+evaluN[j]);
    		  System.out.println("fun1:"+evalu1[i]+" fun2:"+evalu2[i]+" fun3:"+evalu3[i]);
              System.out.println("最適化前のoutput:"+Arrays.toString(outputN.get(j)));
              System.out.println("最適化前のgap:"+gapN.get(j));
    	  }
    	  
    	  System.out.println("---------------------------------------------");
          
          for(int i=0; i<points.size(); i++){
        		  System.out.println("最適化前のpoints"+i+".x:"+points.get(i).x+", y:"+points.get(i).y);
          }
          System.out.println("---------------------------------------------");
    	  
    	  
    	  for(int j=0; j<outputN.size();j++){
    		  double L=0.0;
    		  for(int i=0; i<outputN.get(j).length;i++){
    			  L = L + Math.abs(outputN.get(j)[i]);
    		  }
    		  
    		  // alpha is the gap as a share of the output's total magnitude; positive entries
    		  // shrink by that share and the rest grow, e.g. {2,-1,1} with gap 0.4 gives L=4,
    		  // alpha=0.1 and {1.8,-1.1,0.9}.
    		  double alpha = gapN.get(j)/L;
    		  for(int i=0; i<outputN.get(j).length;i++){
    			  double delta=1;
    			  if(outputN.get(j)[i]>0){
    				  delta=-1;
    			  }
    			  outputN.get(j)[i]=(1+delta*alpha)*outputN.get(j)[i];
    		  	}
    		  
    		  // Points are rebuilt from the rescaled output; candidates are tried best-first, and
    		  // the first one foldableV accepts is applied to the canvas and ends the loop.
    		  ArrayList<Vec2> pointsN = MyOpt.fun3(outputN.get(j), gapN.get(j), points);
    		  
    		  System.out.println("最適化後のoutput:"+Arrays.toString(outputN.get(j)));
    		  System.out.println();
    		  if(!Search.foldableV(outputN.get(j), pointsN)){
    			  System.out.println("optimize:error");
    			  System.out.println("---------------------------------------------");
    		  }else{
    			  main.canv.setPoints(pointsN);
    			  des = outputN.get(j);
    			  System.out.println("optimize:ok!");
    	    	  
    	    	  main.canv.repaint();
    	    	  break;
    	    	  
        	  }
    		  
    	  }

    	  // If every candidate failed, des keeps its earlier value (null on the first run), and
    	  // all three buttons follow it.
    	  fk.setEnabled(des != null);
    	  ik.setEnabled(des != null);
    	  fk3d.setEnabled(des != null);
      }else if(e.getSource()==fk){ //「FK」押下などで新ウィンドウ立ち上げ
    	  // Each animation gets its own shallow copy of the canvas point list, so reordering that
    	  // list there leaves the canvas list's order unchanged.
    	  points = (ArrayList<Vec2>) (main.canv.getPoints().clone());
   	 	  new MyAnime(points, des, FK);
   	  }else if(e.getSource()==ik){
   		  points = (ArrayList<Vec2>) (main.canv.getPoints().clone());
    	  new MyAnime(points, des, IK);
   	  }else if(e.getSource()==fk3d){
   		  points = (ArrayList<Vec2>) (main.canv.getPoints().clone());
   		  int pol = main.canv.getPol();
   		  // A value of 0 from getPol is replaced by 6 before the 3D window is built.
   		  if(pol == 0) pol = 6;
    	  new MyAnime3D(points, des, pol);
   	  }
   }
    
   //fixボタンを再び有効化する
   void setFixButton(){
	   // Only re-enables Fix; flagFix and des are left as they are.
	   fix.setEnabled(true);
	   System.out.println("fix.setEnabled(true)");
   }
}
