/*
 * Scores each candidate output against the point chain; each method returns one value per
 * candidate, indexed like its input list.
 */
import java.util.ArrayList;

public class MyEvalu {
	
	//目的関数:M/V分割の少ない形状へ最適化する評価関数. 
	public static double[] func1(ArrayList<Double[]> output, ArrayList<Vec2> points){
		double[] sum = new double[output.size()]; //評価値の合計
		for(int j=0;j<output.size();j++){
			sum[j]=0.0;
			Vec2 n0;
		    Vec2 n1;
			for(int i=0;i<points.size()-1;i++){ //n0:線分iの垂直ベクトル,n1:出力の符号に応じた上下方向
				n0 = new Vec2(points.get(i+1).x-points.get(i).x , points.get(i+1).y - points.get(i).y);
				n0.rotate(Math.PI/2); //内積計算のために90°回転
				n0.normalize();//正規化
				
				// Each term is the unit normal's inner product with up for a positive output and
				// with down otherwise, so a zero output counts as down.
				if(output.get(j)[i]>0)n1=new Vec2(0.0,1.0); 
				else n1=new Vec2(0.0,-1.0);
				
				sum[j] = sum[j]+n0.inner(n1);
			}
		}
		
		return sum;
	}
	
	//目的関数:出力が0である場合の塊の個数を少なくする(出来る限り0に固める)
	public static double[] func2(ArrayList<Double[]> output, ArrayList<Vec2> points){
		double[] sum = new double[output.size()]; //評価値の合計
		double tmp; //前後の線分出力の積
    	double ext_bfr; //前と後の外積
    	double ext_afr;
    	Vec2 n0;
    	Vec2 n1;
		for(int j=0; j<output.size(); j++){
			sum[j]=0.0;
		    for(int i=0;i<points.size()-2;i++){
		    	n0 = new Vec2(points.get(i+1).x - points.get(i).x , points.get(i+1).y - points.get(i).y);
			    n0.rotate(Math.PI/2);
			    n0.normalize();
			    n1 = new Vec2(points.get(i+2).x - points.get(i+1).x , points.get(i+2).y - points.get(i+1).y);
			    n1.rotate(Math.PI/2);
			    n1.normalize();
			    
		    	ext_bfr=n0.exterior(n1);

		    	tmp = output.get(j)[i]*output.get(j)[i+1];
		    	// Same-sign neighbours add 0; otherwise the weight is +1 if the first is positive,
		    	// else -1, e.g. 0.5 and -0.3 give +1, while 0 and 0 give -1.
		    	if(tmp>0)ext_afr=0;
		    	else if(output.get(j)[i]>0)ext_afr=1;
		    	else ext_afr=-1;
		    	
		    	sum[j]=sum[j]+ext_bfr*ext_afr;
		    }
		}
	    return sum;
	}
	
	//目的関数:最適化前の形状との幾何学的拘束の充足度
	public static double[] func3(ArrayList<Double> gapV){
		double[] evalu = new double[gapV.size()];
		double size = evalu.length;
		for (int i=0; i<gapV.size(); i++) {
			// Gap magnitude divided by the number of candidates, e.g. four gaps where one is -0.8
			// give 0.2 for that one.
			evalu[i]=Math.abs(gapV.get(i)/size);
		}
		return evalu; //絶対値。距離を出力
	}
	
	
}
