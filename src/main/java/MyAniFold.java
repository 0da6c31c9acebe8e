/*
 * Computes 2D point chains for folding a jointed strip, given as polyline points plus a signed
 * length array l whose signs pick how each joint is turned. func1, func2, func4 and func6 rebuild
 * the chain segment by segment from one end, turning each joint by its measured angle scaled by
 * fold/100 and adding up those turns. func3 and func5 instead drag the second point toward a
 * shifted target by repeatedly swinging the upper points about each lower joint. func4, func6 and
 * point0Adjust re-solve the joint next to the end pieces so it sits at given distances from its
 * neighbours. poleShift, thicknessFunc and thetaFunc return per-joint flags and angles from the
 * same bottom-up walk as func2, so their index i matches it; all methods are static, share no
 * state and print intermediate values to standard output.
 */
import java.util.ArrayList;

public class MyAniFold {

	/*
	 * 畳み込み後のPatternを返す
	 */
	public static ArrayList<Vec2> func1(ArrayList<Vec2> points, Double[] l, int fold) {
		// Builds the result from the first two points onward: p holds copies of points 0 and 1,
		// and each joint i from 1 to l.length-1 appends one point, so the result has l.length+1
		// entries and points needs at least that many. At fold 0 every turn is zero and the input
		// points come back unchanged; a larger fold scales every joint's turn linearly.
		ArrayList<Vec2> p = new ArrayList<Vec2>(); // 展開図座標の格納
		// 上2つのポール位置を設定する
		Vec2 p0 = new Vec2(points.get(0).x, points.get(0).y);
		Vec2 p1 = new Vec2(points.get(1).x, points.get(1).y);
		p.add(p0);
		p.add(p1);
		// Arrays are indexed by joint number; joints start at 1, so slot 0 of the vector arrays
		// stays null and theta[0] is only set to 0.
		Double theta[] = new Double[l.length];
		Vec2[] lvec1 = new Vec2[l.length];
		Vec2[] lvec0 = new Vec2[l.length];

		theta[0] = 0.0;
		for (int i = 1; i < l.length; i++) {

			// lvec1 is the segment leaving point i and lvec0 the one arriving at it, so their
			// normalized dot product is the cosine of the turn at point i. Two coincident points
			// give a zero length, making cos NaN, and the NaN then spreads through thetaSum to
			// every later point.
			lvec1[i] = new Vec2((points.get(i + 1).x - points.get(i).x), (points.get(i + 1).y - points.get(i).y));
			lvec0[i] = new Vec2((points.get(i).x - points.get(i - 1).x), (points.get(i).y - points.get(i - 1).y));
			System.out.println("・" + lvec1[i].x + " " + lvec1[i].y);
			double cos = lvec1[i].inner(lvec0[i]) / (lvec1[i].getLength() * lvec0[i].getLength());
			if(cos > 1.0) cos = 1.0;
			theta[i] = Math.acos(cos);
		}
		double thetaSum = 0;
		for (int i = 1; i < l.length; i++) {
			// The original components are saved before lvec1[i].x is overwritten, because the new
			// y still needs the old x.
			double lvecX = lvec1[i].x;
			double lvecY = lvec1[i].y;
			// acos only returns 0 to π; a negative exterior flips the angle's sign so both turn
			// directions are kept.
			if ((lvec1[i].exterior(lvec0[i])) < 0) {
				theta[i] *= -1.0;
				System.out.println("lvec1.exterior(lvec0)<0");
			}
			// 平行なピースが揃うのでこれでいける！
			if(l[i-1] >= 0.0 && l[i] >= 0.0) {
				// Multiplying by 1.0 makes the division floating point; integer fold / 100 would
				// be 0 for every fold below 100.
				theta[i] *= (1.0 * fold) / 100;
				System.out.println("l.get(i-1)>=0 && l.get(i)>=0");
			}else if(l[i-1] >= 0.0 && l[i] < 0.0) { // 前進と後退の距離によって prodの正負も変わるので場合分け
				theta[i] = (Math.PI + theta[i]) * fold / 100;
				System.out.println("l.get(i-1)>=0 && l.get(i)<0");
			}else if(l[i-1] < 0.0 && l[i] >= 0.0) {
				theta[i] = -1 * (Math.PI - theta[i]) * fold / 100;
				System.out.println("l.get(i-1)<0 && l.get(i)>=0");
			}else if(l[i-1] < 0.0 && l[i] < 0.0) {
				theta[i] *= (1.0 * fold) / 100;
				System.out.println("l.get(i-1)<0 && l.get(i)<0");
			}
			// Rotates the original segment by this joint's turn plus all earlier turns, so the
			// segments after a joint swing with it as a rigid chain; for example (10, 0) turned by
			// π/2 becomes (0, 10).
			lvec1[i].x = lvecX * Math.cos(theta[i] + thetaSum)
						- lvecY * Math.sin(theta[i] + thetaSum);
			lvec1[i].y = lvecX * Math.sin(theta[i] + thetaSum)
						+ lvecY * Math.cos(theta[i] + thetaSum);
			// The new point is the previous output point plus the rotated segment, which is why p
			// must already hold two entries before the first joint.
			Vec2 a = new Vec2(p.get(i).x, p.get(i).y);
			a.add(lvec1[i].x, lvec1[i].y);
			System.out.println("・・・・・・" + theta[i]);
			System.out.println("・・・・・・" + lvec1[i].x + " " + lvec1[i].y);
			p.add(a);
			thetaSum += theta[i];
		}
		return p;
	}

	/**
	 * Same construction as func1 but walking from the last two points: p[0] and p[1] copy points
	 * n-1 and n-2, and joint i uses points n-i-2, n-i-1 and n-i with l[l.length-i] and
	 * l[l.length-i-1], so l is consumed from its end. points needs at least l.length+1 entries,
	 * and output entry k corresponds to input point n-1-k.
	 */
	public static ArrayList<Vec2> func2(ArrayList<Vec2> points, Double[] l, int fold) {
		ArrayList<Vec2> p = new ArrayList<Vec2>(); // 展開図座標の格納
		// 下2つのポール位置を設定する
		Vec2 pN = new Vec2(points.get(points.size()-1).x, points.get(points.size()-1).y);
		Vec2 pN_1 = new Vec2(points.get(points.size()-2).x, points.get(points.size()-2).y);
		p.add(pN);
		p.add(pN_1);
		Double theta[] = new Double[l.length];
		Vec2[] lvecN_2 = new Vec2[l.length];
		Vec2[] lvecN_1 = new Vec2[l.length];

		theta[0] = 0.0;
		for (int i = 1; i < l.length; i++) {

			// For i = 1 this is point n-3 minus point n-2, the segment beyond the second copied
			// point, and lvecN_1 is point n-2 minus point n-1.
			lvecN_2[i] = new Vec2((points.get(points.size() - i-2).x - points.get(points.size()-i-1).x),
								  (points.get(points.size() - i-2).y - points.get(points.size()-i-1).y));
			lvecN_1[i] = new Vec2((points.get(points.size() - i-1).x - points.get(points.size()-i).x),
					  			  (points.get(points.size() - i-1).y - points.get(points.size()-i).y));
			System.out.println("・" + lvecN_2[i].x + " " + lvecN_2[i].y);
			double cos = lvecN_2[i].inner(lvecN_1[i]) / (lvecN_2[i].getLength() * lvecN_1[i].getLength());
			if(cos > 1.0) cos = 1.0;
			theta[i] = Math.acos(cos);
		}
		double thetaSum = 0;
		for (int i = 1; i < l.length; i++) {
			double lvecX = lvecN_2[i].x;
			double lvecY = lvecN_2[i].y;
			if ((lvecN_2[i].exterior(lvecN_1[i])) < 0) {
				theta[i] *= -1.0;
				System.out.println("lvecN_2.exterior(lvecN_1)<0");
			}
			// 平行なピースが揃うのでこれでいける！
			if(l[l.length-i] >= 0.0 && l[l.length-i-1] >= 0.0) {
				theta[i] *= (1.0 * fold) / 100;
				System.out.println("l.get(i-1)>=0 && l.get(i)>=0");
			}else if(l[l.length-i] >= 0.0 && l[l.length-i-1] < 0.0) { // 前進と後退の距離によって prodの正負も変わるので場合分け
				theta[i] = (Math.PI + theta[i]) * fold / 100;
				System.out.println("l.get(i-1)>=0 && l.get(i)<0");
			}else if(l[l.length-i] < 0.0 && l[l.length-i-1] >= 0.0) {
				theta[i] = -1 * (Math.PI - theta[i]) * fold / 100;
				System.out.println("l.get(i-1)<0 && l.get(i)>=0");
			}else if(l[l.length-i] < 0.0 && l[l.length-i-1] < 0.0) {
				theta[i] *= (1.0 * fold) / 100;
				System.out.println("l.get(i-1)<0 && l.get(i)<0");
			}
			// Turns accumulate in thetaSum exactly as in func1, so each new segment carries every
			// turn made before it.
			lvecN_2[i].x = lvecX * Math.cos(theta[i] + thetaSum)
						- lvecY * Math.sin(theta[i] + thetaSum);
			lvecN_2[i].y = lvecX * Math.sin(theta[i] + thetaSum)
						+ lvecY * Math.cos(theta[i] + thetaSum);
			Vec2 a = new Vec2(p.get(i).x, p.get(i).y);
			a.add(lvecN_2[i].x, lvecN_2[i].y);
			System.out.println("・・・・・・" + theta[i]);
			System.out.println("・・・・・・" + lvecN_2[i].x + " " + lvecN_2[i].y);
			p.add(a);
			thetaSum += theta[i];
		}
		return p;
	}

	/**
	 * Moves the chain instead of rebuilding it from angles: the target p1 is point 1 shifted in y
	 * by difY, and each pass swings points around successive joints until point 1 is within 0.01
	 * of p1 or LOOP passes have run.
	 */
	public static ArrayList<Vec2> func3(ArrayList<Vec2> points, Double[] l, int fold) {
		final int STEP = 100;
		final int LOOP = 100;
		ArrayList<Vec2> p = new ArrayList<Vec2>(); // 展開図座標の格納
		Vec2 p0, p1;
		double difY;

		System.out.println("fold:"+fold);
		// height is signed, last y minus first y; with height 200 and fold 50, difY = 200 * 50 /
		// 100 = 100, and at fold 100 p0 lands on the last point's y.
		double height = points.get(points.size()-1).y - points.get(0).y; // 畳んだ後の高さ

		// p(y軸)を畳む高さ
		difY = (height * fold/STEP);
		p0 = new Vec2(points.get(0).x, points.get(0).y + difY);
		p1 = new Vec2(points.get(1).x, points.get(1).y + difY);


		// p starts as a full copy of points; only entries 1 to l.length-2 are moved below, so
		// entry 0 and every entry from l.length-1 on keep their input positions.
		for(int i=0; i<points.size(); i++) {
			Vec2 vec = new Vec2(points.get(i).x, points.get(i).y);
			p.add(vec);
		}

		for(int i=0; i<LOOP; i++) {
			// Pivots are taken from index 2 upward; v1 runs from the pivot to the current point 1
			// and v2 to the target, and theta is the angle between them, negated when exterior is
			// negative.
			for(int j=0; j < l.length-2 ; j++) {
				Vec2 v1 = new Vec2(p.get(1).x-p.get(j+2).x, p.get(1).y-p.get(j+2).y);
				Vec2 v2 = new Vec2(p1.x-p.get(j+2).x, p1.y-p.get(j+2).y);
				System.out.println("v1.x:"+v1.x+" v1.y:"+v1.y);
				System.out.println("v2.x:"+v2.x+" v2.y:"+v2.y);
				double cos = v1.inner(v2)/(v1.getLength()*v2.getLength());
				// Rounding can push the ratio just outside -1 to 1, and acos would then return NaN.
				if(cos > 1.0) cos = 1.0;
				if(cos < -1.0) cos = -1.0;
				double theta = Math.acos(cos);
				System.out.println("theta:"+theta);
				if(v1.exterior(v2) < 0) theta = -theta;
				// Every point from index 1 up to just before the pivot is re-placed at the pivot
				// plus its rotated offset, so its distance to the pivot is kept while point 1
				// swings toward the target.
				for(int k=0; k<=j; k++) {
					Vec2 r = new Vec2(p.get(k+1).x-p.get(j+2).x, p.get(k+1).y-p.get(j+2).y);
					System.out.println("r:"+r.x+" ,"+r.y);
					r.rotate(theta);
					System.out.println("r:"+r.x+" ,"+r.y);
					Vec2 pa = new Vec2(p.get(j+2).x+r.x, p.get(j+2).y+r.y);
					p.set(k+1, pa);
				}

				for(int x=0; x<p.size(); x++) {
					System.out.println("p.get(x).x:"+p.get(x).x+" p.get(x).y:"+p.get(x).y);
				}
			}
			// Distance from the current point 1 to the target; if it never drops below 0.01, the
			// positions left by the last of the LOOP passes are returned.
			double thr = Math.sqrt((p1.x-p.get(1).x)*(p1.x-p.get(1).x)+(p1.y-p.get(1).y)*(p1.y-p.get(1).y));
			if(thr < 0.01) {
				break;
			}
		}
		// Entry 0 is never moved by the passes; it is replaced here by the shifted first point p0.
		p.set(0, p0);

		return p;
	}

	public static ArrayList<Vec2> func4(ArrayList<Vec2> points, Double[] l, int fold) { //畳んだ後をMST化
		// Runs the same bottom-up rebuild as func2, then, if the far end point lies more than 0.1
		// from x = 0, moves the last two entries and re-solves the third-last one. Otherwise p is
		// returned as rebuilt.
		ArrayList<Vec2> p = new ArrayList<Vec2>(); // 展開図座標の格納
		// 下2つのポール位置を設定する
		Vec2 pN = new Vec2(points.get(points.size()-1).x, points.get(points.size()-1).y);
		Vec2 pN_1 = new Vec2(points.get(points.size()-2).x, points.get(points.size()-2).y);
		p.add(pN);
		p.add(pN_1);
		Double theta[] = new Double[l.length];
		Vec2[] lvecN_2 = new Vec2[l.length];
		Vec2[] lvecN_1 = new Vec2[l.length];

		theta[0] = 0.0;
		for (int i = 1; i < l.length; i++) {

			lvecN_2[i] = new Vec2((points.get(points.size() - i-2).x - points.get(points.size()-i-1).x),
								  (points.get(points.size() - i-2).y - points.get(points.size()-i-1).y));
			lvecN_1[i] = new Vec2((points.get(points.size() - i-1).x - points.get(points.size()-i).x),
					  			  (points.get(points.size() - i-1).y - points.get(points.size()-i).y));
			System.out.println("・" + lvecN_2[i].x + " " + lvecN_2[i].y);
			double cos = lvecN_2[i].inner(lvecN_1[i]) / (lvecN_2[i].getLength() * lvecN_1[i].getLength());
			if(cos > 1.0) cos = 1.0;
			theta[i] = Math.acos(cos);
		}
		double thetaSum = 0;
		for (int i = 1; i < l.length; i++) {
			double lvecX = lvecN_2[i].x;
			double lvecY = lvecN_2[i].y;
			if ((lvecN_2[i].exterior(lvecN_1[i])) < 0) {
				theta[i] *= -1.0;
				System.out.println("lvecN_2.exterior(lvecN_1)<0");
			}
			// 平行なピースが揃うのでこれでいける！
			if(l[l.length-i] >= 0.0 && l[l.length-i-1] >= 0.0) {
				theta[i] *= (1.0 * fold) / 100;
				System.out.println("l.get(i-1)>=0 && l.get(i)>=0");
			}else if(l[l.length-i] >= 0.0 && l[l.length-i-1] < 0.0) { // 前進と後退の距離によって prodの正負も変わるので場合分け
				theta[i] = (Math.PI + theta[i]) * fold / 100;
				System.out.println("l.get(i-1)>=0 && l.get(i)<0");
			}else if(l[l.length-i] < 0.0 && l[l.length-i-1] >= 0.0) {
				theta[i] = -1 * (Math.PI - theta[i]) * fold / 100;
				System.out.println("l.get(i-1)<0 && l.get(i)>=0");
			}else if(l[l.length-i] < 0.0 && l[l.length-i-1] < 0.0) {
				theta[i] *= (1.0 * fold) / 100;
				System.out.println("l.get(i-1)<0 && l.get(i)<0");
			}
			lvecN_2[i].x = lvecX * Math.cos(theta[i] + thetaSum)
						- lvecY * Math.sin(theta[i] + thetaSum);
			lvecN_2[i].y = lvecX * Math.sin(theta[i] + thetaSum)
						+ lvecY * Math.cos(theta[i] + thetaSum);
			Vec2 a = new Vec2(p.get(i).x, p.get(i).y);
			a.add(lvecN_2[i].x, lvecN_2[i].y);
			System.out.println("・・・・・・" + theta[i]);
			System.out.println("・・・・・・" + lvecN_2[i].x + " " + lvecN_2[i].y);
			p.add(a);
			thetaSum += theta[i];
		}

		///////////////////////////////////////////////
		// ここから 端点の合同化
		///////////////////////////////////////////////

		if(Math.abs(p.get(p.size()-1).x) > 0.1) { // 端点が二点重なってない場合
			System.out.println("###############################");
			// Both end points keep their y; only x is forced, to 0 for the end and to l[0] for its
			// neighbour. This needs l.length of at least 3 and p of at least 4 entries.
			Vec2 pa = new Vec2(0.0,p.get(p.size()-1).y);
			p.set(p.size()-1, pa); // 一番抗点を平行移動
			Vec2 pb = new Vec2(l[0],p.get(p.size()-2).y);
			p.set(p.size()-2, pb);
			// はじめに現在差し込まれているピースを含めた実際のピース長を設定
			Vec2 n1 = new Vec2(p.get(p.size()-3).x - p.get(p.size()-2).x, p.get(p.size()-3).y - p.get(p.size()-2).y);
			n1.normalize();
			n1.setLength(l[1]);
			Vec2 n2 = new Vec2(p.get(p.size()-3).x - p.get(p.size()-4).x, p.get(p.size()-3).y - p.get(p.size()-4).y);
			n2.normalize();
			n2.setLength(Math.abs(l[2]));
			// Each round re-aims each vector at the other's tip and rescales it, walking both tips
			// toward a point l[1] from the neighbour and |l[2]| from the fourth-last entry; the
			// loop ends when the tips are within 0.1 or after 20 rounds.
			for (int j=0; j<20; j++) {
				Vec2 top_P1 = new Vec2(n1.x+p.get(p.size()-2).x, n1.y+p.get(p.size()-2).y);
				Vec2 bottom_P3 = new Vec2(n2.x+p.get(p.size()-4).x, n2.y+p.get(p.size()-4).y);
				n1 = new Vec2(bottom_P3.x-p.get(p.size()-2).x, bottom_P3.y-p.get(p.size()-2).y);
				n1.normalize();
				n1.setLength(l[1]);
				n2 = new Vec2(top_P1.x-p.get(p.size()-4).x, top_P1.y-p.get(p.size()-4).y);
				n2.normalize();
				n2.setLength(Math.abs(l[2]));
				double thr = Math.sqrt( (p.get(p.size()-2).x + n1.x - (p.get(p.size()-4).x+n2.x)) * (p.get(p.size()-2).x + n1.x - (p.get(p.size()-4).x+n2.x)) + (p.get(p.size()-2).y + n1.y - (p.get(p.size()-4).y+n2.y)) * (p.get(p.size()-2).y + n1.y - (p.get(p.size()-4).y+n2.y)));
				if(thr < 0.1) break; //  両端点が一致した時
			}
			// The neighbour's tip becomes the new third-last entry whether or not the rounds
			// converged; entries before it keep their rebuilt positions.
			Vec2 b = new Vec2(p.get(p.size()-2).x + n1.x, p.get(p.size()-2).y + n1.y);
			p.set(p.size()-3,b);
		}
		else
			return p;


		return p;
	}



	/**
	 * Identical to func3 except that height comes from the caller, so the shift difY no longer
	 * depends on the y span of the input points.
	 */
	public static ArrayList<Vec2> func5(ArrayList<Vec2> points, Double[] l, int fold, double height) { // fold, heightを与える
		final int STEP = 100;
		final int LOOP = 100;
		ArrayList<Vec2> p = new ArrayList<Vec2>(); // 展開図座標の格納
		Vec2 p0, p1;
		double difY;

		System.out.println("fold:"+fold);

		// p(y軸)を畳む高さ
		difY = (height * fold/STEP);

		p0 = new Vec2(points.get(0).x, points.get(0).y + difY);
		p1 = new Vec2(points.get(1).x, points.get(1).y + difY);


		for(int i=0; i<points.size(); i++) {
			Vec2 vec = new Vec2(points.get(i).x, points.get(i).y);
			p.add(vec);
		}

		for(int i=0; i<LOOP; i++) {
			for(int j=0; j < l.length-2 ; j++) {
				Vec2 v1 = new Vec2(p.get(1).x-p.get(j+2).x, p.get(1).y-p.get(j+2).y);
				Vec2 v2 = new Vec2(p1.x-p.get(j+2).x, p1.y-p.get(j+2).y);
				System.out.println("v1.x:"+v1.x+" v1.y:"+v1.y);
				System.out.println("v2.x:"+v2.x+" v2.y:"+v2.y);
				double cos = v1.inner(v2)/(v1.getLength()*v2.getLength());
				if(cos > 1.0) cos = 1.0;
				if(cos < -1.0) cos = -1.0;
				double theta = Math.acos(cos);
				System.out.println("theta:"+theta);
				if(v1.exterior(v2) < 0) theta = -theta;
				for(int k=0; k<=j; k++) {
					Vec2 r = new Vec2(p.get(k+1).x-p.get(j+2).x, p.get(k+1).y-p.get(j+2).y);
					System.out.println("r:"+r.x+" ,"+r.y);
					r.rotate(theta);
					System.out.println("r:"+r.x+" ,"+r.y);
					Vec2 pa = new Vec2(p.get(j+2).x+r.x, p.get(j+2).y+r.y);
					p.set(k+1, pa);
				}

				for(int x=0; x<p.size(); x++) {
					System.out.println("p.get(x).x:"+p.get(x).x+" p.get(x).y:"+p.get(x).y);
				}
			}
			double thr = Math.sqrt((p1.x-p.get(1).x)*(p1.x-p.get(1).x)+(p1.y-p.get(1).y)*(p1.y-p.get(1).y));
			if(thr < 0.01) {
				break;
			}
		}
		// As in func3, entry 0 is never moved by the passes and is replaced here by the shifted
		// first point.
		p.set(0, p0);

		return p;
	}

	/**
	 * Body is identical to func4: the bottom-up rebuild followed by the same end-point adjustment.
	 */
	public static ArrayList<Vec2> func6(ArrayList<Vec2> points, Double[] l, int fold) {
		ArrayList<Vec2> p = new ArrayList<Vec2>(); // 展開図座標の格納
		// 下2つのポール位置を設定する
		Vec2 pN = new Vec2(points.get(points.size()-1).x, points.get(points.size()-1).y);
		Vec2 pN_1 = new Vec2(points.get(points.size()-2).x, points.get(points.size()-2).y);
		p.add(pN);
		p.add(pN_1);
		Double theta[] = new Double[l.length];
		Vec2[] lvecN_2 = new Vec2[l.length];
		Vec2[] lvecN_1 = new Vec2[l.length];

		theta[0] = 0.0;
		for (int i = 1; i < l.length; i++) {

			lvecN_2[i] = new Vec2((points.get(points.size() - i-2).x - points.get(points.size()-i-1).x),
								  (points.get(points.size() - i-2).y - points.get(points.size()-i-1).y));
			lvecN_1[i] = new Vec2((points.get(points.size() - i-1).x - points.get(points.size()-i).x),
					  			  (points.get(points.size() - i-1).y - points.get(points.size()-i).y));
			System.out.println("・" + lvecN_2[i].x + " " + lvecN_2[i].y);
			double cos = lvecN_2[i].inner(lvecN_1[i]) / (lvecN_2[i].getLength() * lvecN_1[i].getLength());
			if(cos > 1.0) cos = 1.0;
			theta[i] = Math.acos(cos);
		}
		double thetaSum = 0;
		for (int i = 1; i < l.length; i++) {
			double lvecX = lvecN_2[i].x;
			double lvecY = lvecN_2[i].y;
			if ((lvecN_2[i].exterior(lvecN_1[i])) < 0) {
				theta[i] *= -1.0;
				System.out.println("lvecN_2.exterior(lvecN_1)<0");
			}
			// 平行なピースが揃うのでこれでいける！
			if(l[l.length-i] >= 0.0 && l[l.length-i-1] >= 0.0) {
				theta[i] *= (1.0 * fold) / 100;
				System.out.println("l.get(i-1)>=0 && l.get(i)>=0");
			}else if(l[l.length-i] >= 0.0 && l[l.length-i-1] < 0.0) { // 前進と後退の距離によって prodの正負も変わるので場合分け
				theta[i] = (Math.PI + theta[i]) * fold / 100;
				System.out.println("l.get(i-1)>=0 && l.get(i)<0");
			}else if(l[l.length-i] < 0.0 && l[l.length-i-1] >= 0.0) {
				theta[i] = -1 * (Math.PI - theta[i]) * fold / 100;
				System.out.println("l.get(i-1)<0 && l.get(i)>=0");
			}else if(l[l.length-i] < 0.0 && l[l.length-i-1] < 0.0) {
				theta[i] *= (1.0 * fold) / 100;
				System.out.println("l.get(i-1)<0 && l.get(i)<0");
			}
			lvecN_2[i].x = lvecX * Math.cos(theta[i] + thetaSum)
						- lvecY * Math.sin(theta[i] + thetaSum);
			lvecN_2[i].y = lvecX * Math.sin(theta[i] + thetaSum)
						+ lvecY * Math.cos(theta[i] + thetaSum);
			Vec2 a = new Vec2(p.get(i).x, p.get(i).y);
			a.add(lvecN_2[i].x, lvecN_2[i].y);
			System.out.println("・・・・・・" + theta[i]);
			System.out.println("・・・・・・" + lvecN_2[i].x + " " + lvecN_2[i].y);
			p.add(a);
			thetaSum += theta[i];
		}

		///////////////////////////////////////////////
		// ここから 端点の合同化
		///////////////////////////////////////////////

		if(Math.abs(p.get(p.size()-1).x) > 0.1) { // 端点が二点重なってない場合
			System.out.println("###############################");
			Vec2 pa = new Vec2(0.0,p.get(p.size()-1).y);
			p.set(p.size()-1, pa); // 一番抗点を平行移動
			// l[0] is used here as an x coordinate measured from the end fixed at x = 0.
			Vec2 pb = new Vec2(l[0],p.get(p.size()-2).y);
			p.set(p.size()-2, pb);
			// はじめに現在差し込まれているピースを含めた実際のピース長を設定
			Vec2 n1 = new Vec2(p.get(p.size()-3).x - p.get(p.size()-2).x, p.get(p.size()-3).y - p.get(p.size()-2).y);
			n1.normalize();
			n1.setLength(l[1]);
			Vec2 n2 = new Vec2(p.get(p.size()-3).x - p.get(p.size()-4).x, p.get(p.size()-3).y - p.get(p.size()-4).y);
			n2.normalize();
			n2.setLength(Math.abs(l[2]));
			for (int j=0; j<20; j++) {
				Vec2 top_P1 = new Vec2(n1.x+p.get(p.size()-2).x, n1.y+p.get(p.size()-2).y);
				Vec2 bottom_P3 = new Vec2(n2.x+p.get(p.size()-4).x, n2.y+p.get(p.size()-4).y);
				n1 = new Vec2(bottom_P3.x-p.get(p.size()-2).x, bottom_P3.y-p.get(p.size()-2).y);
				n1.normalize();
				n1.setLength(l[1]);
				n2 = new Vec2(top_P1.x-p.get(p.size()-4).x, top_P1.y-p.get(p.size()-4).y);
				n2.normalize();
				n2.setLength(Math.abs(l[2]));
				double thr = Math.sqrt( (p.get(p.size()-2).x + n1.x - (p.get(p.size()-4).x+n2.x)) * (p.get(p.size()-2).x + n1.x - (p.get(p.size()-4).x+n2.x)) + (p.get(p.size()-2).y + n1.y - (p.get(p.size()-4).y+n2.y)) * (p.get(p.size()-2).y + n1.y - (p.get(p.size()-4).y+n2.y)));
				if(thr < 0.1) break; //  両端点が一致した時
			}
			Vec2 b = new Vec2(p.get(p.size()-2).x + n1.x, p.get(p.size()-2).y + n1.y);
			p.set(p.size()-3,b);
		}
		else
			return p;


		return p;
	}

	/*
	 * 折り返し時の極のreturn判定用 return 折り目
	 */
	public static boolean[] poleShift(Double[] l){
		// Flags joint i, numbered as in func2 and func4, when l[l.length-i] >= 0 and
		// l[l.length-i-1] < 0, the case where those methods add π before scaling. Entry 0 keeps
		// Java's default false, and the extra last slot is set false below. For l = {10, -5, 8}: i
		// = 1 checks 8 and -5 and is true, i = 2 checks -5 and is false, giving {false, true,
		// false, false}.
		boolean[] shift = new boolean[l.length+1]; //Applet側で使うため+1

		for(int i=1; i<l.length; i++) {
			if(l[l.length-i] >= 0.0 && l[l.length-i-1] < 0.0) { // 後退していたら
				shift[i] = true;
			}else shift[i] = false;
		}
		shift[shift.length-1] = false; //Applet側で使うために立式
		return shift;
	}


	// 角度変化の自動調整
	// これにより角度変化の単位は90度(含むネグティブのピース)になる
	public static Double[] thicknessFunc(ArrayList<Vec2> points, Double[] l){
		// Returns l.length+1 angles with π/2 at both ends; joint i uses the same segment pair as
		// func2. A non-negative exterior gives π/2 when the two lengths share a sign and (π-θ)/2
		// when they differ, and a negative exterior gives (π+θ)/2 whatever the lengths. For θ =
		// π/3 these are π/3 and 2π/3, and a straight joint with θ = 0 gives π/2 in every case.
		Double theta[] = new Double[l.length];
		Double phi[] = new Double[l.length+1]; //Applet側で使うため+1

		Vec2[] lvecN_2 = new Vec2[l.length];
		Vec2[] lvecN_1 = new Vec2[l.length];

		theta[0] = 0.0;
		phi[0] = Math.PI/2;
		for (int i = 1; i < l.length; i++) {

			lvecN_2[i] = new Vec2((points.get(points.size()-i-2).x - points.get(points.size()-i-1).x),
								  (points.get(points.size()-i-2).y - points.get(points.size()-i-1).y));
			lvecN_1[i] = new Vec2((points.get(points.size()-i-1).x - points.get(points.size()-i).x),
					  			  (points.get(points.size()-i-1).y - points.get(points.size()-i).y));

			double cos = lvecN_2[i].inner(lvecN_1[i]) / (lvecN_2[i].getLength() * lvecN_1[i].getLength());
			if(cos > 1.0) cos = 1.0;
			theta[i] = Math.acos(cos);

			if ((lvecN_2[i].exterior(lvecN_1[i])) >= 0) {
				System.out.println("lvecN_2.exterior(lvecN_1)>=0");
				if(l[l.length-i] >= 0.0 && l[l.length-i-1] >= 0.0) { // 前進していたら
					System.out.println("l[i-1]>=0 && l[i]>=0");
					phi[i] = Math.PI/2;
				}else if(l[l.length-i] >= 0.0 && l[l.length-i-1] < 0.0) { // 後退していたら
					System.out.println("l[i-1]>=0 && l[i]<0");
					phi[i] = (Math.PI - theta[i])/2;
				}else if(l[l.length-i] < 0.0 && l[l.length-i-1] >= 0.0) { //後退から前進へ
					System.out.println("l[i-1]<0 && l[i]>=0");
					phi[i] = (Math.PI - theta[i])/2;
				}else if(l[l.length-i] < 0.0 && l[l.length-i-1] < 0.0){ //後退が２回以上続く場合
					System.out.println("l[i-1]<0 && l[i]<0");
					phi[i] = Math.PI/2;
				}
			} else { //左に折り目が来た場合(と思う)
				System.out.println("lvecN_2.exterior(lvecN_1)<0");
				phi[i] = (Math.PI + theta[i])/2;
			}
		}
		phi[l.length] = Math.PI/2;//Applet側で使うために追記
		return phi;
	}

	/*
	 * 各折り目の角度を返す
	 */
	public static Double[] thetaFunc(ArrayList<Vec2> points, Double[] l) {
		// Returns the turn at each joint in func2's bottom-up order, with theta[0] = 0 and no fold
		// scaling. A negative exterior gives -θ; otherwise θ is zeroed when both neighbouring
		// lengths share a sign and kept positive when they differ, so θ = 0.5 with lengths 8 and
		// -5 stays 0.5.
		Double theta[] = new Double[l.length];
		Vec2[] lvecN_2 = new Vec2[l.length];
		Vec2[] lvecN_1 = new Vec2[l.length];

		theta[0] = 0.0;
		for (int i = 1; i < l.length; i++) {

			lvecN_2[i] = new Vec2((points.get(points.size() - i - 2).x - points.get(points.size() - i - 1).x),
					(points.get(points.size() - i - 2).y - points.get(points.size() - i - 1).y));
			lvecN_1[i] = new Vec2((points.get(points.size() - i - 1).x - points.get(points.size() - i).x),
					(points.get(points.size() - i - 1).y - points.get(points.size() - i).y));
			double cos = lvecN_2[i].inner(lvecN_1[i]) / (lvecN_2[i].getLength() * lvecN_1[i].getLength());

			if(cos > 1.0) cos = 1.0;
			theta[i] = Math.acos(cos);

			if ((lvecN_2[i].exterior(lvecN_1[i])) >= 0) {
				if (l[l.length - i] >= 0.0 && l[l.length - i - 1] >= 0.0) { // 前進していたら
					theta[i] = 0.0;
				} else if (l[l.length - i] < 0.0 && l[l.length - i - 1] < 0.0) { // 折り返しが２回以上続く場合
					theta[i] = 0.0;
				}
			} else {
				theta[i] *= -1.0;
			}

		}
		return theta;
	}

	/*
	 * 2つ以上連続で後退している場合の0点合同化調整
	 */
	public static ArrayList<Vec2> point0Adjust(ArrayList<Vec2> points, Double[] l, double differ) {

		// The last two points are moved in x by -differ, so differ 3 takes x = 5 to 2; add is
		// called on the list's own elements rather than on copies.
		points.get(points.size() - 1).add(-differ, 0.0); // 一番抗点を平行移動
		points.get(points.size() - 2).add(-differ, 0.0);

		// pointPos is the fourth-last point relative to the shifted second-last point, so the
		// search below treats the second-last point as the origin.
		Vec2 pointPos = new Vec2(points.get(points.size() - 4).x - points.get(points.size() - 2).x,
		points.get(points.size() - 4).y - points.get(points.size() - 2).y);
		// 頂点の固定

		// はじめに現在差し込まれているピースを含めた実際のピース長を設定
		Vec2 left = new Vec2(0.0, -1.0);
		// Both search radii are absolute values, so they are never negative.
		double lLeft = Math.abs(l[1]);
		Vec2 right = new Vec2(0.0, -1.0);
		double lRight = Math.abs(l[2]);

		// 折り返し処理
		Vec2 now = new Vec2();
		int n;
		// Same alternating search as in func4: left is kept at radius lLeft from the origin and
		// right at radius lRight from pointPos, each re-aimed at the other's current tip, until
		// the tips are within 0.1 or 20 rounds pass. The start (0, -1) only seeds the first guess
		// pointPos + (0, -1); left's starting value is overwritten before use.
		for (n = 0; n < 20; n++) {
			now.set(pointPos.x + right.x, pointPos.y + right.y);

			left.set(now.x, now.y);
			left.normalize();
			left.mul(lLeft);
			now.set(left.x, left.y);

			right.set(now.x - pointPos.x, now.y - pointPos.y);
			right.normalize();
			right.mul(lRight);
			now.set(pointPos.x + right.x, pointPos.y + right.y);

			double thr = Math.sqrt((now.x - left.x) * (now.x - left.x) + (now.y - left.y) * (now.y - left.y));
			if (thr < 0.1)
				break;
		}
		// The points come bottom first from func4, so l[1] and l[2] are the pieces below the shifted
		// end; the joint is placed at l[1] from it, as in func4.
		points.get(points.size() - 3).set(points.get(points.size() - 2).x + left.x, points.get(points.size() - 2).y + left.y);
		// ArrayList.clone is a shallow copy, so the returned list holds the same Vec2 objects as
		// points.
		return (ArrayList<Vec2>) points.clone();
	}
}
