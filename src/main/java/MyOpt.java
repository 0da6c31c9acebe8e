/*
 * Moves polyline vertices so that chosen edge lengths approach target values, and returns a new
 * point list. fun1 and fun2 pick the largest and smallest targets in output, searching from index
 * 2 to length-2. They change those targets by gap and re-place the vertex at each chosen index
 * through optSOR. fun3 instead hands every target to MySD.method. fun1 and fun2 modify output in
 * place, but the caller's list is left unchanged, because moved vertices go into a copied list as
 * new Vec2 objects.
 */
import java.util.ArrayList;

public class MyOpt{
	//gapの符号に応じてlIdealの最大値または最小値の辺長を変更し，再設定した座標を返す
	public static ArrayList<Vec2> fun1(Double[] output, Double gap, ArrayList<Vec2> points){
		// pointsをpointsNにコピー
		ArrayList<Vec2> pointsN = new ArrayList<Vec2>();
		for(int i=0; i<points.size(); i++){
			pointsN.add(points.get(i));
		}
		//lIdealの最大，最小値を求める
		Double max = output[2], min = output[2];
		int iMax = 2, iMin = 2;
		// Strict comparisons keep the first index on ties; each chosen index i is used with its
		// neighbours i-1 and i+1, so points must reach index i+1.
		for(int i=2; i<output.length-1; i++){
			if(max<output[i]){
				max = output[i];
				iMax = i;
			}
			if(min>output[i]){
				min = output[i];
				iMin = i;
			}
		}
		//辺長変更による座標の最適化
		//最大値に対する処理
		if(gap>=0){
			output[iMax] = output[iMax]-gap;
			// t runs from the previous vertex to the moved one, b from the next vertex to it, and
			// fixedL from the next vertex to the previous one, so fixedL + t - b is zero before
			// optimisation.
			Vec2 t = new Vec2(pointsN.get(iMax).x-pointsN.get(iMax-1).x, pointsN.get(iMax).y-pointsN.get(iMax-1).y);
			Vec2 b = new Vec2(pointsN.get(iMax).x-pointsN.get(iMax+1).x, pointsN.get(iMax).y-pointsN.get(iMax+1).y);
			Vec2 fixedL = new Vec2(pointsN.get(iMax-1).x-pointsN.get(iMax+1).x, pointsN.get(iMax-1).y-pointsN.get(iMax+1).y);
			optSOR(t, b, fixedL, output[iMax]);
			// optSOR rotated t in place, so the new vertex is the previous vertex plus t, and its
			// edge to the previous vertex keeps its length.
			Vec2 pN = new Vec2(pointsN.get(iMax-1).x+t.x, pointsN.get(iMax-1).y+t.y);
			pointsN.set(iMax, pN);
			System.out.println("+による最適化のpoints" + iMax + ".x:" + pointsN.get(iMax).x + ", y:" + pointsN.get(iMax).y);
		}
		//最小値に対する処理
		else{
			// A negative gap lengthens the smallest target by |gap| instead of shortening the
			// largest.
			output[iMin] = output[iMin]+Math.abs(gap);
			Vec2 t = new Vec2(pointsN.get(iMin).x-pointsN.get(iMin-1).x, pointsN.get(iMin).y-pointsN.get(iMin-1).y);
			Vec2 b = new Vec2(pointsN.get(iMin).x-pointsN.get(iMin+1).x, pointsN.get(iMin).y-pointsN.get(iMin+1).y);
			Vec2 fixedL = new Vec2(pointsN.get(iMin-1).x-pointsN.get(iMin+1).x, pointsN.get(iMin-1).y-pointsN.get(iMin+1).y);
			optSOR(t, b, fixedL, output[iMin]);
			Vec2 pN = new Vec2(pointsN.get(iMin-1).x+t.x, pointsN.get(iMin-1).y+t.y);
			pointsN.set(iMin, pN);
			System.out.println("-による最適化のpoints" + iMin + ".x:" + pointsN.get(iMin).x + ", y:" + pointsN.get(iMin).y);
		}
		return pointsN;
	}
	//lIdealの最大値と最小値の比に応じてgapを配分して辺長を変更し，最適化し再設定した座標を返す
	public static ArrayList<Vec2> fun2(Double[] output, Double gap, ArrayList<Vec2> points){
		ArrayList<Vec2> pointsN = new ArrayList<Vec2>();
		for(int i=0; i<points.size(); i++){
			pointsN.add(points.get(i));
		}
		int init = 2;
		//lIdealの最大，最小値を求める
		Double max = output[init], min = output[init];
		int iMax = init, iMin = init;
		for(int i=init; i<output.length+1-init; i++){
			if(max<output[i]){
				max = output[i];
				iMax = i;
			}
			if(min>output[i]){
				min = output[i];
				iMin = i;
			}
		}
		//辺長変更による座標の最適化
		if(gap>=0){
			// gap is split in proportion to the two magnitudes; with max 30, min 10 and gap 8, the
			// max target drops by 8*30/40 = 6 to 24 and the min rises by 8*10/40 = 2 to 12.
			double tmpMax = output[iMax], tmpMin = Math.abs(output[iMin]);
			output[iMax] = output[iMax]-gap*tmpMax/(tmpMax+tmpMin);
			System.out.println("tmpMax:" + tmpMax + ", tmpMin:" + tmpMin);
			output[iMin] = output[iMin]+gap*tmpMin/(tmpMax+tmpMin);
			Vec2 t = new Vec2(pointsN.get(iMax).x-pointsN.get(iMax-1).x, pointsN.get(iMax).y-pointsN.get(iMax-1).y);
			Vec2 b = new Vec2(pointsN.get(iMax).x-pointsN.get(iMax+1).x, pointsN.get(iMax).y-pointsN.get(iMax+1).y);
			Vec2 fixedL = new Vec2(pointsN.get(iMax-1).x-pointsN.get(iMax+1).x, pointsN.get(iMax-1).y-pointsN.get(iMax+1).y);
			optSOR(t, b, fixedL, output[iMax]);
			Vec2 pN = new Vec2(pointsN.get(iMax-1).x+t.x, pointsN.get(iMax-1).y+t.y);
			pointsN.set(iMax, pN);
			System.out.println("+による最適化のpoints" + iMax + ".x:" + pointsN.get(iMax).x + ", y:" + pointsN.get(iMax).y);
			// The second vertex's vectors are built from pointsN after the first move, so when
			// iMin and iMax are adjacent, the second solve sees the moved neighbour.
			Vec2 t1 = new Vec2(pointsN.get(iMin).x-pointsN.get(iMin-1).x, pointsN.get(iMin).y-pointsN.get(iMin-1).y);
			Vec2 b1 = new Vec2(pointsN.get(iMin).x-pointsN.get(iMin+1).x, pointsN.get(iMin).y-pointsN.get(iMin+1).y);
			Vec2 fixedL1 = new Vec2(pointsN.get(iMin-1).x-pointsN.get(iMin+1).x, pointsN.get(iMin-1).y-pointsN.get(iMin+1).y);
			optSOR(t1, b1, fixedL1, output[iMin]);
			Vec2 pN1 = new Vec2(pointsN.get(iMin-1).x+t1.x, pointsN.get(iMin-1).y+t1.y);
			pointsN.set(iMin, pN1);
			System.out.println("-による最適化のpoints" + iMin + ".x:" + pointsN.get(iMin).x + ", y:" + pointsN.get(iMin).y);
		}
		else{
			double tmpMax = output[iMax], tmpMin = Math.abs(output[iMin]);
			// Math.abs makes a negative gap act like a positive one: the max target still shrinks
			// and the min still grows, and only the order of the two vertex solves is swapped.
			output[iMax] = output[iMax]-Math.abs(gap*tmpMax/(tmpMax+tmpMin));
			output[iMin] = output[iMin]+Math.abs(gap*tmpMin/(tmpMax+tmpMin));
			Vec2 t = new Vec2(pointsN.get(iMin).x-pointsN.get(iMin-1).x, pointsN.get(iMin).y-pointsN.get(iMin-1).y);
			Vec2 b = new Vec2(pointsN.get(iMin).x-pointsN.get(iMin+1).x, pointsN.get(iMin).y-pointsN.get(iMin+1).y);
			Vec2 fixedL = new Vec2(pointsN.get(iMin-1).x-pointsN.get(iMin+1).x, pointsN.get(iMin-1).y-pointsN.get(iMin+1).y);
			optSOR(t, b, fixedL, output[iMin]);
			Vec2 pN = new Vec2(pointsN.get(iMin-1).x+t.x, pointsN.get(iMin-1).y+t.y);
			pointsN.set(iMin, pN);
			System.out.println("-による最適化のpoints" + iMin + ".x:" + pointsN.get(iMin).x + ", y:" + pointsN.get(iMin).y);
			Vec2 t1 = new Vec2(pointsN.get(iMax).x-pointsN.get(iMax-1).x, pointsN.get(iMax).y-pointsN.get(iMax-1).y);
			Vec2 b1 = new Vec2(pointsN.get(iMax).x-pointsN.get(iMax+1).x, pointsN.get(iMax).y-pointsN.get(iMax+1).y);
			Vec2 fixedL1 = new Vec2(pointsN.get(iMax-1).x-pointsN.get(iMax+1).x, pointsN.get(iMax-1).y-pointsN.get(iMax+1).y);
			optSOR(t1, b1, fixedL1, output[iMax]);
			Vec2 pN1 = new Vec2(pointsN.get(iMax-1).x+t1.x, pointsN.get(iMax-1).y+t1.y);
			pointsN.set(iMax, pN1);
			System.out.println("+による最適化のpoints" + iMax + ".x:" + pointsN.get(iMax).x + ", y:" + pointsN.get(iMax).y);
		}
		return pointsN;
	}
	
	public static ArrayList<Vec2> fun3(Double[] output, Double gap, ArrayList<Vec2> points){
		ArrayList<Vec2> pointsN = new ArrayList<Vec2>();
		double[] lIdeal = new double[output.length];
		double[] x = new double[points.size()];
		double[] y = new double[points.size()];
		double[] X = new double[points.size()];
		double[] Y = new double[points.size()];
		for(int i=0; i<points.size(); i++){
			x[i] = points.get(i).x;
			X[i] = points.get(i).x;
			y[i] = points.get(i).y;
			Y[i] = points.get(i).y;
			// lIdeal takes the absolute targets for indices below both lengths, and its remaining
			// entries stay 0; X and Y start equal to x and y, and x and y are read back after the
			// call.
			if(output.length > i) lIdeal[i] = Math.abs(output[i]);
		}
		//x, yをその場で更新する
		MySD.method(x, y, X, Y, lIdeal);
		//要求データの抽出
		for(int i=0; i<points.size(); i++) pointsN.add(new Vec2(x[i], y[i]));
		return pointsN;
	}

	//SORによって点群を最適化
	//変更前の座標値t2,b2
	private static void optSOR(Vec2 t2, Vec2 b2, Vec2 fixedL, Double gapL){
		// Alternately turns t2 toward b2 - fixedL and b2 toward fixedL + t2, keeping each length,
		// until |fixedL + t2 - b2| is at most 0.1 or 1000 passes have run, then prints the pass
		// count.
		Vec2 lim = new Vec2();
		lim.set(0, 0);
		// b2 is first given the target length, so the loop is generally open at the start and the
		// passes rotate the two edges until it closes again.
		b2.setLength(Math.abs(gapL));//目標の辺長に合わせてb2の長さを設定

		//収束判定
		lim.add(fixedL).add(t2).sub(b2);
		double t2Len = t2.getLength();
		double b2Len = b2.getLength();
		int i;//反復回数
		System.out.printf("最適化による辺探索回数:");
		for(i=0; lim.getLength() > 0.1 && i<1000 ;i++){
			Vec2 fixedL_b2 = new Vec2();
			//緩和
			fixedL_b2.sub(fixedL).add(b2);
			fixedL_b2.normalize();
			t2.set(fixedL_b2.x,fixedL_b2.y);//t2の向きを更新
			// Only directions change: t2 keeps its entry length, so the edge from the fixed
			// previous vertex stays the same length.
			t2.mul(t2Len);//t2の長さは一定
			Vec2 fixedL_t2 = new Vec2();
			fixedL_t2.add(fixedL).add(t2);
			fixedL_t2.normalize();
			b2.set(fixedL_t2.x,fixedL_t2.y);//b2の向きを更新
			b2.mul(b2Len);//b2の長さは一定

			//収束判定
			lim.set(0, 0);
			lim.add(fixedL).add(t2).sub(b2);
		}
		System.out.printf("%d\n",i);
	}
}
