/*
 * Enumerates signed edge-length sequences and checks whether a signed sequence of segments walks
 * along x from the first point to the last. uninfo recurses over every index, trying + then - for
 * each edge, and at the end keeps only sequences whose first two edges are positive and last two
 * negative. Each kept sequence goes into output and its signed sum into gap, and the static num
 * counts them across calls. foldableV takes one such signed sequence and a point list and
 * accumulates segment lengths by sign, starting from the first point's x. It rejects the sequence
 * when the running position lags a point by more than the tolerance, or when it ends farther than
 * the tolerance from the last point.
 */
import java.util.ArrayList;

public class Search {
	public static double v = 0;
	private static double thr = 3.0;
	public static double getThr() {
		return thr;
	}
	private static int num = 0;
	// 各辺の符号を＋，－の全通りで決め、条件を満たす組を output に追加する
	public static void uninfo(int index, double sum, int[] sign, ArrayList<Double> values
			, ArrayList<Double[]> output, ArrayList<Double> gap){
		/* 	index: 今から符号を＋，－のどちらにするか決めたい対象の辺の番号
		 	
			values: 全ての展開図の辺の長さのリスト
			sign: 番号ごとの符号のリスト
		 * */
		// 辺を辿り終わった
		if(index == values.size()) {
			// 先頭2辺が＋、末尾2辺が－でなければ何もせずにreturn
			if(!(sign[0] > 0 && sign[1] > 0 && sign[values.size()-1]<0 && sign[values.size()-2]<0)) {
				return;
			}
			// Needs at least two values and a sign array as long as values; each entry is sign
			// times length, so sign -1 and 2.0 store -2.0.
			Double[] tmp = new Double[values.size()];
			for(int i = 0; i < values.size(); i++) {
				tmp[i] = sign[i] * values.get(i);
			}
			// gap and output grow together, so gap.get(k) is the signed sum of output.get(k).
			gap.add(sum);
			output.add(tmp);
			num++;
			return;
		}else {
			// The + branch runs first and sign is overwritten on backtrack, so n values give 2^n
			// leaves in +-before-- order.
			sign[index] = 1;
			uninfo(index+1, sum + values.get(index), sign, values, output, gap);
			sign[index] = -1;
			uninfo(index+1, sum - values.get(index), sign, values, output, gap);
		}
		
		
	}
	
	static boolean foldableV(Double[]output ,ArrayList<Vec2> points) {
		System.out.println("Search.foldableVメソッド（谷折りの条件を満たすかどうか）");
		
		double fold_sum = 0;
		double error = 1.0;
		fold_sum += points.get(0).x;
		for(int i = 0; i < output.length; i++) {
			// Segment i spans points i and i+1, so points needs output.length+1 entries.
			double len = Math.sqrt((points.get(i).x - points.get(i+1).x)*(points.get(i).x - points.get(i+1).x) 
						+ (points.get(i).y - points.get(i+1).y)*(points.get(i).y - points.get(i+1).y));
			if(output[i] > 0) fold_sum += len;
			else fold_sum -= len;
			// 途中で点を通り過ぎていたら終了
			if(fold_sum + error < points.get(i + 1).x) {
				System.out.println("fold_sum:" + fold_sum + " < " + "points[" + (i+1) + "].x:" + points.get(i+1).x);
				return false;
			}else {
				System.out.println("fold_sum:" + fold_sum + " >= " + "points[" + (i+1) + "].x:" + points.get(i+1).x);
			}
		}
		
		if(Math.abs(fold_sum - points.get(points.size()-1).x) < error) {
			// ちゃんと目的点に着いた
			System.out.println("error(fold_sum-points[" + (points.size()-1) + "].x) = " + (fold_sum - points.get(points.size()-1).x));
			return true;
		}else {
			System.out.println("error(fold_sum-points[" + (points.size()-1) + "].x) = " + (fold_sum - points.get(points.size()-1).x));
			return false;
		}
	}
	
}
